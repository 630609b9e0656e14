/*
 * Two-way binds the feedback EditText to the feedbackMessage field of a FeedbackData variable.
 * setData stores the object and marks bit 0x1, and executeBindings later copies feedbackMessage
 * into the EditText. On a pass that follows invalidateAll (bit 0x2), it also installs an inverse
 * listener that writes each text change back into the current data object, if there is one. The
 * title, close and submit views are only found by id and get no bound values.
 */
package com.prirara.tribe.android.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.prirara.tribe.android.BR;
import com.prirara.tribe.android.R;

public class DialogFeedbackLayoutBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Null because the layout has no includes.
        sIncludes = null;
        // Only three views are found by id. feedbackInput has no entry here: it sits at slot 1, is
        // found through its binding tag, and the constructor clears that tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.close, 3);
        sViewsWithIds.put(R.id.submit, 4);
    }
    /**
     * Bit 0x1 is set by setData and bit 0x2 by invalidateAll; -1 keeps all bits dirty until the
     * constructor runs.
     */
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.ImageView close;
    public final android.widget.EditText feedbackInput;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView submit;
    public final android.widget.TextView title;
    // variables
    private com.prirara.tribe.android.model.data.FeedbackData mData;
    // Writes the edited text back into data.feedbackMessage
    private android.databinding.InverseBindingListener feedbackInputandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(feedbackInput);
            // localize variables for thread safety
            com.prirara.tribe.android.model.data.FeedbackData data = mData;
            // data != null
            boolean dataJavaLangObjectNull = false;



            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {


                data.feedbackMessage = callbackArg_0;
            }
        }
    };

    public DialogFeedbackLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 5 slots: the root, feedbackInput and the three id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.close = (android.widget.ImageView) bindings[3];
        this.feedbackInput = (android.widget.EditText) bindings[1];
        this.feedbackInput.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.submit = (android.widget.TextView) bindings[4];
        this.title = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2 alone. That bit is what later makes executeBindings
                // install the text listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Only data is accepted; any other id returns false. A value of the wrong type throws
            // ClassCastException.
            case BR.data :
                setData((com.prirara.tribe.android.model.data.FeedbackData) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the object and sets bit 0x1 under the lock, notifies observers of the data property,
     * then schedules a rebind. The EditText changes only when executeBindings runs, not here.
     */
    public void setData(com.prirara.tribe.android.model.data.FeedbackData Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    public com.prirara.tribe.android.model.data.FeedbackData getData() {
        return mData;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed under the lock, so a setData call during this pass is picked
        // up by the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataFeedbackMessage = null;
        com.prirara.tribe.android.model.data.FeedbackData data = mData;

        // Either bit (mask 0x3) triggers the read. With null data, dataFeedbackMessage stays null;
        // for example, flags 0x2 with no data give setText(null).
        if ((dirtyFlags & 0x3L) != 0) {

                if (data != null) {
                    // read data.feedbackMessage
                    dataFeedbackMessage = data.feedbackMessage;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs on the same mask, so both setData and invalidateAll push the current message
            // into the EditText.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.feedbackInput, dataFeedbackMessage);
        }
        // Runs only on the invalidateAll bit. After setData alone the flags are 0x1, and 0x1 & 0x2
        // is 0, so the listener is left as installed.
        if ((dirtyFlags & 0x2L) != 0) {

            // The before, on and after callbacks are null; only the inverse listener receives text
            // changes.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.feedbackInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, feedbackInputandroidTextAttrChanged);
        }
    }

    public static DialogFeedbackLayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DialogFeedbackLayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<DialogFeedbackLayoutBinding>inflate(inflater, com.prirara.tribe.android.R.layout.dialog_feedback_layout, root, attachToRoot, bindingComponent);
    }
    public static DialogFeedbackLayoutBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DialogFeedbackLayoutBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then sends the view through bind's tag check.
        return bind(inflater.inflate(com.prirara.tribe.android.R.layout.dialog_feedback_layout, null, false), bindingComponent);
    }
    public static DialogFeedbackLayoutBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DialogFeedbackLayoutBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view tagged for dialog_feedback_layout is accepted. Any other tag, including
        // null, throws a RuntimeException.
        if (!"layout/dialog_feedback_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogFeedbackLayoutBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
