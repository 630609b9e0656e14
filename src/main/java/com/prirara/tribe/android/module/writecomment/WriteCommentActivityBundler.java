/*
 * Moves WriteCommentActivity's two ids between Bundles and the activity's fields. Builder packs
 * them under the Keys names for a launch intent, and Parser reads those keys back into the
 * activity. saveState and restoreState use separate keys named after the fields for recreation.
 * Null ids are never written, and absent keys leave a field unchanged.
 */
package com.prirara.tribe.android.module.writecomment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class WriteCommentActivityBundler {

  public static final String TAG = "WriteCommentActivityBundler";

  public interface Keys {
    String M_POST_ID = "m_post_id";
    String M_PARENT_ID = "m_parent_id";
  }

  public static Bundle saveState(WriteCommentActivity target, Bundle state) {
    // A null state gets a fresh Bundle; the Bundle that was written is returned in both cases.
    Bundle bundle = state == null ? new Bundle() : state;
    if (target.mPostId != null) {
      bundle.putString("mPostId", target.mPostId);
    }
    if (target.mParentId != null) {
      bundle.putString("mParentId", target.mParentId);
    }
    return bundle;
  }

  public static void restoreState(WriteCommentActivity target, Bundle state) {
    if (state == null) {
      return;
    }
    // A missing key leaves the field as injected from the intent.
    if (state.containsKey("mPostId")) {
      target.mPostId = state.getString("mPostId");
    }
    if (state.containsKey("mParentId")) {
      target.mParentId = state.getString("mParentId");
    }
  }

  public static Parser parse(Bundle data) {
    return new Parser(data);
  }

  public static Parser parse(Intent intent) {
    // A null intent yields a Parser whose has methods return false and whose getters return null.
    return intent == null ? new Parser(null) : parse(intent.getExtras());
  }

  public static Builder build() {
    return new Builder();
  }

  public static class Builder {

    private String mPostId;
    private String mParentId;

    private Builder() {
    }

    public Builder mPostId(String postId) {
      this.mPostId = postId;
      return this;
    }

    public Builder mParentId(String parentId) {
      this.mParentId = parentId;
      return this;
    }

    /**
     * A Builder with neither id set yields an empty Bundle.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (this.mPostId != null) {
        bundle.putString(Keys.M_POST_ID, mPostId);
      }
      if (this.mParentId != null) {
        bundle.putString(Keys.M_PARENT_ID, mParentId);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, WriteCommentActivity.class);
      intent.putExtras(bundle());
      return intent;
    }

    public void start(Context context) {
      context.startActivity(intent(context));
    }
  }

  public static class Parser {

    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMPostId() {
      return !isNull() && bundle.containsKey(Keys.M_POST_ID);
    }

    public String mPostId() {
      return isNull() ? null : bundle.getString(Keys.M_POST_ID);
    }

    public boolean hasMParentId() {
      return !isNull() && bundle.containsKey(Keys.M_PARENT_ID);
    }

    public String mParentId() {
      return isNull() ? null : bundle.getString(Keys.M_PARENT_ID);
    }

    /**
     * Only keys present in the bundle overwrite fields, so parsing an empty bundle changes
     * nothing.
     */
    public void into(WriteCommentActivity into) {

      if (hasMPostId()) {
        into.mPostId = mPostId();
      }

      if (hasMParentId()) {
        into.mParentId = mParentId();
      }
    }
  }

}
