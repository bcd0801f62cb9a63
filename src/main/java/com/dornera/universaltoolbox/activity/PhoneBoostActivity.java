package com.dornera.universaltoolbox.activity;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dornera.universaltoolbox.R;
import com.dornera.universaltoolbox.adapter.WhiteListAdapter;
import com.dornera.universaltoolbox.adapter.WhiteListAddAdapter;
import com.dornera.universaltoolbox.base.ToolBaseActivity;

import java.util.ArrayList;
import java.util.List;

import app.battery.AppPrefs;
import app.battery.BatteryUtils;
import app.battery.WhitelistStore;
import app.cleaner.CacheClearTask;
import app.cleaner.RamCleanTask;
import model.AppItem;

/**
 * 手机加速：关闭白名单以外的后台应用（RamCleanTask）并清理缓存（CacheClearTask），管理白名单
 */
public class PhoneBoostActivity extends ToolBaseActivity {
    public WhitelistStore whitelistStore = new WhitelistStore();
    // 白名单里的应用与其余用户应用，包名与列表项一一对应
    public List<AppItem> whiteItems = new ArrayList<>();
    public List<String> whitePackages = new ArrayList<>();
    public List<AppItem> otherItems = new ArrayList<>();
    public List<String> otherPackages = new ArrayList<>();
    public WhiteListAdapter whiteListAdapter;
    public WhiteListAddAdapter addAdapter;
    public TextView memoryText, resultText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_boost);
        memoryText = findViewById(R.id.tvMemory);
        resultText = findViewById(R.id.tvResult);
        showMemory();

        List<String> whitelist = whitelistStore.load(this);
        PackageManager pm = getPackageManager();
        for (ApplicationInfo app : pm.getInstalledApplications(0)) {
            if (!BatteryUtils.isUserApp(app) || app.packageName.equals(getPackageName())) {
                continue;
            }
            AppItem item = new AppItem();
            item.setAppName(app.loadLabel(pm).toString());
            item.setIcon(app.loadIcon(pm));
            item.setChecked(whitelist != null && whitelist.contains(app.packageName));
            (item.isChecked() ? whiteItems : otherItems).add(item);
            (item.isChecked() ? whitePackages : otherPackages).add(app.packageName);
        }
        whiteListAdapter = new WhiteListAdapter(whiteItems, position -> {
            whitelistStore.remove(this, whitePackages.get(position));
            moveItem(whiteItems, whitePackages, otherItems, otherPackages, position, false);
        });
        // 适配器交来的是点击前的勾选状态：原来没勾上的，这次点击就是加入白名单
        addAdapter = new WhiteListAddAdapter(otherItems, (wasChecked, position) -> {
            if (!wasChecked) {
                whitelistStore.add(this, otherPackages.get(position));
                moveItem(otherItems, otherPackages, whiteItems, whitePackages, position, true);
            }
        });
        RecyclerView whiteList = findViewById(R.id.rvWhitelist);
        whiteList.setLayoutManager(new LinearLayoutManager(this));
        whiteList.setAdapter(whiteListAdapter);
        RecyclerView addList = findViewById(R.id.rvAddList);
        addList.setLayoutManager(new LinearLayoutManager(this));
        addList.setAdapter(addAdapter);

        findViewById(R.id.btnBoost).setOnClickListener(v -> {
            resultText.setText(R.string.care_boosting);
            new RamCleanTask(this).execute();
            new CacheClearTask(this, cleared -> {
                AppPrefs.getInstance(this).setBoostTime(System.currentTimeMillis());
                resultText.setText(cleared ? R.string.care_boost_cache_done : R.string.care_boost_done);
                showMemory();
            }).execute();
        });
    }

    public void moveItem(List<AppItem> fromItems, List<String> fromPackages, List<AppItem> toItems, List<String> toPackages, int position, boolean checked) {
        AppItem item = fromItems.remove(position);
        item.setChecked(checked);
        toItems.add(item);
        toPackages.add(fromPackages.remove(position));
        whiteListAdapter.notifyDataSetChanged();
        addAdapter.notifyDataSetChanged();
    }

    public void showMemory() {
        long total = BatteryUtils.getTotalMemory();
        memoryText.setText(getString(R.string.care_memory, BatteryUtils.formatSize(total - BatteryUtils.getAvailableMemory(this)), BatteryUtils.formatSize(total)));
    }
}
