/*
 * Builds a configurable alert dialog that shows either a title or a text input, optional content
 * text, and up to two buttons. The Builder starts from defaults: confirm and cancel labels and
 * colours from resources, both buttons shown, and both buttons dismissing on click. create()
 * passes the Builder to the constructor, which copies every value into final fields, inflates the
 * layout and runs init(). Setting an InputCallback switches to input mode, where the title is
 * hidden and updatePositiveStatus enables or greys the positive button as the text changes. A
 * positive click delivers the input text first, then calls the click listener, then dismisses if
 * that is configured.
 */
package com.prirara.tribe.android.util.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.prirara.tribe.android.R;
import com.prirara.tribe.android.databinding.DialogBaseBinding;
import com.prirara.tribe.android.util.rx.RxViewUtil;

public class MagicDialog extends DialogBase {
    private final Context mContext;

    /**
     * 弹窗标题
     */
    private final CharSequence mTitle;

    /**
     * 弹窗内容
     */
    private final String mContent;

    /**
     * 是否显示输入框
     */
    private final InputCallback mInputCallback;
    /**
     * The hint and the prefill are applied only in input mode, and only when they are non-empty.
     */
    private final CharSequence mInputHint;
    private final CharSequence mInputPrefill;
    /**
     * When this is false, the positive button is disabled while the input field is empty.
     */
    private final boolean mInputAllowEmpty;

    //positive button
    private final String mPositiveText;
    private final int mPositiveTextColor;
    /**
     * This colour is read from resources in the constructor, not taken from the Builder, so
     * callers cannot change it.
     */
    private final int mPositiveDisableTextColor;

    //negative button
    private final String mNegativeText;
    private final int mNegativeTextColor;

    //self define switch
    private final boolean mShowPositiveButton;
    /**
     * A button appears only when its flag is true and its text is non-empty.
     */
    private final boolean mShowNegativeButton;

    //self define logic
    private final View.OnClickListener mOnPositiveClickListener;
    private final View.OnClickListener mOnNegativeClickListener;

    //dismiss switch
    private final boolean mDismissOnPositiveClick;
    /**
     * When a flag is false, the dialog stays open after that click, and the caller's listener must
     * dismiss it.
     */
    private final boolean mDismissOnNegativeClick;

    private final DialogBaseBinding mBinding;

    protected MagicDialog(Builder builder) {
        super(builder.mContext, R.style.Dialog_Base);

        this.mContext = builder.mContext;
        this.mTitle = builder.mTitle;
        this.mContent = builder.mContent;
        this.mPositiveText = builder.mPositiveText;
        this.mPositiveTextColor = builder.mPositiveTextColor;
        this.mNegativeText = builder.mNegativeText;
        this.mNegativeTextColor = builder.mNegativeTextColor;
        this.mShowPositiveButton = builder.mShowPositiveButton;
        this.mShowNegativeButton = builder.mShowNegativeButton;
        this.mOnPositiveClickListener = builder.mOnPositiveClickListener;
        this.mOnNegativeClickListener = builder.mOnNegativeClickListener;
        this.mDismissOnPositiveClick = builder.mDismissOnPositiveClick;
        this.mDismissOnNegativeClick = builder.mDismissOnNegativeClick;
        this.mInputCallback = builder.mInputCallback;
        this.mInputHint = builder.mInputHint;
        this.mInputPrefill = builder.mInputPrefill;
        this.mInputAllowEmpty = builder.mInputAllowEmpty;

        this.mPositiveDisableTextColor = mContext.getResources().getColor(R.color.btn_dialog_positive_d);

        this.mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_base, null, false);

