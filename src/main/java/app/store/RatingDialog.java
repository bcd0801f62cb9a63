package app.store;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.dornera.universaltoolbox.R;
import com.dornera.universaltoolbox.others.view.RatingStar;

/**
 * 评分对话框：一段提示、五颗星、取消和去评分两个按钮，样式同 CustomAlertDialog
 */
public class RatingDialog {
    public Activity activity;
    public Dialog dialog;
    public TextView messageView;
    public RatingStar ratingStar;
    public Button negativeButton, positiveButton;

    public static RatingDialog create(Activity activity) {
        RatingDialog ratingDialog = new RatingDialog();
        ratingDialog.activity = activity;
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_rating, null);
        ratingDialog.messageView = view.findViewById(R.id.txt_msg);
        ratingDialog.ratingStar = view.findViewById(R.id.rating_star);
        ratingDialog.negativeButton = view.findViewById(R.id.btn_neg);
        ratingDialog.positiveButton = view.findViewById(R.id.btn_pos);
        ratingDialog.dialog = new Dialog(activity, R.style.AlertDialogStyle);
        ratingDialog.dialog.setCanceledOnTouchOutside(false);
        ratingDialog.dialog.setContentView(view, new ViewGroup.LayoutParams(
                (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT));
        return ratingDialog;
    }

    public static void dismiss(RatingDialog ratingDialog) {
        if (ratingDialog != null && ratingDialog.dialog.isShowing()) {
            ratingDialog.dialog.dismiss();
        }
    }

    public RatingDialog setMessage(String msg) {
        messageView.setText(msg);
        return this;
    }

    public RatingDialog setPositiveButton(String title, final View.OnClickListener listener) {
        setButton(positiveButton, title, listener);
        return this;
    }

    public RatingDialog setNegativeButton(String title, final View.OnClickListener listener) {
        setButton(negativeButton, title, listener);
        return this;
    }

    public RatingDialog setOnRatingChangeListener(RatingStar.OnRatingChangeListener listener) {
        ratingStar.setOnRatingChangeListener(listener);
        return this;
    }

    /**
     * 点按钮先执行监听，再关掉对话框
     */
    public void setButton(Button button, String title, View.OnClickListener listener) {
        button.setText(title);
        button.setOnClickListener(v -> {
            listener.onClick(v);
            dialog.dismiss();
        });
    }

    public void show() {
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }
}
