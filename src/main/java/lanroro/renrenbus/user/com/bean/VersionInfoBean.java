/*
 * Wraps a single version record. The outer class adds one field, result, on top of BaseBean, and
 * the nested ResultBean holds the record's data as plain fields with direct getters and setters.
 * Callers reach the data through getResult(), which returns null until setResult has been called.
 * No method computes or validates anything; values are stored and returned unchanged.
 */
package lanroro.renrenbus.user.com.bean;

import lanroro.renrenbus.user.com.net.base.BaseBean;

public class VersionInfoBean extends BaseBean {

    /**
     * result is the only field the outer class adds; all version data lives inside this nested
     * object, held by reference.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Declared static, so a ResultBean can be created on its own without any VersionInfoBean
     * instance.
     */
    public static class ResultBean {

        private String appName;
        private int appType;
        /**
         * createTime is a long defaulting to 0L, while updateTime below is an Object that may be
         * null or of any runtime type, so the two timestamps must be read differently.
         */
        private long createTime;
        private int currentPage;
        private int id;
        /**
         * limit, offset, order, paginationType, queryKey and uuid are typed Object, so callers
         * must check the runtime type before using them.
         */
        private Object limit;
        private Object offset;
        private Object order;
        private int pageSize;
        private Object paginationType;
        private Object queryKey;
        private int status;
        private Object updateTime;
        private String updateUrl;
        private Object uuid;
        private int versionCategory;
        /**
         * versionCode is an int and versionName a String; the class keeps them independent and
         * does not check that they agree.
         */
        private int versionCode;
        /**
         * versionForced is an int rather than a boolean, so any number can be stored; an unset
         * value reads as 0.
         */
        private int versionForced;
        private String versionInfo;
        private String versionName;

        public String getAppName() {
            return appName;
        }

        public int getAppType() {
            return appType;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getCurrentPage() {
            return currentPage;
        }

        public int getId() {
            return id;
        }

        public Object getLimit() {
            return limit;
        }

        public Object getOffset() {
            return offset;
        }

        public Object getOrder() {
            return order;
        }

        public int getPageSize() {
            return pageSize;
        }

        public Object getPaginationType() {
            return paginationType;
        }

        public Object getQueryKey() {
            return queryKey;
        }

        public int getStatus() {
            return status;
        }

        public Object getUpdateTime() {
            return updateTime;
        }

        public String getUpdateUrl() {
            return updateUrl;
        }

        public Object getUuid() {
            return uuid;
        }

        public int getVersionCategory() {
            return versionCategory;
        }

        public int getVersionCode() {
            return versionCode;
        }

        public int getVersionForced() {
            return versionForced;
        }

        public String getVersionInfo() {
            return versionInfo;
        }

        public String getVersionName() {
            return versionName;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public void setAppType(int appType) {
            this.appType = appType;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLimit(Object limit) {
            this.limit = limit;
        }

        public void setOffset(Object offset) {
            this.offset = offset;
        }

        public void setOrder(Object order) {
            this.order = order;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPaginationType(Object paginationType) {
            this.paginationType = paginationType;
        }

        public void setQueryKey(Object queryKey) {
            this.queryKey = queryKey;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }

        public void setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
        }

        public void setUuid(Object uuid) {
            this.uuid = uuid;
        }

        public void setVersionCategory(int versionCategory) {
            this.versionCategory = versionCategory;
        }

        public void setVersionCode(int versionCode) {
            this.versionCode = versionCode;
        }

        /**
         * Overwrites the value with no range check, as every setter here does.
         */
        public void setVersionForced(int versionForced) {
            this.versionForced = versionForced;
        }

        public void setVersionInfo(String versionInfo) {
            this.versionInfo = versionInfo;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }
    }
}
