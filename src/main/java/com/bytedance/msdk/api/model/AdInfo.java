package com.bytedance.msdk.api.model;

import java.util.Map;

public class AdInfo {
    private String name;
    private String cacheKey;
    private String sceneId;
    private String adUnitId;
    private Map<String, Object> extras;
    private long timestamp;
    private String platform;
    private String requestId;
    private String token;
    private String networkName;
    private Map<String, String> headers;

    public void setToken(String token) {
        this.token = token;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getSceneId() {
        return sceneId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getPlatform() {
        return platform;
    }

    public Map<String, Object> getExtras() {
        return extras;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public void setNetworkName(String networkName) {
        this.networkName = networkName;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getNetworkName() {
        return networkName;
    }

    public String getName() {
        return name;
    }

    public void setExtras(Map<String, Object> extras) {
        this.extras = extras;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
