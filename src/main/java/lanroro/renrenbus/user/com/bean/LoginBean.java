/*
 * Models a login response: a success flag and message, the nested LoginUser and UserDetail
 * objects, and a set of token and identifier strings. Gson fills it from JSON, using
 * @SerializedName where the JSON key differs from the field name or cannot be written as a Java
 * identifier, and plain field names elsewhere. LoginUser and UserDetail are reached only through
 * getUser and getUserDetail, and either one is null when its object is absent from the response.
 * Primitive fields fall back to 0 when their key is missing, while boxed and object fields fall
 * back to null.
 */
package lanroro.renrenbus.user.com.bean;

import com.google.gson.annotations.SerializedName;

public class LoginBean {

    /**
     * Boxed, so it is null rather than false when "success" is absent. Test it with
     * Boolean.TRUE.equals(...) or a null check before unboxing.
     */
    private Boolean success;
    private String msg;
    /**
     * Has no annotation, so with Gson's default naming it is read from the JSON key "user" and
     * parsed as a LoginUser.
     */
    private LoginUser user;
    @SerializedName("userDetail")
    private UserDetail userDetail;
    private String openid;
    private String phone;
    /**
     * The key "Access-Token" contains a hyphen and cannot be a Java field name, so only this
     * annotation lets Gson fill the field. Its getter and setter are named getAccessToken and
     * setAccessToken despite the capitalised field.
     */
    @SerializedName("Access-Token")
    private String AccessToken;
    /**
     * A primitive int, so it reads as 0 both when the key is absent and when the server sends 0.
     * The two cases cannot be told apart after parsing.
     */
    @SerializedName("isNew")
    private int isNew;
    /**
     * Unlike isNew, this is a String, so callers compare string values rather than numbers. It is
     * null when the key is missing.
     */
    @SerializedName("isBinding")
    private String isBinding;
    /**
     * Like "Access-Token", the hyphenated keys "ali-Token" and "wx-Token" can only be bound
     * through these annotations.
     */
    @SerializedName("ali-Token")
    private String aliToken;
    @SerializedName("wx-Token")
    private String wxToken;
    private String aliId;
    /**
     * Has no annotation, so it is read from the key "loginOutIng" under Gson's default naming. It
     * is 0 when absent.
     */
    private int loginOutIng;

    public String getAccessToken() {
        return AccessToken;
    }

    public String getAliId() {
        return aliId;
    }

    public String getAliToken() {
        return aliToken;
    }

    public String getIsBinding() {
        return isBinding;
    }

    public int getIsNew() {
        return isNew;
    }

    public int getLoginOutIng() {
        return loginOutIng;
    }

    public String getMsg() {
        return msg;
    }

    public String getOpenid() {
        return openid;
    }

    public String getPhone() {
        return phone;
    }

    public Boolean getSuccess() {
        return success;
    }

    public LoginUser getUser() {
        return user;
    }

    public UserDetail getUserDetail() {
        return userDetail;
    }

    public String getWxToken() {
        return wxToken;
    }

    /**
     * Assigns the capitalised field directly. The parameter name differs from the field in case,
     * so no this. qualifier is needed.
     */
    public void setAccessToken(String accessToken) {
        AccessToken = accessToken;
    }

    public void setAliId(String aliId) {
        this.aliId = aliId;
    }

    public void setAliToken(String aliToken) {
        this.aliToken = aliToken;
    }

