/*
 * Runs an RxJava Observable off the main thread and routes its outcome to a three-way callback.
 * The work subscribes on the io scheduler, and results are delivered on the Android main thread.
 * Each emitted value goes to onSuccess. Errors are split by type, and HTTP failures carry their
 * status code.
 */
package com.peldavel.shikshyashikshyak.network;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import retrofit2.HttpException;

public class RequestHelper {
    public static <T> void enqueue(Observable<T> call, final ResultCallback<T> callback) {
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
                    // For example, a 404 response arrives as its exception with code 404, so
                    // callers can branch on the status.
                    callback.onHttpError(httpException, code);
                } else if (throwable instanceof Exception) {
                    Exception exception = (Exception) throwable;
                    callback.onError(exception);
                }
            }
        };
        // subscribe starts the request at once, and onSuccess runs once for every item the
        // Observable emits.
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(success, error);

    }

    public interface ResultCallback<T> {
        void onSuccess(T data);

        void onHttpError(Exception exception, int code);

        void onError(Exception exception);
    }
}
