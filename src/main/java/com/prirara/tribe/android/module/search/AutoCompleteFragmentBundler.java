package com.prirara.tribe.android.module.search;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * {@link in.workarounds.bundler.Bundler Bundler} that allows for arguments to be passed to/from {@link AutoCompleteFragment AutoCompleteFragment}.
 *
 */
public class AutoCompleteFragmentBundler {
  @SuppressWarnings("unused")
  public static final String TAG = "AutoCompleteFragmentBundler";

  /**
   * Argument key only; saved state uses the field name "mDefaultKeyword" instead, so the two never
   * share a key.
   */
  public interface Keys {
    String M_DEFAULT_KEYWORD = "m_default_keyword";
  }

  /**
   * Save "@State" variables into the provided bundle.
   *
   * @param instance Instance of `AutoCompleteFragment` to save state from.
   * @param bundle Bundle to save state to.
   * @return Bundle with state saved to it.
   */
  @NonNull
  public static Bundle saveState(@NonNull AutoCompleteFragment instance, @Nullable Bundle bundle) {
    if (bundle == null) {
      bundle = new Bundle();
    }
    // A null keyword is not written, so restoring leaves the field as it was.
    if (instance.mDefaultKeyword != null) {
      bundle.putString("mDefaultKeyword", instance.mDefaultKeyword);
    }
    return bundle;
  }

  /**
   * Retrieve `@Arg` and @State` variables from the provided bundle.
   *
   * @param instance Instance to restore state to.
   * @param bundle Bundle to restore state from.
   */
  public static void restoreState(@NonNull AutoCompleteFragment instance, @Nullable Bundle bundle) {
    // A null bundle means a fresh start with nothing to restore.
    if (bundle == null) {
      return;
    }
    // Only a key that was actually saved overwrites the field, so the value injected from the
    // arguments survives otherwise.
    if (bundle.containsKey("mDefaultKeyword")) {
      instance.mDefaultKeyword = bundle.getString("mDefaultKeyword");
    }
  }

  /**
   * Retrieve a {@link com.prirara.tribe.android.module.search.AutoCompleteFragmentBundler.Builder Builder} to collect arguments to be passed to an Intent,
   * or to configure a Fragment before instantiation.
   */
  @NonNull
  public static Builder build() {
    return new Builder();
  }

  /**
   * Retrieve a {@link com.prirara.tribe.android.module.search.AutoCompleteFragmentBundler.Parser Parser} to retrieve arguments passed to an Activity or Fragment.
   */
  @NonNull
  public static Parser parse(@Nullable Bundle bundle) {
    return new Parser(bundle);
  }

  public static class Builder {
    private String mDefaultKeyword;

    private Builder() {
    }

    public Builder mDefaultKeyword(String mDefaultKeyword) {
      this.mDefaultKeyword = mDefaultKeyword;
      return this;
    }

    @NonNull
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      // A null keyword is left out, so the parser later reports hasMDefaultKeyword() as false.
      if (mDefaultKeyword != null) bundle.putString(Keys.M_DEFAULT_KEYWORD, mDefaultKeyword);
      return bundle;
    }

    @NonNull
    public AutoCompleteFragment create() {
      AutoCompleteFragment fragment = new AutoCompleteFragment();
      // Arguments must be attached before the fragment is added to a manager.
      fragment.setArguments(bundle());
      return fragment;
    }
  }

  @SuppressWarnings("WeakerAccess")
  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    /**
     * A parser over a null bundle is allowed; every getter then returns null or false.
     */
    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMDefaultKeyword() {
      return !isNull() && bundle.containsKey(Keys.M_DEFAULT_KEYWORD);
    }

    @Nullable
    public String mDefaultKeyword() {
      return isNull() ? null : bundle.getString(Keys.M_DEFAULT_KEYWORD);
    }

    public void into(@NonNull AutoCompleteFragment instance) {
      if (hasMDefaultKeyword()) instance.mDefaultKeyword = mDefaultKeyword();
    }
  }
}
