// 代替 BaseOkHttp 库 (com.kongzue.baseokhttp) 的请求构造器: 交给 okhttp3 发异步 GET，在主线程回调 network.HttpCallback
package com.kongzue.baseokhttp;

import android.content.Context;
import android.os.Handler;

import java.io.IOException;

import network.HttpCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpRequest {

    private static final OkHttpClient client = new OkHttpClient();

    private final Handler mainHandler;
    private final String url;
    private final Headers.Builder headers = new Headers.Builder();
    private HttpCallback callback;

    private HttpRequest(Context context, String url) {
        this.mainHandler = new Handler(context.getMainLooper());
        this.url = url;
    }

    // 新建请求
    public static HttpRequest build(Context context, String url) {
        return new HttpRequest(context, url);
    }

    // 加一个请求头
    public HttpRequest addHeader(String name, String value) {
        headers.add(name, value);
        return this;
    }

    // 设置回调
    public HttpRequest setCallback(HttpCallback callback) {
        this.callback = callback;
        return this;
    }

    // 发出 GET 请求
    public void doGet() {
        Request request = new Request.Builder().url(url).headers(headers.build()).get().build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                answer(null, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    String body = response.body().string();
                    if (response.isSuccessful()) {
                        answer(body, null);
                    } else {
                        answer(null, new IOException("HTTP " + response.code()));
                    }
                } catch (IOException e) {
                    answer(null, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private void answer(final String response, final Exception error) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onResponse(response, error);
                }
            }
        });
    }
}
