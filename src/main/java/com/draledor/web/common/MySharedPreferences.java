/*
 * Writes the boolean under "password" in the private "app_prefs" file, and apply() saves it
 * asynchronously.
 */
package com.draledor.web.common;

import android.content.Context;

/**
 * The app's own stored flags.
 */
public class MySharedPreferences {
    public static void savePassword(Context context, boolean value) {
        context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE).edit().putBoolean("password", value).apply();
    }
}
