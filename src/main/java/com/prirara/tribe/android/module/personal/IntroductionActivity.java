/*
 * Shows one introduction text on a data-bound screen with a title and a back arrow. The text
 * arrives as a launch argument and is filled in through initInjector by the generated bundler. It
 * is saved and restored with the instance state, so it survives recreation.
 */
package com.prirara.tribe.android.module.personal;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.prirara.tribe.android.R;
import com.prirara.tribe.android.databinding.ActivityIntroductionBinding;
import com.prirara.tribe.android.module.base.MagicTribeActivity;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.State;

@RequireBundler
public class IntroductionActivity extends MagicTribeActivity {
    /**
     * Filled from the launch extras or the saved-state bundle. It stays null if neither of them
     * holds it.
     */
    @Arg
    @State
    String mIntroduction;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityIntroductionBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_introduction);
        binding.setTitle(getString(R.string.introduction_title));
        binding.setIntroduction(mIntroduction);
        // The back arrow acts the same as the system back key.
        findViewById(R.id.back_image).setOnClickListener(view -> onBackPressed());
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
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
