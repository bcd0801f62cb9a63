/*
 * A dialog using the loading style. The constructor only stores the message, and onCreate inflates
 * the layout, writes the message with five dots appended into the text view, then hides that view.
 */
package app.store;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dornera.universaltoolbox.R;

public class LoadingDialog extends Dialog {

    public String message;//显示的文字
    public TextView messageView;//文字的控件

    public LoadingDialog(Context context,String msg) {
        super(context,R.style.loadingDialogStyle);
        message = msg;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);  //对应的布局
        messageView = findViewById(R.id.tv);
        messageView.setText(message + ".....");//得到message并设置
        messageView.setVisibility(View.GONE);
        LinearLayout linearLayout = findViewById(R.id.LinearLayout);
        // Alpha 250 out of 255 keeps the background almost fully opaque.
        linearLayout.getBackground().setAlpha(250);//透明度0~255
    }
}
