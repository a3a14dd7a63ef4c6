/*
 * Wraps a single DetailBean in a BaseResult subclass, holding an account's authentication record.
 * The record covers applicant and legal-person identity fields, company data, status and type
 * codes, credit values, image links and timestamps. The outer class only stores and returns the
 * detail object. DetailBean is a plain mutable holder whose accessors copy values in and out with
 * no validation, formatting or derived fields, so any meaning of the numeric codes lives in the
 * code that reads them.
 */
package lanroro.renrenbus.user.com.bean;

import lanroro.renrenbus.user.com.net.base.BaseResult;

public class PersonalAuthInfoBean extends BaseResult {

    /**
     * detail is null until set, so calling getDetail().getX() on an unfilled instance throws
     * NullPointerException.
     */
    private DetailBean detail;

    public DetailBean getDetail() {
        return detail;
    }

    public void setDetail(DetailBean detail) {
        this.detail = detail;
    }

    /**
     * Static nested class, so it can be built on its own and passed to setDetail. The outer bean
     * then holds that same object, not a copy.
     */
    public static class DetailBean {

        private String appVersion;
        /**
         * The applicationPerson fields and the legalPerson fields closely mirror each other: a
         * name, card, code, phone, and a token or code token. Nothing here keeps the two groups in
         * step or copies one into the other.
         */
        private String applicationPerson;
        private String applicationPersonCard;
        private String applicationPersonCode;
        private String applicationPersonPhone;
        private String applicationPersonToken;
        /**
         * authStatus and authType are raw ints with no constants or range checks, so any value is
         * accepted. An unset field reads 0, which callers cannot tell apart from a 0 that was
         * explicitly set.
         */
        private int authStatus;
        private int authType;
        /**
         * businessLicenseUrl and companyBusinessUrl are plain strings, and no URL parsing or
         * validation happens here.
         */
        private String businessLicenseUrl;
        /**
         * carLogo, nation, paginationType and queryKey are typed Object, so callers must check the
         * runtime type before casting. A mismatched cast fails with ClassCastException.
         */
        private Object carLogo;
        private String companyBusinessUrl;
        private String companyCode;
        private String companyName;
        /**
         * createTime and updateTime are longs that start at 0, and any conversion to a date is
         * left to the caller.
         */
        private long createTime;
        /**
         * creditLevel is a String and creditScore an int, stored separately, so setting one never
         * updates the other.
         */
        private String creditLevel;
        private int creditScore;
        /**
         * currentPage and pageSize sit on the record itself, with no link to any list or paging
         * object.
         */
        private int currentPage;
        /**
         * gender has no range check, so any int that is set is returned as it is.
         */
        private int gender;
        /**
         * id and saId are separate int fields, each 0 until set, and neither is derived from the
         * other.
         */
        private int id;
        private String idCard;
        private String legalPerson;
        private String legalPersonCard;
        private String legalPersonCode;
        private String legalPersonCodeToken;
        private String legalPersonPhone;
        private String mobilePhone;
        private Object nation;
        /**
         * netType is another bare int code that reads 0 until setNetType is called.
         */
        private int netType;
        private int pageSize;
        private Object paginationType;
        private String qrCode;
        private Object queryKey;
        private String realName;
        /**
         * refuseReason is independent of authStatus. Nothing clears it when the status changes, so
         * an earlier reason stays until setRefuseReason overwrites it.
         */
        private String refuseReason;
        private int saId;
        private String shareImg;
        /**
         * ticketId is a String rather than a number, so leading zeros or non-digit characters are
         * kept unchanged.
         */
        private String ticketId;
        private long updateTime;

        public String getAppVersion() {
            return appVersion;
        }

        public String getApplicationPerson() {
            return applicationPerson;
        }

        public String getApplicationPersonCard() {
            return applicationPersonCard;
        }

        public String getApplicationPersonCode() {
            return applicationPersonCode;
        }

        public String getApplicationPersonPhone() {
            return applicationPersonPhone;
        }

        public String getApplicationPersonToken() {
            return applicationPersonToken;
        }

        public int getAuthStatus() {
            return authStatus;
        }

        public int getAuthType() {
            return authType;
        }

        public String getBusinessLicenseUrl() {
            return businessLicenseUrl;
        }

        public Object getCarLogo() {
            return carLogo;
        }

