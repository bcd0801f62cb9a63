/*
 * Adds auth and locale headers to each request passing through it. For GET queries and POST JSON
 * bodies it also adds a signature built from a timestamp, a nonce and the user id. After the call
 * it peeks at the response JSON. A 401 code from any URL other than the login URL clears the
 * stored token and user id and opens the one-key login screen. computeSign picks the parameters,
 * readRequestBody supplies POST bodies, and RequestSigner produces the signature.
 */
package app.network;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.dornera.universaltoolbox.activity.login.OneKeyLoginActivity;
import com.dornera.universaltoolbox.bean.ResponeBean;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import app.api.ApiMessages;

import app.store.WallPaperPrefs;
import app.store.RequestSigner;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

public class TokenInterceptor implements Interceptor {
    //Token过期


    public Context context;

    public Gson gson;

    public TokenInterceptor(Context context) {
        this.context = context;
        gson = new Gson();
    }

    public final String readRequestBody(Request request) {// 构造副本，以免影响源对象
        Request copy = request.newBuilder().build();
        Buffer buffer = new Buffer();
        // This text is returned as is if writing the body into the buffer throws IOException.
        String body = "something error,when show requestBody";
        try {
            copy.body().writeTo(buffer);
            body = buffer.readUtf8();
        } catch (IOException e) {
        }

        return body;
    }

    /**
     * Returns an empty string when there is nothing to sign, and intercept then sends the request
     * without the signing headers.
     */
    public final String computeSign(Request request, String userId, String timestamp, String nonce) {
        String method = request.method();
        if (method.equals("GET")) {
            // A GET with no query string is left unsigned, as is any method other than GET and
            // POST.
            if(request.url().encodedQuery()==null){
                return "";
            }
            String[] infos = request.url().encodedQuery().split("&");
            Map<String, String> paramsMap = new HashMap<>();

            for (String info : infos) {
                // The limit of 2 keeps '=' inside values, so "a=1&b=x=y&c" gives a=1, b=x=y and
                // c="". Values stay percent-encoded, and a repeated key keeps its last value.
                String[] keyValue = info.split("=", 2);
                paramsMap.put(keyValue[0], keyValue.length > 1 ? keyValue[1] : "");
            }
            return RequestSigner.sign(context, paramsMap, userId, timestamp, nonce);
        }

        if (method.equals("POST")) {
            String requestBody = readRequestBody(request);

            Map<String, String> paramsMap = new HashMap<>();
            Type type = new TypeToken<Map<String, String>>() {
            }.getType();
            // The body must be a JSON object; nested object or array values make Gson throw here.
            paramsMap = gson.fromJson(requestBody, type);

            return RequestSigner.sign(context, paramsMap, userId, timestamp, nonce);
        }
        return "";
    }

    @Override

    public Response intercept(Chain chain) throws IOException {
        Log.e("Token1",String.valueOf(System.currentTimeMillis()));
        String token = WallPaperPrefs.getInstance(context).getToken();
        Log.e("Token2",String.valueOf(System.currentTimeMillis()));
        // Base request with the token and language; it is sent as is when computeSign returns an
        // empty string.
        Request request = chain.request()
                .newBuilder()
                .header("Authorization", token)
                .header("Accept-Language", String.valueOf(Locale.getDefault()))
                .build();

        // Seconds since the epoch: 12345678 ms gives "12345".
        String timestamp = "" + System.currentTimeMillis() / 1000;
        String nonce = RequestSigner.randomString(false, 6); // 6位随机数
        String userId = WallPaperPrefs.getInstance(context).getUserId();

        String sign = computeSign(request, userId, timestamp, nonce);
        Request signedRequest = null;
        if (!sign.isEmpty()) {
            // Rebuilt from the original request, so the signed copy carries the same two headers
            // plus the four signing headers.
            signedRequest = chain.request()
                    .newBuilder()
                    .header("Authorization", token)
                    .header("Accept-Language", String.valueOf(Locale.getDefault()))
                    .header("sign", sign)
                    .header("nonce", nonce)
                    .header("userId", userId)
                    .header("timestamp", timestamp)
                    .build();
        }
        Response response = null;

        if (sign.isEmpty()) {
            response = chain.proceed(request);
        } else {
            response = chain.proceed(signedRequest);
        }

        Log.e("TAG", "request=" + request.toString());
        // Peeking copies up to 1024 * 1024 = 1,048,576 bytes without consuming the body, so the
        // converter further down can still read it.
        ResponseBody source = response.peekBody(1024 * 1024);//ResponseBody返回
        String responseData = source.string();
        Log.e("TAG", "出参JSON=" + responseData);
        ResponeBean baseBeans = null;
        // A body that is not JSON leaves baseBeans null, and the response then passes through.
        try {
            baseBeans = gson.fromJson(responseData, ResponeBean.class);
        } catch (JsonSyntaxException e) {
            // 不是 JSON（如网关的错误页），原样交给调用方
        }
        if (baseBeans != null && baseBeans.getCode() == 401) {
            // A 401 from the login URL itself is returned to the caller instead of relaunching the
            // login screen.
            if (ApiMessages.LOGIN_URL.equals(request.url().toString())) {
                return response;
            } else {
                WallPaperPrefs.getInstance(context).setUserId("");
                WallPaperPrefs.getInstance(context).setToken("");
                Intent intent = new Intent(context, OneKeyLoginActivity.class);
                // NEW_TASK lets an Activity start from a non-Activity context, and CLEAR_TOP
                // removes screens above an existing login screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
                // The body is closed and null is returned in place of a response.
                response.close();
                return null;
            }
        } else {
            return response;
        }
    }


}
