package com.prirara.tribe.android.module.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * MainActivity takes no extras, so the builder always produces an empty bundle and the parser has
 * nothing to copy.
 */
public class MainActivityBundler {

    /*
    Remember to add @RequireBundler annotation to your Activity in order to make
    this class work.
    */

    public static final String TAG = "MainActivityBundler";

    /**
     * Never returns null. A null state is replaced by a new, empty Bundle.
     */
    public static Bundle saveState(final MainActivity target, Bundle state) {
        /*
        Saves the state of the Activity so that it can be restored later when the activity
        is re-created, e.g. after a configuration change.
         */
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(final MainActivity target, Bundle state) {
        // Nothing to restore.
    }

    public interface Keys {

    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(final Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(final Intent intent) {
        // A null intent, or an intent without extras, yields a Parser whose isNull() is true.
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    public static class Parser {

        private Bundle bundle;

        private Parser(final Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        /**
         * No-op because Keys declares no fields.
         */
        public void into(final MainActivity target) {
        }
    }

    public static class Builder {

        private Builder() {

        }

        public Bundle bundle() {
            return new Bundle();
        }

        public Intent intent(final Context context) {
            Intent intent = new Intent(context, MainActivity.class);
            // The extras are always an empty bundle here.
            intent.putExtras(bundle());
            return intent;
        }

        public void start(final Context context) {
            context.startActivity(intent(context));
        }
    }
}
