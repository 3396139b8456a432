package com.lorvito.sqtwin.app;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Robolectric uses this in place of BaseApplication for each test: it re-enables ButterKnife's
 * click debounce, which an earlier test may have left off when its looper was reset.
 */
public class TestBaseApplication extends BaseApplication {

    @Override
    public void onCreate() {
        try {
            java.lang.reflect.Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
