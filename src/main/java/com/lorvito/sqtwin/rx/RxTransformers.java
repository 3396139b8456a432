/*
 * Two reusable stream transformers, applied with compose. One fixes which threads a request runs
 * and reports on, and the other reads a response body into a string.
 */
package com.lorvito.sqtwin.rx;

import java.io.IOException;

import okhttp3.ResponseBody;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.exceptions.Exceptions;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class RxTransformers {

    /**
     * Runs the request on the io scheduler and delivers its result on the main thread.
     */
    public static <T> Observable.Transformer<T, T> applySchedulers() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                // Unsubscribing also happens on io, so tearing the request down never runs on the
                // main thread.
                return observable.subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * Turns a raw response into its text, for callers that parse the JSON themselves.
     */
    public static <T> Observable.Transformer<ResponseBody, String> decryptResponse() {
        return new Observable.Transformer<ResponseBody, String>() {
            @Override
            public Observable<String> call(Observable<ResponseBody> observable) {
                return observable.map(new Func1<ResponseBody, String>() {
                    @Override
                    public String call(ResponseBody body) {
                        try {
                            // string() reads the whole body into memory and can be consumed only
                            // once.
                            return body.string();
                        } catch (IOException e) {
                            // propagate wraps the IOException in a RuntimeException, so onError
                            // receives the wrapper; LoadingSubscriber then shows core_server_error
                            // rather than no_net.
                            throw Exceptions.propagate(e);
                        }
                    }
                });
            }
        };
    }
}
