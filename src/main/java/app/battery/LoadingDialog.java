/*
 * Themed dialog that shows a message followed by dots, with its layout inflated when the dialog is
 * created.
 */
package app.battery;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dornera.universaltoolbox.R;

public class LoadingDialog extends Dialog {

    public TextView tv;
    public String message;

    public LoadingDialog(Context context, String message) {
        super(context, R.style.loadingDialogStyle);
        this.message = message;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        tv = findViewById(R.id.tv);
        // Dots are added to any message; an empty message hides the text view rather than showing
        // dots alone.
        tv.setText(message + ".....");
        if (message.isEmpty()) {
            tv.setVisibility(View.GONE);
        }
        LinearLayout linearLayout = findViewById(R.id.LinearLayout);
        // Alpha 250 out of 255 leaves the panel background almost fully opaque.
        linearLayout.getBackground().setAlpha(250);
    }

}
