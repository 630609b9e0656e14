/*
 * Creates launch intents and bundles for RegisterActivity and parses or saves its state. Keys
 * declares no entries, so every bundle it builds is empty, and saveState, restoreState and
 * Parser.into read or write nothing.
 */
package com.prirara.tribe.android.module.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class RegisterActivityBundler {
    public static interface Keys {
    }

    public static final String TAG = "RegisterActivityBundler";

    /**
     * Returns a fresh Bundle when given null, so callers always receive a non-null bundle.
     */
    public static Bundle saveState(RegisterActivity object, Bundle outState) {
        if (outState == null) outState = new Bundle();
        return outState;
    }

    public static void restoreState(RegisterActivity object, Bundle savedState) {
        if (savedState == null) return;
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null intent gives a Parser with a null bundle, so isNull reports true and into returns
        // at once.
        if (intent==null) return new Parser(null);
        return parse(intent.getExtras());
    }

    public static class Builder {
        private Builder() {
        }

        public Bundle bundle() {
            return new Bundle();
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, RegisterActivity.class);
            // Attaches the empty bundle; the intent only names RegisterActivity as its target.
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

        public void into(RegisterActivity object) {
            if (bundle == null) return;
        }

    }
}
