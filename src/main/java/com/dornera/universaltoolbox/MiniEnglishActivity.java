package com.dornera.universaltoolbox;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.dornera.universaltoolbox.base.ToolBaseActivity;

import java.util.Locale;

import app.battery.ToastUtils;

/**
 * 迷你英文生成：把英文字母换成小型大写字母和上标小字母
 */
public class MiniEnglishActivity extends ToolBaseActivity {
    public static final String LETTERS = "abcdefghijklmnopqrstuvwxyz";
    public static final String SMALL_CAPS = "ᴀʙᴄᴅᴇꜰɢʜɪᴊᴋʟᴍɴᴏᴘǫʀꜱᴛᴜᴠᴡxʏᴢ";
    public static final String SUPERSCRIPT = "ᵃᵇᶜᵈᵉᶠᵍʰⁱʲᵏˡᵐⁿᵒᵖᑫʳˢᵗᵘᵛʷˣʸᶻ";
    public EditText input;
    public TextView result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mini_english);
        input = findViewById(R.id.input);
        result = findViewById(R.id.result);
        findViewById(R.id.convert).setOnClickListener(v -> convert());
    }

    public void convert() {
        String text = input.getText().toString().toLowerCase(Locale.ROOT);
        if (text.isEmpty()) {
            ToastUtils.show(this, "请输入英文字母");
            return;
        }
        result.setText(SmallDigitActivity.map(text, LETTERS, SMALL_CAPS)
                + "\n" + SmallDigitActivity.map(text, LETTERS, SUPERSCRIPT));
    }
}
