/*
 * One eagerly created shared instance answers whether a session token is held; a null or empty
 * ProjectApplication.accessToken means logged out.
 */
package lanroro.renrenbus.user.com.util;

import android.text.TextUtils;

import lanroro.renrenbus.user.com.application.ProjectApplication;

/**
 * Whether a user is logged in: a session token is held (every login sets
 * ProjectApplication.accessToken, every logout clears it).
 */
public class UserManager {

    private static final UserManager INSTANCE = new UserManager();

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(ProjectApplication.accessToken);
    }
}
