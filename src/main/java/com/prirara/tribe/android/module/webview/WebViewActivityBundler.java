/*
 * Carries WebViewActivity's title and URL in two ways. A Builder packs them into intent extras
 * under the Keys names and can start the activity, and a Parser reads those extras back and copies
 * the present ones into the activity's fields. Separately, saveState and restoreState move the
 * same two fields into and out of a saved-instance Bundle under their own field-named keys. Null
 * values are skipped when writing, and absent keys leave the target field unchanged when reading.
 */
package com.prirara.tribe.android.module.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class WebViewActivityBundler {
    public static final String TAG = "WebViewActivityBundler";

    /**
     * Extra names used by Builder and Parser; saveState and restoreState use different keys
     * ("mTitle", "mUrl"), so a state bundle and an extras bundle are not interchangeable.
     */
    public interface Keys {
        String M_TITLE = "m_title";
        String M_URL = "m_url";
    }

    /**
     * Creates a Bundle when none is passed and returns the one written to; a null field gets no
     * entry, so restoreState later leaves that field as it is.
     */
    public static Bundle saveState(WebViewActivity injectionTarget, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        if (injectionTarget.mTitle != null) {
            state.putString("mTitle", injectionTarget.mTitle);
        }
        if (injectionTarget.mUrl != null) {
            state.putString("mUrl", injectionTarget.mUrl);
        }
        return state;
    }

    public static void restoreState(WebViewActivity injectionTarget, Bundle state) {
        if (state != null) {
            if (state.containsKey("mTitle")) {
                injectionTarget.mTitle = state.getString("mTitle");
            }
            if (state.containsKey("mUrl")) {
                injectionTarget.mUrl = state.getString("mUrl");
            }
        }
    }

    /**
     * Fluent API for creating {@link Bundle} instances.
     */
    public static class Builder  {
        private String mTitle;
        private String mUrl;

        private Builder() {
        }

        public WebViewActivityBundler.Builder mTitle( String value ) {
            mTitle = value;
            return this;
        }

        public WebViewActivityBundler.Builder mUrl( String value ) {
            mUrl = value;
            return this;
        }

        /**
         * Only non-null values become extras, so a Parser can detect an unset value through
         * hasMTitle or hasMUrl; for example, build().mUrl(u).bundle() holds just m_url.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();

            if(mTitle != null) {
                bundle.putString(WebViewActivityBundler.Keys.M_TITLE, mTitle);
            }
            if(mUrl != null) {
                bundle.putString(WebViewActivityBundler.Keys.M_URL, mUrl);
            }
            return bundle;
        }

        /**
         * Targets WebViewActivity explicitly and copies everything from bundle() into the intent's
         * extras.
         */
        public Intent intent(Context context) {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtras(bundle());
            return intent;
        }

        public void start(Context context) {
            context.startActivity(intent(context));
        }

    }

    public static WebViewActivityBundler.Builder build() {
        return new Builder();
    }

    public static WebViewActivityBundler.Parser parse(Bundle extra) {
        return new WebViewActivityBundler.Parser(extra);
    }

    public static WebViewActivityBundler.Parser parse(Intent intent) {
        // A null intent yields a Parser over null, whose getters return null and whose has-checks
        // return false.
        return intent == null ? new WebViewActivityBundler.Parser(null) : parse(intent.getExtras());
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

        public boolean hasMTitle() {
            return !isNull() && bundle.containsKey(WebViewActivityBundler.Keys.M_TITLE);
        }

        public String mTitle() {
            return isNull() ? null : bundle.getString(WebViewActivityBundler.Keys.M_TITLE);
        }

        public boolean hasMUrl() {
            return !isNull() && bundle.containsKey(WebViewActivityBundler.Keys.M_URL);
        }

        public String mUrl() {
            return isNull() ? null : bundle.getString(WebViewActivityBundler.Keys.M_URL);
        }

        /**
         * Assigns only keys that exist, so a missing title keeps the field's current value; a
         * present key that holds null still overwrites the field with null.
         */
        public void into(WebViewActivity target) {
            if(hasMTitle()) { target.mTitle = mTitle(); }
            if(hasMUrl()) { target.mUrl = mUrl(); }
        }

    }

}
