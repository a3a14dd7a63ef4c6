/*
 * Derives session values from static application state. The token comes straight from
 * ProjectApplication. The user id is read only when UserManager sees a token, and then from the
 * first row of the user table.
 */
package lanroro.renrenbus.user.com.util;

import android.content.Context;

import java.util.List;

import lanroro.renrenbus.user.com.application.ProjectApplication;
import lanroro.renrenbus.user.com.db.OrderItem;

/**
 * The logged-in user's identity, read from the session the login screens store: the token and the
 * user row of the database (OrderItem.orderNo holds the user id). "" while logged out.
 */
public class SessionHelper {

    private SessionHelper() {
    }

    public static SessionHelper getInstance(Context context) {
        // Each call returns a new object that holds no state, so every instance reads the same
        // shared values.
        return new SessionHelper();
    }

    public String getToken() {
        return ProjectApplication.accessToken == null ? "" : ProjectApplication.accessToken;
    }

    public String getUserId() {
        if (!UserManager.getInstance().isLoggedIn()) {
            return "";
        }
        List<OrderItem> users = ProjectApplication.getDaoSession().getUserBeanDao().loadAll();
        // An empty table or a null orderNo gives "", so callers never get null.
        return users.isEmpty() || users.get(0).getOrderNo() == null ? "" : users.get(0).getOrderNo();
    }

    /** The user's unique code sent with travel-product requests: the user id. */
    public String getOnlyCode() {
        return getUserId();
    }
}
