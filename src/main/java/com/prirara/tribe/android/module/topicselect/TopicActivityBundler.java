/*
 * Moves TopicActivity's mTopicIds between Bundles: Builder packs it into launch extras, Parser
 * reads it back into the activity, and saveState and restoreState carry it across recreation.
 * Launch extras use the key "m_topic_ids", while saved state uses "mTopicIds". Each path writes
 * the key only when the list is non-null and assigns the field only when the key is present, so an
 * absent key leaves the field as it was.
 */
package com.prirara.tribe.android.module.topicselect;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

public class TopicActivityBundler {
    public static final String TAG = "TopicActivityBundler";

    public interface Keys {
        String M_TOPIC_IDS = "m_topic_ids";
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * A Parser built from a null Intent or null extras reports true here and returns null for
         * every value.
         */
        public boolean isNull(){
            return bundle == null;
        }

        public boolean hasMTopicIds(){
            return !isNull() && bundle.containsKey(Keys.M_TOPIC_IDS);
        }

        public ArrayList<String> mTopicIds(){
            return isNull()?null:bundle.getStringArrayList(Keys.M_TOPIC_IDS);
        }

        /**
         * Without the key, the activity keeps whatever mTopicIds already held.
         */
        public void into(final TopicActivity activity){
            if (hasMTopicIds()) {
                activity.mTopicIds = mTopicIds();
            }
        }

    }

    public static class Builder {
        private ArrayList<String> mTopicIds;

        private Builder() {}

        public Builder mTopicIds(ArrayList<String> mTopicIds) {
            this.mTopicIds = mTopicIds;
            return this;
        }
        /**
         * A null list omits the key, so the parser's has-check is false on the receiving side.
         */
        public Bundle  bundle() {
            Bundle bundle = new Bundle();
            if (mTopicIds != null) {
                bundle.putStringArrayList(Keys.M_TOPIC_IDS, mTopicIds);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, TopicActivity.class);
            intent.putExtras(bundle());
            return intent;
        }

        public void start(Context context) {
            context.startActivity(intent(context));
        }
    }

    public static Bundle saveState(final TopicActivity activity, Bundle outState) {
        // Callers may pass null and use the returned Bundle.
        if (outState == null) outState = new Bundle();
        if (activity.mTopicIds != null) {
            outState.putStringArrayList("mTopicIds", activity.mTopicIds);
        }
        return outState;
    }

    public static void restoreState(final TopicActivity activity, Bundle inState) {
        String key = null;
        if (inState == null) return;
        key = "mTopicIds";
        if (inState.containsKey(key)) {
            activity.mTopicIds = inState.getStringArrayList(key);
        }
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null intent still yields a usable Parser rather than null.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) return new Parser(null);
        return parse(intent.getExtras());
    }
}
