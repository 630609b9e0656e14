/*
 * Applies five bound values to the dialog's four text views in one deferred pass. Each setter
 * stores its value, raises its own bit in mDirtyFlags under the object lock, notifies property
 * callbacks and asks for a rebind. executeBindings later takes and clears those bits and touches
 * only the views whose mask they hit. Bit 0x20, set by invalidateAll, is in every mask, so a full
 * pass rewrites every text, visibility and click listener. The click listeners are two reused
 * wrapper objects that forward to whichever DialogListener was current at the last pass.
 */
package com.prirara.tribe.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirara.tribe.android.BR;
import com.prirara.tribe.android.R;
import com.prirara.tribe.android.util.listener.DialogListener;

/**
 * Binds a title, a content, a positive and a negative text and a DialogListener to
 * dialog_info_layout. A null title or negative hides its view; the positive view calls
 * listener.onOK() and the negative one listener.onCancel().
 */
public class DialogInfoLayoutBinding extends ViewDataBinding {
    /**
     * Null because the layout has no included layouts for mapBindings to bind.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Null because no view is located by id; all four text views are located by their binding
     * tags, which gives slots 1 to 4.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    /**
     * Last values passed to the setters; executeBindings reads them, and the getters return them
     * as stored.
     */
    private String mTitle;
    private String mContent;
    private String mPositive;
    private String mNegative;
    private DialogListener mListener;
    /**
     * Created on the first pass that has a non-null listener and kept afterwards; later passes
     * only retarget it through setValue.
     */
    private OnClickListenerImpl mListenerOnOKAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mListenerOnCancelAndroidViewViewOnClickListener;
    /**
     * Bits are 0x1 title, 0x2 content, 0x4 positive, 0x8 negative, 0x10 listener and 0x20 rebind
     * everything. Starting at -1 sets every bit.
     */
    private long mDirtyFlags = -1;

    /**
     * The root must come from dialog_info_layout, which bind checks before calling this; the
     * constructor itself does no such check.
     */
    public DialogInfoLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 is the number of observable fields this binding watches, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        // 5 slots: 0 is the root, 1 to 4 are the tagged title, content, negative and positive.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that located this view during mapping, leaving the view's tag free for
        // other use.
        mboundView0.setTag(null);
        mboundView1 = (TextView) bindings[1];
        mboundView1.setTag(null);
        mboundView2 = (TextView) bindings[2];
        mboundView2.setTag(null);
        mboundView3 = (TextView) bindings[3];
        mboundView3.setTag(null);
        mboundView4 = (TextView) bindings[4];
        mboundView4.setTag(null);
        // Links this binding to the root view so the library can find the binding from that view
        // later.
        setRootTag(root);
        // Replaces the initial -1 with 0x20 alone, so the first pass sets every text, visibility
        // and listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: pending single-variable bits are dropped because 0x20
            // already covers them.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True from construction until the first pass, and again after any setter or invalidateAll
     * until the next pass clears the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for an id this layout does not declare, so the caller can see the value
        // was ignored; a value of the wrong type for a known id throws ClassCastException at the
        // cast.
        boolean variableSet = true;
        // These ids must match the ones the setters pass to notifyPropertyChanged.
        switch (variableId) {
            case BR.content:
                setContent((String) variable);
                break;
            case BR.listener:
                setListener((DialogListener) variable);
                break;
            case BR.negative:
                setNegative((String) variable);
                break;
            case BR.positive:
                setPositive((String) variable);
                break;
            case BR.title:
                setTitle((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setTitle(String title) {
        // Setting the same value again still raises the bit and schedules a pass; old and new
        // values are never compared.
        this.mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        // Passes are batched: calling setTitle and then setContent leaves bits 0x1 | 0x2 = 0x3,
        // and one pass applies both.
        super.requestRebind();
    }

    public String getTitle() {
        return mTitle;
    }

    public void setContent(String content) {
        this.mContent = content;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.content);
        super.requestRebind();
    }

    public String getContent() {
        return mContent;
    }

    public void setPositive(String positive) {
        this.mPositive = positive;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.positive);
        super.requestRebind();
    }

    public String getPositive() {
        return mPositive;
    }

    public void setNegative(String negative) {
        this.mNegative = negative;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.negative);
        super.requestRebind();
    }

    public String getNegative() {
        return mNegative;
    }

