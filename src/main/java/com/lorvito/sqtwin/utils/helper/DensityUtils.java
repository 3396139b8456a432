/*
 * Converts dp to pixels with the application's display density, and reads the status bar height
 * through reflection on an internal resource class.
 */
package com.lorvito.sqtwin.utils.helper;

import android.content.Context;

import com.lorvito.sqtwin.app.BaseApplication;

public class DensityUtils {

  public static int dp2px(float dpValue) {
    final float scale = BaseApplication.getAppContext().getResources().getDisplayMetrics().density;
    // Adding 0.5 before truncation rounds to nearest: 10 dp at density 2.75 gives 27.5 + 0.5,
    // which truncates to 28 px.
    return (int) (dpValue * scale + 0.5f);
  }

  public static int getStatusBarHeight(Context context) {
    // -1 stays as the result when reflection or the resource lookup throws.
    int statusBarHeight = -1;
    try {
      Class<?> clazz = Class.forName("com.android.internal.R$dimen");
      Object object = clazz.newInstance();
      int height = Integer.parseInt(clazz.getField("status_bar_height").get(object).toString());
      statusBarHeight = context.getResources().getDimensionPixelSize(height);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return statusBarHeight;
  }


}
