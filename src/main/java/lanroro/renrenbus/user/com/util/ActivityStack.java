/*
 * Static shared list of open activities: each is appended when created and removed when destroyed,
 * so the list mirrors what is alive, with the newest last.
 */
package lanroro.renrenbus.user.com.util;

import android.app.Activity;

import java.util.Stack;

/**
 * The open screens, oldest first. BaseActivity pushes itself on create and removes itself on destroy.
 * ActivityStackManager reads and finishes screens from this same stack.
 */
public class ActivityStack {

    public static final Stack<Activity> activities = new Stack<>();

    public static void push(Activity activity) {
        activities.add(activity);
    }

    public static void remove(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every open screen except the newest, the one that asks.
     */
    public static void finishOthers() {
        // Starting at size - 2 skips the newest, and with zero or one screen the loop never runs.
        // finish only requests the close and removal happens later on destroy, so the indexes stay
        // valid while looping.
        for (int i = activities.size() - 2; i >= 0; i--) {
            activities.get(i).finish();
        }
    }
}
