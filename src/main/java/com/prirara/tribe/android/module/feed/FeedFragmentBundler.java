/*
 * Moves FeedFragment's three fields in and out of Bundles in two separate ways. saveState and
 * restoreState keep instance state under keys equal to the field names. Builder writes fragment
 * arguments under the Keys constants, and Parser reads those same keys back and copies them into a
 * fragment. Null fields are never written, and a missing key leaves the target field untouched.
 */
package com.prirara.tribe.android.module.feed;

import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

public class FeedFragmentBundler {
    public static final String TAG = "FeedFragmentBundler";

    public static Bundle saveState(FeedFragment target, Bundle state) {
        // With a null bundle, a new one is created and returned, so callers must use the returned
        // bundle rather than the one they passed in.
        Bundle stateBundle = state;
        if (stateBundle == null) {
            stateBundle = new Bundle();
        }
        if (target.mType != null) stateBundle.putSerializable("mType", target.mType);
        if (target.mTopicId != null) stateBundle.putString("mTopicId", target.mTopicId);
        if (target.mKeywords != null) stateBundle.putString("mKeywords", target.mKeywords);
        return stateBundle;
    }

    public static void restoreState(FeedFragment target, Bundle state) {
        // A null state, as on a first start, leaves every field as it is.
        if (state == null) {
            return;
        }
        if (state.containsKey("mType")) target.mType = (FeedType) state.getSerializable("mType");
        if (state.containsKey("mTopicId")) target.mTopicId = state.getString("mTopicId");
        if (state.containsKey("mKeywords")) target.mKeywords = state.getString("mKeywords");
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle args) {
        return new Parser(args);
    }

    /**
     * Argument keys, which differ from the field-name keys that saveState uses.
     */
    public interface Keys {
        String M_TYPE = "m_type";
        String M_TOPIC_ID = "m_topic_id";
        String M_KEYWORDS = "m_keywords";
    }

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

        public FeedType mType() {
            // Returns null when the key is missing; otherwise the stored value is cast through
            // Utils.silentCast with the expected class name.
            return hasMType() ? Utils.silentCast("mType", bundle.getSerializable(Keys.M_TYPE), "com.prirara.tribe.android.module.feed.FeedType", null, TAG) : null;
        }

        public boolean hasMTopicId() {
            return !isNull() && bundle.containsKey(Keys.M_TOPIC_ID);
        }

        public String mTopicId() {
            // A missing key also gives null here, because Bundle.getString returns null for absent
            // keys.
            return isNull() ? null : bundle.getString(Keys.M_TOPIC_ID);
        }

        public boolean hasMKeywords() {
            return !isNull() && bundle.containsKey(Keys.M_KEYWORDS);
        }

        public String mKeywords() {
            return isNull() ? null : bundle.getString(Keys.M_KEYWORDS);
        }

        /**
         * Only keys that are present overwrite a field, so values set earlier survive arguments
         * that omit them.
         */
        public void into(FeedFragment target) {
            if (hasMType()) target.mType = mType();
            if (hasMTopicId()) target.mTopicId = mTopicId();
            if (hasMKeywords()) target.mKeywords = mKeywords();
        }
    }

    public static class Builder {
        private FeedType mType;
        private String mTopicId;
        private String mKeywords;

        private Builder() {
        }

        public Builder mType(final FeedType value) {
            this.mType = value;
            return this;
        }

        public Builder mTopicId(final String value) {
            this.mTopicId = value;
            return this;
        }

        public Builder mKeywords(final String value) {
            this.mKeywords = value;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // A null value adds no key, so a parser of this bundle reports that argument as
            // absent.
            if (mType != null) bundle.putSerializable(Keys.M_TYPE, mType);
            if (mTopicId != null) bundle.putString(Keys.M_TOPIC_ID, mTopicId);
            if (mKeywords != null) bundle.putString(Keys.M_KEYWORDS, mKeywords);
            return bundle;
        }

        public FeedFragment create() {
            FeedFragment f = new FeedFragment();
            // The fragment gets its arguments before it is attached, which is where the injection
            // in FeedFragment reads them from.
            f.setArguments(bundle());
            return f;
        }
    }
}
