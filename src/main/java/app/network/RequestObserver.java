/*
 * Bridges RxJava network calls to a ResultCallback and manages a shared loading dialog based on
 * the request name. onSubscribe shows the dialog unless the name is one of four no-loading names.
 * onNext routes each response by its code. onComplete dismisses the dialog, and onError runs
 * onComplete first and then reports a readable message.
 */
package app.network;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.dornera.universaltoolbox.bean.BaseBean;
import com.dornera.universaltoolbox.others.utils.RetrofitException;

import app.api.ApiMessages;

import app.store.LoadingDialogManager;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

public class RequestObserver<T> implements Observer<T> {
    public Activity activity;
    public ResultCallback<T> callback;
    public String requestName;
    public Context context;

    /**
     * The context must be an Activity, because it is cast here for the dialog and the finishing
     * check; any other Context throws ClassCastException.
     */
    public RequestObserver(ResultCallback<T> callback, Context context, String requestName) {
        this.callback = callback;
        this.activity = (Activity) context;
        this.requestName = requestName;
        Log.d("requstName", requestName);
        this.context = context;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        if (!ApiMessages.NO_LOADING_LOGIN.equals(requestName) && !ApiMessages.NO_LOADING_REFRESH.equals(requestName)&& !ApiMessages.NO_LOADING_SYNC.equals(requestName)&& !ApiMessages.NO_LOADING_PING.equals(requestName)) {
            // TIMED_REQUEST only adds a timing log before the dialog is shown.
            if (ApiMessages.TIMED_REQUEST.equals(requestName)){
                Log.e("clickTime2_1",""+System.currentTimeMillis());
            }

            LoadingDialogManager.show(activity, "");
            Log.d("onSubscribe", "1");
        } else {
            Log.d("onSubscribe", "2");
        }
    }

    @Override
    public void onNext(T data) {
        Log.d("onSubscribe", "3");
        // Every emitted item must be a BaseBean. Code 1 means success; any other code, such as 0,
        // sends the bean itself to onBusinessError.
        BaseBean baseBean = (BaseBean) data;
        if (baseBean.getCode() == 1) {
            callback.onSuccess(data);
        } else {
            callback.onBusinessError(baseBean);
        }
    }

    @Override
    public void onComplete() {
        Log.d("onSubscribe", "4");
        Log.e("onComplete", requestName);
        // TIMED_REQUEST and NO_DISMISS leave the dialog up on completion; within this class a
        // TIMED_REQUEST dialog is closed only in onError.
        if (ApiMessages.TIMED_REQUEST.equals(requestName)) {
            Log.d("onSubscribe", "5");
        } else if (!ApiMessages.NO_DISMISS.equals(requestName)) {
            LoadingDialogManager.dismiss();
        }
    }

    @Override
    public void onError(Throwable e) {
        // Calling onComplete first applies the same dismissal rules as a normal finish before the
        // failure is reported.
        onComplete();
        if (ApiMessages.TIMED_REQUEST.equals(requestName)) {
            LoadingDialogManager.dismiss();
        }
        // No message is delivered to an Activity that is finishing, and RetrofitException turns
        // the Throwable into text.
        if (callback != null&&!activity.isFinishing()) {
            callback.onFailure(RetrofitException.fromThrowable(e, context).message);
        }
    }
}
