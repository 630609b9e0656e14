/*
 * Binds the single header row that shows up to three members side by side. The binder holds the
 * list it was given and passes that same reference to each holder it creates. Each holder wires
 * one click per avatar cover in its constructor; each click looks up the member by fixed index
 * when the tap happens. On bind, the holder fills or hides each cell according to the list's
 * current size.
 */
package com.prirara.tribe.android.module.leaderboard.adapter;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.prirara.tribe.android.R;
import com.prirara.tribe.android.databinding.ItemLeaderboardsHeaderBinding;
import com.prirara.tribe.android.databinding.LayoutLeaderboardsBinding;
import com.prirara.tribe.android.model.entity.Member;
import com.prirara.tribe.android.util.GlideUtil;
import com.prirara.tribe.android.util.ImageUtil;
import com.prirara.tribe.android.util.rx.RxViewUtil;

import java.util.List;

public class LeaderboardsHeaderViewBinder
        extends
        LeaderboardsBaseViewBinder<ItemLeaderboardsHeaderBinding, Object, LeaderboardsHeaderViewBinder.LeaderboardsHeaderViewHolder> {

    /**
     * The binder stores this reference and does not copy it. Changes made to the list by the
     * caller show up at the next bind and at the next avatar tap.
     */
    private final List<Member> mHeaderItems;

    public LeaderboardsHeaderViewBinder(OnLeaderboardsActionListener listener, String type,
                                        List<Member> headerItems) {
        super(listener, type);
        this.mHeaderItems = headerItems;
    }

    @NonNull
    @Override
    protected LeaderboardsHeaderViewHolder createViewHolder(
            @NonNull ItemLeaderboardsHeaderBinding binding) {
        return new LeaderboardsHeaderViewHolder(binding, mListener, mType, mHeaderItems);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_leaderboards_header;
    }

    static class LeaderboardsHeaderViewHolder extends
            LeaderboardsBaseViewBinder.LeaderboardsBaseViewHolder<ItemLeaderboardsHeaderBinding,
            Object> {

        private final List<Member> mItems;

        LeaderboardsHeaderViewHolder(ItemLeaderboardsHeaderBinding binding,
                                     OnLeaderboardsActionListener listener, String type,
                                     List<Member> items) {
            super(binding, listener, type);
            this.mItems = items;
            // The index is read when the tap happens, not when the row is bound. A tap opens
            // whichever member sits at that index in the list at that moment.
            RxViewUtil.clicks(mBinding.avatarCover1)
                    .subscribe(click -> listener.onAvatarClick(mItems.get(0).id));
            RxViewUtil.clicks(mBinding.avatarCover2)
                    .subscribe(click -> listener.onAvatarClick(mItems.get(1).id));
            RxViewUtil.clicks(mBinding.avatarCover3)
                    .subscribe(click -> listener.onAvatarClick(mItems.get(2).id));
        }

        @Override
        public void bind(Object item) {
            // Fills only as many of the three cells as there are members. Cells past the list size
            // are hidden, so none shows or opens a member of an earlier list.
            int size = mItems.size();
            if (size > 0) {
                updateHeaderCell(mBinding.avatar1, mBinding.userOneLayout, mBinding.userOne,
                        mItems.get(0));
            } else {
                hideHeaderCell(mBinding.userOneLayout, mBinding.userOne);
            }
            if (size > 1) {
                updateHeaderCell(mBinding.avatar2, mBinding.userTwoLayout, mBinding.userTwo,
                        mItems.get(1));
            } else {
                hideHeaderCell(mBinding.userTwoLayout, mBinding.userTwo);
            }
            if (size > 2) {
                updateHeaderCell(mBinding.avatar3, mBinding.userThreeLayout, mBinding.userThree,
                        mItems.get(2));
            } else {
                hideHeaderCell(mBinding.userThreeLayout, mBinding.userThree);
            }
        }

        /** Hides the cell and its layout, as the layout starts them. */
        private void hideHeaderCell(RelativeLayout headerLayout, LayoutLeaderboardsBinding binding) {
            // INVISIBLE, unlike GONE, keeps the cell's space, so the remaining cells stay in their
            // usual positions.
            binding.getRoot().setVisibility(View.INVISIBLE);
            headerLayout.setVisibility(View.INVISIBLE);
        }

        private void updateHeaderCell(ImageView avatar, RelativeLayout headerLayout,
                                      LayoutLeaderboardsBinding binding, Member member) {
            // Visibility is set back to VISIBLE on every fill, because the holder may have been
            // hidden by an earlier bind when the list was shorter.
            binding.getRoot().setVisibility(View.VISIBLE);
            headerLayout.setVisibility(View.VISIBLE);
            binding.nicknameTv.setText(member.nickName);
            binding.title.setText(member.getCommunityTitle());
            binding.levelView.setReputation(member.reputation);
            binding.levelImage.setImageResource(ImageUtil.getLevelDrawable(member.level));
            // The text depends on the page type: online minutes for the 24-hour and 7-day pages,
            // reputation for the hall of fame.
            binding.description.setText(getContentText(member));
            GlideUtil.displayAvatarImage(avatar, member.avatarUrl);
        }
    }
}
