/*
 * Wraps the app's private SharedPreferences file, named after the package, behind static getters
 * that return the default when a key is absent. init must run first, or every getter throws
 * NullPointerException.
 */
package com.fenrivel.androidclient.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class UserPreferences {

    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }
}
