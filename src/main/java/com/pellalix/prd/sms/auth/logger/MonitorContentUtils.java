/*
 * Builds the device and app description map that accompanies monitor reports. Time, OS, device,
 * package, version and signature values are read on every call. The device id and unique id are
 * looked up once and kept in static fields, so later calls reuse the first values for the life of
 * the process.
 */
package com.pellalix.prd.sms.auth.logger;

import android.content.Context;

import com.pellalix.prd.sms.auth.utils.PackageUtils;
import com.pellalix.prd.sms.auth.utils.StringUtils;
import com.pellalix.tools.core.AppUtils;
import com.pellalix.tools.logger.storage.LoggerIdManager;
import com.pellalix.tools.logger.utils.LocalDeviceUtil;

import java.util.HashMap;
import java.util.Map;

public class MonitorContentUtils {
    /**
     * Created only when uniqueId is first needed, then kept for reuse.
     */
    public static LoggerIdManager loggerIdManager;
    public static String uniqueId;
    public static String utdid;

    public static Map<String,Object> buildMonitorContent(Context context){

        Map<String,Object> map = new HashMap<>();

        String localCurrentTime = StringUtils.formatTime(System.currentTimeMillis());
        map.put("createTime",localCurrentTime);

        //上报系统版本
        String systemVersion = AppUtils.getSystemVersion();
        map.put("osVersion",systemVersion);

        //上报设备名称
        String deviceName = AppUtils.getHstype();
        map.put("deviceName",deviceName);

        //上报设备型号
        String deviceModel = AppUtils.getDeviceName();
        map.put("deviceBrand",deviceModel);
        map.put("packageName", PackageUtils.getPackageName(context));
        map.put("appVersion", PackageUtils.getVersionName(context));
        map.put("signature",PackageUtils.getSign(context));
        // Fixed version strings are sent as they are, not read from the package.
        map.put("sdkVersion", "1.0.4");
        map.put("monitorVersion","1.0");

        // Lazily cached; not synchronized, so concurrent first calls may each look it up.
        if(utdid == null){
            utdid = LocalDeviceUtil.getDeviceId(context);
        }
        map.put("utdid",utdid);
        // The LoggerIdManager is only built on the first miss; later calls return the cached id
        // directly.
        if(uniqueId == null){
            if(loggerIdManager == null){
                loggerIdManager = new LoggerIdManager(context);
            }
            uniqueId = loggerIdManager.getUniqueId();
        }
        map.put("uniqueId",uniqueId);

        return map;
    }
}
