// 替身: 号码认证工具库的监控记录 ACMMonitor（记在内存里，手动上传时交给 ACMUpload，成功才清掉）
package com.pellalix.tools.logger;

import android.content.Context;

import com.pellalix.tools.logger.model.ACMRecord;
import com.pellalix.tools.logger.upload.ACMUpload;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class ACMMonitor {
    private final ACMUpload<ACMRecord> upload;
    private final List<ACMRecord> records = new ArrayList<>();
    private int uploadType;

    @SuppressWarnings("unchecked")
    public ACMMonitor(Context context, ACMUpload upload, String tag) {
        this.upload = upload;
    }

    public void setUploadType(int uploadType) {
        this.uploadType = uploadType;
    }

    public synchronized void monitor(String name, int state) {
        try {
            records.add(new ACMRecord(new JSONObject().put("name", name).put("state", state).toString()));
        } catch (JSONException ignored) {
        }
    }

    public synchronized void uploadManual() {
        if (upload.upload(new ArrayList<>(records))) records.clear();
    }
}
