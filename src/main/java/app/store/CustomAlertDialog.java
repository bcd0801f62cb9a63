/*
 * Builds a modal dialog with a title, a message and up to two buttons, all hidden at first.
 * Callers chain the setters, which fill in text and set the has-flags, and then call show().
 * show() runs applyViewState to make visible only what was set and to pick the button backgrounds.
 * getInstance keeps one shared instance that is built once; reset clears it so the next
 * getInstance builds a fresh one. Every setter needs build() to have run first, because they use
 * the views it assigns.
 */
package app.store;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dornera.universaltoolbox.R;

public class CustomAlertDialog {
    @SuppressLint("StaticFieldLeak")
    public static CustomAlertDialog instance;
    public Context context;
    public Dialog dialog;
    public LinearLayout layout;
    public TextView messageView, titleView;
    public Button negativeButton, positiveButton;
    public Display display;
    /**
     * Set to true only by the matching setter and read by applyViewState; nothing in this class
     * sets them back to false, so a reused instance keeps its earlier choices.
     */
    public boolean hasTitle = false, hasMessage = false, hasPositive = false,
            hasNegative = false;
    public Activity activity;
    public ImageView lineView;

    /**
     * Double-checked locking: the outer check skips the lock once an instance exists, and the
     * inner check stops two threads that both saw null from each building one. The instance is
     * fully built before it is assigned.
     */
    public static CustomAlertDialog getInstance(Context context) {
        if (instance == null) {
            synchronized (CustomAlertDialog.class) {
                if (instance == null) {
                    instance = new CustomAlertDialog(context).build();
                }
            }
        }
        return instance;
    }

    /**
     * Static accessor that the click listeners use to reach the dialog field of this instance.
     */
    public static Dialog getDialog(CustomAlertDialog alertDialog) {
        return alertDialog.dialog;
    }

    /**
     * The context must be an Activity, because the cast throws ClassCastException otherwise;
     * display stays null if no window manager is returned.
     */
    public CustomAlertDialog(Context context) {
        this.context = context;
        activity = (Activity) context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        if (windowManager != null) {
            display = windowManager.getDefaultDisplay();
        }
    }