    public void setIsBinding(String isBinding) {
        this.isBinding = isBinding;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    public void setLoginOutIng(int loginOutIng) {
        this.loginOutIng = loginOutIng;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public void setUser(LoginUser user) {
        this.user = user;
    }

    public void setUserDetail(UserDetail userDetail) {
        this.userDetail = userDetail;
    }

    public void setWxToken(String wxToken) {
        this.wxToken = wxToken;
    }

    /**
     * Account record from the "user" object. Every field carries an annotation whose value equals
     * the field name, so a field can be renamed in Java as long as its annotation value is kept
     * unchanged.
     */
    public static class LoginUser {

        @SerializedName("id")
        private long id;
        @SerializedName("nickName")
        private String nickName;
        @SerializedName("headPhoto")
        private String headPhoto;
        @SerializedName("emailBox")
        private String emailBox;
        /**
         * updateTime, lastTime and createTime are plain longs with no conversion here. Whatever
         * number the server sends is kept as is, and each reads 0 when absent.
         */
        @SerializedName("updateTime")
        private long updateTime;
        @SerializedName("userStatus")
        private long userStatus;
        @SerializedName("uuid")
        private String uuid;
        @SerializedName("applyType")
        private String applyType;
        /**
         * score is kept as text, so numeric use needs a parse first, and getScore may return null.
         */
        @SerializedName("score")
        private String score;
        @SerializedName("lastIp")
        private String lastIp;
        @SerializedName("userType")
        private long userType;
        @SerializedName("lastTime")
        private long lastTime;
        /**
         * Held as a double, so arithmetic on it is subject to binary floating-point rounding; for
         * example, 0.1 + 0.2 gives 0.30000000000000004.
         */
        @SerializedName("money")
        private double money;
        @SerializedName("password")
        private String password;
        @SerializedName("createTime")
        private long createTime;
        @SerializedName("headPhotoOss")
        private String headPhotoOss;
        @SerializedName("mobilePhone")
        private String mobilePhone;
        @SerializedName("deposit")
        private long deposit;
        @SerializedName("depositStatus")
        private long depositStatus;
        @SerializedName("virtualData")
        private long virtualData;

        public String getApplyType() {
            return applyType;
        }

        public long getCreateTime() {
            return createTime;
        }

        public long getDeposit() {
            return deposit;
        }

        public long getDepositStatus() {
            return depositStatus;
        }

        public String getEmailBox() {
            return emailBox;
        }

        public String getHeadPhoto() {
            return headPhoto;
        }

        public String getHeadPhotoOss() {
            return headPhotoOss;
        }

        public long getId() {
            return id;
        }

        public String getLastIp() {
            return lastIp;
        }

        public long getLastTime() {
            return lastTime;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public double getMoney() {
            return money;
        }

        public String getNickName() {
            return nickName;
        }

        public String getPassword() {
            return password;
        }

        public String getScore() {
            return score;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public long getUserStatus() {
            return userStatus;
        }

        public long getUserType() {
            return userType;
        }

        public String getUuid() {
            return uuid;
        }

        public long getVirtualData() {
            return virtualData;
        }

        public void setApplyType(String applyType) {
            this.applyType = applyType;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setDeposit(long deposit) {
            this.deposit = deposit;
        }

        public void setDepositStatus(long depositStatus) {
            this.depositStatus = depositStatus;
        }

        public void setEmailBox(String emailBox) {
            this.emailBox = emailBox;
        }

        public void setHeadPhoto(String headPhoto) {
            this.headPhoto = headPhoto;
        }

        public void setHeadPhotoOss(String headPhotoOss) {
            this.headPhotoOss = headPhotoOss;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setLastIp(String lastIp) {
            this.lastIp = lastIp;
        }

        public void setLastTime(long lastTime) {
            this.lastTime = lastTime;
        }

        public void setMobilePhone(String mobilePhone) {
            this.mobilePhone = mobilePhone;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public void setUserStatus(long userStatus) {
            this.userStatus = userStatus;
        }

        public void setUserType(long userType) {
            this.userType = userType;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public void setVirtualData(long virtualData) {
            this.virtualData = virtualData;
        }
    }


    /**
     * Detail record from the "userDetail" object, linked to the response only through LoginBean's
     * userDetail field. As in LoginUser, each annotation value matches its field name.
     */
    public static class UserDetail {

        @SerializedName("id")
        private long id;
        @SerializedName("saId")
        private long saId;
        @SerializedName("realName")
        private String realName;
        @SerializedName("idCard")
        private String idCard;
        /**
         * gender, authStatus and authType are primitive ints, so a missing key and a value of 0
         * both read as 0 after parsing.
         */
        @SerializedName("gender")
        private int gender;
        @SerializedName("authStatus")
        private int authStatus;
        @SerializedName("authType")
        private int authType;
        @SerializedName("userLabel")
        private String userLabel;
        @SerializedName("updateTime")
        private long updateTime;
        @SerializedName("createTime")
        private long createTime;

        public int getAuthStatus() {
            return authStatus;
        }

        public int getAuthType() {
            return authType;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getGender() {
            return gender;
        }

        public long getId() {
            return id;
        }

        public String getIdCard() {
            return idCard;
        }

        public String getRealName() {
            return realName;
        }

        public long getSaId() {
            return saId;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public String getUserLabel() {
            return userLabel;
        }

        public void setAuthStatus(int authStatus) {
            this.authStatus = authStatus;
        }

        public void setAuthType(int authType) {
            this.authType = authType;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public void setSaId(long saId) {
            this.saId = saId;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public void setUserLabel(String userLabel) {
            this.userLabel = userLabel;
        }
    }
}
