/*
 * Builds and parses launch intents for LeaderboardsActivity, which carries no arguments or saved
 * state. Builder wraps an empty extras bundle in an explicit intent and can start the activity
 * from any Context. Parser only reports whether a bundle was present, and the save and restore
 * hooks leave state untouched.
 */
package com.prirara.tribe.android.module.leaderboard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class LeaderboardsActivityBundler {

    public static final String TAG = "LeaderboardsActivityBundler";

    public interface Keys {
    }

    public static Bundle saveState(LeaderboardsActivity target, Bundle bundle) {
        if (null == bundle) {
            bundle = new Bundle();
        }
        // Never returns null: a missing bundle is replaced by an empty one, which is returned with
        // nothing added.
        return bundle;
    }

    public static void restoreState(LeaderboardsActivity target, Bundle savedInstanceState) {
    }

    public static LeaderboardsActivityBundler.Builder build() {
        return new LeaderboardsActivityBundler.Builder();
    }

    public static LeaderboardsActivityBundler.Parser parse(Bundle bundle) {
        return new LeaderboardsActivityBundler.Parser(bundle);
    }

    public static LeaderboardsActivityBundler.Parser parse(Intent intent) {
        // A null intent yields a parser over a null bundle, so isNull() returns true instead of
        // the call throwing.
        return null == intent ? new LeaderboardsActivityBundler.Parser(null) : LeaderboardsActivityBundler.parse(intent.getExtras());
    }

    public static class Builder {


        private Builder() {
        }

        public Bundle bundle() {
            return new Bundle();
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, LeaderboardsActivity.class);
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
            return null == bundle;
        }

        public void into(LeaderboardsActivity target) {
        }
    }

}
