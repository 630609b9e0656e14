package com.prirara.tribe.android.module.base.presenter;

/**
 * Lifecycle calls a screen passes on to its presenter, in the order of PresenterEvent.
 */
public interface IPresenter {
    void create();

    void start();

    void resume();

    void pause();

    void stop();

    void destroy();
}
