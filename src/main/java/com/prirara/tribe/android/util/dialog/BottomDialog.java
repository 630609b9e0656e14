/*
 * Shows a dialog pinned to the bottom of the screen, with one tappable text row per item and a
 * separate cancel row. The Builder collects the context, the item list and two optional listeners,
 * and create() or show() passes the Builder to the constructor. The constructor copies those
 * values, inflates the layout and runs init(), which sizes the window, adds the rows and wires the
 * cancel click. A row tap reports its index and text to the item listener and then dismisses the
 * dialog. The cancel tap calls the cancel listener and then dismisses.
 */
package com.prirara.tribe.android.util.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.prirara.tribe.android.R;
import com.prirara.tribe.android.databinding.DialogBottomBinding;
import com.prirara.tribe.android.util.CollectionUtil;
import com.prirara.tribe.android.util.rx.RxViewUtil;

import java.util.List;

public class BottomDialog extends DialogBase {
    private final Context mContext;
    private final List<String> mItems;
    private final DialogBottomBinding mBinding;
    private final LayoutInflater mInflater;
    private final OnItemClickListener mOnItemClickListener;
    private final OnCancelClickListener mOnCancelClickListener;

    /**
     * Every field is assigned before init() runs, because init() and the click lambdas read the
     * items, the listeners and the inflater.
     */
    BottomDialog(Builder builder) {
        super(builder.mContext, R.style.Dialog_Bottom);
        mContext = builder.mContext;
        mItems = builder.mItems;
        mOnCancelClickListener = builder.mOnCancelClickListener;
        mOnItemClickListener = builder.mOnItemClickListener;

        mInflater = LayoutInflater.from(mContext);
        // The binding is inflated without a parent; its root is attached to the dialog only
        // through setViewInternal in init().
        mBinding = DataBindingUtil.inflate(mInflater, R.layout.dialog_bottom, null, false);

        init();
    }

    private void init() {
        setViewInternal(mBinding.getRoot());
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        setBottomLayout();

        // This check runs after the window setup but before any row is added. When
        // CollectionUtil.isEmpty reports the list empty, the IllegalArgumentException escapes from
        // create() or show(), so the caller gets no dialog.
        if (CollectionUtil.isEmpty(mItems)) {
            throw new IllegalArgumentException("mItems cant be null or empty");
        }
        // The loop index is both the insert position and the index passed to the listener, so rows
        // keep the list order. For example, items ["A", "B"] put "A" in row 0 and report (0, "A")
        // when it is tapped.
        for (int i = 0; i < mItems.size(); i++) {
            addItemView(i, mItems.get(i));
        }

        RxViewUtil.clicks(mBinding.tvCancel)
                .subscribe(o -> {
                    if (mOnCancelClickListener != null) {
                        mOnCancelClickListener.onCancelClick();
                    }

                    dismiss();
                });
    }

    private void addItemView(int index, String item) {
        // The row is inflated against the container so it takes the container's layout params, but
        // with attachToRoot false; it is attached explicitly at the given index further down.
        TextView textView = (TextView) mInflater.inflate(R.layout.item_dialog_bottom, mBinding.llContainer, false);
        textView.setText(item);
        RxViewUtil.clicks(textView)
                .subscribe(o -> {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(index, item);
                    }

                    // The listener runs before dismiss(), so it still sees the dialog showing.
                    dismiss();
                });

        mBinding.llContainer.addView(textView, index);
    }

    /**
     * Removing the decor padding and setting a MATCH_PARENT width makes the sheet span the full
     * screen width at the bottom. If there is no window, sizing is skipped.
     */
    private void setBottomLayout() {
        Window win = getWindow();
        if (win != null) {
            win.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = win.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            win.setAttributes(lp);
            win.setGravity(Gravity.BOTTOM);
        }
    }

    public static class Builder {
        private final Context mContext;
        private List<String> mItems;
        private OnCancelClickListener mOnCancelClickListener;
        private OnItemClickListener mOnItemClickListener;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder items(List<String> items) {
            mItems = items;
            return this;
        }

        public Builder onCancelClick(OnCancelClickListener onCancelClickListener) {
            mOnCancelClickListener = onCancelClickListener;
            return this;
        }

        public Builder onItemClick(OnItemClickListener onItemClickListener) {
            mOnItemClickListener = onItemClickListener;
            return this;
        }

        public BottomDialog create() {
            return new BottomDialog(this);
        }

        /**
         * Builds a separate dialog through the constructor, then shows it and returns it, so
         * calling create() first is not needed.
         */
        public BottomDialog show() {
            BottomDialog bottomDialog = new BottomDialog(this);
            bottomDialog.show();
            return bottomDialog;
        }
    }

    public interface OnCancelClickListener {
        void onCancelClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int index, String item);
    }
}
