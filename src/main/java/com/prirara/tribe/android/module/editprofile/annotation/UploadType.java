/*
 * Source-only annotation marking string parameters that must hold one of its two upload-kind
 * constants.
 */
package com.prirara.tribe.android.module.editprofile.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface UploadType {

  String BACKGROUND = "background";
  String AVATAR = "avatar";
}
