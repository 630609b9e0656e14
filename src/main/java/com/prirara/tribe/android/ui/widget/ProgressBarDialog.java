/*
 * Loading dialog that inflates the loading layout at full width in the ProgressBarDialog style.
 * Neither the back key nor a touch outside closes it, so the caller must dismiss it.
 */
package com.prirara.tribe.android.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.prirara.tribe.android.R;

public class ProgressBarDialog extends Dialog {

    public ProgressBarDialog(Context context) {
        super(context, R.style.ProgressBarDialog);
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        LinearLayout.LayoutParams rootLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        addContentView(rootView, rootLayoutParams);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
