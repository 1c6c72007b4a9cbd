package com.rallalia.struqtur.utility;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings and cached server data, kept in one private SharedPreferences file. A key
 * that was never set reads as null, false or 0.
 */
public class PreferenceData {

    private static final String PREFERENCE_NAME = "struqtur_preferences";
    /**
     * Clock-out reminder time, in minutes after midnight, until the user picks one (17:00).
     */
    private static final int DEFAULT_NOTIFICATION_TIME = 17 * 60;

    private final SharedPreferences preferences;

    public PreferenceData(Context context) {
        preferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public String getValueFromKey(String key) {
        return preferences.getString(key, null);
    }

    /**
     * A null value removes the key.
     */
    public void setValue(String key, String value) {
        // apply() updates the in-memory copy at once and writes to disk in the background, so a
        // failed disk write is not reported here.
        preferences.edit().putString(key, value).apply();
    }

    public boolean getBooleanValueFromKey(String key) {
        return preferences.getBoolean(key, false);
    }

    public void setBooleanValue(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public int getIntValueFromKey(String key) {
        // Reading a key that was stored with another type throws ClassCastException instead of
        // returning 0.
        return preferences.getInt(key, 0);
    }

    public void setIntValue(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public long getLongValue(String key) {
        return preferences.getLong(key, 0L);
    }

    public void setLongValue(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    /**
     * The reminder time that FragmentSettings stores under "time_for_notification", in minutes
     * after midnight.
     */
    public int getTimeForPersonaligerNotification() {
        // An unset key reads as 1020 here, unlike getIntValueFromKey, which would give 0.
        return preferences.getInt("time_for_notification", DEFAULT_NOTIFICATION_TIME);
    }

    public void clearCache(String key) {
        // For a string key this does the same as setValue(key, null).
        preferences.edit().remove(key).apply();
    }
}