        public String getCompanyBusinessUrl() {
            return companyBusinessUrl;
        }

        public String getCompanyCode() {
            return companyCode;
        }

        public String getCompanyName() {
            return companyName;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getCreditLevel() {
            return creditLevel;
        }

        public int getCreditScore() {
            return creditScore;
        }

        public int getCurrentPage() {
            return currentPage;
        }

        public int getGender() {
            return gender;
        }

        public int getId() {
            return id;
        }

        public String getIdCard() {
            return idCard;
        }

        public String getLegalPerson() {
            return legalPerson;
        }

        public String getLegalPersonCard() {
            return legalPersonCard;
        }

        public String getLegalPersonCode() {
            return legalPersonCode;
        }

        public String getLegalPersonCodeToken() {
            return legalPersonCodeToken;
        }

        public String getLegalPersonPhone() {
            return legalPersonPhone;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public Object getNation() {
            return nation;
        }

        public int getNetType() {
            return netType;
        }

        public int getPageSize() {
            return pageSize;
        }

        public Object getPaginationType() {
            return paginationType;
        }

        public String getQrCode() {
            return qrCode;
        }

        public Object getQueryKey() {
            return queryKey;
        }

        public String getRealName() {
            return realName;
        }

        public String getRefuseReason() {
            return refuseReason;
        }

        public int getSaId() {
            return saId;
        }

        public String getShareImg() {
            return shareImg;
        }

        public String getTicketId() {
            return ticketId;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }

        public void setApplicationPerson(String applicationPerson) {
            this.applicationPerson = applicationPerson;
        }

        public void setApplicationPersonCard(String applicationPersonCard) {
            this.applicationPersonCard = applicationPersonCard;
        }

        public void setApplicationPersonCode(String applicationPersonCode) {
            this.applicationPersonCode = applicationPersonCode;
        }

        public void setApplicationPersonPhone(String applicationPersonPhone) {
            this.applicationPersonPhone = applicationPersonPhone;
        }

        public void setApplicationPersonToken(String applicationPersonToken) {
            this.applicationPersonToken = applicationPersonToken;
        }

        public void setAuthStatus(int authStatus) {
            this.authStatus = authStatus;
        }

        public void setAuthType(int authType) {
            this.authType = authType;
        }

        public void setBusinessLicenseUrl(String businessLicenseUrl) {
            this.businessLicenseUrl = businessLicenseUrl;
        }

        public void setCarLogo(Object carLogo) {
            this.carLogo = carLogo;
        }

        public void setCompanyBusinessUrl(String companyBusinessUrl) {
            this.companyBusinessUrl = companyBusinessUrl;
        }

        public void setCompanyCode(String companyCode) {
            this.companyCode = companyCode;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setCreditLevel(String creditLevel) {
            this.creditLevel = creditLevel;
        }

        public void setCreditScore(int creditScore) {
            this.creditScore = creditScore;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public void setLegalPerson(String legalPerson) {
            this.legalPerson = legalPerson;
        }

        public void setLegalPersonCard(String legalPersonCard) {
            this.legalPersonCard = legalPersonCard;
        }

        public void setLegalPersonCode(String legalPersonCode) {
            this.legalPersonCode = legalPersonCode;
        }

        public void setLegalPersonCodeToken(String legalPersonCodeToken) {
            this.legalPersonCodeToken = legalPersonCodeToken;
        }

        public void setLegalPersonPhone(String legalPersonPhone) {
            this.legalPersonPhone = legalPersonPhone;
        }

        public void setMobilePhone(String mobilePhone) {
            this.mobilePhone = mobilePhone;
        }

        public void setNation(Object nation) {
            this.nation = nation;
        }

        public void setNetType(int netType) {
            this.netType = netType;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPaginationType(Object paginationType) {
            this.paginationType = paginationType;
        }

        public void setQrCode(String qrCode) {
            this.qrCode = qrCode;
        }

        public void setQueryKey(Object queryKey) {
            this.queryKey = queryKey;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public void setRefuseReason(String refuseReason) {
            this.refuseReason = refuseReason;
        }

        public void setSaId(int saId) {
            this.saId = saId;
        }

        public void setShareImg(String shareImg) {
            this.shareImg = shareImg;
        }

        public void setTicketId(String ticketId) {
            this.ticketId = ticketId;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }
    }
}
