package com.cynemex.utils;

import rx.Observable;
import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Thread switching for the app's streams: work (network, storage) runs on the io scheduler and
 * results come back on the main thread.
 */
public class RxSchedulers {

    /**
     * Subscribes on io and delivers on the main thread.
     */
    public static <T> Observable.Transformer<T, T> debounce() {
        // subscribeOn moves the source to io wherever compose is placed; operators after compose
        // run on the main thread. Items are not delayed or dropped.
        return observable -> observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same as {@link #debounce()}.
     */
    public static <T> Observable.Transformer<T, T> applySchedulers() {
        return debounce();
    }

    public static Scheduler ioScheduler() {
        return Schedulers.io();
    }
}
