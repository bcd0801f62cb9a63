// 替身: 号码认证工具库的日志器 ACMLogger（写到 Logcat，不上传）
package com.pellalix.tools.logger;

import android.content.Context;
import android.util.Log;

import com.pellalix.tools.logger.upload.ACMUpload;

public class ACMLogger {
    private final String tag;

    public ACMLogger(Context context, ACMUpload upload, String tag) {
        this.tag = tag;
    }

    public void debug(String content) {
        Log.d(tag, content);
    }

    public void error(String content) {
        Log.e(tag, content);
    }
}
