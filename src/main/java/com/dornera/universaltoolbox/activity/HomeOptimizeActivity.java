package com.dornera.universaltoolbox.activity;

import android.Manifest;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.TextView;

import com.dornera.universaltoolbox.R;
import com.dornera.universaltoolbox.base.ToolBaseActivity;
import com.dornera.universaltoolbox.model.GroupItem;
import com.dornera.universaltoolbox.view.AnimatedExpandableListView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.battery.AppPrefs;
import app.battery.BackgroundTask;
import app.battery.BatteryUtils;
import app.battery.StorageUtils;
import app.cleaner.DeviceBoostTask;
import cleaner.FileItemAdapter;
import model.FileItem;
import permission.PermissionCallback;
import permission.PermissionUtils;

/**
 * 一键优化：关闭后台用户应用，统计开着的 Wi-Fi、蓝牙、自动同步（DeviceBoostTask）；
 * 下面列出外部存储里的垃圾文件、已安装应用、安装包和大文件，勾选后一键清理
 */
public class HomeOptimizeActivity extends ToolBaseActivity {
    // 大于它的算大文件
    private static final long LARGE_SIZE = 10 * 1024 * 1024;
    public List<GroupItem> mGroupItems = new ArrayList<>();
    public AnimatedExpandableListView mListView;
    public FileItemAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_optimize);
        TextView resultText = findViewById(R.id.tvResult);
        resultText.setText(R.string.care_optimizing);
        new DeviceBoostTask(this, count -> {
            AppPrefs.getInstance(this).setOptimizeTime(System.currentTimeMillis());
            resultText.setText(getString(R.string.care_optimize_done, count));
        }).execute();

        mListView = findViewById(R.id.lvJunk);
        mAdapter = new FileItemAdapter(this, mGroupItems, new FileItemAdapter.FileItemActionListener() {
            @Override
            public void onGroupClick(int group) {
                if (mListView.isGroupExpanded(group)) {
                    mListView.collapseGroupWithAnimation(group);
                } else {
                    mListView.expandGroupWithAnimation(group);
                }
            }

            @Override
            public void setGroupChecked(int group, boolean check) {
                mGroupItems.get(group).setChecked(check);
                for (FileItem item : mGroupItems.get(group).getItems()) {
                    item.setChecked(check);
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void setChildChecked(int group, int childPosition, boolean check) {
                mGroupItems.get(group).getItems().get(childPosition).setChecked(check);
                if (!check) {
                    mGroupItems.get(group).setChecked(false);
                }
                mAdapter.notifyDataSetChanged();
            }
        });
        mListView.setAdapter(mAdapter);
        findViewById(R.id.btnClean).setOnClickListener(v -> {
            List<FileItem> checked = new ArrayList<>();
            for (GroupItem group : mGroupItems) {
                for (FileItem item : group.getItems()) {
                    // 应用不在这里删
                    if (item.isChecked() && item.getType() != 1) {
                        checked.add(item);
                    }
                }
            }
            scanJunk(checked);
        });
        PermissionUtils.with(this).permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE).request(new PermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                scanJunk(new ArrayList<>());
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
            }
        });
    }

    /**
     * 后台先删掉 deleting 里的文件，再扫描外部存储，刷新列表
     */
    private void scanJunk(List<FileItem> deleting) {
        List<GroupItem> found = new ArrayList<>();
        new BackgroundTask(this) {
            @Override
            public void doInBackground() {
                for (FileItem item : deleting) {
                    new File(item.getName()).delete();
                }
                String[] titles = getResources().getStringArray(R.array.care_junk_groups);
                for (String title : titles) {
                    GroupItem group = new GroupItem();
                    group.setTitle(title);
                    group.setItems(new ArrayList<>());
                    found.add(group);
                }
                PackageManager pm = getPackageManager();
                for (ApplicationInfo app : pm.getInstalledApplications(0)) {
                    if (BatteryUtils.isUserApp(app) && !app.packageName.equals(getPackageName())) {
                        addItem(found, 1, app.loadLabel(pm).toString(), new File(app.sourceDir).length(), app.loadIcon(pm));
                    }
                }
                scanDir(found, new File(StorageUtils.getExternalStoragePath()));
            }

            @Override
            public void onPostExecute() {
                mGroupItems.clear();
                mGroupItems.addAll(found);
                mAdapter.notifyDataSetChanged();
            }
        }.begin();
    }

    private void scanDir(List<GroupItem> found, File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName().toLowerCase();
            if (file.isDirectory()) {
                scanDir(found, file);
            } else if (name.endsWith(".apk")) {
                addItem(found, 2, file.getPath(), file.length(), null);
            } else if (file.length() == 0 || name.endsWith(".tmp") || name.endsWith(".log")
                    || file.getParent().contains(".thumbnails")) {
                addItem(found, 0, file.getPath(), file.length(), null);
            } else if (file.length() > LARGE_SIZE) {
                addItem(found, 3, file.getPath(), file.length(), null);
            }
        }
    }

    // 组的顺序与 type 相同：0 垃圾文件，1 应用，2 安装包，3 大文件
    private static void addItem(List<GroupItem> found, int type, String name, long size, Drawable icon) {
        FileItem item = new FileItem();
        item.setType(type);
        item.setName(name);
        item.setSize(size);
        item.setIcon(icon);
        found.get(type).getItems().add(item);
        found.get(type).setTotalSize(found.get(type).getTotalSize() + size);
    }
}
