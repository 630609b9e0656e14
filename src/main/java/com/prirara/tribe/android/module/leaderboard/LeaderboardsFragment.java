/*
 * Shows one leaderboard, chosen by mType, as a list whose first row is a header holding the top
 * three members and whose later rows are the remaining members. initData asks the presenter for
 * the board, and the presenter calls back getLeaderboardsSuccess, which rebuilds both lists and
 * refreshes the adapter. mType is injected from the arguments, saved with instance state and
 * restored after the view state through the bundler. Avatar clicks open the member's personal
 * screen.
 */
package com.prirara.tribe.android.module.leaderboard;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import com.prirara.tribe.android.R;
import com.prirara.tribe.android.databinding.FragmentLeaderboardsBinding;
import com.prirara.tribe.android.model.entity.Leaderboard;
import com.prirara.tribe.android.model.entity.Member;
import com.prirara.tribe.android.module.base.MagicTribeFragment;
import com.prirara.tribe.android.module.leaderboard.adapter.LeaderboardsBaseViewBinder;
import com.prirara.tribe.android.module.leaderboard.adapter.LeaderboardsHeaderViewBinder;
import com.prirara.tribe.android.module.leaderboard.adapter.LeaderboardsViewBinder;
import com.prirara.tribe.android.module.leaderboard.presenter.ILeaderboardsPresenter;
import com.prirara.tribe.android.module.leaderboard.presenter.impl.LeaderboardsPresenterImpl;
import com.prirara.tribe.android.module.leaderboard.view.ILeaderboardsView;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.State;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

@RequireBundler
public class LeaderboardsFragment extends MagicTribeFragment<FragmentLeaderboardsBinding, ILeaderboardsPresenter>
        implements ILeaderboardsView,
        LeaderboardsBaseViewBinder.OnLeaderboardsActionListener {

    /**
     * Filled from the fragment arguments and from saved state, then passed as-is to the presenter
     * and to both row binders.
     */
    @Arg
    @State
    String mType;
    private final Items mItems = new Items();
    /**
     * Shared by reference with the header binder, so refilling this list in place is what updates
     * the header row; assigning a new list would not reach it.
     */
    private final List<Member> mHeaderItems = new ArrayList<>();
    private final MultiTypeAdapter mAdapter = new MultiTypeAdapter(mItems);

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_leaderboards;
    }

    @Override
    protected void setView() {
        mBinding.leaderboardsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The plain Object placeholder at index 0 is drawn by the header binder, while each Member
        // row is drawn by the row binder registered for Member.
        mAdapter.register(Object.class, new LeaderboardsHeaderViewBinder(this, mType, mHeaderItems));
        mAdapter.register(Member.class, new LeaderboardsViewBinder(this, mType));
        mBinding.leaderboardsRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        mPresenter.getLeaderboards(mType);
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundler.saveState(this, outState);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        Bundler.restoreState(this, savedInstanceState);
    }

    @Override
    protected ILeaderboardsPresenter bindPresenter() {
        return new LeaderboardsPresenterImpl();
    }

    @Override
    public void getLeaderboardsSuccess(Leaderboard leaderboard) {
        int userCount = leaderboard.userProfiles.size();
        // Up to three members go to the header. With 5 users, headerCount is 3, so users 0 to 2
        // fill the header and users 3 and 4 become rows. With 2 users, headerCount is 2 and the
        // list shows only the header.
        int headerCount = 3;
        if (userCount <= 3) {
            headerCount = userCount;
        }

        mHeaderItems.clear();
        mItems.clear();
        // The header placeholder is added even for an empty board, so the list always has at least
        // one row.
        mItems.add(new Object());
        for (int i = 0; i < userCount; i++) {
            Member member = leaderboard.userProfiles.get(i);
            if (i < headerCount) {
                mHeaderItems.add(member);
            } else {
                mItems.add(member);
            }
        }

        // Uses a full refresh because both the header members and the row count may have changed.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAvatarClick(String userId) {
        Bundler.personalActivity(userId).start(getActivity());
    }

    /**
     * Groups the leaderboard type strings; the annotation itself is discarded after compilation.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        String LEADBOARDTYPE_24HOURS = "24hours";
        String LEADBOARDTYPE_7DAYS = "7days";
        String LEADBOARDTYPE_HALLOFFAME = "halloffame";
    }
}
