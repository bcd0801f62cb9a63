package com.dornera.universaltoolbox.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.provider.AlarmClock;
import android.provider.MediaStore;
import android.widget.TextView;
import android.widget.Toast;

import com.dornera.universaltoolbox.R;
import com.dornera.universaltoolbox.base.ToolBaseActivity;

import app.battery.BatteryUtils;
import app.cleaner.BatteryLevelTask;
import app.cleaner.ProgressTextTask;
import me.itangqi.waveloadingview.WaveLoadingView;

/**
 * 电池省电：电量动画、耗电问题扫描，进入普通 / 超级省电模式，超级省电常用应用（Apps_Picker）
 */
public class BatterySaverActivity extends ToolBaseActivity {
    public SharedPreferences prefs;
    public TextView[] appSlots = new TextView[4];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_battery_saver);
        prefs = getSharedPreferences("pharidpic", MODE_PRIVATE);

        TextView levelText = findViewById(R.id.tvLevel);
        TextView issueText = findViewById(R.id.tvIssue);
        WaveLoadingView waveView = findViewById(R.id.wave);
        new BatteryLevelTask(this, levelText, waveView, () -> new ProgressTextTask(this, issueText, countUserApps()).execute()).execute();

        // 按电量估算剩余时间：满电时普通模式约 10 小时，超级省电约 16 小时
        int level = BatteryUtils.getBatteryLevel(this);
        int normal = level * 600 / 100;
        int ultra = level * 960 / 100;
        String hourNormal = normal / 60 + "h", minutesNormal = normal % 60 + "m";
        String hour = ultra / 60 + "h", minutes = ultra % 60 + "m";
        ((TextView) findViewById(R.id.tvRemain)).setText(getString(R.string.care_remain, hourNormal, minutesNormal, hour, minutes));

        findViewById(R.id.btnNormal).setOnClickListener(v -> startActivity(new Intent(this, SaverNormalModeActivity.class)));
        findViewById(R.id.btnUltra).setOnClickListener(v -> startActivity(new Intent(this, SaverUltraActivity.class)
                .putExtra("hour", hour).putExtra("minutes", minutes)
                .putExtra("hournormal", hourNormal).putExtra("minutesnormal", minutesNormal)));

        int[] ids = {R.id.app1, R.id.app2, R.id.app3, R.id.app4};
        for (int i = 0; i < 4; i++) {
            String button = String.valueOf(i + 1);
            appSlots[i] = findViewById(ids[i]);
            appSlots[i].setOnClickListener(v -> {
                String code = prefs.getString("button" + button, "l");
                if (code.equals("l")) {
                    pickApp(button);
                } else {
                    try {
                        startActivity(appIntent(code));
                    } catch (Exception e) {
                        Toast.makeText(this, R.string.care_no_app, Toast.LENGTH_SHORT).show();
                    }
                }
            });
            appSlots[i].setOnLongClickListener(v -> {
                pickApp(button);
                return true;
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        String[] names = getResources().getStringArray(R.array.care_apps);
        for (int i = 0; i < 4; i++) {
            String code = prefs.getString("button" + (i + 1), "l");
            appSlots[i].setText(code.equals("l") ? names[0] : names[Integer.parseInt(code)]);
        }
    }

    // Apps_Picker 把选中的应用写到 "button" 指定的位置
    public void pickApp(String button) {
        prefs.edit().putString("button", button).commit();
        startActivity(new Intent(this, Apps_Picker.class));
    }

    // Apps_Picker 的应用编号：1 应用商店，2 计算器，3 时钟，4 通讯录，5 地图，6 相机
    public Intent appIntent(String code) {
        switch (code) {
            case "1":
                return Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_MARKET);
            case "2":
                return Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_CALCULATOR);
            case "3":
                return new Intent(AlarmClock.ACTION_SHOW_ALARMS);
            case "4":
                return Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_CONTACTS);
            case "5":
                return Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_MAPS);
            default:
                return new Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA);
        }
    }

    // 可能在后台耗电的用户应用个数
    public int countUserApps() {
        int count = 0;
        for (ApplicationInfo app : getPackageManager().getInstalledApplications(0)) {
            if (BatteryUtils.isUserApp(app) && !app.packageName.equals(getPackageName())) {
                count++;
            }
        }
        return count;
    }
}
