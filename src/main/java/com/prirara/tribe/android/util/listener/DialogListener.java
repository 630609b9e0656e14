/*
 * Callback pair that a dialog invokes when the user confirms or cancels.
 */
package com.prirara.tribe.android.util.listener;

public interface DialogListener {

    void onOK();

    void onCancel();
}
