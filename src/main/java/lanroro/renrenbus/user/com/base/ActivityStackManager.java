/*
 * Keeps a process-wide stack of open activities, so any caller can finish the top one, a given
 * instance, the newest of a class, or all of them. Callers get the single instance from
 * getInstance, which works on a static Stack. That Stack starts as the same object as
 * ActivityStack.activities, so pushes here show up there too. Activities enter the stack only
 * through push.
 */
package lanroro.renrenbus.user.com.base;

import android.app.Activity;

import java.util.Stack;

import lanroro.renrenbus.user.com.util.ActivityStack;

/**
 * Activity管理类，维护Activity栈
 */
public class ActivityStackManager {
    private static Stack<Activity> activities = ActivityStack.activities;
    private static ActivityStackManager instance;

    private ActivityStackManager() {

    }

    /**
     * 单例模式
     */
    public static ActivityStackManager getInstance() {
        if (instance == null) {
            instance = new ActivityStackManager();
        }
        return instance;
    }

    /**
     * 入栈
     */
    public void push(Activity activity) {
        if (activities == null) {
            activities = new Stack<Activity>();
        }
        activities.add(activity);
    }

    /**
     * finish掉有序堆的栈顶Activity
     */
    public void finishTopActivity() {
        // On an empty stack, lastElement throws NoSuchElementException.
        Activity activity = activities.lastElement();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * finish掉指定的Activity
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            activities.remove(activity);
            activity.finish();

        }
    }

    /**
     * finish掉指定Class的Activity
     */
    public void finishActivityByClass(Class<?> cls) {
        Activity targetActivity = null;
        // Later matches overwrite earlier ones, so with two pushed instances of the same class the
        // newer one is finished. With no match, targetActivity stays null and finishActivity does
        // nothing.
        for (Activity activity : activities) {
            if (activity.getClass().equals(cls)) {
                targetActivity = activity;
            }
        }
        this.finishActivity(targetActivity);
    }

    /**
     * finish掉有序堆的所有的Activity
     */
    public void finishAll() {
        int len = activities.size();
        for (int i = 0; i < len; i++) {
            if (activities.get(i) != null) {
                activities.get(i).finish();
            }
        }
        activities.clear();
    }

    /**
     * 获取当前栈里面activity数目
     */
    public int getActivityCount() {
        return activities == null ? 0 : activities.size();
    }
}
