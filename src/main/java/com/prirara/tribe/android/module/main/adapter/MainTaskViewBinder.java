/*
 * Renders one task row: the binder inflates item_new_task and builds holders that all share the
 * listener given to its constructor. Each holder's bind sets the title, check icon, colour,
 * strike-through, arrow and enabled state from the item's done and clickable flags. A click on the
 * row's root view reports the bound item's type to the listener.
 */
package com.prirara.tribe.android.module.main.adapter;

import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.view.View;

import com.prirara.tribe.android.R;
import com.prirara.tribe.android.databinding.ItemNewTaskBinding;
import com.prirara.tribe.android.module.base.adapter.BaseItemViewBinder;
import com.prirara.tribe.android.module.main.model.MainTaskViewModel;
import com.prirara.tribe.android.util.MagicTribeUtil;
import com.prirara.tribe.android.util.rx.RxViewUtil;

public class MainTaskViewBinder extends BaseItemViewBinder<ItemNewTaskBinding, MainTaskViewModel, MainTaskViewBinder.MainTaskViewHolder> {
    private final OnTaskListener mListener;

    public MainTaskViewBinder(OnTaskListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    protected MainTaskViewHolder createViewHolder(ItemNewTaskBinding binding) {
        return new MainTaskViewHolder(binding, mListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_new_task;
    }

    static class MainTaskViewHolder extends BaseViewHolder<ItemNewTaskBinding, MainTaskViewModel> {

        MainTaskViewHolder(ItemNewTaskBinding binding, @NonNull OnTaskListener listener) {
            super(binding);

            // The lambda reads mItem when a click arrives, not when the holder is built, so a
            // reused holder reports the type of the item it currently shows.
            RxViewUtil.clicks(binding.getRoot())
                    .subscribe(view -> listener.onTaskClick(mItem.type));
        }

        @Override
        public void bind(MainTaskViewModel item) {
            // Every branch below sets all five visual states, so a holder reused for another item
            // keeps nothing from the previous one.
            mBinding.title.setText(item.title);
            if (item.done) {
                mBinding.checkIcon.setImageResource(R.drawable.ic_check);
                mBinding.arrow.setVisibility(View.GONE);
                mBinding.title.setTextColor(MagicTribeUtil.getColor(R.color.color_999999));
                // OR adds only the strike-through bit, and AND with its complement removes only
                // that bit, leaving the other paint flags as they were.
                mBinding.title.setPaintFlags(mBinding.title.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                // A done task is disabled whatever its clickable flag says.
                mBinding.getRoot().setEnabled(false);
            } else {
                mBinding.checkIcon.setImageResource(R.drawable.ic_uncheck);
                mBinding.title.setTextColor(MagicTribeUtil.getColor(R.color.color_333333));
                mBinding.title.setPaintFlags(mBinding.title.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                if (item.clickable) {
                    mBinding.arrow.setVisibility(View.VISIBLE);
                    mBinding.getRoot().setEnabled(true);
                } else {
                    mBinding.arrow.setVisibility(View.GONE);
                    mBinding.getRoot().setEnabled(false);
                }
            }
        }
    }

    public interface OnTaskListener {

        void onTaskClick(String type);
    }
}
