package app.network;

import android.content.Context;

import com.dornera.universaltoolbox.base.Application;

import app.api.ApiMessages;

import app.api.call.ApiCall;

import app.scheduler.main.MainThreadSchedulers;
import app.scheduler.background.BackgroundSchedulers;
import app.adapter.ApiCallAdapterFactory;
import app.converter.ResponseConverterFactory;

import retrofit2.Retrofit;

public class RetrofitClient {
    public static Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(ApiMessages.BASE_URL)
            .client(Application.mOkHttpClient)
            .addConverterFactory(ResponseConverterFactory.create())
            .addCallAdapterFactory(ApiCallAdapterFactory.create())
            .build();

    public static <T> T createService(Class<T> service) {
        return retrofit.create(service);
    }

    /**
     * 执行网络请求
     */
    public static <T> void execute(Context context, ApiCall<T> call, ResultCallback<T> callback, String requestName) {
        call.subscribeOn(BackgroundSchedulers.background())
                .observeOn(MainThreadSchedulers.mainThread())
                .subscribe(new RequestObserver<T>(callback, context, requestName));
    }

}
