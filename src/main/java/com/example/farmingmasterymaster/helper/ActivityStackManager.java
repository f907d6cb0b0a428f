/*
 * Keeps one shared list of activities behind a lazily created singleton. Activities are appended
 * in order and removed by equality. finishAllActivities empties the list, then finishes each
 * activity that is not already finishing.
 */
package com.example.farmingmasterymaster.helper;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open activities, in the order they were created. BaseActivity adds and removes itself.
 */
public final class ActivityStackManager {

    /**
     * Declared volatile so that the double-checked lock in getInstance hands other threads a fully
     * built instance.
     */
    private static volatile ActivityStackManager sInstance;

    /**
     * Only the creation of the manager is locked; this list itself is not synchronized.
     */
    private final List<Activity> mActivities = new ArrayList<>();

    private ActivityStackManager() {
    }

    public static ActivityStackManager getInstance() {
        if (sInstance == null) {
            synchronized (ActivityStackManager.class) {
                if (sInstance == null) {
                    sInstance = new ActivityStackManager();
                }
            }
        }
        return sInstance;
    }

    public void addActivity(Activity activity) {
        mActivities.add(activity);
    }

    public void removeActivity(Activity activity) {
        // Removes the first equal entry, and an activity that is not in the list is ignored.
        mActivities.remove(activity);
    }

    /**
     * 结束所有 Activity（重新登录时）
     */
    public void finishAllActivities() {
        // Iterating over a copy keeps the loop valid even if removeActivity runs during it.
        List<Activity> activities = new ArrayList<>(mActivities);
        mActivities.clear();
        for (Activity activity : activities) {
            // Skips activities that are already finishing, so finish is not called on them again.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