    /**
     * Inflates the layout and hides every part, so nothing shows until a setter flags it and
     * applyViewState reveals it. It then wraps the view in a styled Dialog and returns this for
     * chaining.
     */
    public CustomAlertDialog build() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_alertdialog, null);
        layout = view.findViewById(R.id.lLayout_bg);
        titleView = view.findViewById(R.id.txt_title_alert);
        titleView.setVisibility(View.GONE);
        messageView = view.findViewById(R.id.txt_msg);
        messageView.setVisibility(View.GONE);
        negativeButton = view.findViewById(R.id.btn_neg);
        negativeButton.setVisibility(View.GONE);
        positiveButton = view.findViewById(R.id.btn_pos);
        positiveButton.setVisibility(View.GONE);
        lineView = view.findViewById(R.id.img_line);
        lineView.setVisibility(View.GONE);
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        // Taps outside the dialog do not close it; whether the back key closes it is set
        // separately through setCancelable.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        // The content width is 60% of the display width, cast down to an int; for a
        // 1080-pixel-wide display, 1080 * 0.6 = 648.0 gives 648, and the height wraps the content.
        layout.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.6), FrameLayout.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public static void reset(CustomAlertDialog alertDialog) {
        // Only the static reference is cleared, so the next getInstance constructs and builds a
        // new dialog; this object and its dialog are left as they are.
        CustomAlertDialog.instance = null;
    }

    /**
     * 设置alertdialog标题
     *
     * @param title 标题内容
     */
    public CustomAlertDialog setTitle(String title) {
        // An empty string falls back to the R.string.title resource; null is not treated as empty
        // and goes straight to setText.
        hasTitle = true;
        if ("".equals(title)) {
            titleView.setText(context.getResources().getString(R.string.title));
        } else {
            titleView.setText(title);
        }
        // setTextSize with a single float uses sp units, so this is 16sp.
        titleView.setTextSize(16);
        return this;
    }

    /**
     * 设置alertdialog提示信息
     *
     * @param msg 提示内容
     */
    public CustomAlertDialog setMessage(String msg) {
        // Works like setTitle: an empty string uses the R.string.text resource, and the flag makes
        // applyViewState show the message view.
        hasMessage = true;
        if ("".equals(msg)) {
            messageView.setText(context.getResources().getString(R.string.text));
        } else {
            messageView.setText(msg);
        }
        messageView.setTextSize(14);
        return this;
    }

    /**
     * 设置alertdialog 确认信息
     *
     * @param title    按钮标题
     * @param listener 监听
     */
    public CustomAlertDialog setPositiveButton(String title, final View.OnClickListener listener) {
        // The flag makes applyViewState show this button; an empty title falls back to the
        // R.string.ensure label.
        hasPositive = true;
        if ("".equals(title)) {
            positiveButton.setText(context.getResources().getString(R.string.ensure));
        } else {
            positiveButton.setText(title);
        }
        // The wrapper calls the caller's listener first and then closes the dialog. The listener
        // is called without a null check, so a non-null listener is required.
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                if (getDialog(CustomAlertDialog.this) != null) {
                    getDialog(CustomAlertDialog.this).dismiss();
                }
            }
        });
        return this;
    }

    /**
     * 设置alertdialog 取消信息
     *
     * @param title    按钮标题
     * @param listener 监听
     */
    public CustomAlertDialog setNegativeButton(String title, final View.OnClickListener listener) {
        // Mirrors setPositiveButton, with R.string.cancel as the fallback label and the same rule
        // that the listener must be non-null.
        hasNegative = true;
        if ("".equals(title)) {
            negativeButton.setText(context.getResources().getString(R.string.cancel));
        } else {
            negativeButton.setText(title);
        }
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                if (getDialog(CustomAlertDialog.this) != null) {
                    getDialog(CustomAlertDialog.this).dismiss();
                }
            }
        });
        return this;
    }

    /**
     * 设置alertdialog是否可通过back取消
     *
     * @param canCancel 是否可以cancel
     */
    public CustomAlertDialog setCancelable(boolean canCancel) {
        // Controls whether the back key can cancel the dialog; this calls the dialog directly, so
        // build() must have run.
        dialog.setCancelable(canCancel);
        return this;
    }

    /**
     * 显示
     */
    public void show() {
        // 先初始化 View 状态
        applyViewState();

        // 显示 dialog
        if (!activity.isFinishing() && dialog != null) {
            // applyViewState has already set visibility, so the dialog appears in its final form.
            // Showing is skipped when the host activity is finishing.
            dialog.show();
        }
    }

    /**
     * 初始化 View 状态（文字、按钮显示等）
     */
    public final void applyViewState() {
        // title
        if (!hasTitle && !hasMessage) {
            // With neither a title nor a message set, a default R.string.prompt title is shown so
            // the dialog is not blank.
            titleView.setText(context.getResources().getString(R.string.prompt));
            titleView.setVisibility(View.VISIBLE);
        }
        if (hasTitle) {
            titleView.setVisibility(View.VISIBLE);
        }

        // message
        if (hasMessage) {
            messageView.setVisibility(View.VISIBLE);
        }

        // buttons
        if (!hasPositive && !hasNegative) {
            // With no button set, a single default positive button is added. It only dismisses the
            // dialog and uses the single-button background.
            positiveButton.setText(context.getResources().getString(R.string.ensure));
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setBackgroundResource(R.drawable.alertdialog_single_selector);
            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getDialog(CustomAlertDialog.this) != null) {
                        getDialog(CustomAlertDialog.this).dismiss();
                    }
                }
            });
        }
        // When both buttons are set, they split the row using right and left backgrounds, with the
        // divider line shown between them.
        if (hasPositive && hasNegative) {
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setBackgroundResource(R.drawable.alertdialog_right_selector);
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setBackgroundResource(R.drawable.alertdialog_left_selector);
            lineView.setVisibility(View.VISIBLE);
        }
        // When only one button is set, it takes the single-button background and the divider stays
        // hidden; the next branch is the mirror case.
        if (hasPositive && !hasNegative) {
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setBackgroundResource(R.drawable.alertdialog_single_selector);
        }
        if (!hasPositive && hasNegative) {
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setBackgroundResource(R.drawable.alertdialog_single_selector);
        }
    }
}
