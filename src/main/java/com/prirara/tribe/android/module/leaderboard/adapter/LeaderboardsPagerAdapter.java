/*
 * Supplies the three leaderboard pages in a fixed order: 24 hours, 7 days, then hall of fame. Each
 * fragment is built with the matching type string, which ends up deciding what the rows on that
 * page display.
 */
package com.prirara.tribe.android.module.leaderboard.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import in.workarounds.bundler.Bundler;

public class LeaderboardsPagerAdapter extends FragmentPagerAdapter {

    public LeaderboardsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        if (position == 0) {
            fragment = Bundler.leaderboardsFragment("24hours").create();
        } else if (position == 1) {
            fragment = Bundler.leaderboardsFragment("7days").create();
        } else {
            fragment = Bundler.leaderboardsFragment("halloffame").create();
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Every page title is the empty string.
        return "";
    }
}
