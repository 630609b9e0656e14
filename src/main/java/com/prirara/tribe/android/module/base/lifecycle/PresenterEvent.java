/*
 * The stages of a presenter's lifecycle, which PresenterLifecycle maps to their closing stage.
 */
package com.prirara.tribe.android.module.base.lifecycle;

public enum PresenterEvent {
    CREATE, START, RESUME, PAUSE, STOP, DESTROY
}
