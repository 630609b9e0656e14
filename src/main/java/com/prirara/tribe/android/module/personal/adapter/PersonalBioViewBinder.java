/*
 * Renders the bio row of a list from the item_personal_bio layout. Each holder switches between
 * showing the bio text and showing a hint, depending on whether the model has a bio.
 */
package com.prirara.tribe.android.module.personal.adapter;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.prirara.tribe.android.R;
import com.prirara.tribe.android.databinding.ItemPersonalBioBinding;
import com.prirara.tribe.android.module.base.adapter.BaseItemViewBinder;
import com.prirara.tribe.android.module.personal.model.PersonalBioViewModel;

public class PersonalBioViewBinder extends BaseItemViewBinder<ItemPersonalBioBinding, PersonalBioViewModel,
        PersonalBioViewBinder.PersonalBioViewHolder> {
    @Override
    protected int getLayoutId() {
        return R.layout.item_personal_bio;
    }

    @NonNull
    @Override
    protected PersonalBioViewHolder createViewHolder(ItemPersonalBioBinding binding) {
        return new PersonalBioViewHolder(binding);
    }

    /**
     * Keeps the row binding from the base holder. bind decides which of the two views is visible
     * for the given model.
     */
    static class PersonalBioViewHolder extends BaseViewHolder<ItemPersonalBioBinding, PersonalBioViewModel> {

        PersonalBioViewHolder(ItemPersonalBioBinding binding) {
            super(binding);
        }

        @Override
        public void bind(PersonalBioViewModel viewModel) {
            // Null and empty bios both count as missing and show the hint. Each branch sets both
            // visibilities because a reused holder may still carry the opposite state from an
            // earlier model.
            if (TextUtils.isEmpty(viewModel.bio)) {
                mBinding.content.setVisibility(View.GONE);
                mBinding.hint.setVisibility(View.VISIBLE);
            } else {
                mBinding.content.setVisibility(View.VISIBLE);
                mBinding.hint.setVisibility(View.GONE);
                mBinding.content.setText(viewModel.bio);
            }
        }
    }
}
