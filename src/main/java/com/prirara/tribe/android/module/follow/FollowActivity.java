/*
 * Shows a paged list of members, either those a given member follows or that member's fans, chosen
 * by mIsFollow. Bundler fills mMemberId and mIsFollow from the launch intent and carries them
 * across recreation. setView builds the list and hooks load-more to scrolling, and initData sets
 * the title and requests the first batch. The presenter answers by appending members or redrawing
 * one row. Row clicks come back through OnFollowActionListener and go either to the presenter's
 * follow calls or to the personal page.
 */
package com.prirara.tribe.android.module.follow;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.prirara.tribe.android.MagicTribeApplication;
import com.prirara.tribe.android.R;
import com.prirara.tribe.android.databinding.ActivityFollowBinding;
import com.prirara.tribe.android.model.entity.Member;
import com.prirara.tribe.android.module.base.MagicTribeActivity;
import com.prirara.tribe.android.module.follow.adapter.FollowViewBinder;
import com.prirara.tribe.android.module.follow.presenter.IFollowPresenter;
import com.prirara.tribe.android.module.follow.presenter.impl.FollowPresenterImpl;
import com.prirara.tribe.android.module.follow.view.IFollowView;
import com.prirara.tribe.android.util.listener.RecyclerViewScrollListener;
import com.prirara.tribe.android.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.State;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

@RequireBundler
public class FollowActivity extends MagicTribeActivity<ActivityFollowBinding, IFollowPresenter> implements IFollowView, FollowViewBinder.OnFollowActionListener {

    /**
     * Launch arguments: filled by Bundler.inject in initInjector and written to saved state so
     * they survive recreation.
     */
    @Arg
    @State
    String mMemberId;

    @Arg
    @State
    boolean mIsFollow;

    /**
     * The adapter is built on this same list, so adding to mItems and then notifying is how rows
     * reach the screen.
     */
    private final List<Member> mItems = new ArrayList<>();
    private final MultiTypeAdapter mAdapter = new MultiTypeAdapter(mItems);
    /**
     * True only when the shown member id equals the stored "member_id"; it picks the fans title
     * and changes how one-way follows render in rows.
     */
    private boolean mIsMinePage = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_follow;
    }

    @Override
    protected IFollowPresenter bindPresenter() {
        return new FollowPresenterImpl();
    }

    @Override
    protected void setView() {
        mBinding.titleLayout.next.setVisibility(View.GONE);

        // The isEmpty check keeps a null or empty id from matching, and calling equals on
        // mMemberId is only reached when it is non-null.
        if (!TextUtils.isEmpty(mMemberId) &&
            mMemberId.equals(MagicTribeApplication.getSharedPreference().getString("member_id"))) {
            mIsMinePage = true;
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mBinding.followList.setLayoutManager(layoutManager);
        // mIsMinePage must already be decided here, because the binder copies it into every row
        // holder.
        mAdapter.register(Member.class, new FollowViewBinder(this, mIsMinePage));
        mBinding.followList.setAdapter(mAdapter);

        mBinding.followList.addOnScrollListener(new RecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                // The activity keeps no page counter; the presenter decides whether another batch
                // exists and which one getFollow fetches next.
                if (mPresenter.isHasMore()) {
                    getFollow();
                }
            }
        });

        RxViewUtil.clicks(mBinding.titleLayout.backImage)
            .subscribe(o -> FollowActivity.this.onBackPressed());
    }

    @Override
    protected void initData() {
        // mIsFollow wins over mIsMinePage: a following list always gets the following title, and
        // only fan lists split into "my fans" and another member's fans.
        if (mIsFollow) {
            mBinding.titleLayout.title.setText(R.string.following);
        } else if (mIsMinePage) {
            mBinding.titleLayout.title.setText(R.string.my_fans);
        } else {
            mBinding.titleLayout.title.setText(R.string.ta_fans);
        }

        getFollow();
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

    /**
     * Serves both the first load and every load-more, sending the request to getFollow or getFan
     * depending on mIsFollow.
     */
    public void getFollow() {
        if (mIsFollow) {
            mPresenter.getFollow(mMemberId);
        } else {
            mPresenter.getFan(mMemberId);
        }
    }

    @Override
    public void getFanSuccess(List<Member> members) {
        // Batches are only appended, never cleared, and the whole list is redrawn after each one.
        mItems.addAll(members);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void getFollowSuccess(List<Member> members) {
        mItems.addAll(members);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFollowSuccess(Member member) {
        // Finds the row from the Member the presenter hands back, using Member's equals against
        // the objects held in mItems.
        int index = mItems.indexOf(member);
        mAdapter.notifyItemChanged(index);
    }

    @Override
    public void onUnFollowSuccess(Member member) {
        int index = mItems.indexOf(member);
        mAdapter.notifyItemChanged(index);
    }

    @Override
    public void onAvatarClick(String id) {
        Bundler.personalActivity(id).start(this);
    }

    @Override
    public void onFollowClick(int position) {
        // The position comes from the holder's layout position, which indexes mItems directly
        // because the adapter shows this list in order.
        Member member = mItems.get(position);
        mPresenter.follow(member);
    }

    @Override
    public void onUnFollowClick(int position) {
        Member member = mItems.get(position);
        mPresenter.unFollow(member);
    }
}
