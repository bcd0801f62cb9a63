package com.dornera.universaltoolbox;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import com.dornera.universaltoolbox.base.PictureBaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import app.battery.ToastUtils;

/**
 * 桌面视频壁纸：把选中的视频存到 万能工具箱/桌面视频壁纸/，记下路径，
 * 打开系统的动态壁纸预览，由 VideoWallpaperService 循环播放
 */
public class VideoWallpaperActivity extends PictureBaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_wallpaper;
    }

    @Override
    public String getPickType() {
        return "video/*";
    }

    @Override
    public void onPicked(int requestCode, Uri uri) {
        File file = newFile("Video", ".mp4");
        // 视频可能很大，在后台线程复制，做完回主线程
        new Thread(() -> {
            try (InputStream in = getContentResolver().openInputStream(uri);
                 FileOutputStream out = new FileOutputStream(file)) {
                copy(in, out);
            } catch (Exception e) {
                e.printStackTrace();
                file.delete();
                runOnUiThread(() -> ToastUtils.show(this, getString(R.string.media_save_failed)));
                return;
            }
            runOnUiThread(() -> {
                getSharedPreferences(VideoWallpaperService.PREFS, MODE_PRIVATE).edit()
                        .putString(VideoWallpaperService.KEY_PATH, file.getAbsolutePath()).apply();
                tv_info.setText(file.getAbsolutePath());
                saved(file);
                Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(this, VideoWallpaperService.class));
                startActivity(intent);
            });
        }).start();
    }
}
