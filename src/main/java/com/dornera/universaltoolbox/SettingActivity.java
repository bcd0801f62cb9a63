package com.dornera.universaltoolbox;

import android.app.TimePickerDialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.dornera.universaltoolbox.base.ToolBaseActivity;

import java.util.Locale;

import app.battery.AppPrefs;
import app.store.LocaleUtils;
import app.store.WallPaperPrefs;

/**
 * 设置：应用读取却没有界面写入的设置——界面语言、温度单位、充满电提醒、免打扰时段
 */
public class SettingActivity extends ToolBaseActivity {
    public Spinner spLanguage;
    public RadioGroup rgTemp;
    public SwitchCompat swChargeFull;
    public SwitchCompat swDnd;
    public TextView tvDndStart;
    public TextView tvDndStop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        AppPrefs appPrefs = AppPrefs.getInstance(this);

        spLanguage = findViewById(R.id.sp_language);
        ArrayAdapter<String> languageAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, getResources().getStringArray(R.array.语言));
        languageAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spLanguage.setAdapter(languageAdapter);
        spLanguage.setSelection(WallPaperPrefs.getInstance(this).getLocaleCode());
        spLanguage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != WallPaperPrefs.getInstance(SettingActivity.this).getLocaleCode()) {
                    setLanguage(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        rgTemp = findViewById(R.id.rg_temp);
        rgTemp.check(appPrefs.getTempFormat() ? R.id.rb_celsius : R.id.rb_fahrenheit);
        rgTemp.setOnCheckedChangeListener((group, checkedId) -> appPrefs.setTempFormat(checkedId == R.id.rb_celsius));

        swChargeFull = findViewById(R.id.sw_charge_full);
        swChargeFull.setChecked(appPrefs.getChargeFullReminder());
        swChargeFull.setOnCheckedChangeListener((v, isChecked) -> appPrefs.setChargeFullReminder(isChecked));

        swDnd = findViewById(R.id.sw_dnd);
        swDnd.setChecked(appPrefs.getDnd());
        swDnd.setOnCheckedChangeListener((v, isChecked) -> appPrefs.setDnd(isChecked));

        tvDndStart = findViewById(R.id.tv_dnd_start);
        tvDndStop = findViewById(R.id.tv_dnd_stop);
        showDndTimes();
        tvDndStart.setOnClickListener(v -> pickTime(appPrefs.getDndStart(), true));
        tvDndStop.setOnClickListener(v -> pickTime(appPrefs.getDndStop(), false));
    }

    //保存语言代码，由 LocaleUtils 用到界面上；0 为跟随系统
    public void setLanguage(int code) {
        WallPaperPrefs prefs = WallPaperPrefs.getInstance(this);
        prefs.setLocaleCode(code);
        prefs.setLocale(code == 0 ? Resources.getSystem().getConfiguration().locale : WallPaperPrefs.LOCALES[code]);
        LocaleUtils.applyLocale(getApplicationContext());
        recreate();
    }

    //免打扰时间按 HHmm 存成整数，如 2200
    public void pickTime(int time, boolean start) {
        new TimePickerDialog(this, (view, hourOfDay, minute) -> {
            if (start) {
                AppPrefs.getInstance(this).setDndStart(hourOfDay * 100 + minute);
            } else {
                AppPrefs.getInstance(this).setDndStop(hourOfDay * 100 + minute);
            }
            showDndTimes();
        }, time / 100, time % 100, true).show();
    }

    private void showDndTimes() {
        AppPrefs appPrefs = AppPrefs.getInstance(this);
        tvDndStart.setText(getString(R.string.免打扰开始) + "  " + formatTime(appPrefs.getDndStart()));
        tvDndStop.setText(getString(R.string.免打扰结束) + "  " + formatTime(appPrefs.getDndStop()));
    }

    private static String formatTime(int time) {
        return String.format(Locale.ROOT, "%02d:%02d", time / 100, time % 100);
    }
}
