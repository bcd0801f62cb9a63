package com.dornera.universaltoolbox.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.dornera.universaltoolbox.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;

import model.FileItem;

@RunWith(RobolectricTestRunner.class)
public class HomeOptimizeJunkTest {

    // 一键优化：外部存储里的空文件、下载的安装包、大文件分组列出并带大小；勾选大文件组后清理，文件被删、列表和大小刷新
    @Test
    public void junkFilesAreListedAndCheckedGroupIsDeleted() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        File empty = new File(root, "empty.txt");
        File apk = new File(root, "Download/demo.apk");
        File big = new File(root, "Movies/big.mp4");
        apk.getParentFile().mkdirs();
        big.getParentFile().mkdirs();
        assertTrue(empty.createNewFile());
        Files.write(apk.toPath(), new byte[2048]);
        try (RandomAccessFile file = new RandomAccessFile(big, "rw")) {
            file.setLength(20L * 1024 * 1024);
        }
        DeviceCareTest.installApp("com.example.user", false);

        HomeOptimizeActivity optimize = Robolectric.buildActivity(HomeOptimizeActivity.class).setup().get();
        DeviceCareTest.waitFor(() -> optimize.mGroupItems.size() == 4);
        assertEquals(empty.getPath(), item(optimize, 0, 0).getName());
        assertEquals(1, optimize.mGroupItems.get(1).getItems().size());
        assertEquals(apk.getPath(), item(optimize, 2, 0).getName());
        assertEquals(big.getPath(), item(optimize, 3, 0).getName());
        assertEquals("2 KB", headerSize(optimize, 2));
        assertEquals("20 MB", headerSize(optimize, 3));
        View child = optimize.mAdapter.getRealChildView(3, 0, true, null, optimize.mListView);
        assertEquals("20 MB", ((TextView) child.findViewById(R.id.tvSize)).getText().toString());

        // 组 0 的表头行被复用来显示组 3，点它的勾选框勾的是组 3
        View header = optimize.mAdapter.getGroupView(0, false, null, optimize.mListView);
        optimize.mAdapter.getGroupView(3, false, header, optimize.mListView).findViewById(R.id.ckHeader).performClick();
        assertTrue(item(optimize, 3, 0).isChecked());
        assertFalse(item(optimize, 0, 0).isChecked());

        optimize.findViewById(R.id.btnClean).performClick();
        DeviceCareTest.waitFor(() -> !big.exists() && optimize.mGroupItems.get(3).getItems().isEmpty());
        assertTrue(empty.exists() && apk.exists());
        assertEquals("", headerSize(optimize, 3));
        assertEquals(apk.getPath(), item(optimize, 2, 0).getName());
    }

    static FileItem item(HomeOptimizeActivity optimize, int group, int child) {
        return optimize.mGroupItems.get(group).getItems().get(child);
    }

    static String headerSize(HomeOptimizeActivity optimize, int group) {
        View header = optimize.mAdapter.getGroupView(group, false, null, optimize.mListView);
        return ((TextView) header.findViewById(R.id.tvHeaderSize)).getText().toString();
    }
}
