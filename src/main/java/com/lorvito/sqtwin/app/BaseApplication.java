/*
 * Stores the running Application in a static field during onCreate, where the static helpers read
 * it, and sets up FileDownloader there once per process.
 */
package com.lorvito.sqtwin.app;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import com.liulishuo.filedownloader.FileDownloader;
import com.lorvito.sqtwin.utils.helper.ToastUtils;

public class BaseApplication extends Application {
    private static BaseApplication baseApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        baseApplication = this;
        FileDownloader.setup(this);
    }

    public static Context getAppContext() {
        // Null until onCreate has run.
        return baseApplication;
    }

    public static String getVersionName() {
        try {
            return baseApplication.getPackageManager()
                    .getPackageInfo(baseApplication.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A missing entry for the app's own package yields an empty string instead of an
            // exception.
            return "";
        }
    }

    public static void showToast(String text) {
        ToastUtils.showShort(text);
    }
}
