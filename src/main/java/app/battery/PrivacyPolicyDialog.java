/*
 * Builds a modal dialog with a title, a message, a text line carrying clickable link spans, and up
 * to two buttons; the title, message and button views start hidden. Callers get the shared
 * instance from getInstance, which inflates and sizes the layout once, then chain setters that
 * fill views and raise the has-flags. show turns those flags into visibility, supplying a default
 * title and a confirm button when none were set. The instance and its flags outlive a single show,
 * so clearInstance is needed before configuring a fresh dialog.
 */
package app.battery;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dornera.universaltoolbox.R;

public class PrivacyPolicyDialog {
    public Context context;
    /**
     * build multiplies this display's width; it stays null if no window service is returned.
     */
    public Display display;

    public LinearLayout rootLayout;

    public TextView titleText;
    public TextView messageText;
    public TextView urlText;
    public Button negativeButton;
    public Button positiveButton;
    /**
     * Collects text from both link methods; span offsets count from its start, not from each
     * appended piece.
     */
    public SpannableStringBuilder contentBuilder;

    public Dialog dialog;

    /**
     * Set to true by the setters and read by applyVisibility; in the code shown they only return
     * to false when a new instance is built.
     */
    public boolean hasTitle = false;
    public boolean hasMessage = false;
    public boolean hasPositive = false;

    public boolean hasNegative = false;
    /**
     * The shared instance keeps the context it was built with until clearInstance drops it.
     */
    public static PrivacyPolicyDialog instance;
    public Activity mActivity;

    public static Dialog getDialog(PrivacyPolicyDialog instance) {
        return instance.dialog;
    }

    /**
     * Double-checked locking creates and builds one dialog; while an instance exists, a different
     * context argument is ignored.
     */
    public static PrivacyPolicyDialog getInstance(Context context) {
        if (instance == null) {
            synchronized (PrivacyPolicyDialog.class) {
                if (instance == null) {
                    instance = new PrivacyPolicyDialog(context).build();
                }
            }
        }
        return instance;
    }

    /**
     * Drops the shared instance whatever argument is passed, so the next getInstance inflates a
     * new dialog with cleared flags.
     */
    public static void clearInstance(PrivacyPolicyDialog instance) {
        PrivacyPolicyDialog.instance = null;
    }

