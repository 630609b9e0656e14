package com.prirara.tribe.android.util.rx;

import android.view.View;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Timed;

import java.util.concurrent.TimeUnit;

/**
 * Click streams of views. Each call sets the view's click listener, replacing the one before.
 */
public class RxViewUtil {

    private static final long CLICK_THROTTLE_MILLIS = 500;
    private static final long DOUBLE_CLICK_MILLIS = 300;

    private RxViewUtil() {
    }

    /**
     * Taps that follow an emitted one within CLICK_THROTTLE_MILLIS are dropped, so a quick double
     * tap acts once.
     */
    public static Observable<Object> clicks(View view) {
        return RxView.clicks(view)
                .throttleFirst(CLICK_THROTTLE_MILLIS, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread());
    }

    /**
     * Emits on a tap that comes within DOUBLE_CLICK_MILLIS of the one before. The first tap has
     * none before it (timeInterval would measure it from the subscription).
     */
    public static Observable<Object> doubleClickDetector(View view) {
        return RxView.clicks(view)
                .timeInterval()
                .skip(1)
                .filter(click -> click.time() < DOUBLE_CLICK_MILLIS)
                .map(Timed::value);
    }
}
