package com.dornera.universaltoolbox;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.dornera.universaltoolbox.base.ToolBaseActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import app.battery.ToastUtils;

/**
 * 日期计算器：两个日期相差的天数；开始日期加上（或减去）若干天
 */
public class DateCalculatorActivity extends ToolBaseActivity {
    public static final long DAY = 24L * 60 * 60 * 1000;
    public final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    public EditText start;
    public EditText end;
    public EditText days;
    public TextView result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_date_calculator);
        format.setLenient(false);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));//按 UTC 算，不受夏令时影响
        start = findViewById(R.id.start);
        end = findViewById(R.id.end);
        days = findViewById(R.id.days);
        result = findViewById(R.id.result);
        findViewById(R.id.between).setOnClickListener(v -> between());
        findViewById(R.id.add).setOnClickListener(v -> add());
    }

    //读出日期，格式不对时提示并返回 null
    public Date parse(EditText edit) {
        try {
            return format.parse(edit.getText().toString().trim());
        } catch (ParseException e) {
            ToastUtils.show(this, "请按 2024-01-01 的格式输入日期");
            return null;
        }
    }

    public void between() {
        Date from = parse(start);
        Date to = from == null ? null : parse(end);
        if (to == null) {
            return;
        }
        result.setText("相差 " + (to.getTime() - from.getTime()) / DAY + " 天");
    }

    public void add() {
        Date from = parse(start);
        if (from == null) {
            return;
        }
        int n;
        try {
            n = Integer.parseInt(days.getText().toString().trim());
        } catch (NumberFormatException e) {
            ToastUtils.show(this, "请输入天数");
            return;
        }
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.setTime(from);
        calendar.add(Calendar.DAY_OF_MONTH, n);
        result.setText(format.format(calendar.getTime()));
    }
}
