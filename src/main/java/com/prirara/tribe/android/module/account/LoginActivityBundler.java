/*
 * Static helpers for starting LoginActivity and reading its launch data. No keys are defined, so
 * the Builder always yields an empty Bundle, and the Parser and state methods carry nothing.
 */
package com.prirara.tribe.android.module.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class LoginActivityBundler {
    public static final String TAG = "LoginActivityBundler";

    /**
     * Returns the given state unchanged, or a new empty Bundle when it is null, so callers always
     * get a non-null Bundle.
     */
    public static Bundle saveState(final LoginActivity target, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }

        return bundle;
    }

    public static void restoreState(final LoginActivity target,
            final Bundle state) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null intent, or one whose getExtras returns null, gives a Parser whose isNull is true.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }

        return parse(intent.getExtras());
    }

    public interface Keys {
    }

    public static class Builder {
        private Builder() {
        }

        public Bundle bundle() {
            return new Bundle();
        }

        public Intent intent(Context context) {
            return new Intent(context, LoginActivity.class)
                    .putExtras(bundle());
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

        /**
         * There are no keys, so nothing is copied into the target.
         */
        public void into(LoginActivity target) {
        }

    }

}
