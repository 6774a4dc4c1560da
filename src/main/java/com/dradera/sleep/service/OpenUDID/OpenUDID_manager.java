/*
 * Keeps a device id for each install. sync reads the id from private preferences, or on first run
 * creates a random UUID with its hyphens removed (32 hex characters) and stores it. getOpenUDID
 * returns the value cached by the last sync.
 */
package com.dradera.sleep.service.OpenUDID;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * 设备独特ID: 存在 OpenUDID_service 应答用的同一个 preferences 里
 */
public class OpenUDID_manager {
    public static final String PREFS_NAME = "sleep_openudid_prefs";
    public static final String PREF_KEY = "sleep_openudid";

    private static String openUDID;

    public static void sync(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        openUDID = preferences.getString(PREF_KEY, null);
        if (openUDID == null) {
            openUDID = UUID.randomUUID().toString().replace("-", "");
            // commit writes synchronously, so the id is stored before sync returns.
            preferences.edit().putString(PREF_KEY, openUDID).commit();
        }
    }

    /**
     * Returns null until sync has run in this process.
     */
    public static String getOpenUDID() {
        return openUDID;
    }
}
