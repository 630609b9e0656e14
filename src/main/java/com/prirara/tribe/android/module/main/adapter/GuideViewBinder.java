/*
 * Binds guide items: each item inflates the item_guide layout, and its holder shows the view
 * model's resourceId as the guide image.
 */
package com.prirara.tribe.android.module.main.adapter;

import android.support.annotation.NonNull;

import com.prirara.tribe.android.R;
import com.prirara.tribe.android.databinding.ItemGuideBinding;
import com.prirara.tribe.android.module.base.adapter.BaseItemViewBinder;
import com.prirara.tribe.android.module.main.model.GuideViewModel;

public class GuideViewBinder extends BaseItemViewBinder<ItemGuideBinding, GuideViewModel,
        GuideViewBinder.GuideViewHolder> {
    @NonNull
    @Override
    protected GuideViewHolder createViewHolder(ItemGuideBinding binding) {
        return new GuideViewHolder(binding);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_guide;
    }


    static class GuideViewHolder extends BaseViewHolder<ItemGuideBinding, GuideViewModel> {

        GuideViewHolder(ItemGuideBinding binding) {
            super(binding);
        }

        @Override
        public void bind(GuideViewModel viewModel) {
            // resourceId goes straight to setImageResource, so it must be a drawable resource id;
            // bind reads no other field of the view model.
            mBinding.guideImage.setImageResource(viewModel.resourceId);
        }
    }
}
