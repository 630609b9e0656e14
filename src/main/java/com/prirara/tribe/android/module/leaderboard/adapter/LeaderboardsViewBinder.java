/*
 * Binds a single leaderboard row below the header: rank, avatar, nickname, level icon and a
 * description chosen by the page type. The holder registers its row click once, in its
 * constructor. The click then reads the holder's current mItem, so after the holder is reused it
 * reports the member bound last, not the first one.
 */
package com.prirara.tribe.android.module.leaderboard.adapter;

import android.support.annotation.NonNull;

import com.prirara.tribe.android.R;
import com.prirara.tribe.android.databinding.ItemLeaderboardsBinding;
import com.prirara.tribe.android.model.entity.Member;
import com.prirara.tribe.android.util.GlideUtil;
import com.prirara.tribe.android.util.ImageUtil;
import com.prirara.tribe.android.util.rx.RxViewUtil;

public class LeaderboardsViewBinder
        extends
        LeaderboardsBaseViewBinder<ItemLeaderboardsBinding, Member, LeaderboardsViewBinder.LeaderboardsViewHolder> {

    public LeaderboardsViewBinder(OnLeaderboardsActionListener listener, String type) {
        super(listener, type);
    }

    @NonNull
    @Override
    protected LeaderboardsViewHolder createViewHolder(@NonNull ItemLeaderboardsBinding binding) {
        return new LeaderboardsViewHolder(binding, mListener, mType);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_leaderboards;
    }

    static class LeaderboardsViewHolder extends
            LeaderboardsBaseViewBinder.LeaderboardsBaseViewHolder<ItemLeaderboardsBinding, Member> {

        protected LeaderboardsViewHolder(ItemLeaderboardsBinding binding,
                                         OnLeaderboardsActionListener listener, String type) {
            super(binding, listener, type);
            // The whole row is the click target, not just the avatar, and it passes the bound
            // member's id to the listener.
            RxViewUtil.clicks(mBinding.getRoot())
                    .subscribe((click) -> listener.onAvatarClick(mItem.id));
        }

        @Override
        public void bind(Member member) {
            // the top three are shown in the header row
            mBinding.rank.setText(String.valueOf(getLayoutPosition() + 3));
            GlideUtil.displayAvatarImage(mBinding.avatar, member.avatarUrl);
            mBinding.nickname.setText(member.nickName);
            mBinding.level.setImageResource(ImageUtil.getLevelDrawable(member.level));
            // The text follows the same type rule as the header cells, so a row and the header on
            // the same page show the same kind of figure.
            mBinding.description.setText(getContentText(member));
        }
    }
}
