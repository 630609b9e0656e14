/*
 * Base for the leaderboard row binders. It keeps the avatar-click listener and a period type
 * string, and hands both to each view holder it creates. The holder uses the type to choose which
 * figure of a member goes in the description line, so a header cell and a list row on the same
 * page show the same kind of figure.
 */
package com.prirara.tribe.android.module.leaderboard.adapter;

import android.databinding.ViewDataBinding;

import com.prirara.tribe.android.model.entity.Member;
import com.prirara.tribe.android.module.base.adapter.BaseItemViewBinder;
import com.prirara.tribe.android.util.TimeUtils;

public abstract class LeaderboardsBaseViewBinder<Binding extends ViewDataBinding, T, VH extends LeaderboardsBaseViewBinder.LeaderboardsBaseViewHolder<Binding, T>>
        extends BaseItemViewBinder<Binding, T, VH> {

    protected final OnLeaderboardsActionListener mListener;

    /**
     * Compared against "24hours", "7days" and "halloffame" in getContentText.
     */
    protected final String mType;

    LeaderboardsBaseViewBinder(OnLeaderboardsActionListener listener, String type) {
        this.mListener = listener;
        this.mType = type;
    }

    public interface OnLeaderboardsActionListener {
        void onAvatarClick(String userId);
    }

    static abstract class LeaderboardsBaseViewHolder<Binding extends ViewDataBinding, T> extends
            BaseViewHolder<Binding, T> {
        protected final String mType;

        LeaderboardsBaseViewHolder(Binding binding, OnLeaderboardsActionListener listener,
                String type) {
            super(binding);
            this.mType = type;
        }

        protected String getContentText(Member user) {
            String content = "";
            // mType must not be null, because switching on a null String throws
            // NullPointerException. Any other unmatched value leaves the description as the empty
            // string.
            switch (mType) {
                case "24hours":
                    content = TimeUtils.getOnlineMinute(user.onlineTimeLast24Hours);
                    break;
                case "7days":
                    content = TimeUtils.getOnlineMinute(user.onlineTimeLast7Days);
                    break;
                case "halloffame":
                    content = TimeUtils.getReputationTime(user.reputation);
                    break;
            }
            return content;
        }
    }
}
