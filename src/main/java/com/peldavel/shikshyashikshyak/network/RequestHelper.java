package com.peldavel.shikshyashikshyak.network;

import d.a.e_2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import retrofit2.HttpException;

public class RequestHelper {
    public static <T> void enqueue(e_2<T> call, final ResultCallback<T> callback) {
        Consumer<T> success = new Consumer<T>() {
            @Override
            public void accept(T t) {
                callback.onSuccess(t);
            }
        };
        Consumer<Throwable> error = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // HTTP failures carry a status code; anything else is reported as a plain error
                if (throwable instanceof HttpException) {
                    HttpException httpException = (HttpException) throwable;
                    int code = httpException.code();
                    callback.onHttpError(httpException, code);
                } else if (throwable instanceof Exception) {
                    Exception exception = (Exception) throwable;
                    callback.onError(exception);
                }
            }
        };
        call.n(Schedulers.b()).g(AndroidSchedulers.mainThread()).k(success, error);

    }

    public interface ResultCallback<T> {
        void onSuccess(T data);

        void onHttpError(Exception exception, int code);

        void onError(Exception exception);
    }
}
