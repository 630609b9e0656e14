package com.prirara.tribe.android.module.webview;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebViewClient;

import com.prirara.tribe.android.R;
import com.prirara.tribe.android.databinding.ActivityWebviewBinding;
import com.prirara.tribe.android.module.base.MagicTribeActivity;
import com.prirara.tribe.android.module.base.presenter.IPresenter;
import com.prirara.tribe.android.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.State;

/**
 * Shows the page at mUrl under the title mTitle. Links followed on the page open in the same view.
 */
@RequireBundler
public class WebViewActivity extends MagicTribeActivity<ActivityWebviewBinding, IPresenter> {
    @Arg
    @State
    String mTitle;
    @Arg
    @State
    String mUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initInjector() {
        // Copies mTitle and mUrl from the launch extras, before setView and initData read them.
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        mBinding.includeTitle.next.setVisibility(View.GONE);
        RxViewUtil.clicks(mBinding.includeTitle.backImage).subscribe(o -> onBackPressed());
        // Most linked pages need JavaScript. Without a WebViewClient, a redirect or a tapped link
        // would leave the app for the browser.
        mBinding.webView.getSettings().setJavaScriptEnabled(true);
        mBinding.webView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initData() {
        mBinding.includeTitle.title.setText(mTitle);
        mBinding.webView.loadUrl(mUrl);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundler.saveState(this, outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Bundler.restoreState(this, savedInstanceState);
    }
}
