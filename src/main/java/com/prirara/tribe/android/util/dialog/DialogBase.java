package com.prirara.tribe.android.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * Base of the app's dialogs: a Dialog with the given theme whose content is one view.
 */
public abstract class DialogBase extends Dialog {

    public DialogBase(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected void setViewInternal(View view) {
        setContentView(view);
    }
}
