/*
 * Holds a user-information record as plain mutable state. It is a flat set of top-level fields
 * plus one nested SysAccountBean reached through sysAccount. Every member is a private field with
 * a public getter and setter that read or write it directly, with no validation, copying or
 * derived values, so an instance is filled entirely by setter calls and read back unchanged.
 * Because it extends BaseResult, whatever BaseResult carries travels in the same object. No
 * constructor is declared, so a fresh instance starts with null references and zero numbers until
 * its setters run.
 */
package lanroro.renrenbus.user.com.bean;

import lanroro.renrenbus.user.com.net.base.BaseResult;

/**
 * Extending BaseResult lets an instance be passed wherever a BaseResult is expected, while the
 * fields below add the user-specific data on top.
 */
public class UserInfoBean extends BaseResult {

    private String initHeadImg;
    private String aliAccount;
    /**
     * aliStatus and wxStatus are plain ints beside their account strings, but the class does not
     * tie each pair together: setting an account string leaves its status untouched, and a status
     * that was never set reads as 0.
     */
    private int aliStatus;
    private String wxAccount;
    private int wxStatus;
    /**
     * sysAccount is the only nested object and stays null until setSysAccount is called, so a
     * chained call such as getSysAccount().getId() throws NullPointerException on an instance
     * where it was never set.
     */
    private SysAccountBean sysAccount;
    private int authType;
    private String loginOutMsg;
    /**
     * canLoginOut is an int rather than a boolean, so any number can be stored; the class gives no
     * meaning to particular values and returns exactly what was set, 0 by default, independently
     * of loginOutMsg.
     */
    private int canLoginOut;
    /**
     * personImg, travelImg, outSideImg and companyAuthImg are four independent String fields;
     * nothing links or checks them, and each stays null until its own setter runs.
     */
    private String personImg;
    private String travelImg;
    private String outSideImg;
    private String companyAuthImg;
    private String userLabel;
    private String h5link;
    /**
     * showMember is another int flag-like field with no range check; a never-set value reads as 0.
     */
    private int showMember;
    /**
     * birthday is held as a String rather than a date type, so any parsing or format checking has
     * to happen outside this class; an empty or malformed value is stored exactly as given.
     */
    private String birthday;
    private String industry;
    private String profession;
    private String generation;

    /**
     * Each getter below returns its field as stored: null for a String never set, 0 for an unset
     * int, and for reference fields the same object, not a copy.
     */
    public String getAliAccount() {
        return aliAccount;
    }

    public int getAliStatus() {
        return aliStatus;
    }

