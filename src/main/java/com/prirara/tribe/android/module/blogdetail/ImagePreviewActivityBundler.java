/*
 * Carries the preview screen's three values (image URL list, position and nickname) between an
 * ImagePreviewActivity and Bundles. Builder collects values and packs them into an Intent extras
 * Bundle under the Keys names. Parser reads such a Bundle back and copies the entries that are
 * present onto the activity. saveState and restoreState write and read the same fields in an
 * instance-state Bundle, but under the field names instead of Keys. Every reader leaves a field
 * untouched when its key is missing.
 */
package com.prirara.tribe.android.module.blogdetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

public class ImagePreviewActivityBundler {
  public static final String TAG = "ImagePreviewActivityBundler";

  /**
   * Creates a Bundle when given null; a null list or nickname is skipped, while the position is
   * always written.
   */
  public static Bundle saveState(ImagePreviewActivity target, Bundle state) {
    if (state == null) state = new Bundle();

    if (target.mImageUrls != null) {
      state.putStringArrayList("mImageUrls", target.mImageUrls);
    }
    state.putInt("mPosition", target.mPosition);
    if (target.mNickName != null) {
      state.putString("mNickName", target.mNickName);
    }

    return state;
  }

  public static void restoreState(ImagePreviewActivity target, Bundle state) {
    if (state == null) return;

    if (state.containsKey("mImageUrls")) {
      target.mImageUrls = state.getStringArrayList("mImageUrls");
    }
    // Using the current position as the default keeps it unchanged when the key is absent.
    target.mPosition = state.getInt("mPosition", target.mPosition);
    if (state.containsKey("mNickName")) {
      target.mNickName = state.getString("mNickName");
    }
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    // A null intent gives a Parser whose has-methods all return false and whose getters return
    // null or the supplied default.
    if (intent == null) return new Parser((Bundle) null);
    return parse(intent.getExtras());
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMImageUrls() {
      return !isNull() && bundle.containsKey(Keys.M_IMAGE_URLS);
    }

    public ArrayList<String> mImageUrls() {
      return isNull() ? null : bundle.getStringArrayList(Keys.M_IMAGE_URLS);
    }

    public boolean hasMPosition() {
      return !isNull() && bundle.containsKey(Keys.M_POSITION);
    }

    public int mPosition(int defaultVal) {
      return isNull() ? defaultVal : bundle.getInt(Keys.M_POSITION, defaultVal);
    }

    public boolean hasMNickName() {
      return !isNull() && bundle.containsKey(Keys.M_NICK_NAME);
    }

    public String mNickName() {
      return isNull() ? null : bundle.getString(Keys.M_NICK_NAME);
    }

    /**
     * Copies only keys that are present, so a Bundle holding just m_position updates mPosition and
     * leaves the list and nickname as they were.
     */
    public void into(ImagePreviewActivity target) {
      if (hasMImageUrls()) {
        target.mImageUrls = mImageUrls();
      }
      if (hasMPosition()) {
        target.mPosition = mPosition(target.mPosition);
      }
      if (hasMNickName()) {
        target.mNickName = mNickName();
      }
    }
  }

  public static class Builder {
    private ArrayList<String> mImageUrls;

    /**
     * Boxed so that an unset position can be told apart from 0 and left out of the Bundle.
     */
    private Integer mPosition;

    private String mNickName;

    private Builder() {
    }

    public Builder mImageUrls(ArrayList<String> mImageUrls) {
      this.mImageUrls = mImageUrls;
      return this;
    }

    public Builder mPosition(int mPosition) {
      this.mPosition = mPosition;
      return this;
    }

    public Builder mNickName(String mNickName) {
      this.mNickName = mNickName;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle_ = new Bundle();
      if (mImageUrls != null) {
        bundle_.putStringArrayList(Keys.M_IMAGE_URLS, mImageUrls);
      }
      if (mPosition != null) {
        bundle_.putInt(Keys.M_POSITION, mPosition);
      }
      if (mNickName != null) {
        bundle_.putString(Keys.M_NICK_NAME, mNickName);
      }
      return bundle_;
    }

    /**
     * Explicit Intent aimed at ImagePreviewActivity, carrying the Bundle built from whichever
     * setters were called.
     */
    public Intent intent(Context context) {
      Intent intent_ = new Intent(context, ImagePreviewActivity.class);
      intent_.putExtras(bundle());
      return intent_;
    }

    public void start(Context context) {
      context.startActivity(intent(context));
    }
  }

  public interface Keys {
    String M_IMAGE_URLS = "m_image_urls";

    String M_POSITION = "m_position";

    String M_NICK_NAME = "m_nick_name";
  }
}
