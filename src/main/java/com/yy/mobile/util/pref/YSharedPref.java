/*
 * Wraps a SharedPreferences file with typed getters and setters; every write opens its own editor
 * and applies it asynchronously, so a read on the same object right after sees the new value while
 * the disk write finishes later.
 */
package com.yy.mobile.util.pref;

import android.content.SharedPreferences;

/**
 * Typed access to one SharedPreferences file.
 */
public class YSharedPref {

    protected final SharedPreferences mPref;

    public YSharedPref(SharedPreferences pref) {
        mPref = pref;
    }

    /**
     * Returns null when the key is absent; getString(key) is the same call.
     */
    public String get(String key) {
        return mPref.getString(key, null);
    }

    public String getString(String key) {
        return get(key);
    }

    public String getString(String key, String defValue) {
        return mPref.getString(key, defValue);
    }

    public void put(String key, String value) {
        mPref.edit().putString(key, value).apply();
    }

    public void putString(String key, String value) {
        put(key, value);
    }

    public int getInt(String key, int defValue) {
        return mPref.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        mPref.edit().putInt(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return mPref.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        mPref.edit().putBoolean(key, value).apply();
    }

    public void putLong(String key, long value) {
        mPref.edit().putLong(key, value).apply();
    }

    public void clear() {
        // Removes every key in the file, not only those this class wrote.
        mPref.edit().clear().apply();
    }
}
