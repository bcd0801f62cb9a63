package com.dornera.universaltoolbox;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.widget.EditText;

import com.dornera.universaltoolbox.base.PictureBaseActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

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
            for (long t = start; t < start + length; t += 1000 / FPS) {
                Bitmap frame = retriever.getFrameAtTime(t * 1000, MediaMetadataRetriever.OPTION_CLOSEST);
                if (frame == null) {
                    continue;
                }
                if (encoder == null) {
                    int w = Math.min(MAX_WIDTH, frame.getWidth());
                    encoder = new GifEncoder(out, w, Math.max(1, frame.getHeight() * w / frame.getWidth()));
                }
                encoder.addFrame(frame, 100 / FPS);
            }
            if (encoder == null) {
                return null;
            }
            encoder.finish();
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

    /**
     * 简单的 GIF89a 编码器：固定 256 色调色板（红 3 位、绿 3 位、蓝 2 位），LZW 压缩，无限循环
     */
    public static class GifEncoder {
        private final OutputStream out;
        private final int width, height;
        private int bits, bitCount;//待写出的位
        private final byte[] block = new byte[255];
        private int blockSize;

        public GifEncoder(OutputStream out, int width, int height) throws IOException {
            this.out = out;
            this.width = width;
            this.height = height;
            out.write("GIF89a".getBytes());
            writeShort(width);
            writeShort(height);
            out.write(0xF7);//有全局调色板，256 色
            out.write(0);
            out.write(0);
            for (int i = 0; i < 256; i++) {
                out.write(((i >> 5) & 7) * 255 / 7);
                out.write(((i >> 2) & 7) * 255 / 7);
                out.write((i & 3) * 255 / 3);
            }
            //NETSCAPE2.0 扩展：无限循环
            out.write(new byte[]{0x21, (byte) 0xFF, 0x0B});
            out.write("NETSCAPE2.0".getBytes());
            out.write(new byte[]{3, 1, 0, 0, 0});
        }

        /** 加一帧，delay 单位 1/100 秒；画面缩放到 GIF 的大小 */
        public void addFrame(Bitmap frame, int delay) throws IOException {
            if (frame.getWidth() != width || frame.getHeight() != height) {
                frame = Bitmap.createScaledBitmap(frame, width, height, true);
            }
            int[] pixels = new int[width * height];
            frame.getPixels(pixels, 0, width, 0, 0, width, height);
            byte[] indexes = new byte[pixels.length];
            for (int i = 0; i < pixels.length; i++) {
                int c = pixels[i];
                indexes[i] = (byte) ((((c >> 16) & 0xFF) >> 5) << 5 | (((c >> 8) & 0xFF) >> 5) << 2 | (c & 0xFF) >> 6);
            }
            out.write(new byte[]{0x21, (byte) 0xF9, 4, 0});//图形控制扩展
            writeShort(delay);
            out.write(new byte[]{0, 0});
            out.write(0x2C);//图像描述
            writeShort(0);
            writeShort(0);
            writeShort(width);
            writeShort(height);
            out.write(0);
            out.write(8);//LZW 最小码长
            lzw(indexes);
            out.write(0);
        }

        public void finish() throws IOException {
            out.write(0x3B);
            out.flush();
        }

        private void lzw(byte[] data) throws IOException {
            final int clear = 256, end = 257;
            Map<Integer, Integer> table = new HashMap<>();
            int next = end + 1, size = 9;
            writeCode(clear, size);
            int prefix = data[0] & 0xFF;
            for (int i = 1; i < data.length; i++) {
                int k = data[i] & 0xFF;
                Integer code = table.get(prefix << 8 | k);
                if (code != null) {
                    prefix = code;
                    continue;
                }
                writeCode(prefix, size);
                if (next < 4096) {
                    table.put(prefix << 8 | k, next++);
                    if (next > 1 << size) {
                        size++;
                    }
                } else {
                    //码表满了，清空重来
                    writeCode(clear, size);
                    table.clear();
                    next = end + 1;
                    size = 9;
                }
                prefix = k;
            }
            writeCode(prefix, size);
            if (next == 1 << size && size < 12) {
                size++;
            }
            writeCode(end, size);
            if (bitCount > 0) {
                writeByte(bits);
                bits = 0;
                bitCount = 0;
            }
            if (blockSize > 0) {
                out.write(blockSize);
                out.write(block, 0, blockSize);
                blockSize = 0;
            }
        }

        private void writeCode(int code, int size) throws IOException {
            bits |= code << bitCount;
            bitCount += size;
            while (bitCount >= 8) {
                writeByte(bits & 0xFF);
                bits >>>= 8;
                bitCount -= 8;
            }
        }

        /** 数据按最多 255 字节一块写出 */
        private void writeByte(int b) throws IOException {
            block[blockSize++] = (byte) b;
            if (blockSize == 255) {
                out.write(255);
                out.write(block);
                blockSize = 0;
            }
        }

        private void writeShort(int value) throws IOException {
            out.write(value & 0xFF);
            out.write((value >> 8) & 0xFF);
        }
    }
}
