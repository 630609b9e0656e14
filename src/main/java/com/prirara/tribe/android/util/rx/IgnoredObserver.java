/*
 * Observer that discards every emitted item; its other callbacks come from SimpleObserver.
 */
package com.prirara.tribe.android.util.rx;

import io.reactivex.annotations.NonNull;

public class IgnoredObserver<T> extends SimpleObserver<T> {
    @Override
    public void onNext(@NonNull T t) {

    }
}
