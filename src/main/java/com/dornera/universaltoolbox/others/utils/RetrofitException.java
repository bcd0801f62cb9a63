package com.dornera.universaltoolbox.others.utils;

import android.content.Context;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * 把网络请求的异常转成给用户看的文字
 */
public class RetrofitException {
    public String message;

    public RetrofitException(String message) {
        this.message = message;
    }

    public static RetrofitException fromThrowable(Throwable e, Context context) {
        if (e instanceof SocketTimeoutException) {
            return new RetrofitException("网络连接超时");
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return new RetrofitException("网络连接失败，请检查网络");
        } else if (e instanceof HttpException) {
            return new RetrofitException("服务器错误(" + ((HttpException) e).code() + ")");
        } else if (e instanceof JsonParseException) {
            return new RetrofitException("数据解析错误");
        }
        return new RetrofitException("未知错误");
    }
}