        init();
    }

    private void init() {
        setViewInternal(mBinding.getRoot());

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        // In input mode the title view is hidden, so a title is neither required nor shown.
        if (mInputCallback != null) {
            mBinding.etInput.setVisibility(View.VISIBLE);
            mBinding.tvTitle.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(mInputHint)) {
                mBinding.etInput.setHint(mInputHint);
            }

            if (!TextUtils.isEmpty(mInputPrefill)) {
                mBinding.etInput.append(mInputPrefill);
            }

            // This first call sets the button state before the user types. For example, with no
            // prefill and allowEmptyInput false, the positive button starts disabled and greyed.
            updatePositiveStatus();

            // Each edit recomputes the enabled state, so typing the first character enables the
            // button, and clearing the field disables it again.
            RxTextView.textChanges(mBinding.etInput).subscribe(charSequence -> updatePositiveStatus());
        } else {
            // Outside input mode an empty title is rejected, and the exception escapes from
            // create() and show().
            if (TextUtils.isEmpty(mTitle)) {
                throw new IllegalArgumentException("dialog title cant be null");
            }

            mBinding.tvTitle.setText(mTitle);
        }


        // Empty content hides the content view entirely instead of leaving a blank gap.
        if (TextUtils.isEmpty(mContent)) {
            mBinding.tvContent.setVisibility(View.GONE);
        } else {
            mBinding.tvContent.setVisibility(View.VISIBLE);
            mBinding.tvContent.setText(mContent);
        }

        // An empty label hides the button even when showPositiveButton is true; for example,
        // positiveText("") leaves only the negative button.
        boolean showPositive = mShowPositiveButton && !TextUtils.isEmpty(mPositiveText);
        if (showPositive) {
            mBinding.tvPositive.setText(mPositiveText);
            mBinding.tvPositive.setTextColor(mPositiveTextColor);
            mBinding.tvPositive.setVisibility(View.VISIBLE);
        } else {
            mBinding.tvPositive.setVisibility(View.GONE);
        }

        boolean showNegative = mShowNegativeButton && !TextUtils.isEmpty(mNegativeText);
        if (showNegative) {
            mBinding.tvNegative.setText(mNegativeText);
            mBinding.tvNegative.setTextColor(mNegativeTextColor);
            mBinding.tvNegative.setVisibility(View.VISIBLE);
        } else {
            mBinding.tvNegative.setVisibility(View.GONE);
        }

        // The divider between the buttons is kept only when both buttons are visible.
        if (!(showPositive && showNegative)) {
            mBinding.vDividerButton.setVisibility(View.GONE);
        }

        RxViewUtil.clicks(mBinding.tvPositive)
                .subscribe(o -> {
                    if (mInputCallback != null) {
                        // The input callback receives the field's current text before the click
                        // listener runs, so the listener can act after the value has been
                        // delivered.
                        mInputCallback.onInput(mBinding.etInput.getText());
                    }

                    if (mOnPositiveClickListener != null) {
                        mOnPositiveClickListener.onClick(mBinding.tvPositive);
                    }

                    // With dismissOnPositiveClick(false), the dialog stays open after a positive
                    // click, for example so the listener can check the input first.
                    if (mDismissOnPositiveClick) {
                        dismiss();
                    }

                });

        // The negative click calls only the listener and the optional dismiss; typed input is not
        // delivered on this path.
        RxViewUtil.clicks(mBinding.tvNegative)
                .subscribe(o -> {
                    if (mOnNegativeClickListener != null) {
                        mOnNegativeClickListener.onClick(mBinding.tvNegative);
                    }

                    if (mDismissOnNegativeClick) {
                        dismiss();
                    }
                });
    }

    private void updatePositiveStatus() {
        // The button is enabled when empty input is allowed or the field has text. For example,
        // with allowEmpty false and empty text the result is false, so the button is disabled and
        // drawn in the grey colour; typing "a" makes it true and restores the normal colour.
        boolean inputStatus = mInputAllowEmpty || !TextUtils.isEmpty(mBinding.etInput.getText());
        mBinding.tvPositive.setEnabled(inputStatus);
        mBinding.tvPositive.setTextColor(inputStatus ? mPositiveTextColor : mPositiveDisableTextColor);
    }

    /**
     * use MagicDialog.Builder, new and set some element
     */
    public static class Builder {
        private final Context mContext;
        private CharSequence mTitle;
        private String mContent;

        //positive button
        private String mPositiveText;
        private int mPositiveTextColor;

        //negative button
        private String mNegativeText;
        private int mNegativeTextColor;

        private boolean mShowPositiveButton = true;
        private boolean mShowNegativeButton = true;

        private View.OnClickListener mOnPositiveClickListener;
        private View.OnClickListener mOnNegativeClickListener;

        private boolean mDismissOnPositiveClick = true;
        private boolean mDismissOnNegativeClick = true;

        private InputCallback mInputCallback;
        private CharSequence mInputHint;
        private CharSequence mInputPrefill;
        private boolean mInputAllowEmpty = false;

        /**
         * The default labels and colours are resolved from the context right away, so the setters
         * below only override them.
         */
        public Builder(Context context) {
            this.mContext = context;
            //default value
            this.mPositiveText = context.getString(R.string.confirm);
            this.mNegativeText = context.getString(R.string.cancel);
            this.mPositiveTextColor = context.getResources().getColor(R.color.btn_dialog_positive);
            this.mNegativeTextColor = context.getResources().getColor(R.color.btn_dialog_negative);
        }

        /**
         * 设置弹窗标题
         *
         * @param title CharSequence
         */
        public Builder title(@NonNull CharSequence title) {
            this.mTitle = title;
            return this;
        }

        /**
         * 设置弹窗内容
         *
         * @param content String
         */
        public Builder content(@NonNull String content) {
            this.mContent = content;
            return this;
        }

        /**
         * 设置确认按钮文字内容
         *
         * @param resId int
         */
        public Builder positiveText(@StringRes int resId) {
            // The resource id is resolved to a string immediately and stored through the String
            // overload.
            return positiveText(mContext.getString(resId));
        }

        public Builder positiveText(@NonNull String positiveText) {
            this.mPositiveText = positiveText;
            return this;
        }

        /**
         * 设置取消按钮文字内容
         *
         * @param resId int
         */
        public Builder negativeText(@StringRes int resId) {
            return negativeText(mContext.getString(resId));
        }

        public Builder negativeText(@NonNull String negativeText) {
            this.mNegativeText = negativeText;
            return this;
        }

        /**
         * 设置确认按钮字体颜色
         *
         * @param positiveTextColor int
         */
        public Builder positiveTextColor(int positiveTextColor) {
            this.mPositiveTextColor = positiveTextColor;
            return this;
        }

        /**
         * 设置取消按钮字体颜色
         *
         * @param negativeTextColor int
         */
        public Builder negativeTextColor(int negativeTextColor) {
            this.mNegativeTextColor = negativeTextColor;
            return this;
        }


        /**
         * 设置是否显示确认按钮
         *
         * @param show boolean
         */
        public Builder showPositiveButton(boolean show) {
            this.mShowPositiveButton = show;
            return this;
        }

        /**
         * 设置是否显示取消按钮
         *
         * @param show boolean
         */
        public Builder showNegativeButton(boolean show) {
            this.mShowNegativeButton = show;
            return this;
        }

        /**
         * 设置确认按钮点击事件
         *
         * @param onPositiveClickListener View.OnClickListener
         */
        public Builder onPositiveClick(View.OnClickListener onPositiveClickListener) {
            this.mOnPositiveClickListener = onPositiveClickListener;
            return this;
        }

        /**
         * 设置取消按钮点击事件
         *
         * @param onNegativeClickListener View.OnClickListener
         */
        public Builder onNegativeClick(View.OnClickListener onNegativeClickListener) {
            this.mOnNegativeClickListener = onNegativeClickListener;
            return this;
        }

        /**
         * 设置确认按钮点击事件后，是否会自动dismiss
         *
         * @param dismiss boolean
         */
        public Builder dismissOnPositiveClick(boolean dismiss) {
            this.mDismissOnPositiveClick = dismiss;
            return this;
        }

        /**
         * 设置取消按钮点击事件后，是否会自动dismiss
         *
         * @param dismiss boolean
         */
        public Builder dismissOnNegativeClick(boolean dismiss) {
            this.mDismissOnNegativeClick = dismiss;
            return this;
        }

        public Builder input(@NonNull InputCallback callback) {
            // Both shorter overloads allow empty input; only the four-argument form can require
            // text before the positive button enables.
            return input(null, null, true, callback);
        }

        public Builder input(@Nullable CharSequence hint, @Nullable CharSequence prefill, @NonNull InputCallback callback) {
            return input(hint, prefill, true, callback);
        }

        /**
         * A non-null callback here puts the dialog into input mode, and the title set through
         * title() is then ignored.
         */
        public Builder input(@Nullable CharSequence hint, @Nullable CharSequence prefill, boolean allowEmptyInput, @NonNull InputCallback callback) {
            this.mInputCallback = callback;
            this.mInputHint = hint;
            this.mInputPrefill = prefill;
            this.mInputAllowEmpty = allowEmptyInput;

            return this;
        }

        public MagicDialog create() {
            return new MagicDialog(this);
        }

        /**
         * Shows the dialog through create(), so the same title and input checks apply before it
         * appears.
         */
        public MagicDialog show() {
            MagicDialog dialog = create();
            dialog.show();
            return dialog;
        }

    }

    /**
     * Called only from the positive button, with the input field's text at the moment of the
     * click.
     */
    public interface InputCallback {
        void onInput(CharSequence text);
    }
}
