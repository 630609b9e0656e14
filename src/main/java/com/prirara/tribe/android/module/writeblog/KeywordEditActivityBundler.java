/*
 * Carries KeywordEditActivity's keyword list and first-creation flag, both as intent extras and as
 * saved state. Builder fills extras under the Keys names and can start the activity, and Parser
 * reads them back while into copies the present values onto an activity. saveState and
 * restoreState use separate field-named keys. Unlike the list, the flag is always written to saved
 * state, because a primitive boolean cannot be null.
 */
package com.prirara.tribe.android.module.writeblog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

public class KeywordEditActivityBundler {
    public static final String TAG = "KeywordEditActivityBundler";

    public interface Keys {
        String M_KEYWORDS = "m_keywords";
        String M_IS_CREATE_FIRST_EDIT = "m_is_create_first_edit";
    }

    public static Bundle saveState(KeywordEditActivity injectionTarget, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        if (injectionTarget.mKeywords != null) {
            state.putStringArrayList("mKeywords", injectionTarget.mKeywords);
        }
        // Always written, so restoreState's default matters only for bundles that saveState did
        // not produce.
        state.putBoolean("mIsCreateFirstEdit", injectionTarget.mIsCreateFirstEdit);
        return state;
    }

    public static void restoreState(KeywordEditActivity injectionTarget, Bundle state) {
        if (state != null) {
            if (state.containsKey("mKeywords")) {
                injectionTarget.mKeywords = state.getStringArrayList("mKeywords");
            }
            // Falls back to the current field value, so a bundle without the key leaves the flag
            // unchanged.
            injectionTarget.mIsCreateFirstEdit = state.getBoolean("mIsCreateFirstEdit", injectionTarget.mIsCreateFirstEdit);
        }
    }

    /**
     * Fluent API for creating {@link Bundle} instances.
     */
    public static class Builder  {
        private ArrayList<String> mKeywords;
        /**
         * Boxed so that an unset flag (null) is left out of the extras, letting Parser report it
         * as absent rather than as false.
         */
        private Boolean mIsCreateFirstEdit;

        private Builder() {
        }

        public KeywordEditActivityBundler.Builder mKeywords( ArrayList<String> value ) {
            mKeywords = value;
            return this;
        }

        public KeywordEditActivityBundler.Builder mIsCreateFirstEdit( boolean value ) {
            mIsCreateFirstEdit = value;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();

            // Example: build().mIsCreateFirstEdit(true).bundle() holds only the flag, with the
            // list key absent.
            if(mKeywords != null) {
                bundle.putStringArrayList(KeywordEditActivityBundler.Keys.M_KEYWORDS, mKeywords);
            }
            if(mIsCreateFirstEdit != null) {
                bundle.putBoolean(KeywordEditActivityBundler.Keys.M_IS_CREATE_FIRST_EDIT, mIsCreateFirstEdit);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, KeywordEditActivity.class);
            intent.putExtras(bundle());
            return intent;
        }

        public void start(Context context) {
            context.startActivity(intent(context));
        }

    }

    public static KeywordEditActivityBundler.Builder build() {
        return new Builder();
    }

    public static KeywordEditActivityBundler.Parser parse(Bundle extra) {
        return new KeywordEditActivityBundler.Parser(extra);
    }

    public static KeywordEditActivityBundler.Parser parse(Intent intent) {
        // A null intent gives a Parser over null: its has-checks return false, and its getters
        // return null or the supplied default.
        return intent == null ? new KeywordEditActivityBundler.Parser(null) : parse(intent.getExtras());
    }

    /**
     * Null-safe {@link Parser}
     */
    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMKeywords() {
            return !isNull() && bundle.containsKey(KeywordEditActivityBundler.Keys.M_KEYWORDS);
        }

        public ArrayList<String> mKeywords() {
            return isNull() ? null : bundle.getStringArrayList(KeywordEditActivityBundler.Keys.M_KEYWORDS);
        }

        public boolean hasMIsCreateFirstEdit() {
            return !isNull() && bundle.containsKey(KeywordEditActivityBundler.Keys.M_IS_CREATE_FIRST_EDIT);
        }

        /**
         * Returns defaultVal when there is no bundle or the key is missing.
         */
        public boolean mIsCreateFirstEdit(boolean defaultVal) {
            return isNull() ? defaultVal : bundle.getBoolean(KeywordEditActivityBundler.Keys.M_IS_CREATE_FIRST_EDIT, defaultVal);
        }

        public void into(KeywordEditActivity target) {
            if(hasMKeywords()) { target.mKeywords = mKeywords(); }
            // Passes the target's own value as the default, though hasMIsCreateFirstEdit has
            // already confirmed that the key exists.
            if(hasMIsCreateFirstEdit()) { target.mIsCreateFirstEdit = mIsCreateFirstEdit(target.mIsCreateFirstEdit); }
        }

    }

}
