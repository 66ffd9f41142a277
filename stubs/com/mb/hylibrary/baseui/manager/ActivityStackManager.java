// Stand-in for com.mb.hylibrary (the maker's library, not served): the live activities of the app.
package com.mb.hylibrary.baseui.manager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ActivityStackManager {
    private static final ActivityStackManager INSTANCE = new ActivityStackManager();

    private final List<Activity> activities = new ArrayList<>();
    private int startedCount;

    public static ActivityStackManager getInstance() {
        return INSTANCE;
    }

    /**
     * The most recently created activity that is not finishing, or null.
     */
    public Activity getTopActivity() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (!activities.get(i).isFinishing()) {
                return activities.get(i);
            }
        }
        return null;
    }

    /**
     * True while at least one activity is started.
     */
    public boolean isForeground() {
        return startedCount > 0;
    }

    void add(Activity activity) {
        activities.add(activity);
    }

    void remove(Activity activity) {
        activities.remove(activity);
    }

    void onStarted() {
        startedCount++;
    }

    void onStopped() {
        startedCount--;
    }
}
