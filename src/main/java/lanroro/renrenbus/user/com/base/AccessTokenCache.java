/*
 * Stores the login result through SpUtil under three keys: the raw access token, plus the user and
 * the user-detail objects as Gson JSON. put writes all three keys, putUser and putUserDetail each
 * replace one, and get builds a new LoginBean from storage on every call. clear empties everything
 * SpUtil stores. The static fields only hold the last value that was read or written.
 */
package lanroro.renrenbus.user.com.base;

import com.google.gson.Gson;

import java.io.Serializable;

import lanroro.renrenbus.user.com.bean.LoginBean;
import lanroro.renrenbus.user.com.util.SpUtil;

/**
 * desc   : 保存token
 */

public class AccessTokenCache implements Serializable {

    private static final String TAG = "AccessTokenCache";

    public static final String TOKEN = "access-token";
    public static final String USER = "user";//用户基本信息
    public static final String USER_DETAIL = "user_detail";//用户详细信息
    private static LoginBean loginModelBean;
    private static LoginBean.LoginUser userBean;
    private static LoginBean.UserDetail userDetailBean;

    public AccessTokenCache() {
    }
    //清除缓存
    public static void clear() {
        SpUtil.clearAll();
    }

    /**
     * Each call returns a new object built from storage, so changes made to an earlier result are
     * not seen here.
     */
    public static LoginBean get() {
        loginModelBean = new LoginBean();
        String token = SpUtil.getString2(TOKEN);
        loginModelBean.setAccessToken(token);

        String user = SpUtil.getString2(USER);
        // Gson returns null for null or empty input, so a user that was never saved leaves the
        // user part of the result null.
        userBean = new Gson().fromJson(user, LoginBean.LoginUser.class);

        String userDetail = SpUtil.getString2(USER_DETAIL);
        userDetailBean = new Gson().fromJson(userDetail, LoginBean.UserDetail.class);

        loginModelBean.setUser(userBean);
        loginModelBean.setUserDetail(userDetailBean);
        return loginModelBean;
    }

    /**
     * Both parts go through Gson as LoginUser and UserDetail, the same classes get parses them
     * back into.
     */
    public static void put(LoginBean obj) {
        SpUtil.putString2(TOKEN, obj.getAccessToken());
        String user = new Gson().toJson(obj.getUser());
        String userDetail = new Gson().toJson(obj.getUserDetail());
        SpUtil.putString2(USER, user);
        SpUtil.putString2(USER_DETAIL, userDetail);
    }

    /**
     * Changes only the USER entry and the cached field; the token and the detail entry stay as
     * stored.
     */
    public static void putUser(LoginBean.LoginUser user) {
        userBean = user;
        String userStr = new Gson().toJson(userBean);
        SpUtil.putString2(USER, userStr);
    }

    public static void putUserDetail(LoginBean.UserDetail userDetail) {
        userDetailBean = userDetail;
        String userDetailStr = new Gson().toJson(userDetailBean);
        SpUtil.putString2(USER_DETAIL, userDetailStr);
    }
}
