/*
 * Holds one Retrofit instance, built once when the class loads, and runs its calls so that the
 * callbacks arrive on the Android main thread.
 */
package app.network;

import android.content.Context;

import com.dornera.universaltoolbox.base.Application;

import app.api.ApiMessages;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import retrofit2.Retrofit;

public class RetrofitClient {
    /**
     * Shared by every created service; it uses ApiMessages.BASE_URL, the OkHttp client from
     * Application, Gson for bodies and RxJava2 Observable return types.
     */
    public static Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(ApiMessages.BASE_URL)
            .client(Application.mOkHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build();

    public static <T> T createService(Class<T> service) {
        return retrofit.create(service);
    }

    /**
     * 执行网络请求
     */
    public static <T> void execute(Context context, Observable<T> call, ResultCallback<T> callback, String requestName) {
        // Work runs on the io scheduler and results return on the main thread, so RequestObserver
        // can dismiss the dialog and call the callbacks from there.
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestObserver<T>(callback, context, requestName));
    }

}
