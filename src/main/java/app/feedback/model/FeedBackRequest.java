/*
 * Builds a JSON feedback body from the locale text, content and email, posts it through
 * UserApi.sendFeedback, and maps the three ResultCallback outcomes onto FeedBackListener. Success
 * always reaches the listener. Transport failures and business errors are filtered first, so some
 * failures end with no listener call at all.
 */
package app.feedback.model;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.pellalix.prd.sms.auth.Tokens;
import com.dornera.universaltoolbox.bean.BaseBean;

import api.user.UserApi;

import app.feedback.listener.FeedBackListener;

import login.bean.FeedbackBody;

import app.network.ResultCallback;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 本类用于发送用户反馈意见
 */
public class FeedBackRequest {


    public void submitFeedback(Context context, String local, String content, String email, FeedBackListener listener) {
        Log.e("feedBack1", "local" + local + "content" + content + "email" + email);
        FeedbackBody feedbackBody = new FeedbackBody();
        feedbackBody.setLocal(local);
        feedbackBody.setContent(content);
        feedbackBody.setEmail(email);
        Gson gson = new Gson();
        String postJson = gson.toJson(feedbackBody);
        // OkHttp's create(MediaType, String) encodes the JSON as UTF-8 and adds that charset,
        // since the parsed media type carries none.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), postJson);
        Log.e("feedBack", postJson);
        UserApi.sendFeedback(context,requestBody, new ResultCallback<BaseBean>() {
            @Override
            public void onFailure(String message) {
                Log.e("onFail", message);
                // A failure whose message equals the fixed text checked here is only logged, so a
                // caller waiting on the listener gets no reply for it.
                if (!message.equals("未知错误")) {
                    listener.FeedBackFinishedFailed(message);
                }
            }

            @Override
            public void onBusinessError(BaseBean baseBean) {
                Log.e("onFailServer", baseBean.getCode() + "...");
                // Business errors with code 401 are dropped in the same way. Any other code
                // forwards the server message to the listener.
                if (baseBean.getCode() != 401) {
                    listener.FeedBackFinishedFailed(baseBean.getMessage());
                }
            }

            @Override
            public Tokens onSuccess(BaseBean result) {
                listener.FeedBackFinishedSuccess();
                return null;
            }
        });
    }

}