    public PrivacyPolicyDialog(Context context) {
        this.context = context;
        // The context must be an Activity; show checks this activity before displaying.
        this.mActivity = (Activity) context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            this.display = windowManager.getDefaultDisplay();
        }
    }

    public PrivacyPolicyDialog build() {
        // Inflating with a null parent drops the root's XML layout params, which is why the
        // panel's size is set explicitly at the end of build.
        View view = LayoutInflater.from(context).inflate(R.layout.privacy_policy_layout, null);
        contentBuilder = new SpannableStringBuilder();
        // 获取自定义Dialog布局中的控件
        rootLayout = view.findViewById(R.id.lLayout_bg);

        titleText = view.findViewById(R.id.txt_title_alert);
        titleText.setVisibility(View.GONE);
        messageText = view.findViewById(R.id.txt_msg);
        messageText.setVisibility(View.GONE);
        urlText = view.findViewById(R.id.txt_url);
        negativeButton = view.findViewById(R.id.btn_neg);
        negativeButton.setVisibility(View.GONE);
        positiveButton = view.findViewById(R.id.btn_pos);
        positiveButton.setVisibility(View.GONE);
        // 定义自定义布局并显示
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        // Touches outside the panel do not close it; the back key still does unless
        // setCancelable(false) is called.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        // 调整大小
        rootLayout.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.75), FrameLayout.LayoutParams.WRAP_CONTENT));
        return this;
    }

    /**
     * 设置标题，为空时显示默认标题
     */
    public PrivacyPolicyDialog setTitle(String title) {
        hasTitle = true;
        // An empty title falls back to the title string resource; any other value is shown as
        // given.
        if ("".equals(title)) {
            titleText.setText(context.getResources().getString(R.string.title));
        } else {
            titleText.setText(title);
        }
        titleText.setTextSize(16);
        return this;
    }

    public PrivacyPolicyDialog setMessage(String message) {
        // Same empty-string fallback as setTitle, then a fixed grey color and 14sp size.
        hasMessage = true;
        if ("".equals(message)) {
            messageText.setText(context.getResources().getString(R.string.text));
        } else {
            messageText.setText(message);
        }
        messageText.setTextColor(Color.parseColor("#555555"));
        messageText.setTextSize(14);
        return this;
    }

    /**
     * append link
     */
    public PrivacyPolicyDialog appendLink(String appendMessage, final View.OnClickListener listener) {
        // Marks the message as present, so applyVisibility shows the message view even when only
        // link text was set.
        hasMessage = true;
        if ("".equals(appendMessage)) {
            urlText.setText(context.getResources().getString(R.string.text));
        } else {
            urlText.setText(appendMessage);
        }
        urlText.setTextColor(Color.parseColor("#555555"));
        urlText.setTextSize(14);


        //加了超链接
        contentBuilder.append(appendMessage);
        ClickableSpan clickableSpanTwo = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                listener.onClick(widget);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
                ds.setColor(Color.parseColor("#00CED1"));
            }
        };
        // The span covers characters 16 to 20 of the whole builder, clipped to its length. A
        // 30-character builder links 16..20, an 18-character one links 16..18, and a 10-character
        // one gets an empty span.
        int end = Math.min(20, contentBuilder.length());
        contentBuilder.setSpan(clickableSpanTwo, Math.min(16, end), end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Setting the builder as the text puts the span on screen; LinkMovementMethod then routes
        // taps to the span's onClick.
        urlText.setText(contentBuilder);
        urlText.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight keeps a pressed link from being painted with a selection color.
        urlText.setHighlightColor(Color.TRANSPARENT);
        return this;
    }

    /**
     * @param appendMessage append link
     */
    public PrivacyPolicyDialog appendSecondLink(String appendMessage, final View.OnClickListener listener) {
        // Appends to the same builder as appendLink, so after both calls the text holds both
        // pieces with both spans attached.
        hasMessage = true;
        if ("".equals(appendMessage)) {
            urlText.setText(context.getResources().getString(R.string.text));
        } else {
            urlText.setText(appendMessage);
        }
        urlText.setTextColor(Color.parseColor("#555555"));
        urlText.setTextSize(14);


        //加了超链接
        contentBuilder.append(appendMessage);
        ClickableSpan clickableSpanTwo = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                listener.onClick(widget);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
                ds.setColor(Color.parseColor("#00CED1"));
            }
        };
        // This span covers characters 9 to 15 of the whole builder. If appendLink ran first, those
        // offsets fall inside its text rather than the newly appended one.
        int end = Math.min(15, contentBuilder.length());
        contentBuilder.setSpan(clickableSpanTwo, Math.min(9, end), end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        urlText.setText(contentBuilder);
        urlText.setMovementMethod(LinkMovementMethod.getInstance());
        urlText.setHighlightColor(Color.TRANSPARENT);
        return this;
    }

    /**
     * 负面消息按钮，为空显示默认文本
     */
    public PrivacyPolicyDialog setNegativeButton(String text, final View.OnClickListener listener) {
        hasNegative = true;
        if ("".equals(text)) {
            negativeButton.setText(context.getResources().getString(R.string.cancel));
        } else {
            negativeButton.setText(text);
        }
        // Only the negative button gets the orange background.
        negativeButton.setBackgroundColor(context.getResources().getColor(R.color.orange));
        // The caller's listener runs first and the dialog is dismissed afterwards, so the listener
        // still sees it showing.
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                // 点击之后退出Dialog
                dialog.dismiss();
            }
        });
        return this;
    }

    public PrivacyPolicyDialog setPositiveButton(String text, final View.OnClickListener listener) {
        hasPositive = true;
        if ("".equals(text)) {
            positiveButton.setText(context.getResources().getString(R.string.ensure));
        } else {
            positiveButton.setText(text);
        }
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                // As with the negative button, dismissal follows the caller's listener.
                dialog.dismiss();
            }
        });
        return this;
    }

    public PrivacyPolicyDialog setCancelable(boolean cancel) {
        // Controls whether the back key closes the dialog; build already disabled closing by
        // outside touches.
        dialog.setCancelable(cancel);
        return this;
    }

    public final void applyVisibility() {
        // 设置按钮
        if (!hasTitle && !hasMessage) {
            titleText.setText(context.getResources().getString(R.string.prompt));
            titleText.setVisibility(View.VISIBLE);
        }
        if (hasTitle) {
            titleText.setVisibility(View.VISIBLE);
        }
        if (hasMessage) {
            messageText.setVisibility(View.VISIBLE);
        }
        // With no button configured, a default confirm button is shown whose only action is to
        // dismiss the dialog.
        if (!hasPositive && !hasNegative) {
            positiveButton.setText(context.getResources().getString(R.string.ensure));
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PrivacyPolicyDialog.getDialog(PrivacyPolicyDialog.this).dismiss();
                }
            });
        }
        // Each configured button is made visible; the remaining cases cover one button set alone.
        if (hasPositive && hasNegative) {
            positiveButton.setVisibility(View.VISIBLE);
            negativeButton.setVisibility(View.VISIBLE);
        }

        if (hasPositive && !hasNegative) {
            positiveButton.setVisibility(View.VISIBLE);
        }
        if (!hasPositive && hasNegative) {
            negativeButton.setVisibility(View.VISIBLE);
        }
    }

    public void show() {
        applyVisibility();
        // Showing a dialog over a finishing activity can fail because its window is going away, so
        // the show is skipped then; applyVisibility has still run.
        if (!mActivity.isFinishing()) {
            if (dialog != null) {
                dialog.show();
            }
        }

    }
}
