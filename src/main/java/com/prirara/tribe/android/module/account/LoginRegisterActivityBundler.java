/*
 * Static helpers for starting LoginRegisterActivity and reading its launch data. No keys are
 * defined, so the Builder always produces an empty Bundle, and restoreState and Parser.into leave
 * the target untouched.
 */
package com.prirara.tribe.android.module.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class LoginRegisterActivityBundler {
    public static final String TAG = "LoginRegisterActivityBundler";

    /**
     * Returns the given state unchanged, or a new empty Bundle when it is null, so the result is
     * never null.
     */
    public static Bundle saveState(final LoginRegisterActivity target, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }

        return bundle;
    }

    public static void restoreState(final LoginRegisterActivity target,
            final Bundle state) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null intent, or one with no extras, gives a Parser whose isNull reports true.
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
            return new Intent(context, LoginRegisterActivity.class)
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
         * Nothing is copied, because this screen reads no launch values.
         */
        public void into(LoginRegisterActivity target) {
        }

    }

}
