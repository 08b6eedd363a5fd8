package com.cynemex.network;

import com.cynemex.utils.SharedPrefs;

/**
 * Request identity shared by every service: the app id and secret (set once at start) and the
 * passenger's token, which is kept in SharedPrefs.
 */
public class RetrofitRequestTool {

    private static final String KEY_TOKEN = "RetrofitRequestTool#TOKEN";

    /**
     * Set both before the first request; until then requests carry an empty appid and sign with an
     * empty secret.
     */
    private static String appid = "";
    private static String key = "";

    /** The app secret that signs requests. */
    public static void setKey(String appSecret) {
        // null is stored as "" so the signed text never holds the word null.
        key = appSecret == null ? "" : appSecret;
    }

    public static void setAppid(String id) {
        appid = id == null ? "" : id;
    }

    static String getKey() {
        return key;
    }

    static String getAppid() {
        return appid;
    }

    /** The saved token, "" when none. */
    public static String getToken(SharedPrefs prefs) {
        return prefs.getString(KEY_TOKEN, "");
    }

    /** Saves the token; null removes it. */
    public static void saveToken(SharedPrefs prefs, String token) {
        prefs.putString(KEY_TOKEN, token);
    }
}
