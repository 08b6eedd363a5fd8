package com.cynemex.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * The app's one preferences file. Plain values are stored as they are; objects and lists are
 * stored as their fastjson text and read back into the class the caller names.
 */
public class SharedPrefs {

    private static final String FILE_NAME = "cynemex_prefs";

    private final SharedPreferences preferences;

    public SharedPrefs(Context context) {
        // Application context, so keeping this object does not keep an Activity alive.
        preferences = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply writes to disk in the background; a get right after already sees the value.
        preferences.edit().putBoolean(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        // A null value removes the key, which saveToken relies on.
        preferences.edit().putString(key, value).apply();
    }

    /**
     * The stored object, or null when nothing is stored under the key.
     */
    public <T> T getObject(String key, Class<T> clazz) {
        String json = preferences.getString(key, null);
        return json == null ? null : JSON.parseObject(json, clazz);
    }

    /**
     * Stores the object as JSON; null removes the key.
     */
    public void putObject(String key, Object value) {
        if (value == null) {
            preferences.edit().remove(key).apply();
        } else {
            // A String value is stored with JSON quotes, so read it back with getObject, not
            // getString.
            preferences.edit().putString(key, JSON.toJSONString(value)).apply();
        }
    }

    /**
     * The stored list, or null when nothing is stored under the key.
     */
    public <T> List<T> getList(String key, Class<T> clazz) {
        String json = preferences.getString(key, null);
        // Text that is not a JSON array throws fastjson's JSONException.
        return json == null ? null : JSON.parseArray(json, clazz);
    }

    /**
     * Stores the list as a JSON array; null removes the key.
     */
    public void putList(String key, List<?> list) {
        putObject(key, list);
    }
}
