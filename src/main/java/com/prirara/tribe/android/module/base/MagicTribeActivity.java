/*
 * Base screen that runs a presenter and reactive streams through the Android activity lifecycle,
 * and adds shared UI helpers. onCreate sends a view event and sets content through data binding.
 * It then calls overridable hooks in a fixed order before the presenter receives create. Each
 * later lifecycle callback pushes its event into a BehaviorSubject and forwards it to the
 * presenter, so RxLifecycle transformers can end streams at a chosen event. A bus listener opens a
 * forced-update dialog that leads to an APK download, and a home-key receiver lives only between
 * onResume and onPause.
 */
package com.prirara.tribe.android.module.base;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.gyf.barlibrary.ImmersionBar;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.prirara.tribe.android.MagicTribeApplication;
import com.prirara.tribe.android.R;
import com.prirara.tribe.android.client.MagicTribeClient;
import com.prirara.tribe.android.databinding.AnimationLayoutBinding;
import com.prirara.tribe.android.databinding.DialogDownloadBinding;
import com.prirara.tribe.android.databinding.DialogInfoLayoutBinding;
import com.prirara.tribe.android.event.ForceUpdateEvent;
import com.prirara.tribe.android.event.OnHomeKeyPressedEvent;
import com.prirara.tribe.android.model.data.EventData;
import com.prirara.tribe.android.module.base.presenter.IPresenter;
import com.prirara.tribe.android.module.base.presenter.impl.BasePresenter;
import com.prirara.tribe.android.module.base.view.IView;
import com.prirara.tribe.android.ui.widget.ProgressBarDialog;
import com.prirara.tribe.android.util.AppOpenUtil;
import com.prirara.tribe.android.util.DisplayUtil;
import com.prirara.tribe.android.util.DownloadUtil;
import com.prirara.tribe.android.util.Log;
import com.prirara.tribe.android.util.MagicTribeUtil;
import com.prirara.tribe.android.util.MessageFactory;
import com.prirara.tribe.android.util.RxBus;
import com.prirara.tribe.android.util.StorageUtil;
import com.prirara.tribe.android.util.listener.DialogListener;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * The lint suppression covers this abstract activity having no manifest entry. Subclasses choose
 * the binding type and the presenter type.
 */
