package com.dornera.universaltoolbox;

import static com.dornera.universaltoolbox.PictureToolsTest.pick;
import static com.dornera.universaltoolbox.PictureToolsTest.savedPath;
import static com.dornera.universaltoolbox.PictureToolsTest.start;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.bumptech.glide.gifdecoder.StandardGifDecoder;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.gif.GifBitmapProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

/** GIF 分解、视频转 GIF、提取音频、视频壁纸 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MediaToolsTest {

    /** 两帧 1×1 的 GIF（红、蓝），按格式手写 */
    static final byte[] GIF = {'G', 'I', 'F', '8', '9', 'a', 1, 0, 1, 0, (byte) 0x80, 0, 0,
            (byte) 0xFF, 0, 0, 0, 0, (byte) 0xFF,
            0x21, (byte) 0xF9, 4, 0, 10, 0, 0, 0, 0x2C, 0, 0, 0, 0, 1, 0, 1, 0, 0, 2, 2, 0x44, 1, 0,
            0x21, (byte) 0xF9, 4, 0, 10, 0, 0, 0, 0x2C, 0, 0, 0, 0, 1, 0, 1, 0, 0, 2, 2, 0x4C, 1, 0,
            0x3B};

    /** 后台线程做完后会回到主线程提示 */
    static void waitForToast() throws InterruptedException {
        for (int i = 0; i < 400 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static Uri write(byte[] bytes) throws Exception {
        File f = File.createTempFile("pick", ".bin");
        Files.write(f.toPath(), bytes);
        return Uri.fromFile(f);
    }

    @Test
    public void gifSplitIntoFrames() throws Exception {
        GifActivity a = start(GifActivity.class);
        assertEquals("image/gif", pick(a, R.id.bt_pick, write(GIF)).getType());
        assertEquals("共 2 帧", ((TextView) a.findViewById(R.id.tv_info)).getText().toString());
        a.findViewById(R.id.bt_save).performClick();
        File dir = new File(savedPath());
        assertTrue(dir.getPath().endsWith("/万能工具箱/GIF图片分解"));
        File[] files = dir.listFiles((d, name) -> name.endsWith("-1.png") || name.endsWith("-2.png"));
        assertEquals(2, files.length);
        for (File f : files) {
            int expected = f.getName().endsWith("-1.png") ? Color.RED : Color.BLUE;
            assertEquals(expected, PictureToolsTest.decode(f.getPath()).getPixel(0, 0));
        }
        pick(a, R.id.bt_pick, write("不是GIF".getBytes()));
        assertEquals("不是有效的GIF图片", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void videoClipBecomesAnimatedGif() throws Exception {
        Context context = org.robolectric.RuntimeEnvironment.getApplication();
        Uri video = Uri.parse("content://media/external/video/media/7");
        // 画面红蓝交替
        for (int t = 0; t < 6; t++) {
            Bitmap frame = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
            frame.eraseColor(t % 2 == 1 ? Color.RED : Color.BLUE);
            ShadowMediaMetadataRetriever.addFrame(context, video, t * 200000L, frame);
        }
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(context, video), MediaMetadataRetriever.METADATA_KEY_DURATION, "1200");

        Video2GifActivity a = start(Video2GifActivity.class);
        assertEquals("video/*", pick(a, R.id.bt_pick, video).getType());
        assertEquals("视频时长 1.2 秒", ((TextView) a.findViewById(R.id.tv_info)).getText().toString());
        ((EditText) a.findViewById(R.id.et_length)).setText("1");
        a.findViewById(R.id.bt_save).performClick();
        waitForToast();
        String path = savedPath();
        assertTrue(path, path.endsWith(".gif"));

        StandardGifDecoder decoder = new StandardGifDecoder(new GifBitmapProvider(new BitmapPoolAdapter()));
        assertEquals(StandardGifDecoder.STATUS_OK, decoder.read(Files.readAllBytes(new File(path).toPath())));
        assertEquals(5, decoder.getFrameCount());//0 到 0.8 秒，每秒 5 帧
        assertEquals(200, decoder.getDelay(0));
        assertEquals(0, decoder.getNetscapeLoopCount());
        decoder.advance();
        assertEquals(Color.BLUE, decoder.getNextFrame().getPixel(40, 30));
        decoder.advance();
        assertEquals(Color.RED, decoder.getNextFrame().getPixel(40, 30));
    }

    @Test
    public void audioTrackWrittenToFile() throws Exception {
        Context context = org.robolectric.RuntimeEnvironment.getApplication();
        Uri video = Uri.parse("content://media/external/video/media/8");
        byte[] audio = "AAC 音频数据".getBytes();
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(context, video), MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 16, 16), new byte[]{1, 2, 3});
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(context, video), MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 44100, 2), audio);

        ExtractAudioActivity a = start(ExtractAudioActivity.class);
        assertEquals("video/*", pick(a, R.id.bt_pick, video).getType());
        waitForToast();
        String path = savedPath();
        assertTrue(path, path.contains("/万能工具箱/视频提取音频/Audio-") && path.endsWith(".m4a"));
        assertArrayEquals(audio, Files.readAllBytes(new File(path).toPath()));

        // 没有音轨的视频
        Uri silent = Uri.parse("content://media/external/video/media/9");
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(context, silent), MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 16, 16), new byte[]{1});
        ShadowToast.reset();
        pick(a, R.id.bt_pick, silent);
        for (int i = 0; i < 400 && ((TextView) a.findViewById(R.id.tv_info)).getText().toString().startsWith("正在"); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("提取失败，视频里没有可提取的音轨", ((TextView) a.findViewById(R.id.tv_info)).getText().toString());
    }

    @Test
    public void videoSavedAndLiveWallpaperPreviewOpened() throws Exception {
        byte[] bytes = "视频文件".getBytes();
        VideoWallpaperActivity a = start(VideoWallpaperActivity.class);
        // 视频在后台线程里复制，不卡住界面
        Uri video = Uri.parse("content://media/external/video/media/7");
        Thread main = Thread.currentThread();
        shadowOf(a.getContentResolver()).registerInputStreamSupplier(video, () -> {
            assertNotSame("在主线程里复制视频", main, Thread.currentThread());
            return new ByteArrayInputStream(bytes);
        });
        pick(a, R.id.bt_pick, video);
        waitForToast();
        String path = savedPath();
        assertArrayEquals(bytes, Files.readAllBytes(new File(path).toPath()));
        assertEquals(path, a.getSharedPreferences(VideoWallpaperService.PREFS, Context.MODE_PRIVATE).getString(VideoWallpaperService.KEY_PATH, null));
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, intent.getAction());
        assertEquals(new ComponentName(a, VideoWallpaperService.class), intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));

        // 壁纸服务静音循环播放存下的视频，不可见时暂停
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(1000, 0));
        VideoWallpaperService.VideoEngine engine = (VideoWallpaperService.VideoEngine) Robolectric.setupService(VideoWallpaperService.class).onCreateEngine();
        engine.onSurfaceCreated(new ShadowSurfaceView.FakeSurfaceHolder());
        ShadowMediaPlayer player = shadowOf(engine.player);
        assertEquals(DataSource.toDataSource(path), player.getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        assertTrue(engine.player.isLooping());
        assertEquals(0, player.getLeftVolume(), 0);
        engine.onVisibilityChanged(false);
        assertEquals(ShadowMediaPlayer.State.PAUSED, player.getState());
    }
}
