/*
 * Binds the activity_register layout to view fields and mirrors a RegisterData into three edits:
 * phone number, verification code and password. Each edit also has an inverse listener that writes
 * typed text straight back into the matching public field. Only setRegister and invalidateAll mark
 * the binding dirty. Nothing is registered for observation, so changes made inside a RegisterData
 * reach the views only when it is set again or the binding is invalidated. executeBindings uses
 * the flags to decide between setting the texts and also attaching the text watchers. Instances
 * come from the static inflate and bind overloads, which check the layout's tag.
 */
package com.prirara.tribe.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirara.tribe.android.BR;
import com.prirara.tribe.android.R;
import com.prirara.tribe.android.model.data.RegisterData;

public class ActivityRegisterBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 1 to 3 (the three edits) are bound to data and so have no id entries; the listed
        // ids fill slots 4 to 12 of the 13-entry bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.phone_number_layout, 5);
        sViewsWithIds.put(R.id.clear_phone_number, 6);
        sViewsWithIds.put(R.id.verify_code_layout, 7);
        sViewsWithIds.put(R.id.register_send_verify, 8);
        sViewsWithIds.put(R.id.password_layout, 9);
        sViewsWithIds.put(R.id.iv_toggle_password_visibility, 10);
        sViewsWithIds.put(R.id.register_register, 11);
        sViewsWithIds.put(R.id.register_goto_login, 12);
    }

    public final ImageView clearPhoneNumber;

    public final ImageView ivBack;

    public final ImageView ivTogglePasswordVisibility;

    public final EditText passwordEdit;

    public final LinearLayout passwordLayout;

    public final EditText phoneNumberEdit;

    public final LinearLayout phoneNumberLayout;

    public final TextView registerGotoLogin;

    public final TextView registerRegister;

    public final TextView registerSendVerify;

    public final LinearLayout verifyCodeLayout;

    /**
     * Bit 0x1 means a new RegisterData was set and 0x2 means a full invalidate; access is guarded
     * by the lock on this.
     */
    private long mDirtyFlags = -1;

    private final RelativeLayout rootLayout;

    /**
     * Unlike the other edits, the verification code edit has no public field, so callers reach its
     * value only through the RegisterData it writes to.
     */
    private final EditText verifyCodeEdit;

    public ActivityRegisterBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, so no field-change callback has a slot to arrive on.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes,
                sViewsWithIds);
        this.clearPhoneNumber = (ImageView) bindings[6];
        this.ivBack = (ImageView) bindings[4];
        this.ivTogglePasswordVisibility = (ImageView) bindings[10];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout marker tags on the root and the three bound edits once they are
        // captured.
        this.rootLayout.setTag(null);
        this.verifyCodeEdit = (EditText) bindings[2];
        this.verifyCodeEdit.setTag(null);
        this.passwordEdit = (EditText) bindings[3];
        this.passwordEdit.setTag(null);
        this.passwordLayout = (LinearLayout) bindings[9];
        this.phoneNumberEdit = (EditText) bindings[1];
        this.phoneNumberEdit.setTag(null);
        this.phoneNumberLayout = (LinearLayout) bindings[5];
        this.registerGotoLogin = (TextView) bindings[12];
        this.registerRegister = (TextView) bindings[11];
        this.registerSendVerify = (TextView) bindings[8];
        this.verifyCodeLayout = (LinearLayout) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Only this variable id is accepted; any other id returns false so the caller can
            // tell it was ignored.
            case BR.register :
                setRegister((RegisterData) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setRegister(RegisterData Register) {
        // No updateRegistration call is made here, so later changes inside this object are not
        // observed.
        this.mRegister = Register;
        synchronized(this) {
                // Example: the flags become 0x1, so 0x1 & 0x3 sets all three texts, while 0x1 &
                // 0x2 is zero and the watchers are not reattached.
                mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(BR.register);
        super.requestRebind();
    }

    public RegisterData getRegister() {
        return mRegister;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no local fields are observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String registerPassword = null;
        String registerMobilePhoneNumber = null;
        String registerVerificationCode = null;
        RegisterData register = mRegister;
        if ((dirtyFlags & 0x3l) != 0) {

                // A null register leaves all three strings null, so the edits are set to null
                // text.
                if (register != null) {
                    registerPassword = register.password;
                    registerMobilePhoneNumber = register.mobilePhoneNumber;
                    registerVerificationCode = register.verificationCode;
                }
        }
        if ((dirtyFlags & 0x3l) != 0) {

            // On the first pass (flags 0x2) the texts are set before the watchers below are
            // attached, so these initial setText calls cannot reach the inverse listeners.
            TextViewBindingAdapter.setText(this.verifyCodeEdit, registerVerificationCode);
            TextViewBindingAdapter.setText(this.passwordEdit, registerPassword);
            TextViewBindingAdapter.setText(this.phoneNumberEdit, registerMobilePhoneNumber);
        }
        // the text watchers are only attached on a full rebind
        if ((dirtyFlags & 0x2l) != 0) {

            // Attached only when bit 0x2 is set; the three adapters get null before, on and after
            // callbacks and only the inverse listener.
            TextViewBindingAdapter.setTextWatcher(this.verifyCodeEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, verifyCodeEditandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.passwordEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordEditandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.phoneNumberEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneNumberEditandroidTextAttrChanged);
        }
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener verifyCodeEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the verification code edit's current text as a String.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(verifyCodeEdit);
            boolean registerJavaLangObjectNull = false;
            RegisterData register = mRegister;

            registerJavaLangObjectNull = (register) != (null);
            // Input typed while no RegisterData is set is dropped.
            if (registerJavaLangObjectNull) {

                // A direct field write sets no dirty flag, so it does not loop back into setText.
                register.verificationCode = ((String) (callbackArg_0));
            }
        }
    };
    private InverseBindingListener passwordEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The password edit works the same way: its text goes into register.password only when
            // a RegisterData is set.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(passwordEdit);
            boolean registerJavaLangObjectNull = false;
            RegisterData register = mRegister;

            registerJavaLangObjectNull = (register) != (null);
            if (registerJavaLangObjectNull) {

                register.password = ((String) (callbackArg_0));
            }
        }
    };
    private InverseBindingListener phoneNumberEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The phone number edit works the same way: its text goes into
            // register.mobilePhoneNumber only when a RegisterData is set.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(phoneNumberEdit);
            RegisterData register = mRegister;
            boolean registerJavaLangObjectNull = false;

            registerJavaLangObjectNull = (register) != (null);
            if (registerJavaLangObjectNull) {

                register.mobilePhoneNumber = ((String) (callbackArg_0));
            }
        }
    };
    /**
     * Declared after the listeners, but they read it only when onChange runs, so the order of
     * declaration does not matter; it is null until setRegister.
     */
    private RegisterData mRegister;
    public static ActivityRegisterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRegisterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityRegisterBinding)DataBindingUtil.<ActivityRegisterBinding>inflate(inflater, R.layout.activity_register, root, attachToRoot, bindingComponent);
    }
    public static ActivityRegisterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRegisterBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then routes through bind, so the tag check applies here too.
        return bind(inflater.inflate(R.layout.activity_register, null, false), bindingComponent);
    }
    public static ActivityRegisterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRegisterBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's marker, including an untagged one, throws
        // RuntimeException instead of being bound.
        if (!"layout/activity_register_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRegisterBinding(bindingComponent, view);
    }
}
