/*
 * Eager singleton that reads this app's versionName from the package manager through the
 * application context.
 */
package lanroro.renrenbus.user.com.util;

import android.content.Context;
import android.content.pm.PackageManager;

import lanroro.renrenbus.user.com.application.ProjectApplication;

/**
 * This app's installed version.
 */
public class AppUtils2 {

    private static final AppUtils2 INSTANCE = new AppUtils2();

    public static AppUtils2 getInstance() {
        return INSTANCE;
    }

    public String getVersionName() {
        Context context = ProjectApplication.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is installed while it runs, so this branch only satisfies the
            // checked exception; callers would get an empty text.
            return "";
        }
    }
}
