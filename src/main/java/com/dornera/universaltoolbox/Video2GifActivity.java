package com.dornera.universaltoolbox;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.widget.EditText;

import com.dornera.universaltoolbox.base.PictureBaseActivity;
import com.squareup.gifencoder.GifEncoder;
import com.squareup.gifencoder.ImageOptions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import app.battery.ToastUtils;

/**
 * 视频转GIF：从开始秒起按每秒 5 帧取视频的画面（宽不超过 320），写成循环播放的 GIF
 */
public class Video2GifActivity extends PictureBaseActivity {
    public static final int FPS = 5;
    public static final int MAX_WIDTH = 320;
    public Uri video;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video2gif;
    }

    @Override
    public String getPickType() {
        return "video/*";
    }

    @Override
    public void onPicked(int requestCode, Uri uri) {
        video = uri;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(this, uri);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            tv_info.setText(getString(R.string.media_video_duration, duration == null ? 0 : Long.parseLong(duration) / 1000f));
            iv_picture.setImageBitmap(retriever.getFrameAtTime(0));
        } catch (RuntimeException e) {
            ToastUtils.show(this, getString(R.string.media_read_failed));
        } finally {
            release(retriever);
        }
    }

    @Override
    public void save() {
        if (video == null) {
            ToastUtils.show(this, getString(R.string.media_pick_video_first));
            return;
        }
        long start = parseSeconds(findViewById(R.id.et_start), 0);
        long length = parseSeconds(findViewById(R.id.et_length), 3000);
        tv_info.setText(R.string.media_working);
        new Thread(() -> {
            byte[] gif = makeGif(start, length);
            runOnUiThread(() -> {
                if (gif == null) {
                    tv_info.setText(R.string.media_gif_failed);
                } else {
                    File file = newFile(".gif");
                    if (saveBytes(gif, file)) {
                        tv_info.setText(file.getAbsolutePath());
                    }
                }
            });
        }).start();
    }

    /** 输入的秒数（可有小数）换成毫秒 */
    public static long parseSeconds(EditText editText, long def) {
        try {
            return (long) (Float.parseFloat(editText.getText().toString().trim()) * 1000);
        } catch (Exception e) {
            return def;
        }
    }

    /** 从 start 毫秒起取 length 毫秒，没有取到任何画面时返回 null */
    public byte[] makeGif(long start, long length) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(this, video);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            GifEncoder encoder = null;
            int w = 0, h = 0;
            for (long t = start; t < start + length; t += 1000 / FPS) {
                Bitmap frame = retriever.getFrameAtTime(t * 1000, MediaMetadataRetriever.OPTION_CLOSEST);
                if (frame == null) {
                    continue;
                }
                if (encoder == null) {
                    w = Math.min(MAX_WIDTH, frame.getWidth());
                    h = Math.max(1, frame.getHeight() * w / frame.getWidth());
                    encoder = new GifEncoder(out, w, h, 0);//0：无限循环
                }
                //画面缩放到 GIF 的大小
                int[] pixels = new int[w * h];
                Bitmap.createScaledBitmap(frame, w, h, true).getPixels(pixels, 0, w, 0, 0, w, h);
                encoder.addImage(pixels, w, new ImageOptions().setDelay(1000 / FPS, TimeUnit.MILLISECONDS));
            }
            if (encoder == null) {
                return null;
            }
            encoder.finishEncoding();
            return out.toByteArray();
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            release(retriever);
        }
    }

    private static void release(MediaMetadataRetriever retriever) {
        try {
            retriever.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
