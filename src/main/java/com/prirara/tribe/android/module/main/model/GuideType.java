/*
 * Limits annotated Strings to the two guide-type constants, checked at compile time only since
 * retention is SOURCE.
 */
package com.prirara.tribe.android.module.main.model;

import android.support.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@StringDef({GuideType.VIEW_REPUTATION, GuideType.CHECK_IN})
@Retention(RetentionPolicy.SOURCE)
public @interface GuideType {

    String VIEW_REPUTATION = "view_reputation";
    String CHECK_IN = "check_in";
}
