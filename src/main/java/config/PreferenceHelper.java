/*
 * Stores and reads string preferences in a private SharedPreferences file named after the app_name
 * string resource. getInstance saves the context and file name in static fields, and the static
 * setPref and getPref read them, so getInstance must run before either is used.
 */
package config;

import android.content.Context;
import android.content.SharedPreferences;

import com.norreren.rainvideostatus.R;

public final class PreferenceHelper {
    private static Context appContext;
    private static PreferenceHelper instance;
    public static String appPrefsName;

    public static PreferenceHelper getInstance(Context context) {
        // Each call replaces the stored context and file name, even when the instance already
        // exists.
        appContext = context;
        appPrefsName = context.getString(R.string.app_name);
        if (instance == null) {
            instance = new PreferenceHelper();
        }
        return instance;
    }

    public static void setPref(String key, String value) {
        // commit writes synchronously and blocks the caller.
        SharedPreferences.Editor editor = appContext.getSharedPreferences(appPrefsName, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static String getPref(String key) {
        // Returns the empty string both when no context has been stored and when the key is
        // missing.
        return appContext != null ? appContext.getSharedPreferences(appPrefsName, Context.MODE_PRIVATE).getString(key, "") : "";
    }

}
