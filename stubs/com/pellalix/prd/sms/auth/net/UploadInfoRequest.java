// 替身: 号码认证 SDK 的日志上传请求 UploadInfoRequest
package com.pellalix.prd.sms.auth.net;

public class UploadInfoRequest {
    public String stsToken;
    public String accessKeyId;
    public String accessKeySecret;
    public String uploadLogInfo;

    public void setStsToken(String stsToken) { this.stsToken = stsToken; }
    public void setAccessKeyId(String accessKeyId) { this.accessKeyId = accessKeyId; }
    public void setAccessKeySecret(String accessKeySecret) { this.accessKeySecret = accessKeySecret; }
    public void setUploadLogInfo(String uploadLogInfo) { this.uploadLogInfo = uploadLogInfo; }
}
