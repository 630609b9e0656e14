/*
 * Keeps two EditTexts and a LoginData in step in both directions. setLogin stores the model, sets
 * bit 0x1 and requests a rebind; executeBindings then copies password and mobilePhoneNumber into
 * the edits and, on a full pass, attaches text watchers. Those watchers call the two inverse
 * listeners, which write each edit's current text back into whatever LoginData is held at that
 * moment. So when a model is set, its fields hold what the user typed.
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
import android.widget.TextView;

import com.prirara.tribe.android.BR;
import com.prirara.tribe.android.R;
import com.prirara.tribe.android.model.data.LoginData;

/**
 * Binds a LoginData two ways to the phone number and password edits; the other views are only
 * exposed.
 */
public class ActivityLoginBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only the exposed views are listed here, and sIncludes is null because nothing is
        // included. Slots 1 and 2 are found through binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.clear_phone_number, 4);
        sViewsWithIds.put(R.id.iv_toggle_password_visibility, 5);
        sViewsWithIds.put(R.id.login_login, 6);
    }

    public final ImageView clearPhoneNumber;

    public final ImageView ivBack;

    public final ImageView ivTogglePasswordVisibility;

    public final TextView loginLogin;

    public final EditText passwordEdit;

    public final EditText phoneNumberEdit;

    /**
     * Starts with every bit set, so the first execute binds everything. Bit 0x1 means the login
     * was replaced, and bit 0x2 means a full rebind.
     */
    private long mDirtyFlags = -1;

    private final LinearLayout rootLayout;

    public ActivityLoginBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed fields: assigning LoginData's fields in code does not refresh the edits;
        // only setLogin schedules a rebind.
        super(bindingComponent, root, 0);
        // 7 slots: 0 root, 1 and 2 the bound edits, 3 to 6 the views with ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes,
                sViewsWithIds);
        this.clearPhoneNumber = (ImageView) bindings[4];
        this.ivBack = (ImageView) bindings[3];
        this.ivTogglePasswordVisibility = (ImageView) bindings[5];
        this.loginLogin = (TextView) bindings[6];
        this.passwordEdit = (EditText) bindings[2];
        // The bound edits carried a binding tag that mapBindings used to find them; it is cleared
        // once they are stored.
        this.passwordEdit.setTag(null);
        this.phoneNumberEdit = (EditText) bindings[1];
        this.phoneNumberEdit.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called after every field is set; it schedules the first pass, which fills the edits and
        // attaches the watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone is enough: it passes the 0x3 mask for the texts and the 0x2 test for
                // the watchers.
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
            // BR.login is the only variable id accepted; any other id returns false.
            case BR.login :
                setLogin((LoginData) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setLogin(LoginData Login) {
        this.mLogin = Login;
        synchronized(this) {
                // Example: right after construction the flags are 0x2, and setLogin makes them
                // 0x3, so the next pass fills the edits and attaches the watchers. Later calls set
                // only 0x1, so the texts are refreshed and the watchers are not added again.
                mDirtyFlags |= 0x1l;
        }
        // Callbacks added with addOnPropertyChangedCallback are told that BR.login changed.
        notifyPropertyChanged(BR.login);
        super.requestRebind();
    }

    public LoginData getLogin() {
        return mLogin;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so a setLogin during this pass leaves its bit for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String loginPassword = null;
        String loginMobilePhoneNumber = null;
        LoginData login = mLogin;
        // A null login leaves both strings null and clears the edits.
        if ((dirtyFlags & 0x3l) != 0) {

                if (login != null) {
                    loginPassword = login.password;
                    loginMobilePhoneNumber = login.mobilePhoneNumber;
                }
        }
        // With neither bit set nothing is written, so the edits keep whatever the user typed.
        if ((dirtyFlags & 0x3l) != 0) {

            TextViewBindingAdapter.setText(this.passwordEdit, loginPassword);
            TextViewBindingAdapter.setText(this.phoneNumberEdit, loginMobilePhoneNumber);
        }
        // the text watchers are only attached on a full rebind
        if ((dirtyFlags & 0x2l) != 0) {

            // These run after setText, so on the first pass filling the edits does not call the
            // listeners.
            TextViewBindingAdapter.setTextWatcher(this.passwordEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordEditandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.phoneNumberEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneNumberEditandroidTextAttrChanged);
        }
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener passwordEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies the password edit back into the model. No dirty bit is set, so typing never
            // schedules a rebind.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(passwordEdit);
            boolean loginJavaLangObjectNull = false;
            // mLogin is read at each change, so text goes into the object held now; after setLogin
            // with a new object, typing lands in the new one.
            LoginData login = mLogin;

            loginJavaLangObjectNull = (login) != (null);
            // With no login set, the typed value is dropped.
            if (loginJavaLangObjectNull) {

                login.password = ((String) (callbackArg_0));
            }
        }
    };
    private InverseBindingListener phoneNumberEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same write-back for the phone number edit.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(phoneNumberEdit);
            boolean loginJavaLangObjectNull = false;
            LoginData login = mLogin;

            loginJavaLangObjectNull = (login) != (null);
            if (loginJavaLangObjectNull) {

                // A plain field assignment: nothing on this binding is flagged, and the edit is
                // not refreshed.
                login.mobilePhoneNumber = ((String) (callbackArg_0));
            }
        }
    };
    /**
     * Shared by executeBindings and both listeners; null until setLogin is called.
     */
    private LoginData mLogin;
    /**
     * The short factory forms pass DataBindingUtil's default component on, and the four-argument
     * form lets DataBindingUtil inflate activity_login and build this binding for it.
     */
    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityLoginBinding)DataBindingUtil.<ActivityLoginBinding>inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }
    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLoginBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the caller must attach the root itself.
        return bind(inflater.inflate(R.layout.activity_login, null, false), bindingComponent);
    }
    public static ActivityLoginBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLoginBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from activity_login carries this tag; any other view throws before
        // mapping starts.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginBinding(bindingComponent, view);
    }
}
