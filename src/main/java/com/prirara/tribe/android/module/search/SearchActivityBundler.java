package com.prirara.tribe.android.module.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * {@link in.workarounds.bundler.Bundler Bundler} that allows for arguments to be passed to/from {@link SearchActivity SearchActivity}.
 *
 */
public class SearchActivityBundler {
  @SuppressWarnings("unused")
  public static final String TAG = "SearchActivityBundler";

  /**
   * Intent-extra key only; saved state uses the field names "mKeywords" and "mSearchData".
   */
  public interface Keys {
    String M_KEYWORDS = "m_keywords";
  }

  /**
   * Save "@State" variables into the provided bundle.
   *
   * @param instance Instance of `SearchActivity` to save state from.
   * @param bundle Bundle to save state to.
   * @return Bundle with state saved to it.
   */
  @NonNull
  public static Bundle saveState(@NonNull SearchActivity instance, @Nullable Bundle bundle) {
    if (bundle == null) {
      bundle = new Bundle();
    }
    if (instance.mKeywords != null) {
      bundle.putString("mKeywords", instance.mKeywords);
    }
    // SearchData is stored as a Parcelable, so it must stay Parcelable.
    if (instance.mSearchData != null) {
      bundle.putParcelable("mSearchData", instance.mSearchData);
    }
    return bundle;
  }

  /**
   * Retrieve `@Arg` and @State` variables from the provided bundle.
   *
   * @param instance Instance to restore state to.
   * @param bundle Bundle to restore state from.
   */
  public static void restoreState(@NonNull SearchActivity instance, @Nullable Bundle bundle) {
    if (bundle == null) {
      return;
    }
    // Keys absent from the bundle leave the fields untouched.
    if (bundle.containsKey("mKeywords")) {
      instance.mKeywords = bundle.getString("mKeywords");
    }
    if (bundle.containsKey("mSearchData")) {
      // This replaces the whole SearchData object, so anything already holding the previous
      // instance sees stale data.
      instance.mSearchData = bundle.getParcelable("mSearchData");
    }
  }

  /**
   * Retrieve a {@link com.prirara.tribe.android.module.search.SearchActivityBundler.Builder Builder} to collect arguments to be passed to an Intent,
   * or to configure a Fragment before instantiation.
   */
  @NonNull
  public static Builder build() {
    return new Builder();
  }

  /**
   * Retrieve a {@link com.prirara.tribe.android.module.search.SearchActivityBundler.Parser Parser} to retrieve arguments passed to an Activity or Fragment.
   */
  @NonNull
  public static Parser parse(@Nullable Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * Retrieve a Parser to retrieve arguments passed to `Intent` intent.
   *
   * @param intent Intent to retrieve Parser from.
   * @return Parser to retrieve Intent arguments, or an "empty" Parser if intent or intent.getExtras() is null
   */
  @NonNull
  public static Parser parse(@Nullable Intent intent) {
    // A null intent, or one with no extras, yields a parser whose getters return null.
    return intent == null ? new Parser(null) : parse(intent.getExtras());
  }

  public static class Builder {
    private String mKeywords;

    private Builder() {
    }

    public Builder mKeywords(String mKeywords) {
      this.mKeywords = mKeywords;
      return this;
    }

    @NonNull
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      // A null keyword is left out, so the activity starts with no keyword and shows suggestions
      // first.
      if (mKeywords != null) bundle.putString(Keys.M_KEYWORDS, mKeywords);
      return bundle;
    }

    @NonNull
    public Intent intent(final Context context) {
      Intent intent = new Intent(context, SearchActivity.class);
      intent.putExtras(bundle());
      return intent;
    }

    public void start(@NonNull final Context context) {
      // From a context that is not an Activity, the intent needs FLAG_ACTIVITY_NEW_TASK, which is
      // not added here.
      context.startActivity(intent(context));
    }
  }

  @SuppressWarnings("WeakerAccess")
  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMKeywords() {
      return !isNull() && bundle.containsKey(Keys.M_KEYWORDS);
    }

    @Nullable
    public String mKeywords() {
      return isNull() ? null : bundle.getString(Keys.M_KEYWORDS);
    }

    public void into(@NonNull SearchActivity instance) {
      // The field is only overwritten when the key is present.
      if (hasMKeywords()) instance.mKeywords = mKeywords();
    }
  }
}