    public void setListener(DialogListener listener) {
        // A new listener takes effect only at the next pass, when the wrappers are retargeted;
        // until then a click still reaches the previous listener.
        this.mListener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    public DialogListener getListener() {
        return mListener;
    }

    /**
     * No observable fields are registered, so no field change is ever handled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Example: after setNegative alone the bits are 0x8, so only mask 0x28 matches; the negative
     * text and visibility are written, while the title, content, positive text and click listeners
     * stay as they are.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing happen in one locked step, so a setter that runs afterwards raises
        // its bit on a cleared field and gets a pass of its own.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        java.lang.String content = mContent;
        java.lang.String positive = mPositive;
        java.lang.String negative = mNegative;
        DialogListener listener = mListener;
        // The default 0 equals View.VISIBLE, but it is applied only when its mask matched, and in
        // that case it has just been computed.
        int titleViewVISIBLETitleViewGONE = 0;
        int negativeViewVISIBLENegativeViewGONE = 0;
        OnClickListenerImpl listenerOnOKAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 listenerOnCancelAndroidViewViewOnClickListener = null;

        // 0x21 means title changed (0x1) or everything is being rebound (0x20).
        if ((dirtyFlags & 0x21L) != 0) {
            // read title == null ? View.GONE : View.VISIBLE
            titleViewVISIBLETitleViewGONE = ((title == null) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Only null hides the negative view; a non-null string of any length, including zero,
        // keeps it visible.
        if ((dirtyFlags & 0x28L) != 0) {
            // read negative == null ? View.GONE : View.VISIBLE
            negativeViewVISIBLENegativeViewGONE = ((negative == null) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // With a non-null listener, both wrappers are reused and retargeted, so on later passes
        // the same two objects are set on the views again.
        if ((dirtyFlags & 0x30L) != 0) {
            // A null listener leaves both click listeners null, so the buttons do nothing.
            if (listener != null) {
                // read listener::onOK
                listenerOnOKAndroidViewViewOnClickListener = (((mListenerOnOKAndroidViewViewOnClickListener == null) ? (mListenerOnOKAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerOnOKAndroidViewViewOnClickListener).setValue(listener));
                // read listener::onCancel
                listenerOnCancelAndroidViewViewOnClickListener = (((mListenerOnCancelAndroidViewViewOnClickListener == null) ? (mListenerOnCancelAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mListenerOnCancelAndroidViewViewOnClickListener).setValue(listener));
            }
        }
        if ((dirtyFlags & 0x21L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, title);
            this.mboundView1.setVisibility(titleViewVISIBLETitleViewGONE);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // Only the text changes; the content view's visibility stays as the layout left it,
            // whatever the value.
            TextViewBindingAdapter.setText(this.mboundView2, content);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, negative);
            this.mboundView3.setVisibility(negativeViewVISIBLENegativeViewGONE);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Both click listeners change together under mask 0x30; with a null listener both
            // views get null, which removes any earlier handler.
            this.mboundView3.setOnClickListener(listenerOnCancelAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(listenerOnOKAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // Only the text is set, so unlike the negative view, a null positive does not hide
            // this view.
            TextViewBindingAdapter.setText(this.mboundView4, positive);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * Target of the click; the same wrapper keeps it until executeBindings passes another
         * listener.
         */
        private DialogListener value;

        public OnClickListenerImpl setValue(DialogListener value) {
            this.value = value;
            // Returns null for a null target so that no listener would be set; executeBindings
            // calls this only with a non-null listener, so there it always returns this.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Calls onOK on the listener captured at the last pass that had the listener bit set.
            this.value.onOK();
        }
    }

    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private DialogListener value;

        public OnClickListenerImpl1 setValue(DialogListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Set on the negative view, so a click there calls onCancel.
            this.value.onCancel();
        }
    }

    /**
     * Uses the default component; when attachToRoot is false, root only supplies the layout
     * params.
     */
    public static DialogInfoLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogInfoLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_info_layout, root, attachToRoot, bindingComponent);
    }

    public static DialogInfoLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogInfoLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the XML root's layout params are not applied, then runs
        // bind's tag check.
        return bind(inflater.inflate(R.layout.dialog_info_layout, null, false), bindingComponent);
    }

    public static DialogInfoLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogInfoLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any tag other than this string, null included, throws a RuntimeException that names the
        // tag it found.
        if (!"layout/dialog_info_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogInfoLayoutBinding(bindingComponent, view);
    }
}
