/*
 * Caches screen facts in static fields filled when the class first loads: density, a default font
 * size and, through updateDisplayInfo, the display metrics and screen size. Other code reads these
 * public fields directly and can call updateDisplayInfo again to refresh the metrics and size. It
 * also reports the app version code and resolves a cache directory.
 */
package com.lorvito.sqtwin.utils.helper;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.lorvito.sqtwin.app.BaseApplication;

import java.io.File;
import java.util.Hashtable;
import java.util.regex.Pattern;

public class DisplayInfo {

    private static final Hashtable<String, Typeface> typefaceCache = new Hashtable<String, Typeface>();

    public static float density = 1;
    public static int defaultFontSize;
    public static int unitIndex = 0;

    private static int defaultSentinel = -10;

    /**
     * Delegates to StorageUtils, passing a fixed name as the second argument.
     */
    public static File getAppCacheDir(Context context) {
        return StorageUtils.getCacheDirectory(context, "tinfinite");
    }

    private static boolean debugFlag = false;

    private static final Object lock = new Object();

    public static Point screenSize = new Point();
    private static Integer cachedValue = null;
    public static DisplayMetrics displayMetrics = new DisplayMetrics();

    static {
        density = BaseApplication.getAppContext().getResources()
                .getDisplayMetrics().density;

        // isTablet returns false, so defaultFontSize is 72.
        defaultFontSize = isTablet() ? 80 : 72;

        updateDisplayInfo();
    }

    public static void updateDisplayInfo() {
        // Any exception is swallowed, leaving displayMetrics and screenSize at their previous
        // values, which are zeros on first load.
        try {
            WindowManager windowManager = (WindowManager) BaseApplication
                    .getAppContext().getSystemService(Context.WINDOW_SERVICE);
            if (windowManager != null) {
                Display display = windowManager.getDefaultDisplay();
                if (display != null) {
                    display.getMetrics(displayMetrics);
                    // Display.getSize is not available below API 13, so width and height are read
                    // separately there.
                    if (Build.VERSION.SDK_INT < 13) {
                        screenSize.set(display.getWidth(), display.getHeight());
                    } else {
                        display.getSize(screenSize);
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    public static boolean isTablet() {
        return false;
    }

    public static int getVersionCode() {
        // 1 is returned when the package lookup fails.
        int version = 1;
        try {
            PackageInfo info = BaseApplication
                    .getAppContext()
                    .getPackageManager()
                    .getPackageInfo(
                            BaseApplication.getAppContext().getPackageName(), 0);
            version = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return version;
    }

    private static Boolean cachedBoolean = null;

    public static final Pattern pattern = Pattern.compile("", Pattern.CASE_INSENSITIVE);

}
