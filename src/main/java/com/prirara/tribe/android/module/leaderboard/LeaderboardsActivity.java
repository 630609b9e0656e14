/*
 * Hosts a three-page leaderboard pager with a tab strip and a back button, and keeps the tab, the
 * pager, the bold label and the analytics event in step. Tab clicks only move the pager. The
 * pager's page-selection stream then calls selectPage, which syncs the tab position, bolds the
 * matching label and posts one tracking event for that page. initData selects page 0 directly
 * because the stream skips its initial value.
 */
package com.prirara.tribe.android.module.leaderboard;

import android.graphics.Typeface;

import com.jakewharton.rxbinding2.support.v4.view.RxViewPager;
import com.prirara.tribe.android.R;
import com.prirara.tribe.android.databinding.ActivityLeaderboardsBinding;
import com.prirara.tribe.android.module.base.MagicTribeActivity;
import com.prirara.tribe.android.module.base.presenter.impl.BasePresenter;
import com.prirara.tribe.android.module.leaderboard.adapter.LeaderboardsPagerAdapter;
import com.prirara.tribe.android.util.MagicTribeUtil;
import com.prirara.tribe.android.util.rx.RxViewUtil;

import in.workarounds.bundler.annotations.RequireBundler;

/**
 * The annotation pairs the class with LeaderboardsActivityBundler, whose builder launches it with
 * an empty extras bundle.
 */
@RequireBundler
public class LeaderboardsActivity extends MagicTribeActivity<ActivityLeaderboardsBinding, BasePresenter> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_leaderboards;
    }

    @Override
    protected void initData() {
        selectPage(0);
    }

    @Override
    protected void setView() {
        // click back
        RxViewUtil.clicks(mBinding.backImage).subscribe(aVoid -> {
            onBackPressed();
        });

        // Moving the pager fires the page-selection stream below, which selects the page.
        mBinding.leaderBoardsTab.setOnClickedButtonListener(position -> {
            mBinding.viewPager.setCurrentItem(position);
        });


        // The current page on subscribing is skipped: initData selects the first page.
        RxViewPager.pageSelections(mBinding.viewPager).skipInitialValue()
                .compose(this.<Integer>bindToDestroyEvent())
                .subscribe(position -> {
                    selectPage(position);
                });

        mBinding.viewPager.setAdapter(new LeaderboardsPagerAdapter(getSupportFragmentManager()));
        // For the three positions handled by selectPage, a limit of three on each side keeps every
        // page's fragment attached while swiping.
        mBinding.viewPager.setOffscreenPageLimit(3);
    }

    /**
     * Package-visible and final. It is called from initData for page 0 and from the pager stream
     * for later moves. A position outside 0 to 2 still moves the tab but bolds no label and posts
     * no event.
     */
    final void selectPage(int position) {
        mBinding.leaderBoardsTab.setPosition(position, true);
        setTextStyle(position);

        switch (position) {
            case 0:
                MagicTribeUtil.postMixPanel("VIEW_24HRS_RANK");
                break;
            case 1:
                MagicTribeUtil.postMixPanel("VIEW_7DAYS_RANK");
                break;
            case 2:
                MagicTribeUtil.postMixPanel("VIEW_LEVEL_RANK");
                break;
            default:
                break;
        }
    }

    /**
     * Bolds exactly one of the three labels and resets the other two to normal, so the previous
     * selection never stays bold. Any other position leaves all three styles as they were.
     */
    private void setTextStyle(final int position) {
        if (position == 0) {
            mBinding.hoursButton.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
            mBinding.daysButton.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
            mBinding.helloofframeButton.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
        } else if (position == 1) {
            mBinding.hoursButton.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
            mBinding.daysButton.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
            mBinding.helloofframeButton.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
        } else if (position == 2) {
            mBinding.hoursButton.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
            mBinding.daysButton.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
            mBinding.helloofframeButton.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        }
    }

}
