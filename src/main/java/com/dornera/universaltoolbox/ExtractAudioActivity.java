package com.dornera.universaltoolbox;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.net.Uri;

import com.dornera.universaltoolbox.base.PictureBaseActivity;

import java.io.File;
import java.nio.ByteBuffer;

/**
 * 视频提取音频：用 MediaExtractor 读出视频的音轨，原样用 MediaMuxer 写成音频文件
 * （AAC 等写成 .m4a，Vorbis/Opus 写成 .webm）
 */
public class ExtractAudioActivity extends PictureBaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_extract_audio;
    }

    @Override
    public String getPickType() {
        return "video/*";
    }

    @Override
    public void onPicked(int requestCode, Uri uri) {
        tv_info.setText(R.string.media_working);
        new Thread(() -> {
            File file = extract(uri);
            runOnUiThread(() -> {
                if (file == null) {
                    tv_info.setText(R.string.media_no_audio);
                } else {
                    tv_info.setText(file.getAbsolutePath());
                    saved(file);
                }
            });
        }).start();
    }

    /** 写出音轨，没有音轨或失败时返回 null */
    public File extract(Uri uri) {
        MediaExtractor extractor = new MediaExtractor();
        File file = null;
        MediaMuxer muxer = null;
        try {
            extractor.setDataSource(this, uri, null);
            int track = -1;
            MediaFormat format = null;
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                format = extractor.getTrackFormat(i);
                if (format.getString(MediaFormat.KEY_MIME).startsWith("audio/")) {
                    track = i;
                    break;
                }
            }
            if (track < 0) {
                return null;
            }
            String mime = format.getString(MediaFormat.KEY_MIME);
            boolean webm = mime.equals(MediaFormat.MIMETYPE_AUDIO_VORBIS) || mime.equals(MediaFormat.MIMETYPE_AUDIO_OPUS);
            file = newFile("Audio", webm ? ".webm" : ".m4a");
            extractor.selectTrack(track);
            muxer = new MediaMuxer(file.getAbsolutePath(), webm
                    ? MediaMuxer.OutputFormat.MUXER_OUTPUT_WEBM : MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            int outTrack = muxer.addTrack(format);
            muxer.start();
            int capacity = format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE) ? format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE) : 1024 * 1024;
            ByteBuffer buffer = ByteBuffer.allocate(capacity);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            while (true) {
                buffer.clear();
                int size = extractor.readSampleData(buffer, 0);
                if (size < 0) {
                    break;
                }
                info.set(0, size, extractor.getSampleTime(), extractor.getSampleFlags());
                muxer.writeSampleData(outTrack, buffer, info);
                extractor.advance();
            }
            muxer.stop();
            muxer.release();
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            if (muxer != null) {
                muxer.release();
            }
            if (file != null) {
                file.delete();
            }
            return null;
        } finally {
            extractor.release();
        }
    }
}