    public int getAuthType() {
        return authType;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getCanLoginOut() {
        return canLoginOut;
    }

    public String getCompanyAuthImg() {
        return companyAuthImg;
    }

    public String getGeneration() {
        return generation;
    }

    public String getH5link() {
        return h5link;
    }

    public String getIndustry() {
        return industry;
    }

    public String getInitHeadImg() {
        return initHeadImg;
    }

    public String getLoginOutMsg() {
        return loginOutMsg;
    }

    public String getOutSideImg() {
        return outSideImg;
    }

    public String getPersonImg() {
        return personImg;
    }

    public String getProfession() {
        return profession;
    }

    public int getShowMember() {
        return showMember;
    }

    /**
     * Returns the very SysAccountBean instance held in the field, so changes made through the
     * returned object are visible through this UserInfoBean as well.
     */
    public SysAccountBean getSysAccount() {
        return sysAccount;
    }

    public String getTravelImg() {
        return travelImg;
    }

    public String getUserLabel() {
        return userLabel;
    }

    public String getWxAccount() {
        return wxAccount;
    }

    public int getWxStatus() {
        return wxStatus;
    }

    /**
     * Each setter below overwrites its field unconditionally; null, empty strings and negative
     * numbers are accepted, and calling a setter twice keeps only the last value.
     */
    public void setAliAccount(String aliAccount) {
        this.aliAccount = aliAccount;
    }

    public void setAliStatus(int aliStatus) {
        this.aliStatus = aliStatus;
    }

    public void setAuthType(int authType) {
        this.authType = authType;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCanLoginOut(int canLoginOut) {
        this.canLoginOut = canLoginOut;
    }

    public void setCompanyAuthImg(String companyAuthImg) {
        this.companyAuthImg = companyAuthImg;
    }

    public void setGeneration(String generation) {
        this.generation = generation;
    }

    public void setH5link(String h5link) {
        this.h5link = h5link;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public void setInitHeadImg(String initHeadImg) {
        this.initHeadImg = initHeadImg;
    }

    public void setLoginOutMsg(String loginOutMsg) {
        this.loginOutMsg = loginOutMsg;
    }

    public void setOutSideImg(String outSideImg) {
        this.outSideImg = outSideImg;
    }

    public void setPersonImg(String personImg) {
        this.personImg = personImg;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public void setShowMember(int showMember) {
        this.showMember = showMember;
    }

    /**
     * Stores the passed object by reference, so later changes to that object show up here; passing
     * null detaches the nested account and makes getSysAccount return null.
     */
    public void setSysAccount(SysAccountBean sysAccount) {
        this.sysAccount = sysAccount;
    }

    public void setTravelImg(String travelImg) {
        this.travelImg = travelImg;
    }

    public void setUserLabel(String userLabel) {
        this.userLabel = userLabel;
    }

    public void setWxAccount(String wxAccount) {
        this.wxAccount = wxAccount;
    }

    public void setWxStatus(int wxStatus) {
        this.wxStatus = wxStatus;
    }

    /**
     * Being a static nested class, SysAccountBean can be created with new
     * UserInfoBean.SysAccountBean() without an outer instance; like the outer class it is only
     * fields with direct accessors.
     */
    public static class SysAccountBean {

        /**
         * Fields typed Object, such as aliAppId, declare no concrete type: a value of any class
         * can be stored, and a caller must check or cast what the getter returns before using it
         * as anything more specific.
         */
        private Object aliAppId;
        private String aliId;
        private Object applyType;
        private int authStatus;
        /**
         * canWithdrawMoney, cashBack and cashStatus are ints kept side by side with no rule
         * linking them; each defaults to 0 and changes only through its own setter.
         */
        private int canWithdrawMoney;
        private Object carsOnlineStatus;
        private int cashBack;
        private int cashStatus;
        private String companyExternalId;
        private String companySealId;
        /**
         * createTime, lastTime, payErrorTime and updateTime are longs, leaving room for values
         * beyond the int range; the class applies no unit or conversion, and any that were never
         * set read as 0L.
         */
        private long createTime;
        /**
         * currentPage and pageSize are ints carried with the account data; nothing in this class
         * uses them to page anything.
         */
        private int currentPage;
        private int deposit;
        private int depositStatus;
        private Object disableTime;
        private Object emailBox;
        /**
         * gender is stored as an int with no allowed set of values; the getter returns whatever
         * number was last set.
         */
        private int gender;
        private String headPhoto;
        private String headPhotoOss;
        /**
         * id is an int and uuid a String; both are carried independently, and the class neither
         * enforces uniqueness nor keeps the two consistent.
         */
        private int id;
        private String idCard;
        private Object lastIp;
        private long lastTime;
        private String mobilePhone;
        /**
         * money is a String, not a numeric type, so arithmetic requires parsing first; a null or
         * non-numeric string is stored without complaint.
         */
        private String money;
        private String nickName;
        private String openId;
        private Object orderId;
        private int pageSize;
        private Object paginationType;
        private String password;
        /**
         * payErrorNum has no bounds and no increment method, so any change goes through get then
         * set; for example, reading 2 and calling setPayErrorNum(3) is the only way the stored
         * count moves.
         */
        private int payErrorNum;
        private long payErrorTime;
        private String payPassword;
        private String personExternalId;
        private String personSealId;
        private Object queryKey;
        private String realName;
        private Object reassignedInform;
        private int recommendReward;
        /**
         * score is the only floating-point field; it can hold fractional values and defaults to
         * 0.0.
         */
        private double score;
        private Object sessionKey;
        private Object sid;
        private Object tid;
        private long updateTime;
        /**
         * userStatus and userType are unconstrained ints; the class attaches no meaning to
         * specific numbers.
         */
        private int userStatus;
        private int userType;
        private String uuid;
        private int virtualData;
        private Object wxAppId;
        private Object wxNoticeId;
        private Object wxPcId;

        /**
         * As in the outer class, these getters return fields unchanged, and the Object-typed ones
         * hand back whatever runtime type was stored.
         */
        public Object getAliAppId() {
            return aliAppId;
        }

        public String getAliId() {
            return aliId;
        }

        public Object getApplyType() {
            return applyType;
        }

        public int getAuthStatus() {
            return authStatus;
        }

        public int getCanWithdrawMoney() {
            return canWithdrawMoney;
        }

        public Object getCarsOnlineStatus() {
            return carsOnlineStatus;
        }

        public int getCashBack() {
            return cashBack;
        }

        public int getCashStatus() {
            return cashStatus;
        }

        public String getCompanyExternalId() {
            return companyExternalId;
        }

        public String getCompanySealId() {
            return companySealId;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getCurrentPage() {
            return currentPage;
        }

        public int getDeposit() {
            return deposit;
        }

        public int getDepositStatus() {
            return depositStatus;
        }

        public Object getDisableTime() {
            return disableTime;
        }

        public Object getEmailBox() {
            return emailBox;
        }

        public int getGender() {
            return gender;
        }

        public String getHeadPhoto() {
            return headPhoto;
        }

        public String getHeadPhotoOss() {
            return headPhotoOss;
        }

        public int getId() {
            return id;
        }

        public String getIdCard() {
            return idCard;
        }

        public Object getLastIp() {
            return lastIp;
        }

        public long getLastTime() {
            return lastTime;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        /**
         * Returns the stored text as-is, so callers must parse it themselves and handle null or a
         * non-numeric value.
         */
        public String getMoney() {
            return money;
        }

        public String getNickName() {
            return nickName;
        }

        public String getOpenId() {
            return openId;
        }

        public Object getOrderId() {
            return orderId;
        }

        public int getPageSize() {
            return pageSize;
        }

        public Object getPaginationType() {
            return paginationType;
        }

        public String getPassword() {
            return password;
        }

        public int getPayErrorNum() {
            return payErrorNum;
        }

        public long getPayErrorTime() {
            return payErrorTime;
        }

        public String getPayPassword() {
            return payPassword;
        }

        public String getPersonExternalId() {
            return personExternalId;
        }

        public String getPersonSealId() {
            return personSealId;
        }

        public Object getQueryKey() {
            return queryKey;
        }

        public String getRealName() {
            return realName;
        }

        public Object getReassignedInform() {
            return reassignedInform;
        }

        public int getRecommendReward() {
            return recommendReward;
        }

        public double getScore() {
            return score;
        }

        public Object getSessionKey() {
            return sessionKey;
        }

        public Object getSid() {
            return sid;
        }

        public Object getTid() {
            return tid;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public int getUserStatus() {
            return userStatus;
        }

        public int getUserType() {
            return userType;
        }

        public String getUuid() {
            return uuid;
        }

        public int getVirtualData() {
            return virtualData;
        }

        public Object getWxAppId() {
            return wxAppId;
        }

        public Object getWxNoticeId() {
            return wxNoticeId;
        }

        public Object getWxPcId() {
            return wxPcId;
        }

        /**
         * These setters overwrite without checks; for Object-typed fields the stored value keeps
         * the runtime type the caller passed.
         */
        public void setAliAppId(Object aliAppId) {
            this.aliAppId = aliAppId;
        }

        public void setAliId(String aliId) {
            this.aliId = aliId;
        }

        public void setApplyType(Object applyType) {
            this.applyType = applyType;
        }

        public void setAuthStatus(int authStatus) {
            this.authStatus = authStatus;
        }

        public void setCanWithdrawMoney(int canWithdrawMoney) {
            this.canWithdrawMoney = canWithdrawMoney;
        }

        public void setCarsOnlineStatus(Object carsOnlineStatus) {
            this.carsOnlineStatus = carsOnlineStatus;
        }

        public void setCashBack(int cashBack) {
            this.cashBack = cashBack;
        }

        public void setCashStatus(int cashStatus) {
            this.cashStatus = cashStatus;
        }

        public void setCompanyExternalId(String companyExternalId) {
            this.companyExternalId = companyExternalId;
        }

        public void setCompanySealId(String companySealId) {
            this.companySealId = companySealId;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public void setDeposit(int deposit) {
            this.deposit = deposit;
        }

        public void setDepositStatus(int depositStatus) {
            this.depositStatus = depositStatus;
        }

        public void setDisableTime(Object disableTime) {
            this.disableTime = disableTime;
        }

        public void setEmailBox(Object emailBox) {
            this.emailBox = emailBox;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setHeadPhoto(String headPhoto) {
            this.headPhoto = headPhoto;
        }

        public void setHeadPhotoOss(String headPhotoOss) {
            this.headPhotoOss = headPhotoOss;
        }

        /**
         * Accepts any int, including 0 or negative values, so an unset id and an explicit 0 look
         * the same when read back.
         */
        public void setId(int id) {
            this.id = id;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public void setLastIp(Object lastIp) {
            this.lastIp = lastIp;
        }

        public void setLastTime(long lastTime) {
            this.lastTime = lastTime;
        }

        public void setMobilePhone(String mobilePhone) {
            this.mobilePhone = mobilePhone;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setOpenId(String openId) {
            this.openId = openId;
        }

        public void setOrderId(Object orderId) {
            this.orderId = orderId;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPaginationType(Object paginationType) {
            this.paginationType = paginationType;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setPayErrorNum(int payErrorNum) {
            this.payErrorNum = payErrorNum;
        }

        public void setPayErrorTime(long payErrorTime) {
            this.payErrorTime = payErrorTime;
        }

        public void setPayPassword(String payPassword) {
            this.payPassword = payPassword;
        }

        public void setPersonExternalId(String personExternalId) {
            this.personExternalId = personExternalId;
        }

        public void setPersonSealId(String personSealId) {
            this.personSealId = personSealId;
        }

        public void setQueryKey(Object queryKey) {
            this.queryKey = queryKey;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public void setReassignedInform(Object reassignedInform) {
            this.reassignedInform = reassignedInform;
        }

        public void setRecommendReward(int recommendReward) {
            this.recommendReward = recommendReward;
        }

        /**
         * Accepts any double, including NaN, infinities and negatives, without validation.
         */
        public void setScore(double score) {
            this.score = score;
        }

        public void setSessionKey(Object sessionKey) {
            this.sessionKey = sessionKey;
        }

        public void setSid(Object sid) {
            this.sid = sid;
        }

        public void setTid(Object tid) {
            this.tid = tid;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public void setUserStatus(int userStatus) {
            this.userStatus = userStatus;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public void setVirtualData(int virtualData) {
            this.virtualData = virtualData;
        }

        public void setWxAppId(Object wxAppId) {
            this.wxAppId = wxAppId;
        }

        public void setWxNoticeId(Object wxNoticeId) {
            this.wxNoticeId = wxNoticeId;
        }

        /**
         * The last accessor, it follows the same direct-assignment pattern, storing null or any
         * object unchanged.
         */
        public void setWxPcId(Object wxPcId) {
            this.wxPcId = wxPcId;
        }
    }
}
