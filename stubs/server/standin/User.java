/*
 * Part of the in-memory stand-in for the app's backend (the real backend cannot be had here).
 * Used by the tests and the start command only; never shipped in the app.
 */
package standin;

import java.util.UUID;

/** One account of the stand-in. Passwords are kept as the app sends them (lower-case MD5 hex). */
public final class User {
    public final long id;
    public final String uuid = UUID.randomUUID().toString();
    public final long createTime = System.currentTimeMillis();
    public String phone;
    /** null: no login password set (the account was made by SMS or a third-party login). */
    public String passwordMd5;
    public String nickName;
    public String headPhoto = "";
    public int gender;
    public String realName = "";
    public String idCard = "";
    public int authStatus;
    public int authType;
    public String userLabel = "";
    /** The user's rating as a passenger; every account starts at 5.0. */
    public String score = "5.0";
    /** 1 while an account deletion is pending: logins are refused until it is revoked. */
    public int loginOutIng;
    /** The WeChat openid / Alipay user id bound to this account, or null. */
    public String wxOpenId;
    public String aliId;

    public User(long id, String phone) {
        this.id = id;
        this.phone = phone;
        this.nickName = "用户" + phone.substring(phone.length() - 4);
    }
}
