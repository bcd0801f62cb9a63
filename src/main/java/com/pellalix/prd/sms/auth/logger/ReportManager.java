/*
 * Queues debug logs, error logs and monitor events onto a dedicated "ReportManager" HandlerThread.
 * The ACMLogger and ACMMonitor are created there, both sending through a ReportInfoUploader bound
 * to the shared TokenManager. The constructor posts initLoggers first, and monitor, logDebug,
 * logError and uploadManually post to the same single looper, so the logger and monitor exist
 * before any queued call runs. formatLog wraps each line in JSON with level, time, uniqueId and
 * utdid; both ids are cached in static fields after the first lookup.
 */
package com.pellalix.prd.sms.auth.logger;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;

import com.pellalix.prd.sms.auth.TokenManager;
import com.pellalix.prd.sms.auth.utils.DeviceUtil;
import com.pellalix.tools.core.UTSharedPreferencesHelper;
import com.pellalix.tools.logger.ACMLogger;
import com.pellalix.tools.logger.ACMMonitor;
import com.pellalix.tools.logger.storage.LoggerIdManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

public class ReportManager {

    public ACMLogger logger;
    public ACMMonitor monitor;
    public HandlerThread handlerThread;
    public Handler handler;
    public TokenManager tokenManager;
    public Context context;
    /**
     * Static, so every ReportManager in the process shares one device id after the first lookup.
     */
    public static String utdid;

    public LoggerIdManager loggerIdManager = null;
    public static String uniqueId;

    public ReportManager(Context context, TokenManager tokenManager){
        this.context = context;
        handlerThread = new HandlerThread("ReportManager");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
        loggerIdManager = new LoggerIdManager(context);
        this.tokenManager = tokenManager;
        // Must be the first message posted so later logging work finds logger and monitor set.
        handler.post(()-> initLoggers(context));
    }

    private void initLoggers(Context context){
        ReportInfoUploader uploader = new ReportInfoUploader(tokenManager);
        logger = new ACMLogger(context,uploader,"SmsAuth");
        monitor = new ACMMonitor(context,uploader,"SmsAuth");
        monitor.setUploadType(1);
    }

    /**
     * Level 2 maps to "DEBUG" in getStringLevel.
     */
    private void logDebugLocal(String... content){
        String contentString = joinStrings(content);
        logger.debug(formatLog(contentString,2));
    }


    private void quitHandler(){
        // Drops pending logs before quitting, so anything queued before shutdown is not run.
        handler.removeCallbacksAndMessages(null);
        handlerThread.quit();
    }

    /**
     * Level 5 maps to "ERROR".
     */
    private void logErrorLocal(String... content){
        String contentString = joinStrings(content);
        logger.error(formatLog(contentString,5));
    }

    /**
     * The condition reads the in-memory id first, then the stored one. A new id is generated only
     * when both are empty. If toDeviceId throws, "default" is kept and still stored.
     */
    public String getUtdid() {
        if(utdid == null){
            Context context = this.context;
            // 先读内存，再读本地存储，都没有时生成新的设备标识并保存
            if(TextUtils.isEmpty(DeviceUtil.deviceId) && TextUtils.isEmpty(DeviceUtil.deviceId = UTSharedPreferencesHelper.get(context,
                    "AUTH_DEVICEID", "AUTH_DEVICEID_UUID", ""))){
                String deviceId = "default";
                try {
                    String uuid = UUID.randomUUID().toString();
                    String generatedId = DeviceUtil.toDeviceId(uuid + "default");
                    if(!TextUtils.isEmpty(uuid)){
                        deviceId = generatedId;
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                DeviceUtil.deviceId = deviceId;
                if(!TextUtils.isEmpty(deviceId) && context != null){
                    UTSharedPreferencesHelper.put(context, "AUTH_DEVICEID", "AUTH_DEVICEID_UUID", deviceId);
                }
            }
            utdid = DeviceUtil.deviceId;
        }
        return utdid;
    }

    public String getUniqueId(){
        if(uniqueId == null){
            uniqueId = loggerIdManager.getUniqueId();
        }
        return uniqueId;
    }

    /**
     * Example: level 2 with "hi" yields {"u":{"level":"2","createTime":…,"content":"<time> [DEBUG]
     * [<thread>] :hi","uniqueId":…,"utdid":…}}.
     */
    public String formatLog(String logContent,int level){
        String timeAddType = String.format(
                Locale.getDefault(),
                "%s [%s] [%s] :%s",
                new SimpleDateFormat("yy-MM-dd HH:mm:ss.SSS").format(new Date()),
                getStringLevel(level),
                Thread.currentThread().toString(),
                logContent
        );

        JSONObject jsonObject = new JSONObject();
        Map<String,String> map = new HashMap<>();
        map.put("level",String.valueOf(level));
        map.put("createTime",System.currentTimeMillis() + "");
        map.put("content",timeAddType);
        map.put("uniqueId",getUniqueId());
        map.put("utdid",getUtdid());
        try {
            // On failure the error is logged and the method returns "{}".
            jsonObject.put("u",new JSONObject(map));
        } catch (Exception e) {
            Log.e("AssembleLoggerInfoError",Log.getStackTraceString(e));
        }

        return jsonObject.toString();
    }

    private String getStringLevel(int level){
        switch (level){
            case 1:
                return "VERBOSE";
            case 2:
                return "DEBUG";
            case 3:
                return "INFO";
            case 4:
                return "WARNING";
            case 5:
                return "ERROR";
            case 6:
                return "CRASH";
        }
        return "UNKNOWN";
    }

    /**
     * Returns null for no arguments, which formatLog then renders as "null".
     */
    public final String joinStrings(String...content){
        if(content == null || content.length == 0){
            return null;
        }
        if(content.length == 1){
            return content[0];
        } else {
            StringBuilder sb = new StringBuilder();
            for (String s : content){
                sb.append(s);
            }
            return sb.toString();
        }
    }

    /**
     * Runs arbitrary work on the reporting thread, ordered after any earlier posted log calls.
     */
    public void post(Runnable runnable){
        handler.post(runnable);
    }

    public void monitor(String projectName,int state){
        handler.post(()->monitor.monitor(projectName,state));
    }

    public void logDebug(String...content){
        handler.post(()->logDebugLocal(content));
    }

    public void shutdown(){
        // Posted rather than run directly, so calls queued before shutdown reach the queue first
        // and are then cleared.
        handler.post(this::quitHandler);
    }

    public void logError(String...content){
        handler.post(()->logErrorLocal(content));
    }

    public void uploadManually(){
        // Queued like the other calls, so it runs only after the monitor has been created.
        handler.post(()->monitor.uploadManual());
    }
}
