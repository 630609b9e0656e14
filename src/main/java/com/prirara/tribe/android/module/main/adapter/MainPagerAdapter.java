/*
 * Supplies the main tabs as feed fragments: position 0 gets the featured feed, 1 the new feed, and
 * every later position the attention feed. Tab count and titles both come from the titles array,
 * so with more than three titles each extra tab also shows an attention feed.
 */
package com.prirara.tribe.android.module.main.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.prirara.tribe.android.module.feed.FeedType;

import in.workarounds.bundler.Bundler;

public class MainPagerAdapter extends FragmentPagerAdapter {

  private final String[] mTitles;

  public MainPagerAdapter(FragmentManager fragmentManager, String[] titles) {
    super(fragmentManager);
    mTitles = titles;
  }

  @Override public Fragment getItem(int position) {
    if (position == 0) {
      return Bundler.feedFragment(FeedType.FEATURED).create();
    } else if (position == 1) {
      return Bundler.feedFragment(FeedType.NEW).create();
    } else {
      return Bundler.feedFragment(FeedType.ATTENTION).create();
    }
  }

  @Override public int getCount() {
    return mTitles.length;
  }

  @Override public CharSequence getPageTitle(int position) {
    // Indexing cannot go out of range for pager positions, since getCount returns this same
    // array's length.
    return mTitles[position];
  }
}
