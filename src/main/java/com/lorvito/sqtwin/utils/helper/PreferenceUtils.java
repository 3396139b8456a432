/*
 * Reads and writes values in the app's default shared preferences, which are opened on first use
 * and kept in a static field. The context argument is handed to initPrefs, but the store is opened
 * from the application context.
 */
package com.lorvito.sqtwin.utils.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.lorvito.sqtwin.app.BaseApplication;

public class PreferenceUtils {

  private static SharedPreferences prefs;

  public static Boolean getBoolean(Context context, String param) {

    if (prefs == null) {
      initPrefs(context);
    }
    // A missing key reads as false here and as an empty string in getString.
    return prefs.getBoolean(param, false);
  }

  private static void initPrefs(Context context) {
    if (prefs == null) {
      prefs =
          PreferenceManager.getDefaultSharedPreferences(BaseApplication.getAppContext());
    }
  }

  public static void putString(Context context, String key, String value) {
    if (prefs == null) {
      initPrefs(context);
    }
    // commit writes to disk synchronously and blocks the calling thread until it finishes.
    prefs.edit().putString(key, value).commit();
  }

  public static void putBoolean(Context context, String param, boolean value) {
    if (prefs == null) {
      initPrefs(context);
    }
    prefs.edit().putBoolean(param, value).commit();
  }

  public static String getString(Context context, String key) {
    if (prefs == null) {
      initPrefs(context);
    }
    return prefs.getString(key, "");
  }
}
