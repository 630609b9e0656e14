/*
 * Builds the intent that opens the introduction screen, reads its extras back into the activity,
 * and saves and restores the activity's single field across recreation. Builder writes the text
 * under m_introduction, and Parser reads that same key from an intent or a bundle. saveState and
 * restoreState use a different key, mIntroduction, so launch extras and instance state stay apart.
 * Null values are left out, and a missing key leaves the target field unchanged.
 */
package com.prirara.tribe.android.module.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class IntroductionActivityBundler {

	public static class Builder {
		private String mIntroduction;

		private Builder() {
		}

		public Builder mIntroduction(String mIntroduction) {
			this.mIntroduction = mIntroduction;
			return this;
		}


		public Bundle bundle() {
			Bundle bundle = new Bundle();
			// Skipping null makes hasMIntroduction() report false later, so no explicit null gets
			// injected.
			if(mIntroduction != null) bundle.putString(Keys.M_INTRODUCTION, mIntroduction);
			return bundle;
		}

		public Intent intent(Context context) {
			Intent intent = new Intent(context, IntroductionActivity.class);
			intent.putExtras(bundle());
			return intent;
		}

		public void start(Context context) {
			context.startActivity(intent(context));
		}
	}

	public interface Keys {
		String M_INTRODUCTION = "m_introduction";
	}

	public static class Parser {
		private Bundle bundle;

		private Parser(Bundle bundle) {
			this.bundle = bundle;
		}

		public boolean isNull() {
			return bundle == null;
		}

		public boolean hasMIntroduction() {
			// This literal equals Keys.M_INTRODUCTION, and the two must change together.
			return !isNull() && bundle.containsKey("m_introduction");
		}

		public String mIntroduction() {
			return isNull() ? null : bundle.getString("m_introduction");
		}

		public void into(IntroductionActivity target) {
			if (hasMIntroduction()) {
				target.mIntroduction = mIntroduction();
			}
		}
	}

	public static final String TAG = "IntroductionActivityBundler";

	public static Builder build() {
		return new Builder();
	}

	public static Parser parse(Bundle bundle) {
		return new Parser(bundle);
	}

	public static Parser parse(Intent intent) {
		// A null intent, or an intent whose getExtras() is null, gives a parser with isNull()
		// true. In that case into() does nothing.
		return intent==null ? new Parser(null) : parse(intent.getExtras());
	}

	public static Bundle saveState(IntroductionActivity target, Bundle savedState) {
		// When the caller passes a bundle it is written to directly, so the returned bundle is
		// that same object.
		Bundle state = savedState==null ? new Bundle() : savedState;
		if(target.mIntroduction!=null) state.putString("mIntroduction", target.mIntroduction);
		return state;
	}

	public static void restoreState(IntroductionActivity target, Bundle savedState) {
		if (savedState == null) {
			return;
		}
		if(savedState.containsKey("mIntroduction")) target.mIntroduction = savedState.getString("mIntroduction");
	}
}
