/*
 * Reads and writes the remembered-accounts string under one key in the default shared preferences.
 * An unset key reads back as an empty string, and apply writes in the background without blocking
 * the caller.
 */
package com.dorriza.dyzrg.ui.util;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * The remembered accounts, kept as one JSON string.
 */
public class PrefsUtils {
    private static final String ACCOUNTS = "com.dorriza.app.accounts";

    public static String getAccountArray(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(ACCOUNTS, "");
    }

    public static void setAccountArray(Context context, String json) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(ACCOUNTS, json).apply();
    }
}
