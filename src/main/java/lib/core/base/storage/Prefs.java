/*
 * Static helpers over the default SharedPreferences for the given context. Every write goes
 * through apply, so the new value can be read at once from memory while the disk write finishes
 * later.
 */
package lib.core.base.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's default shared preferences. An unset string reads as "", an unset boolean as false.
 */
public class Prefs {

  private static SharedPreferences prefs(Context context) {
    return PreferenceManager.getDefaultSharedPreferences(context);
  }

  public static void saveString(String key, String value, Context context) {
    prefs(context).edit().putString(key, value).apply();
  }

  public static String getString(String key, Context context) {
    return prefs(context).getString(key, "");
  }

  public static void saveLong(String key, long value, Context context) {
    prefs(context).edit().putLong(key, value).apply();
  }

  /**
   * Unlike the string and boolean readers, the caller chooses the fallback for an unset long.
   */
  public static long getLong(String key, Context context, long defaultValue) {
    return prefs(context).getLong(key, defaultValue);
  }

  public static boolean getBoolean(String key, Context context) {
    return prefs(context).getBoolean(key, false);
  }
}
