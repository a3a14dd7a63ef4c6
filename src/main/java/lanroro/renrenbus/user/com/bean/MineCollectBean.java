package lanroro.renrenbus.user.com.bean;

import java.util.List;

import lanroro.renrenbus.user.com.net.base.BaseResult;

public class MineCollectBean extends BaseResult {

    private PageBean page;
    private List<ListBean> list;

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class PageBean {

        private int beginIndex;
        private int currentPage;
        private int everyPage;
        private boolean hasNextPage;
        private boolean hasPrePage;
        private int totalCount;
        private int totalPage;

        public int getBeginIndex() {
            return beginIndex;
        }

        public void setBeginIndex(int beginIndex) {
            this.beginIndex = beginIndex;
        }

        public int getCurrentPage() {
            return currentPage;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public int getEveryPage() {
            return everyPage;
        }

        public void setEveryPage(int everyPage) {
            this.everyPage = everyPage;
        }

        public boolean isHasNextPage() {
            return hasNextPage;
        }

        public void setHasNextPage(boolean hasNextPage) {
            this.hasNextPage = hasNextPage;
        }

        public boolean isHasPrePage() {
            return hasPrePage;
        }

        public void setHasPrePage(boolean hasPrePage) {
            this.hasPrePage = hasPrePage;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }
    }

    public static class ListBean {

        private Object carouselUrl;
        private Object checkTime;
        private int collecyion;
        private String companyName;
        private Object contactPerson;
        private Object content;
        private Object createTime;
        private int currentPage;
        private Object endTime;
        private Object exposureNum;
        private Object exposureNumCount;
        private Object exposureNumSurplus;
        private Object flag;
        private int give;
        private int id;
        private String introduction;
        private Object isCollect;
        private int isDelete;
        private Object isLike;
        private Object isMain;
        private int isValid;
        private int likeCollectId;
        private Object mianRefuseReason;
        private Object mianStatus;
        private Object mianUrl;
        private Object onlyCode;
        private Object order;
        private Object originalPrice;
        private int pageSize;
        private String pageUrl;
        private Object paginationType;
        private Object promoteAreaCode;
        private Object promoteAreaName;
        private Object queryKey;
        private String realPrice;
        private Object refuseReason;
        private Object startTime;
        private int status;
        private String title;
        private int type;
        private String typeName;
        private Object updateTime;
        private Object userId;
        private Object visit;
        private Object weights;
        private boolean isCheck;
        private boolean isVisible;

        public Object getCarouselUrl() {
            return carouselUrl;
        }

        public void setCarouselUrl(Object carouselUrl) {
            this.carouselUrl = carouselUrl;
        }

        public Object getCheckTime() {
            return checkTime;
        }

        public void setCheckTime(Object checkTime) {
            this.checkTime = checkTime;
        }

        public int getCollecyion() {
            return collecyion;
        }

        public void setCollecyion(int collecyion) {
            this.collecyion = collecyion;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public Object getContactPerson() {
            return contactPerson;
        }

        public void setContactPerson(Object contactPerson) {
            this.contactPerson = contactPerson;
        }

        public Object getContent() {
            return content;
        }

        public void setContent(Object content) {
            this.content = content;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public int getCurrentPage() {
            return currentPage;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public Object getEndTime() {
            return endTime;
        }

        public void setEndTime(Object endTime) {
            this.endTime = endTime;
        }

        public Object getExposureNum() {
            return exposureNum;
        }

        public void setExposureNum(Object exposureNum) {
            this.exposureNum = exposureNum;
        }

        public Object getExposureNumCount() {
            return exposureNumCount;
        }

        public void setExposureNumCount(Object exposureNumCount) {
            this.exposureNumCount = exposureNumCount;
        }

        public Object getExposureNumSurplus() {
            return exposureNumSurplus;
        }

        public void setExposureNumSurplus(Object exposureNumSurplus) {
            this.exposureNumSurplus = exposureNumSurplus;
        }

        public Object getFlag() {
            return flag;
        }

        public void setFlag(Object flag) {
            this.flag = flag;
        }

        public int getGive() {
            return give;
        }

        public void setGive(int give) {
            this.give = give;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public Object getIsCollect() {
            return isCollect;
        }

        public void setIsCollect(Object isCollect) {
            this.isCollect = isCollect;
        }

        public int getIsDelete() {
            return isDelete;
        }

        public void setIsDelete(int isDelete) {
            this.isDelete = isDelete;
        }

        public Object getIsLike() {
            return isLike;
        }

        public void setIsLike(Object isLike) {
            this.isLike = isLike;
        }

        public Object getIsMain() {
            return isMain;
        }

        public void setIsMain(Object isMain) {
            this.isMain = isMain;
        }

        public int getIsValid() {
            return isValid;
        }

        public void setIsValid(int isValid) {
            this.isValid = isValid;
        }

        public int getLikeCollectId() {
            return likeCollectId;
        }

        public void setLikeCollectId(int likeCollectId) {
            this.likeCollectId = likeCollectId;
        }

        public Object getMianRefuseReason() {
            return mianRefuseReason;
        }

        public void setMianRefuseReason(Object mianRefuseReason) {
            this.mianRefuseReason = mianRefuseReason;
        }

        public Object getMianStatus() {
            return mianStatus;
        }

        public void setMianStatus(Object mianStatus) {
            this.mianStatus = mianStatus;
        }

        public Object getMianUrl() {
            return mianUrl;
        }

        public void setMianUrl(Object mianUrl) {
            this.mianUrl = mianUrl;
        }

        public Object getOnlyCode() {
            return onlyCode;
        }

        public void setOnlyCode(Object onlyCode) {
            this.onlyCode = onlyCode;
        }

        public Object getOrder() {
            return order;
        }

        public void setOrder(Object order) {
            this.order = order;
        }

        public Object getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(Object originalPrice) {
            this.originalPrice = originalPrice;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public String getPageUrl() {
            return pageUrl;
        }

        public void setPageUrl(String pageUrl) {
            this.pageUrl = pageUrl;
        }

        public Object getPaginationType() {
            return paginationType;
        }

        public void setPaginationType(Object paginationType) {
            this.paginationType = paginationType;
        }

        public Object getPromoteAreaCode() {
            return promoteAreaCode;
        }

        public void setPromoteAreaCode(Object promoteAreaCode) {
            this.promoteAreaCode = promoteAreaCode;
        }

        public Object getPromoteAreaName() {
            return promoteAreaName;
        }

        public void setPromoteAreaName(Object promoteAreaName) {
            this.promoteAreaName = promoteAreaName;
        }

        public Object getQueryKey() {
            return queryKey;
        }

        public void setQueryKey(Object queryKey) {
            this.queryKey = queryKey;
        }

        public String getRealPrice() {
            return realPrice;
        }

        public void setRealPrice(String realPrice) {
            this.realPrice = realPrice;
        }

        public Object getRefuseReason() {
            return refuseReason;
        }

        public void setRefuseReason(Object refuseReason) {
            this.refuseReason = refuseReason;
        }

        public Object getStartTime() {
            return startTime;
        }

        public void setStartTime(Object startTime) {
            this.startTime = startTime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public Object getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }

        public Object getUserId() {
            return userId;
        }

        public void setUserId(Object userId) {
            this.userId = userId;
        }

        public Object getVisit() {
            return visit;
        }

        public void setVisit(Object visit) {
            this.visit = visit;
        }

        public Object getWeights() {
            return weights;
        }

        public void setWeights(Object weights) {
            this.weights = weights;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public boolean isVisible() {
            return isVisible;
        }

        public void setVisible(boolean visible) {
            isVisible = visible;
        }
    }
}