@SuppressLint("Registered")
public abstract class MagicTribeActivity<Binding extends ViewDataBinding, P extends IPresenter> extends AppCompatActivity implements IView, LifecycleProvider<ActivityEvent>,
        WbShareCallback {

    /**
     * A BehaviorSubject replays the latest event to new subscribers, so bindToLifecycle can pick
     * the end event that matches the current state.
     */
    private final BehaviorSubject<ActivityEvent> mLifecycleSubject = BehaviorSubject.create();
    protected Binding mBinding;
    protected P mPresenter;
    private RxPermissions mRxPermissions;

    private ProgressBarDialog mProgressBarDialog;
    private LottieAnimationView mLikeAnimation;
    private HomeWatcherReceiver mHomeKeyReceiver;
    private WbShareHandler mWbHandler;

    /**
     * The anonymous subscriber is kept in a field so onDestroy can unregister this same instance
     * from the bus.
     */
    private Object mBusEventListener;

    private DialogDownloadBinding mDialogDownloadBinding;
    private Dialog mForceUpdateDialog;
    private Dialog mDownloadDialog;
    /**
     * Latest URL from a forced-update event. The dialog listener reads this field rather than a
     * captured value, so a repeated event with a new URL changes what the confirm button
     * downloads.
     */
    private String mDownloadUrl;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Share results come back through a new intent. They are forwarded only when a subclass
        // has installed a handler through setWbHandler, with this activity as the callback.
        if (mWbHandler != null) {
            mWbHandler.doResultIntent(intent, this);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // CREATE is emitted right after super, before any hook below runs, so streams bound during
        // the hooks see the current state.
        mLifecycleSubject.onNext(ActivityEvent.CREATE);
        Log.d("current_activity:" + getClass().getSimpleName());

        // The update dialog opens only when MagicTribeApplication reports this class as the top
        // activity, so other live instances of this base ignore the event.
        mBusEventListener = new Object() {
            @Subscribe
            public void onForceUpdateEvent(ForceUpdateEvent forceUpdateEvent) {
                if (MagicTribeApplication.isTopActivity(MagicTribeActivity.this.getClass())) {
                    showForceUpdateDialog(forceUpdateEvent.downloadUrl);
                }
            }
        };

        RxBus.get().register(mBusEventListener);

        // The screen-view event is named after the runtime class: a subclass HomeActivity sends
        // "VIEWED_HomeActivity". Its result is ignored and errors are only printed.
        EventData eventData = new EventData("VIEWED_" + getClass().getSimpleName(), "");

        MagicTribeClient.getInstance().getApi().events(eventData)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(code -> {
                }, throwable -> throwable.printStackTrace());

        // This hook runs before the content view is set. The order after it matters: layout,
        // status bar, ButterKnife, injector, presenter, then setView and initData.
        onContentViewDataBinding();
        // A zero layout id, which is the default, skips data binding and leaves mBinding null, so
        // subclasses can set their content another way.
        if (getLayoutId() > 0) {
            mBinding = DataBindingUtil.setContentView(this, getLayoutId());
        }

        initImmersionBar();

        // ButterKnife looks views up in the content view, so it must bind after the content is set
        // above.
        if (needButterKnifeBinding()) {
            ButterKnife.bind(this);
        }

        initInjector();
        // initInjector runs first so a presenter built from injected fields is ready. A null
        // return leaves mPresenter unset, and every presenter call in the lifecycle is then
        // skipped.
        setPresenter(bindPresenter());
        if (mPresenter != null) {
            mPresenter.create();
        }

        // setView and initData run last, after the binding and the presenter are both in place.
        setView();
        initData();
    }

    @LayoutRes
    protected int getLayoutId() {
        return 0;
    }

    protected void initImmersionBar() {
        ImmersionBar.with(this).init();
    }

    public boolean needButterKnifeBinding() {
        return false;
    }

    public void onContentViewDataBinding() {

    }

    protected void initInjector() {

    }

    protected P bindPresenter() {
        return null;
    }

    protected void setView() {

    }

    protected void initData() {

    }

    @Override
    protected void onStart() {
        super.onStart();
        mLifecycleSubject.onNext(ActivityEvent.START);
        if (mPresenter != null) {
            mPresenter.start();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mLifecycleSubject.onNext(ActivityEvent.RESUME);
        if (mPresenter != null) {
            mPresenter.resume();
        }
        // The receiver is registered on each resume and removed on each pause, so home presses are
        // reported only for the screen in front.
        registerHomeKeyReceiver();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mLifecycleSubject.onNext(ActivityEvent.PAUSE);
        if (mPresenter != null) {
            mPresenter.pause();
        }
        unregisterHomeKeyReceiver();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mLifecycleSubject.onNext(ActivityEvent.STOP);
        if (mPresenter != null) {
            mPresenter.stop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // DESTROY ends every stream bound to it, including the download and permission requests.
        // The presenter is destroyed and nulled, and any open dialogs are dismissed before the
        // status bar state is released.
        mLifecycleSubject.onNext(ActivityEvent.DESTROY);
        // Removes this activity from the bus in case a subclass registered itself, then removes
        // the update listener made in onCreate.
        RxBus.unregisterIfRegistered(this);
        RxBus.get().unregister(mBusEventListener);
        if (mPresenter != null) {
            mPresenter.destroy();
            mPresenter = null;
        }
        if (mProgressBarDialog != null) {
            mProgressBarDialog.dismiss();
        }
        if (mForceUpdateDialog != null) {
            mForceUpdateDialog.dismiss();
        }
        if (mDownloadDialog != null) {
            mDownloadDialog.dismiss();
        }
        ImmersionBar.with(this).destroy();
    }

    /**
     * Set or change the presenter during runtime.
     *
     * @param presenter new presenter
     */
    public final void setPresenter(P presenter) {
        // A null argument is ignored and keeps the current presenter. Only BasePresenter
        // subclasses get this view handed back.
        if (presenter != null) {
            mPresenter = presenter;
            if (mPresenter instanceof BasePresenter) {
                ((BasePresenter) mPresenter).setView(this);
            }
        }
    }

    public WbShareHandler getWbHandler() {
        return mWbHandler;
    }

    public void setWbHandler(WbShareHandler wbHandler) {
        mWbHandler = wbHandler;
    }

    private void registerHomeKeyReceiver() {
        // A fresh receiver is made on each resume. The field lets onPause unregister that exact
        // instance, and resetting it to null makes a second unregister a no-op.
        mHomeKeyReceiver = new HomeWatcherReceiver();
        IntentFilter homeFilter = new IntentFilter();
        homeFilter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        registerReceiver(mHomeKeyReceiver, homeFilter);
    }

    private void unregisterHomeKeyReceiver() {
        if (mHomeKeyReceiver != null) {
            unregisterReceiver(mHomeKeyReceiver);
            mHomeKeyReceiver = null;
        }
    }

    @NonNull
    @Override
    public final Context context() {
        return this;
    }

    @Override
    public void showError(Throwable throwable) {
        showError(throwable, null);
    }

    @Override
    public void showError(Throwable throwable, @StringRes int messageResId) {
        showError(throwable, getString(messageResId));
    }

    @Override
    public void showError(Throwable throwable, String defaultMessage) {
        // MessageFactory derives the text from the throwable and falls back to defaultMessage. The
        // one-argument overload passes a null default, and an empty result shows nothing.
        String message = MessageFactory.error(throwable, defaultMessage);
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(MagicTribeApplication.getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showMsg(@StringRes int msgResId) {
        showMsg(getString(msgResId));
    }

    @Override
    public void showMsg(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(MagicTribeApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void finishView() {
        this.finish();
    }

    @Override
    public void showLoadingDialog() {
        // The dialog is created once and reused. It cannot be cancelled, so back presses and
        // outside taps can't close it; callers must call hideLoadingDialog.
        if (mProgressBarDialog == null) {
            mProgressBarDialog = new ProgressBarDialog(this);
            mProgressBarDialog.setCancelable(false);
            mProgressBarDialog.setCanceledOnTouchOutside(false);
        }
        mProgressBarDialog.show();
    }

    @Override
    public void hideLoadingDialog() {
        if (mProgressBarDialog != null && mProgressBarDialog.isShowing()) {
            mProgressBarDialog.dismiss();
        }
    }

    @Override
    public void playLikeAnimation() {
        // The first call inflates the Lottie view and attaches it centered over the content frame;
        // later calls only replay it.
        if (mLikeAnimation == null) {
            AnimationLayoutBinding animationLayoutBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.animation_layout, null, false);
            mLikeAnimation = animationLayoutBinding.animationView;
            mLikeAnimation.setAnimation("like.json");
            // The animation and its image folder come from the app assets. Next, the view is
            // detached from the root it was inflated in, because a view that already has a parent
            // cannot be added to another.
            mLikeAnimation.setImageAssetsFolder("images");
            ((ViewGroup) mLikeAnimation.getParent()).removeAllViews();
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            mLikeAnimation.setLayoutParams(params);
            ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).addView(mLikeAnimation);
        }
        mLikeAnimation.playAnimation();
    }

    @NonNull
    @Override
    public final Observable<Boolean> requestPermission(String... permissions) {
        // The permission request ends at DESTROY, so results never reach a destroyed screen.
        return getRxPermissions().request(permissions).compose(bindToDestroyEvent());
    }

    @NonNull
    @Override
    public final RxPermissions getRxPermissions() {
        if (mRxPermissions == null) {
            mRxPermissions = new RxPermissions(this);
        }
        return mRxPermissions;
    }

    @NonNull
    @Override
    public final Observable<ActivityEvent> lifecycle() {
        // hide() exposes the events without letting callers push into the subject.
        return mLifecycleSubject.hide();
    }

    @NonNull
    @Override
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull ActivityEvent event) {
        return RxLifecycle.bindUntilEvent(mLifecycleSubject, event);
    }

    @NonNull
    @Override
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        // bindActivity maps the latest event to its counterpart. A stream subscribed after RESUME
        // ends at PAUSE, and one subscribed after CREATE ends at DESTROY.
        return RxLifecycleAndroid.bindActivity(mLifecycleSubject);
    }

    @NonNull
    public final <T> LifecycleTransformer<T> bindToDestroyEvent() {
        return bindUntilEvent(ActivityEvent.DESTROY);
    }

    @Override
    public void onWbShareSuccess() {
    }

    @Override
    public void onWbShareCancel() {
    }

    @Override
    public void onWbShareFail() {
    }

    /**
     * The URL is always stored, but the dialog is built only once. It is shown only if it is not
     * already showing and no download dialog is up, so repeated events don't stack prompts. Cancel
     * does nothing and the dialog cannot be cancelled, so confirming is the only way out.
     */
    private void showForceUpdateDialog(String downloadUrl) {
        mDownloadUrl = downloadUrl;
        if (mForceUpdateDialog == null) {
            mForceUpdateDialog = new Dialog(this, R.style.Dialog);
            mForceUpdateDialog.setCanceledOnTouchOutside(false);
            mForceUpdateDialog.setCancelable(false);
            DialogInfoLayoutBinding dialogInfoLayoutBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_info_layout, null, false);
            dialogInfoLayoutBinding.setContent(getString(R.string.force_update_prompt));
            dialogInfoLayoutBinding.setPositive(getString(R.string.update_now));
            dialogInfoLayoutBinding.setListener(new DialogListener() {
                @Override
                public void onOK() {
                    mForceUpdateDialog.dismiss();
                    showDownloadDialog(mDownloadUrl);
                }

                @Override
                public void onCancel() {

                }
            });
            mForceUpdateDialog.setContentView(dialogInfoLayoutBinding.getRoot());
        }

        if (!mForceUpdateDialog.isShowing()) {
            if (mDownloadDialog == null || !mDownloadDialog.isShowing()) {
                mForceUpdateDialog.show();
            }
        }
    }

    /**
     * The dialog is built once, 3/5 of the screen wide: 1080 px gives 648 px. Old APKs are cleared
     * before each download. The timestamped name keeps files apart: millis 123456 gives
     * "quanzhigaoshou_123456.apk" in the download dir.
     */
    private void showDownloadDialog(String downloadUrl) {
        if (mDownloadDialog == null) {
            mDownloadDialog = new Dialog(this, R.style.Dialog);
            mDownloadDialog.setCanceledOnTouchOutside(false);
            mDownloadDialog.setCancelable(false);
            mDialogDownloadBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_download, null, false);
            mDownloadDialog.setContentView(mDialogDownloadBinding.getRoot(), new ViewGroup.LayoutParams(DisplayUtil.getScreenWidthPixel() * 3 / 5, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mDownloadDialog.show();
        StorageUtil.clearDownloadApk();
        String filePath = StorageUtil.getDownloadDir() + File.separator + "quanzhigaoshou_" + System.currentTimeMillis() + ".apk";
        // The download runs on an io thread. Each progress value is set on the bar on the main
        // thread. A failure closes the dialog and shows a message, and completion opens the file
        // through AppOpenUtil. The stream ends at DESTROY.
        DownloadUtil.downloadFile(downloadUrl, filePath)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(bindToDestroyEvent())
                .subscribe(progress -> mDialogDownloadBinding.pbDownload.setProgress(progress), throwable -> {
                    mDownloadDialog.dismiss();
                    showMsg(R.string.download_failed);
                }, () -> {
                    AppOpenUtil.openFile(this, filePath);
                });
    }

    /**
     * Listens for system-dialog-close broadcasts. Only the reason "homekey" counts as a home
     * press; it is logged as "EXIT_APP" with the current class name and posted on the bus as
     * OnHomeKeyPressedEvent.
     */
    class HomeWatcherReceiver extends BroadcastReceiver {
        private static final String SYSTEM_DIALOG_REASON_KEY = "reason";
        private static final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
                if (SYSTEM_DIALOG_REASON_HOME_KEY.equals(reason)) {
                    Map<String, Object> props = new HashMap<>();
                    props.put("currentPage", MagicTribeActivity.this.getClass().getName());
                    MagicTribeUtil.postMixPanel("EXIT_APP", props);
                    RxBus.get().post(new OnHomeKeyPressedEvent());
                }
            }
        }
    }
}
