/*
 * Turns immersive full screen on and off by setting or clearing the same three system UI flags on
 * the activity's decor view. On versions before KitKat both calls do nothing.
 */
package com.lorvito.sqtwin.utils.helper;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.View;

@TargetApi(Build.VERSION_CODES.KITKAT)
public class ImmersiveUtils {
  public static void enterImmersive(Activity activity) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      addUiFlags(activity.getWindow().getDecorView(),
              View.SYSTEM_UI_FLAG_IMMERSIVE
                      | View.SYSTEM_UI_FLAG_FULLSCREEN
                      | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }
  }

  public static void addUiFlags(View v, int flag) {
    // OR adds the flags while keeping every visibility bit already set.
    v.setSystemUiVisibility(v.getSystemUiVisibility() | flag);
  }

  public static void exitImmersive(Activity activity) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      removeUiFlags(activity.getWindow().getDecorView(),
              View.SYSTEM_UI_FLAG_IMMERSIVE
                      | View.SYSTEM_UI_FLAG_FULLSCREEN
                      | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }
  }

  public static void removeUiFlags(View v, int flag) {
    // AND with the complement clears only these bits; if the view holds FULLSCREEN plus another
    // flag, only the other one stays.
    v.setSystemUiVisibility(v.getSystemUiVisibility() & ~flag);
  }
}
