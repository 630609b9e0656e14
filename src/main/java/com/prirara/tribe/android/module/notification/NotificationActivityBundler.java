/*
 * Builds the launch intent for NotificationActivity, which takes no arguments. The bundle it
 * attaches is always empty, and its state save, restore and injection hooks keep nothing.
 */
package com.prirara.tribe.android.module.notification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class NotificationActivityBundler {
    public static final String TAG = "NotificationActivityBundler";

    public static Bundle saveState(NotificationActivity host, Bundle outState) {
        // A null outState gets a fresh Bundle, so callers always receive a non-null result.
        if(outState == null) {
            outState = new Bundle();
        }
        return outState;
    }

    public static void restoreState(NotificationActivity host, Bundle savedInstanceState) {

    }

    public interface Keys {

    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null intent gives a Parser over a null bundle, whose isNull then returns true.
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    public static class Builder {
        private Builder() {
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();

            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, NotificationActivity.class);
            intent.putExtras(bundle());
            return intent;
        }

        public void start(Context context) {
            // Starts the screen from the given context with the empty extras built above.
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

        public void into(NotificationActivity injectionTarget) {

        }

    }
}
