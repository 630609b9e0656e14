package com.prirara.tribe.android.module.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Builds start intents for ProfileActivity and handles its saved state. The activity declares no
 * extras or state fields, so every bundle here is empty.
 */
public class ProfileActivityBundler {

  public static final String TAG = "ProfileActivityBundler";

  /**
   * Saves the state of the target into the bundle. {@link ProfileActivity} has no
   * state fields, so nothing is stored.
   *
   * @param target the target which wishes to persist its state
   * @param state  the bundle which is supposed to hold the state
   * @return The input bundle, or a new one if it was null.
   */
  public static Bundle saveState(ProfileActivity target, Bundle state) {
    // Never returns null: a null bundle is replaced with an empty one.
    if(state == null) {
      state = new Bundle();
    }
    return state;
  }

  /**
   * This is the complimentary method for {@link #saveState(ProfileActivity, Bundle)} which
   * reads the data from the bundle and inserts the values that are read into the
   * {@link ProfileActivity}.
   *
   * @param target The object into which the <b>fields</b> are to be inserted.
   * @param state  The bundle from which data is to be extracted.
   */
  public static void restoreState(ProfileActivity target, Bundle state) {
    // Null is accepted; with no fields there is nothing to read either way.
    if(state == null) {
      return;
    }
  }

  /**
   * This gives you an accessor to the Builder that does the internal
   * creation of the {@link android.os.Bundle}. This is used for setting
   * values into the bundle which is to used to start another activity like so.
   * <pre class="prettyprint">
   *   ProfileActivityBundler
   *            .build()
   *            //Set values here
   *            .start(this);
   * </pre>
   */
  public static Builder build() {
    return new Builder();
  }


  /**
   * This is the static accessor to extractor which is used to handle
   * the creation of the ProfileActivityBundler.Parser object which can be then used
   * to extract the values from the start intent of the activity. A sample usage
   * of the style of writing would be as follows:
   * <pre class="prettyprint">
   *       public void onCreate(Bundle savedInstanceState) {
   *         super.onCreate(savedInstanceState);
   *
   *         ProfileActivityBundler
   *           .parse(savedInstanceState)
   *           .into(this);
   *       }
   * </pre>
   */
  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    // A null intent, or one without extras, gives a Parser whose isNull() is true.
    return parse(intent == null ? null : intent.getExtras());
  }


  public static class Parser {

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    /**
     * Gives one the library user the convenience of attempting to run {@link Parser#into(ProfileActivity)}
     * only when the input bundle is not null.
     *
     * @return true - if the bundle is null otherwise false.
     */
    public boolean isNull() {
      // Calling into() on a null-bundle parser is harmless here, because into() reads nothing.
      return this.bundle == null;
    }

    /**
     * Injects the extracted values into the target. {@link ProfileActivity} has no
     * fields to inject, so nothing is assigned.
     *
     * @param target The activity into which the extracted fields should be
     *               assigned
     */
    public void into(ProfileActivity target) {
    }

    private Bundle bundle;
  }

  public static class Builder {
    private Builder() {
    }

    /**
     * This is an accessor method for providing the Bundle built
     * and used internally by the methods in this class like
     * {@link Builder#start(Context)}.
     *
     * @return The {@link android.os.Bundle} which was built.
     */
    public Bundle bundle() {
      // Returns a fresh, empty Bundle on each call; no values carry over between calls.
      return new Bundle();
    }

    /**
     * Provides the {@link Intent} with the extras added to
     * the intent via {@link Intent#putExtras(Bundle)}.
     *
     * @param context The context for creating the intent.
     * @return An intent with extras added.
     */
    public Intent intent(Context context) {
      Intent intent = new Intent(context, ProfileActivity.class);
      // The extras are empty, so the intent only names the target activity.
      intent.putExtras(bundle());
      return intent;
    }

    /**
     * Starts the activity right away by using the context passed via
     * {@link Context#startActivity(Intent)}.
     *
     * @param context The context for starting the activity.
     */
    public void start(Context context) {
      context.startActivity(intent(context));
    }
  }

  /**
   * There are no key constants because the activity takes no extras.
   */
  public interface Keys {
  }
}
