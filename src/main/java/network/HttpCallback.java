package network;

/**
 * BaseOkHttp 请求的回调: 成功时 response 为返回内容，失败时 error 为异常
 */
public interface HttpCallback {
    void onResponse(String response, Exception error);
}
