/*
 * Moves FollowActivity's two arguments between Bundles and the activity's fields. saveState and
 * restoreState handle instance state under field-name keys. Builder writes launch extras and
 * Parser reads them back, both under the Keys constants.
 */
package com.prirara.tribe.android.module.follow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class FollowActivityBundler {
  public static final String TAG = "FollowActivityBundler";

  public static Bundle saveState(FollowActivity target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }

    // A null id is left out, so on restore the containsKey check keeps whatever value the field
    // already holds.
    if (target.mMemberId != null) {
      state.putString("mMemberId", target.mMemberId);
    }
    state.putBoolean("mIsFollow", target.mIsFollow);
    return state;
  }

  public static void restoreState(FollowActivity target, Bundle state) {
    if (state == null) {
      return;
    }
    if (state.containsKey("mMemberId")) {
      target.mMemberId = state.getString("mMemberId");
    }
    // With no saved "mIsFollow" the current field value is used as the default, which leaves it
    // unchanged.
    target.mIsFollow = state.getBoolean("mIsFollow", target.mIsFollow);
  }

  /**
   * Launch keys ("m_member_id") differ from the saved-state keys ("mMemberId"), so a bundle from
   * one path is not read by the other.
   */
  public static interface Keys {
    String M_MEMBER_ID = "m_member_id";

    String M_IS_FOLLOW = "m_is_follow";
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    // A null intent yields a Parser over a null bundle, whose getters then return null or the
    // given default.
    return intent == null ? new Parser(null) : parse(intent.getExtras());
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMMemberId() {
      return !isNull() && bundle.containsKey(Keys.M_MEMBER_ID);
    }

    public String mMemberId() {
      return isNull() ? null : bundle.getString(Keys.M_MEMBER_ID);
    }

    public boolean hasMIsFollow() {
      return !isNull() && bundle.containsKey(Keys.M_IS_FOLLOW);
    }

    public boolean mIsFollow(boolean defaultVal) {
      return isNull() ? defaultVal : bundle.getBoolean(Keys.M_IS_FOLLOW, defaultVal);
    }

    public void into(FollowActivity target) {
      if (hasMMemberId()) {
        target.mMemberId = mMemberId();
      }
      if (hasMIsFollow()) {
        // Passing the field as the default keeps it as it is if the stored value can't be read as
        // a boolean.
        target.mIsFollow = mIsFollow(target.mIsFollow);
      }
    }
  }

  public static class Builder {
    private String mMemberId;

    /**
     * Boxed so an unset flag can be told apart from false; bundle() writes only the values that
     * were set.
     */
    private Boolean mIsFollow;

    private Builder() {
    }

    public Builder mMemberId(String mMemberId) {
      this.mMemberId = mMemberId;
      return this;
    }

    public Builder mIsFollow(boolean mIsFollow) {
      this.mIsFollow = mIsFollow;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (this.mMemberId != null) {
        bundle.putString(Keys.M_MEMBER_ID, this.mMemberId);
      }
      if (this.mIsFollow != null) {
        bundle.putBoolean(Keys.M_IS_FOLLOW, this.mIsFollow);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, FollowActivity.class);
      intent.putExtras(bundle());
      return intent;
    }

    public void start(Context context) {
      context.startActivity(intent(context));
    }
  }
}
