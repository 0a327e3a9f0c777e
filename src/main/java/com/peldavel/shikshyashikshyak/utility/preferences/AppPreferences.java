package com.peldavel.shikshyashikshyak.utility.preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one key-value store (session, school and sync flags), kept in a single
 * SharedPreferences file. The putX, setX and put methods all write to that same file.
 */
public class AppPreferences {

    private static final String PREFS_NAME = "app_preferences";

    private final SharedPreferences preferences;

    private AppPreferences(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The framework keeps one SharedPreferences object per file and process, so every wrapper
     * returned here reads and writes the same store.
     */
    public static AppPreferences getInstance(Context context) {
        return new AppPreferences(context);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void put(String key, boolean value) {
        putBoolean(key, value);
    }

    public void put(String key, int value) {
        putInt(key, value);
    }

    public void setBoolean(String key, boolean value) {
        putBoolean(key, value);
    }

    public void setInt(String key, int value) {
        putInt(key, value);
    }

    public void clear() {
        preferences.edit().clear().apply();
    }
}
