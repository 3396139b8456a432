/*
 * Resets five static fields by reflection before BaseApplication's own start runs, so each test's
 * application begins from the same state whatever ran before it in the same JVM.
 */
package com.lorvito.sqtwin.app;

import com.lorvito.sqtwin.rx.EventBus;
import com.lorvito.sqtwin.utils.helper.LoginCache;
import com.lorvito.sqtwin.utils.helper.PreferenceUtils;
import com.lorvito.sqtwin.widget.conmonWidget.LoadingDialog;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Robolectric uses this in place of BaseApplication for each test: it re-enables ButterKnife's
 * click debounce, which an earlier test may have left off when its looper was reset, and forgets
 * the loading dialog an earlier test left showing, whose window went with that test, the
 * event bus whose subscribers are that test's screens, and the signed-in user and preferences
 * read from that test's files (as a new process would).
 */
public class TestBaseApplication extends BaseApplication {

    @Override
    public void onCreate() {
        try {
            // The fields are private statics, hence reflection; null is passed as the target
            // because a static field has no instance.
            java.lang.reflect.Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            // The only field set to true; the other four are cleared to null.
            enabled.setBoolean(null, true);
            java.lang.reflect.Field loading = LoadingDialog.class.getDeclaredField("mLoadingDialog");
            loading.setAccessible(true);
            loading.set(null, null);
            java.lang.reflect.Field bus = EventBus.class.getDeclaredField("instance");
            bus.setAccessible(true);
            bus.set(null, null);
            java.lang.reflect.Field user = LoginCache.class.getDeclaredField("user");
            user.setAccessible(true);
            user.set(null, null);
            java.lang.reflect.Field prefs = PreferenceUtils.class.getDeclaredField("prefs");
            prefs.setAccessible(true);
            prefs.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Runs last so BaseApplication's own start sees the cleared fields.
        super.onCreate();
    }
}
