/*
 * Source-only annotation holding one string constant that names the notification push channel.
 */
package com.prirara.tribe.android.util.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PushChannel {
    String NOTIFICATION = "notification";
}
