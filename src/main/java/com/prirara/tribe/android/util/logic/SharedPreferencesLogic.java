package com.prirara.tribe.android.util.logic;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.prirara.tribe.android.MagicTribeApplication;

import java.util.HashSet;
import java.util.Set;

/**
 * Key/value store of the app. Every instance reads and writes the same preferences file, and each
 * write is saved at once.
 */
public class SharedPreferencesLogic {

    private final SharedPreferences mPreferences;

    public SharedPreferencesLogic() {
        mPreferences = PreferenceManager.getDefaultSharedPreferences(MagicTribeApplication.getContext());
    }

    /**
     * Returns "" for a missing key, so callers may call equals on the result.
     */
    public String getString(String key) {
        return mPreferences.getString(key, "");
    }

    public boolean getBoolean(String key) {
        return mPreferences.getBoolean(key, false);
    }

    /**
     * Returns null for a missing key. Otherwise a copy, which the caller may change and put back.
     */
    public Set<String> getStringSet(String key) {
        Set<String> set = mPreferences.getStringSet(key, null);
        return set != null ? new HashSet<>(set) : null;
    }

    public SharedPreferencesLogic put(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
        return this;
    }

    public void putBoolean(String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).apply();
    }

    public void putStringSet(String key, Set<String> value) {
        mPreferences.edit().putStringSet(key, value).apply();
    }

    public SharedPreferencesLogic remove(String key) {
        mPreferences.edit().remove(key).apply();
        return this;
    }
}
