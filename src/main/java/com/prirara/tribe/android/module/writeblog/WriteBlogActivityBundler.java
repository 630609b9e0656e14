/*
 * Carries WriteBlogActivity's values through Bundles in two separate ways. saveState and
 * restoreState copy the activity's fields to and from a saved-state Bundle, using the field names
 * as keys. Builder and Parser handle the launch extras: Builder puts up to three values under the
 * Keys constants, and Parser reads them back and copies them into the activity. The two ways use
 * different key strings, so a saved-state Bundle and a launch Bundle never share keys.
 */
package com.prirara.tribe.android.module.writeblog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.prirara.tribe.android.model.entity.Blog;

/****************************************
 * function: Boundler class for WriteBlogActivity
 ****************************************/
public class WriteBlogActivityBundler {
  public static final String TAG = "WriteBlogActivityBundler";

  /**
   * Reuses the given bundle when it is non-null and otherwise creates one. Each reference field is
   * written only when it is non-null, so a null field leaves no key behind, and restoreState then
   * keeps whatever value the activity already holds for it.
   */
  public static Bundle saveState(WriteBlogActivity target, Bundle state) {
    Bundle bundle = state == null ? new Bundle() : state;

    if (target.mType != null) bundle.putString("mType", target.mType);

    if (target.mBlogType != null) bundle.putString("mBlogType", target.mBlogType);

    if (target.mBlog != null) bundle.putParcelable("mBlog", target.mBlog);

    if (target.mBackgroundImageUrl != null) {
      bundle.putString("mBackgroundImageUrl", target.mBackgroundImageUrl);
    }

    if (target.mTopicIds != null) {
      bundle.putStringArrayList("mTopicIds", target.mTopicIds);
    }

    if (target.mKeywords != null) {
      bundle.putStringArrayList("mKeywords", target.mKeywords);
    }

    if (target.mBlogDataState != null) {
      bundle.putParcelableArrayList("mBlogDataState", target.mBlogDataState);
    }

    // A primitive, so it is always written, even as false.
    bundle.putBoolean("mIsCreateFirstEdit", target.mIsCreateFirstEdit);

    return bundle;
  }

  /**
   * A null state changes nothing. Only keys that are present are assigned, so the fields saveState
   * skipped for being null keep their current values.
   */
  public static void restoreState(WriteBlogActivity target, Bundle state) {
    if (state == null) return;

    if (state.containsKey("mType")) {
      target.mType = state.getString("mType");
    }

    if (state.containsKey("mBlogType")) {
      target.mBlogType = state.getString("mBlogType");
    }

    if (state.containsKey("mBlog")) {
      target.mBlog = (Blog) state.getParcelable("mBlog");
    }

    if (state.containsKey("mBackgroundImageUrl")) {
      target.mBackgroundImageUrl = state.getString("mBackgroundImageUrl");
    }

    if (state.containsKey("mTopicIds")) {
      target.mTopicIds = state.getStringArrayList("mTopicIds");
    }

    if (state.containsKey("mKeywords")) {
      target.mKeywords = state.getStringArrayList("mKeywords");
    }

    if (state.containsKey("mBlogDataState")) {
      target.mBlogDataState = state.getParcelableArrayList("mBlogDataState");
    }

    // The field's current value is the default, so a bundle without this key leaves it unchanged.
    target.mIsCreateFirstEdit = state.getBoolean("mIsCreateFirstEdit", target.mIsCreateFirstEdit);
  }

  /**
   * Keys used only by Builder and Parser for launch extras; for example, the type goes under
   * "m_type" here but under "mType" in saveState.
   */
  public static interface Keys {
    String M_TYPE = "m_type";
    String M_BLOG_TYPE = "m_blog_type";
    String M_BLOG = "m_blog";
  }

  /**
   * Obtained only through build(), since the constructor is private. Each setter returns the same
   * Builder for chaining, and null values are left out of the produced Bundle.
   */
  public static class Builder {
    private String mType;
    private String mBlogType;
    private Blog mBlog;

    private Builder() {
    }

    public Builder mType(String mType) {
      this.mType = mType;
      return this;
    }

    public Builder mBlogType(String mBlogType) {
      this.mBlogType = mBlogType;
      return this;
    }

    public Builder mBlog(Blog mBlog) {
      this.mBlog = mBlog;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();

      if (mType != null) bundle.putString(Keys.M_TYPE, mType);
      if (mBlogType != null) bundle.putString(Keys.M_BLOG_TYPE, mBlogType);
      if (mBlog != null) bundle.putParcelable(Keys.M_BLOG, mBlog);

      return bundle;
    }

    /**
     * Targets WriteBlogActivity explicitly and attaches a fresh Bundle from bundle() on every
     * call.
     */
    public Intent intent(Context context) {
      Intent intent = new Intent(context, WriteBlogActivity.class);
      intent.putExtras(bundle());
      return intent;
    }

    public void start(Context context) {
      context.startActivity(intent(context));
    }
  }

  /**
   * Wraps a Bundle that may be null. Every getter returns null and every has-check returns false
   * when it is null, so callers need no null check of their own.
   */
  public static class Parser {

    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMType() {
      return !isNull() && bundle.containsKey(Keys.M_TYPE);
    }

    public String mType() {
      return isNull() ? null : bundle.getString(Keys.M_TYPE);
    }

    public boolean hasMBlogType() {
      return !isNull() && bundle.containsKey(Keys.M_BLOG_TYPE);
    }

    public String mBlogType() {
      return isNull() ? null : bundle.getString(Keys.M_BLOG_TYPE);
    }

    public boolean hasMBlog() {
      return !isNull() && bundle.containsKey(Keys.M_BLOG);
    }

    public Blog mBlog() {
      return isNull() ? null : (Blog) bundle.getParcelable(Keys.M_BLOG);
    }

    /**
     * Copies only the values whose keys are present, so target fields with no matching extra keep
     * their values.
     */
    public void into(WriteBlogActivity target) {
      if (hasMType()) {
        target.mType = mType();
      }
      if (hasMBlogType()) {
        target.mBlogType = mBlogType();
      }
      if (hasMBlog()) {
        target.mBlog = mBlog();
      }
    }
  }

  public static Builder build() {
    return new Builder();
  }

  public static WriteBlogActivityBundler.Parser parse(Bundle bundle) {
    return new WriteBlogActivityBundler.Parser(bundle);
  }

  /**
   * A null intent, or an intent whose getExtras() returns null, yields a Parser whose isNull() is
   * true.
   */
  public static WriteBlogActivityBundler.Parser parse(Intent intent) {
    if (intent == null) {
      return new WriteBlogActivityBundler.Parser(null);
    } else {
      return parse(intent.getExtras());
    }
  }
}
