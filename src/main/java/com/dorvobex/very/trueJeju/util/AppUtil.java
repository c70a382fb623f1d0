/*
 * Reads and writes the app's default SharedPreferences: the flag that the area choice was shown,
 * and the saved language and country. Writes use apply, which updates the in-memory values at once
 * and saves them to disk in the background.
 */
package com.dorvobex.very.trueJeju.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.dorvobex.very.trueJeju.Const;

import java.util.Locale;

public class AppUtil {

    /**
     * Records that the area choice was shown.
     */
    public static void putBooleanSharedPreference(Context context) {
        // This class only ever sets the flag to true and has no method that clears it.
        getPreferences(context).edit().putBoolean(Const.KEY_SREF_KEY_FIRST_LOC_SEL_SHOW, true).apply();
    }

    /**
     * The saved language and country, with empty parts when none is saved.
     */
    public static Locale getLanguageCode(Context context) {
        SharedPreferences preferences = getPreferences(context);
        // The Locale constructor lowercases the language and uppercases the country, so a saved
        // "EN" and "us" read back as en_US.
        return new Locale(preferences.getString(Const.KEY_SREF_KEY_SAVE_LANG, ""),
                preferences.getString(Const.KEY_SREF_KEY_SAVE_COUNTRY, ""));
    }

    /**
     * Both keys are removed in one edit, so they are applied together.
     */
    public static void removeLanguageCode(Context context) {
        getPreferences(context).edit()
                .remove(Const.KEY_SREF_KEY_SAVE_LANG)
                .remove(Const.KEY_SREF_KEY_SAVE_COUNTRY)
                .apply();
    }

    private static SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
