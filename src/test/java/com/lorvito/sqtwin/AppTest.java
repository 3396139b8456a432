/*
 * Helpers shared by the app's Robolectric tests. server starts one HTTP test server per sandbox
 * and keeps AppConstants.baseUrl and the Api cache pointed at it; signIn and post act on that
 * server as other clients would. waitFor and settle advance the main looper until the UI catches
 * up. tap, longPress and touch drive a view only after reach has checked that it is visible, sized
 * and drawing something.
 */
package com.lorvito.sqtwin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorvito.sqtwin.api.Api;
import com.lorvito.sqtwin.app.AppConstants;
import com.lorvito.sqtwin.bean.SQTUser;
import com.lorvito.sqtwin.utils.helper.LoginCache;

import org.robolectric.shadows.ShadowLooper;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import server.StandInServer;

/** Starts the stand-in server once per test sandbox and points the app's base-URL setting at it. */
public final class AppTest {
    /**
     * Shared by every test in the sandbox; all access goes through the synchronized server().
     */
    private static StandInServer server;

    private AppTest() {
    }

    public static synchronized StandInServer server() {
        if (server == null) {
            try {
                // A failed start is rethrown unchecked, failing the calling test.
                server = new StandInServer(0).start();
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            // The system property is set only on first start; later calls correct AppConstants
            // directly.
            System.setProperty("sqtwin.baseUrl", server.baseUrl());
        }
        // Another test may have pointed the app elsewhere in this sandbox (as DeveloperActivity does).
        if (!server.baseUrl().equals(AppConstants.baseUrl)) {
            AppConstants.baseUrl = server.baseUrl();
            // Api.cache is cleared only when the URL had to be reset.
            Api.cache.clear();
        }
        return server;
    }

    /** Adds a user on the server and caches it in the app as a login would. */
    public static SQTUser signIn(String phone) {
        JsonObject user = server().addUser(phone, "123456");
        // Gson maps the server's user JSON onto SQTUser field by field.
        SQTUser sqtUser = new Gson().fromJson(user, SQTUser.class);
        LoginCache.setUser(sqtUser);
        return sqtUser;
    }

    /** Posts the body to the server, as another screen or device would, and answers its JSON. */
    public static JsonObject post(String path, String contentType, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server().baseUrl() + path).openConnection();
        // setDoOutput makes HttpURLConnection send a POST.
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", contentType);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // Any status other than 200 fails the test before the body is read.
        assertEquals(200, c.getResponseCode());
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            // The answer must be a JSON object; getAsJsonObject throws on arrays or primitives.
            return new JsonParser().parse(in).getAsJsonObject();
        }
    }

    public interface Condition {
        boolean met();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(Condition condition) {
        long end = System.currentTimeMillis() + 10000;
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        while (true) {
            // Runs pending main-looper work first, so the condition sees its effects.
            looper.idle();
            if (condition.met()) {
                return;
            }
            // The condition is checked before the deadline, so a success found on the last pass
            // still counts.
            if (System.currentTimeMillis() > end) {
                fail("condition not met in time");
            }
            try {
                // Sleeps in real time so work on other threads, such as server calls, can progress
                // between idles.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Taps the view as a user would: scrolls it into sight as a finger would, and fails unless it
     * is shown on the screen with a width and height above 0 and a word or a picture of its own or
     * in a shown child; then clicks it (a list row, through its list).
     */
    public static void tap(View view) {
        reach(view);
        // A row that is itself clickable takes the click directly, like any other view.
        if (view.getParent() instanceof AdapterView && !view.isClickable()) {
            // a row of a ListView or the like: the list takes the tap, as it does a finger's
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            // Passes the row's position and id, so the list's OnItemClickListener gets the same
            // arguments as for a finger.
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else {
            view.performClick();
        }
    }

    /** Presses the view long, as a user would, under the same conditions as a tap. */
    public static void longPress(View view) {
        reach(view);
        view.performLongClick();
    }

    /** Touches the view at (x, y) of its own, a finger down and up, under the same conditions as a tap. */
    public static void touch(View view, float x, float y) {
        reach(view);
        long now = SystemClock.uptimeMillis();
        // x and y are in the view's own coordinates; the up event is stamped 100 ms after the
        // down.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x, y, 0));
        // The click from the up event is posted, so idling runs it before returning.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void reach(View view) {
        assertNotNull("no such view", view);
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        looper.idle();
        // Passing true asks scrolling parents to jump without animation. The second idle lets the
        // layout settle before the view is measured.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        looper.idle();
        String name = name(view);
        if (!view.isShown()) {
            fail(name + " is not shown");
        }
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            fail(name + " is " + view.getWidth() + "x" + view.getHeight() + " px");
        }
        // getGlobalVisibleRect returns false when no part of the view falls within the window.
        if (!view.getGlobalVisibleRect(new Rect())) {
            fail(name + " lies outside the screen");
        }
        if (!showsSomething(view)) {
            fail(name + " shows no word or picture");
        }
    }

    /** Lets a pager slide to its current page, frame by frame as the screen draws it. */
    public static void settle(android.support.v4.view.ViewPager pager) {
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            pager.computeScroll();
            // For example, page 2 of a 1080 px wide pager is in place at scrollX 2160.
            return pager.getScrollX() == pager.getCurrentItem() * pager.getWidth();
        });
        // frames go on past the longest slide (600 ms): its end lets go of the pages out of reach
        for (int i = 0; i < 40; i++) {
            // 40 frames of 16 ms come to 640 ms.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            pager.computeScroll();
        }
    }

    private static boolean showsSomething(View view) {
        if (view.getVisibility() != View.VISIBLE || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return false;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Text wins over hint; text or hint that is only whitespace counts as nothing.
            CharSequence word = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (word != null && word.toString().trim().length() > 0) {
                return true;
            }
        }
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null
                || view instanceof CompoundButton && ((CompoundButton) view).getButtonDrawable() != null
                || view instanceof com.kyleduo.switchbutton.SwitchButton) {   // draws its track and thumb
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (showsSomething(group.getChildAt(i))) {
                    return true;
                }
            }
            // A group counts only through its children and its own background is not checked, so
            // an empty FrameLayout with a coloured background fails.
            return false;
        }
        // A leaf view shows its background, or draws itself unless it is a plain View, TextView or ImageView.
        return view.getBackground() != null
                || !(view instanceof TextView || view instanceof ImageView || view.getClass() == View.class);
    }

    private static String name(View view) {
        try {
            // getResourceEntryName throws for a view without an id, leaving just the class name.
            return view.getClass().getSimpleName() + " " + view.getResources().getResourceEntryName(view.getId());
        } catch (android.content.res.Resources.NotFoundException e) {
            return view.getClass().getSimpleName();
        }
    }
}
