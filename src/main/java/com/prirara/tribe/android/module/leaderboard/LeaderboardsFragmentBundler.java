/*
 * Carries LeaderboardsFragment's single mType value through fragment arguments and saved instance
 * state. Builder writes the value under the m_type key into a new fragment's arguments, and Parser
 * reads it back in into(). saveState and restoreState copy it under a separate key, mType. Null
 * values are skipped on write and absent keys are skipped on read, so a missing value leaves the
 * field unchanged.
 */
package com.prirara.tribe.android.module.leaderboard;

import android.os.Bundle;

public class LeaderboardsFragmentBundler {

    public static final String TAG = "LeaderboardsFragmentBundler";

    public interface Keys {
        String M_TYPE = "m_type";
    }

    public static Bundle saveState(LeaderboardsFragment target, Bundle bundle) {
        if (null == bundle) {
            bundle = new Bundle();
        }

        // A null type is left out of the bundle, so after a restore the field keeps whatever it
        // already held.
        if (target.mType != null) {
            bundle.putString("mType", target.mType);
        }

        return bundle;
    }

    public static void restoreState(LeaderboardsFragment target, Bundle savedInstanceState) {
        if (null == savedInstanceState) {
            return;
        }

        // The containsKey guard keeps a value already injected from the arguments when the saved
        // bundle has none.
        if (savedInstanceState.containsKey("mType")) {
            target.mType = savedInstanceState.getString("mType");
        }
    }

    public static LeaderboardsFragmentBundler.Builder build() {
        return new LeaderboardsFragmentBundler.Builder();
    }

    public static LeaderboardsFragmentBundler.Parser parse(Bundle bundle) {
        return new LeaderboardsFragmentBundler.Parser(bundle);
    }

    public static class Builder {

        private String mType;

        private Builder() {
        }

        public LeaderboardsFragmentBundler.Builder mType(String mType) {
            this.mType = mType;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();

            if (mType != null) {
                bundle.putString(Keys.M_TYPE, mType);
            }

            return bundle;
        }

        /**
         * The arguments are attached at creation, so a Parser over getArguments() can later copy
         * mType into the fragment.
         */
        public LeaderboardsFragment create() {
            LeaderboardsFragment fragment = new LeaderboardsFragment();
            fragment.setArguments(bundle());
            return fragment;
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

        public boolean hasMType() {
            // Checks presence, not value: a key stored with null still counts, and into() then
            // copies that null into the fragment.
            return !isNull() && bundle.containsKey(Keys.M_TYPE);
        }

        public String mType() {
            return isNull() ? null : bundle.getString(Keys.M_TYPE);
        }

        public void into(LeaderboardsFragment target) {
            if (hasMType()) {
                target.mType = mType();
            }
        }
    }

}
