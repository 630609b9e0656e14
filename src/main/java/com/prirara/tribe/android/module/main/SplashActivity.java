/*
 * Shows a random splash background, requests storage permissions, then plays a zoom-and-fade
 * animation and opens the next screen. When the permission request emits, playAnimation runs. Its
 * end listener picks the main screen or the login/register screen from the stored session token,
 * then finishes this activity. onStart also opens a Branch session with the launch intent's data.
 */
package com.prirara.tribe.android.module.main;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.text.TextUtils;

import com.gyf.barlibrary.ImmersionBar;
import com.prirara.tribe.android.MagicTribeApplication;
import com.prirara.tribe.android.R;
import com.prirara.tribe.android.databinding.ActivitySplashBinding;
import com.prirara.tribe.android.module.base.MagicTribeActivity;
import com.prirara.tribe.android.module.base.presenter.IPresenter;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import io.branch.referral.Branch;

import java.util.Random;

@RequireBundler
public class SplashActivity extends MagicTribeActivity<ActivitySplashBinding, IPresenter> {
    private static final int[] SPLASH_IMAGES = new int[]{
            R.drawable.bg_splash_001,
            R.drawable.bg_splash_002,
            R.drawable.bg_splash_003,
            R.drawable.bg_splash_004,
            R.drawable.bg_splash_005,
            R.drawable.bg_splash_006,
            R.drawable.bg_splash_007,
            R.drawable.bg_splash_008,
            R.drawable.bg_splash_009,
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initData() {


    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .transparentBar()
                .init();
    }

    @Override
    protected void setView() {
        // Seeded with the current time. nextInt(9) yields an index from 0 to 8, so every entry of
        // SPLASH_IMAGES can be chosen.
        Random random = new Random(System.currentTimeMillis());
        int index = random.nextInt(SPLASH_IMAGES.length);
        mBinding.splashImage.setBackgroundResource(SPLASH_IMAGES[index]);
        // isLogin is true when the stored session token is empty or null, and that case later
        // routes to the login/register screen; a non-empty token leads to the main screen.
        final boolean isLogin = TextUtils.isEmpty(MagicTribeApplication.getSharedPreference().getString("session_token"));
        // The emitted result is ignored: the animation plays once the request emits, granted or
        // not.
        requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(aBoolean -> playAnimation(isLogin));
    }

    private void playAnimation(boolean isLogin) {
        ObjectAnimator scaleAnimatorX = ObjectAnimator.ofFloat(mBinding.splashImage, "scaleX", 1.0f, 1.1f);
        ObjectAnimator scaleAnimatorY = ObjectAnimator.ofFloat(mBinding.splashImage, "scaleY", 1.0f, 1.1f);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(mBinding.splashImage, "alpha", 1.0f, 0.0f);
        ObjectAnimator alphaScaleAnimatorX = ObjectAnimator.ofFloat(mBinding.splashImage, "scaleX", 1.1f, 2.0f);
        ObjectAnimator alphaScaleAnimatorY = ObjectAnimator.ofFloat(mBinding.splashImage, "scaleY", 1.1f, 2.0f);
        AnimatorSet animatorScale = new AnimatorSet();
        animatorScale.setDuration(1500);
        animatorScale.playTogether(scaleAnimatorX, scaleAnimatorY);
        AnimatorSet animatorAlpha = new AnimatorSet();
        animatorAlpha.playTogether(alphaScaleAnimatorX, alphaScaleAnimatorY, alphaAnimator);
        animatorAlpha.setDuration(200);
        AnimatorSet animatorSet = new AnimatorSet();
        // Timeline: a 1000 ms start delay, then 1500 ms scaling from 1.0 to 1.1, then 200 ms
        // scaling from 1.1 to 2.0 while fading from opaque to transparent, so navigation begins
        // about 2700 ms after start.
        animatorSet.playSequentially(animatorScale, animatorAlpha);
        animatorSet.setStartDelay(1000);
        animatorSet.start();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (!isLogin) {
                    Bundler.mainActivity().start(SplashActivity.this);
                } else {
                    Bundler.loginRegisterActivity().start(SplashActivity.this);
                }
                finish();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Branch init
        Branch branch = Branch.getInstance();
        // The callback ignores referring parameters and errors; the session uses the launch
        // intent's URI.
        branch.initSession((referringParams, error) -> {
        }, getIntent().getData(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Keeps getIntent() pointing at the newest intent, so the next Branch init in onStart
        // reads its data.
        setIntent(intent);
    }
}
