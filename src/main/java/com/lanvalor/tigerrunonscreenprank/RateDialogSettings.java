/*
 * Writes the show_dialog flag to the private rate_dialog preferences file. Each getInstance call
 * builds a new wrapper over the same file, so all instances see the same stored value.
 */
package com.lanvalor.tigerrunonscreenprank;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers, in the app's preferences, whether the rate dialog may ask again.
 */
public class RateDialogSettings {
    static final String PREFERENCES = "rate_dialog";
    static final String SHOW_DIALOG = "show_dialog";
    private final SharedPreferences preferences;

    private RateDialogSettings(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static RateDialogSettings getInstance(Context context) {
        return new RateDialogSettings(context);
    }

    public void setShowDialog(boolean showDialog) {
        // apply saves in the background, so the call returns before the write reaches disk.
        preferences.edit().putBoolean(SHOW_DIALOG, showDialog).apply();
    }
}
