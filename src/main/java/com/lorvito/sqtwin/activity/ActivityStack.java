/*
 * Tracks open activities in one shared list that BaseActivity appends to in onCreate and removes
 * from in onDestroy, so any code can reach the newest screen or close groups of screens. The
 * finish methods drop entries themselves before calling finish, so the later removal in onDestroy
 * finds nothing and changes nothing.
 */
package com.lorvito.sqtwin.activity;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's open activities, oldest first.
 */
public class ActivityStack {
    private static ActivityStack instance;
    private final List<Activity> activities = new ArrayList<>();

    public static synchronized ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public Activity currentActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public void finishActivitiesOf(Class<?> cls) {
        // Loops over a copy because matches are removed from the live list inside the loop; the
        // class must match exactly, so subclasses stay open.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() == cls) {
                activities.remove(activity);
                activity.finish();
            }
        }
    }

    /** Finishes every activity above the newest one of cls, which stays open. */
    public void finishUntil(Class<?> cls) {
        // Counts down by index so remove(i) never shifts entries not yet visited; for [Main, List,
        // Edit] and List only Edit finishes, and with no List present every activity finishes.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (activity.getClass() == cls) {
                break;
            }
            activities.remove(i);
            activity.finish();
        }
    }

    public void finishAll() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}
