/*
 * Moves FeedActivity's four argument fields between the activity and Android Bundles. Builder
 * writes values into a launch Intent's extras under the Keys names, Parser reads them back, and
 * into() assigns them onto an activity. saveState and restoreState copy the same fields into
 * instance state under the bare field names instead. Every write skips null values and every read
 * assigns only keys that are present, so a missing optional argument leaves its field untouched.
 */
package com.prirara.tribe.android.module.feed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

public class FeedActivityBundler {

  public static final String TAG = "FeedActivityBundler";

  /**
   * A null state gets a fresh Bundle, and the bundle written to is returned in both cases.
   */
  public static Bundle saveState(
      com.prirara.tribe.android.module.feed.FeedActivity injectable, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    if (injectable.mFeedType != null) {
      state.putSerializable("mFeedType", injectable.mFeedType);
    }
    if (injectable.mTitle != null) {
      state.putString("mTitle", injectable.mTitle);
    }
    if (injectable.mTopicId != null) {
      state.putString("mTopicId", injectable.mTopicId);
    }
    if (injectable.mKeywords != null) {
      state.putString("mKeywords", injectable.mKeywords);
    }
    return state;
  }

  public static void restoreState(
      com.prirara.tribe.android.module.feed.FeedActivity injectable, Bundle state) {
    // A null state, as on a first launch, restores nothing.
    if (state == null) {
      return;
    }
    if (state.containsKey("mFeedType")) {
      injectable.mFeedType = (com.prirara.tribe.android.module.feed.FeedType) state.getSerializable("mFeedType");
    }
    if (state.containsKey("mTitle")) {
      injectable.mTitle = state.getString("mTitle");
    }
    if (state.containsKey("mTopicId")) {
      injectable.mTopicId = state.getString("mTopicId");
    }
    if (state.containsKey("mKeywords")) {
      injectable.mKeywords = state.getString("mKeywords");
    }
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    // A null intent, or one without extras, gives a Parser over no bundle, whose isNull is true
    // and whose getters all return null.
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

    public boolean hasMFeedType() {
      return !isNull() && bundle.containsKey(Keys.M_FEED_TYPE);
    }

    public com.prirara.tribe.android.module.feed.FeedType mFeedType() {
      // Unlike the string getters, this one checks key presence first and passes the serializable
      // value through Utils.silentCast with its key, expected type name and TAG.
      return hasMFeedType() ? Utils.silentCast("mFeedType", bundle.getSerializable(Keys.M_FEED_TYPE), "com.prirara.tribe.android.module.feed.FeedType", null, TAG) : null;
    }

    public boolean hasMTitle() {
      return !isNull() && bundle.containsKey(Keys.M_TITLE);
    }

    public java.lang.String mTitle() {
      // A null bundle and a missing key both yield null here, so callers that must tell them apart
      // use hasMTitle.
      return isNull() ? null : bundle.getString(Keys.M_TITLE);
    }

    public boolean hasMTopicId() {
      return !isNull() && bundle.containsKey(Keys.M_TOPIC_ID);
    }

    public java.lang.String mTopicId() {
      return isNull() ? null : bundle.getString(Keys.M_TOPIC_ID);
    }

    public boolean hasMKeywords() {
      return !isNull() && bundle.containsKey(Keys.M_KEYWORDS);
    }

    public java.lang.String mKeywords() {
      return isNull() ? null : bundle.getString(Keys.M_KEYWORDS);
    }

    /**
     * Each field is assigned only when its key is present, so values set earlier survive a bundle
     * that lacks them, while a present key overwrites the field.
     */
    public void into(com.prirara.tribe.android.module.feed.FeedActivity injectable) {
      if (hasMFeedType()) {
        injectable.mFeedType = mFeedType();
      }
      if (hasMTitle()) {
        injectable.mTitle = mTitle();
      }
      if (hasMTopicId()) {
        injectable.mTopicId = mTopicId();
      }
      if (hasMKeywords()) {
        injectable.mKeywords = mKeywords();
      }
    }
  }

  public static class Builder {
    private com.prirara.tribe.android.module.feed.FeedType mFeedType;
    private java.lang.String mTitle;
    private java.lang.String mTopicId;
    private java.lang.String mKeywords;

    private Builder() {
    }

    public Builder mFeedType(com.prirara.tribe.android.module.feed.FeedType mFeedType) {
      this.mFeedType = mFeedType;
      return this;
    }

    public Builder mTitle(java.lang.String mTitle) {
      this.mTitle = mTitle;
      return this;
    }

    public Builder mTopicId(java.lang.String mTopicId) {
      this.mTopicId = mTopicId;
      return this;
    }

    public Builder mKeywords(java.lang.String mKeywords) {
      this.mKeywords = mKeywords;
      return this;
    }

    /**
     * Null fields are left out, so a Parser reading this bundle reports them as absent through its
     * has-methods.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mFeedType != null) {
        bundle.putSerializable(Keys.M_FEED_TYPE, mFeedType);
      }
      if (mTitle != null) {
        bundle.putString(Keys.M_TITLE, mTitle);
      }
      if (mTopicId != null) {
        bundle.putString(Keys.M_TOPIC_ID, mTopicId);
      }
      if (mKeywords != null) {
        bundle.putString(Keys.M_KEYWORDS, mKeywords);
      }
      return bundle;
    }

    /**
     * The intent targets FeedActivity explicitly and carries the built bundle as its extras.
     */
    public Intent intent(Context context) {
      Intent intent = new Intent(context, com.prirara.tribe.android.module.feed.FeedActivity.class);
      intent.putExtras(bundle());
      return intent;
    }

    public void start(Context context) {
      context.startActivity(intent(context));
    }

  }

  /**
   * These launch keys differ from the field-name keys used by saveState and restoreState, so a
   * launch bundle passed to restoreState would set nothing.
   */
  public interface Keys {
    String M_FEED_TYPE = "m_feed_type";
    String M_TITLE = "m_title";
    String M_TOPIC_ID = "m_topic_id";
    String M_KEYWORDS = "m_keywords";
  }
}
