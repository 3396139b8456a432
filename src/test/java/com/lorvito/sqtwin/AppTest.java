package com.lorvito.sqtwin;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lorvito.sqtwin.api.Api;
import com.lorvito.sqtwin.app.AppConstants;
import com.lorvito.sqtwin.bean.SQTUser;
import com.lorvito.sqtwin.utils.helper.LoginCache;

import org.robolectric.shadows.ShadowLooper;

import server.StandInServer;

/** Starts the stand-in server once per test sandbox and points the app's base-URL setting at it. */
public final class AppTest {
    private static StandInServer server;

    private AppTest() {
    }

    public static synchronized StandInServer server() {
        if (server == null) {
            try {
                server = new StandInServer(0).start();
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("sqtwin.baseUrl", server.baseUrl());
        }
        // Another test may have pointed the app elsewhere in this sandbox (as DeveloperActivity does).
        if (!server.baseUrl().equals(AppConstants.baseUrl)) {
            AppConstants.baseUrl = server.baseUrl();
            Api.cache.clear();
        }
        return server;
    }

    /** Adds a user on the server and caches it in the app as a login would. */
    public static SQTUser signIn(String phone) {
        JsonObject user = server().addUser(phone, "123456");
        SQTUser sqtUser = new Gson().fromJson(user, SQTUser.class);
        LoginCache.setUser(sqtUser);
        return sqtUser;
    }

    public interface Condition {
        boolean met();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(Condition condition) {
        long end = System.currentTimeMillis() + 10000;
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        while (true) {
            looper.idle();
            if (condition.met()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met in time");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
