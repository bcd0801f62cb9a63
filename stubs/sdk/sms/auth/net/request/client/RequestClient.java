// 替身: 号码认证 SDK 的请求客户端 RequestClient。本工程没有认证服务、不联网: 每次发送都回“服务不可用”
package sdk.sms.auth.net.request.client;

import com.pellalix.prd.sms.auth.net.UploadInfoRequest;

public class RequestClient {
    public static String send(UploadInfoRequest request) {
        return "{\"Code\":\"ServiceUnavailable\"}";
    }
}
