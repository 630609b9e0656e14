/*
 * Carries one user id for PersonalActivity. Builder puts the id in the launch extras under
 * m_user_id and can start the screen. Parser reads the id back from an intent or a bundle, and
 * into() assigns it. saveState and restoreState keep the id across recreation under the separate
 * key mUserId.
 */
package com.prirara.tribe.android.module.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class PersonalActivityBundler {

	public static class Builder {
		private String mUserId;

		private Builder() {
		}

		public Builder mUserId(String mUserId) {
			this.mUserId = mUserId;
			return this;
		}


		public Bundle bundle() {
			Bundle bundle = new Bundle();
			// A null id is left out entirely, so the target's mUserId keeps whatever value it
			// already had.
			if(mUserId != null) bundle.putString(Keys.M_USER_ID, mUserId);
			return bundle;
		}

		public Intent intent(Context context) {
			Intent intent = new Intent(context, PersonalActivity.class);
			intent.putExtras(bundle());
			return intent;
		}

		public void start(Context context) {
			context.startActivity(intent(context));
		}
	}

	public interface Keys {
		String M_USER_ID = "m_user_id";
	}

	public static class Parser {
		private Bundle bundle;

		private Parser(Bundle bundle) {
			this.bundle = bundle;
		}

		public boolean isNull() {
			return bundle == null;
		}

		public boolean hasMUserId() {
			return !isNull() && bundle.containsKey("m_user_id");
		}

		public String mUserId() {
			// Returns null both when there is no bundle and when the key is absent.
			return isNull() ? null : bundle.getString("m_user_id");
		}

		public void into(PersonalActivity target) {
			if (hasMUserId()) {
				target.mUserId = mUserId();
			}
		}
	}

	public static final String TAG = "PersonalActivityBundler";

	public static Builder build() {
		return new Builder();
	}

	public static Parser parse(Bundle bundle) {
		return new Parser(bundle);
	}

	public static Parser parse(Intent intent) {
		// A null intent and an intent without extras both end in an empty parser.
		return intent==null ? new Parser(null) : parse(intent.getExtras());
	}

	public static Bundle saveState(PersonalActivity target, Bundle savedState) {
		Bundle state = savedState==null ? new Bundle() : savedState;
		if(target.mUserId!=null) state.putString("mUserId", target.mUserId);
		return state;
	}

	public static void restoreState(PersonalActivity target, Bundle savedState) {
		if (savedState == null) {
			return;
		}
		// If the key is missing, the field keeps its current value and is not set to null.
		if(savedState.containsKey("mUserId")) target.mUserId = savedState.getString("mUserId");
	}
}
