package com.prirara.tribe.android.util.rx;

import com.prirara.tribe.android.module.base.view.IView;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Transformers for API calls: the work runs on the io threads and the result arrives on the main
 * thread. The common ones show an error through the view and end the stream without it, so their
 * subscribers need no error callback; the WithError ones leave the error to the subscriber.
 */
public class RxUtil {

    private RxUtil() {
    }

    public static <T> ObservableTransformer<T, T> applyAsySchedulers() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> ObservableTransformer<T, T> common(IView view) {
        return upstream -> upstream.compose(RxUtil.<T>applyAsySchedulers())
                .compose(RxUtil.<T>showError(view));
    }

    /**
     * The view is not used: the subscriber handles the error itself.
     */
    public static <T> ObservableTransformer<T, T> commonWithError(IView view) {
        return applyAsySchedulers();
    }

    /**
     * Like common, with the view's loading dialog shown until the stream ends or is disposed.
     */
    public static <T> ObservableTransformer<T, T> commonLoading(IView view) {
        return upstream -> upstream.compose(RxUtil.<T>commonLoadingWithError(view))
                .compose(RxUtil.<T>showError(view));
    }

    public static <T> ObservableTransformer<T, T> commonLoadingWithError(IView view) {
        return upstream -> upstream.compose(RxUtil.<T>applyAsySchedulers())
                .doOnSubscribe(disposable -> view.showLoadingDialog())
                .doFinally(view::hideLoadingDialog);
    }

    /**
     * Sorts each emitted list in place.
     */
    public static <T> ObservableTransformer<List<T>, List<T>> sort(Comparator<? super T> comparator) {
        return upstream -> upstream.map(list -> {
            Collections.sort(list, comparator);
            return list;
        });
    }

    private static <T> ObservableTransformer<T, T> showError(IView view) {
        return upstream -> upstream.onErrorResumeNext(throwable -> {
            view.showError(throwable);
            return Observable.empty();
        });
    }
}
