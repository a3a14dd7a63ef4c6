/*
 * Holds one device record from the server: the outer class adds a single nested ResultBean to
 * whatever BaseBean carries. Callers read the device, push and login settings through its getters
 * once the fields have been filled through the setters. No method computes anything; every
 * accessor reads or writes exactly one field, so the values come back exactly as they were set.
 */
package lanroro.renrenbus.user.com.bean.mine;

import lanroro.renrenbus.user.com.net.base.BaseBean;

public class DeviceManageBean extends BaseBean {


    /**
     * Stays null until setResult is called, so getResult().getDeviceId() on a fresh instance
     * throws a NullPointerException.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * A plain value holder for one device; being static, it can be created and filled without an
     * outer DeviceManageBean instance.
     */
    public static class ResultBean {
        private String aliDeviceId;
        private String alias;
        private String deviceId;
        /**
         * deviceType, id, pushType, userId and userType are boxed, so they read back as null when
         * never set. Unboxing one of their getters into a primitive, for example int t =
         * getDeviceType(), then throws a NullPointerException.
         */
        private Integer deviceType;
        /**
         * The three push flags and loginStatus are plain ints and read 0 until set. The code gives
         * no meaning to any particular value, so a field that was never set and an explicit 0 look
         * the same.
         */
        private int enableAdvertisPush;
        private int enableContentPush;
        private int enablePush;
        private Long id;
        private int loginStatus;
        private Integer pushType;
        private String saUuid;
        private String tag;
        private Long userId;
        private Integer userType;

        public String getAliDeviceId() {
            return aliDeviceId;
        }

        public String getAlias() {
            return alias;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public Integer getDeviceType() {
            return deviceType;
        }

        public int getEnableAdvertisPush() {
            return enableAdvertisPush;
        }

        public int getEnableContentPush() {
            return enableContentPush;
        }

        public int getEnablePush() {
            return enablePush;
        }

        public Long getId() {
            return id;
        }

        public int getLoginStatus() {
            return loginStatus;
        }

        public Integer getPushType() {
            return pushType;
        }

        public String getSaUuid() {
            return saUuid;
        }

        public String getTag() {
            return tag;
        }

        public Long getUserId() {
            return userId;
        }

        public Integer getUserType() {
            return userType;
        }

        public void setAliDeviceId(String aliDeviceId) {
            this.aliDeviceId = aliDeviceId;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setDeviceType(Integer deviceType) {
            this.deviceType = deviceType;
        }

        public void setEnableAdvertisPush(int enableAdvertisPush) {
            this.enableAdvertisPush = enableAdvertisPush;
        }

        public void setEnableContentPush(int enableContentPush) {
            this.enableContentPush = enableContentPush;
        }

        public void setEnablePush(int enablePush) {
            this.enablePush = enablePush;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public void setLoginStatus(int loginStatus) {
            this.loginStatus = loginStatus;
        }

        public void setPushType(Integer pushType) {
            this.pushType = pushType;
        }

        public void setSaUuid(String saUuid) {
            this.saUuid = saUuid;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setUserId(Long userId) {
            this.userId = userId;
        }

        public void setUserType(Integer userType) {
            this.userType = userType;
        }
    }
}
