/*
 * Creates launch intents for EditProfileActivity and moves its mUser field into and out of
 * Bundles. Builder packs the member under Keys.M_USER for the intent, and Parser reads it back and
 * copies it into the activity. saveState and restoreState store the same field for recreation
 * under the separate key "mUser".
 */
package com.prirara.tribe.android.module.editprofile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.prirara.tribe.android.model.entity.Member;

public class EditProfileActivityBundler {
  public static final String TAG = "EditProfileActivityBundler";

  public interface Keys {
    String M_USER = "m_user";
  }

  public static Bundle saveState(EditProfileActivity target, Bundle state) {
    // Reuses the given Bundle, or a new one when null; a null mUser is left out, so restoreState
    // then keeps whatever value the target already has.
    Bundle bundle = state != null ? state : new Bundle();
    if (target.mUser != null) {
      bundle.putParcelable("mUser", target.mUser);
    }
    return bundle;
  }

  public static void restoreState(EditProfileActivity target, Bundle state) {
    if (state == null) {
      return;
    }
    if (state.containsKey("mUser")) {
      target.mUser = state.getParcelable("mUser");
    }
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    // A null intent, or one without extras, yields a Parser whose lookups report no member instead
    // of throwing.
    if (intent == null) {
      return new Parser(null);
    }
    return parse(intent.getExtras());
  }

  public static class Parser {

    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMUser() {
      return !isNull() && bundle.containsKey(Keys.M_USER);
    }

    public Member mUser() {
      return isNull() ? null : bundle.getParcelable(Keys.M_USER);
    }

    public void into(EditProfileActivity target) {
      if (hasMUser()) {
        target.mUser = mUser();
      }
    }
  }

  public static class Builder {

    private Member mUser;

    private Builder() {}

    public Builder mUser(
        Member mUser) {
      this.mUser = mUser;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      // Leaving out a null member makes hasMUser false on the receiving side, so into does not
      // overwrite the field.
      if (mUser != null) {
        bundle.putParcelable(Keys.M_USER, mUser);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, EditProfileActivity.class);
      intent.putExtras(bundle());
      return intent;
    }

    public void start(Context context) {
      context.startActivity(intent(context));
    }
  }
}
