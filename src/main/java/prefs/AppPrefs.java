/*
 * Holds one private SharedPreferences file and the app's version name as static state; init must
 * run first, because get and put use the preferences field, which stays null until then.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

/**
 * The app's settings, saved as strings. The Application sets it up before any activity starts.
 */
public final class AppPrefs {

    public static String version;
    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A failed lookup of the app's own package cannot be handled here, so it becomes an
            // unchecked exception that stops startup.
            throw new IllegalStateException(e);
        }
    }

    public static String get(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public static void put(String key, String value) {
        // apply writes to disk in the background, but the new value is visible to get at once.
        preferences.edit().putString(key, value).apply();
    }
}
