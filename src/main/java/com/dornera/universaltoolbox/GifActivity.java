package com.dornera.universaltoolbox;

import android.graphics.Bitmap;
import android.net.Uri;

import com.bumptech.glide.gifdecoder.StandardGifDecoder;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.gif.GifBitmapProvider;
import com.dornera.universaltoolbox.base.PictureBaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.battery.ToastUtils;

/**
 * GIF图片分解：用 glide 的 GIF 解码器把 GIF 拆成一帧帧的图片
 */
public class GifActivity extends PictureBaseActivity {
    public List<Bitmap> frames = new ArrayList<>();

    @Override
    public String getPickType() {
        return "image/gif";
    }

    @Override
    public void onPicked(int requestCode, Uri uri) {
        frames.clear();
        byte[] bytes = readBytes(uri);
        if (bytes == null) {
            return;
        }
        StandardGifDecoder decoder = new StandardGifDecoder(new GifBitmapProvider(new BitmapPoolAdapter()));
        decoder.read(bytes);
        // read() 的返回值总是 STATUS_OK（setData 重置了状态），不是 GIF 时解不出帧
        if (decoder.getFrameCount() == 0) {
            ToastUtils.show(this, getString(R.string.media_gif_error));
            return;
        }
        for (int i = 0; i < decoder.getFrameCount(); i++) {
            decoder.advance();
            Bitmap frame = decoder.getNextFrame();
            if (frame != null) {
                frames.add(frame);
            }
        }
        decoder.clear();
        picture = frames.isEmpty() ? null : frames.get(0);
        tv_info.setText(getString(R.string.media_gif_frames, frames.size()));
        showResult();
    }

    @Override
    public void save() {
        if (frames.isEmpty()) {
            super.save();
            return;
        }
        File[] files = new File[frames.size()];
        for (int i = 0; i < files.length; i++) {
            files[i] = newFile("-" + (i + 1) + ".png");
            if (!writeBitmap(frames.get(i), files[i], Bitmap.CompressFormat.PNG, 100)) {
                return;
            }
        }
        saved(files);
    }
}
