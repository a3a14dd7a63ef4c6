/*
 * Holds one page of homepage travel-agency entries, plus a result message, a success flag and
 * paging data. The outer bean carries a list of ListBean items and a single PageBean. Members are
 * plain fields with getters and setters, so values pass through unchanged: no method computes,
 * checks or copies anything. Fields never assigned keep Java defaults (0, false or null), so a
 * caller reading getPage() or getList() on a bean that was never filled must handle null.
 */
package lanroro.renrenbus.user.com.bean;

import java.util.List;

/**
 * 首页旅行社图片数据
 */
public class HomeTravelAgencyBean {

    /**
     * Free text returned with the result; nothing here ties it to the success flag.
     */
    private String msg;
    /**
     * nextType and nextTypeName are independent values, and setting one does not update the other,
     * so a caller that needs both must set both.
     */
    private int nextType;
    private String nextTypeName;
    /**
     * Paging metadata for the whole response. It is null until setPage is called, so
     * getPage().getCurrentPage() on a fresh bean throws NullPointerException.
     */
    private PageBean page;
    /**
     * Primitive boolean, so an unset value reads as false rather than null and cannot be told
     * apart from an explicit false.
     */
    private boolean success;
    /**
     * Entries on this page, kept in whatever order the list was given.
     */
    private List<ListBean> list;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getNextType() {
        return nextType;
    }

    public void setNextType(int nextType) {
        this.nextType = nextType;
    }

    public String getNextTypeName() {
        return nextTypeName;
    }

    public void setNextTypeName(String nextTypeName) {
        this.nextTypeName = nextTypeName;
    }

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing elements through the
     * result changes the bean's own list.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Keeps the caller's list by reference, so later changes the caller makes to that list show up
     * through getList.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested class, so it can be created with new HomeTravelAgencyBean.PageBean() without
     * an outer instance.
     */
    public static class PageBean {

        /**
         * The seven counters are stored independently and none is derived from another. With
         * totalCount 25 and everyPage 10, getTotalPage still returns whatever was set, or 0 if
         * nothing was.
         */
        private int beginIndex;
        private int currentPage;
        private int everyPage;
        /**
         * hasNextPage and hasPrePage are stored flags, not computed from currentPage and
         * totalPage, so on page 1 of 1 they report whatever the setters last wrote.
         */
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

        /**
         * Under JavaBeans naming, the is-prefix plus this name gives the property hasNextPage,
         * which matches the field.
         */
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

        /**
         * Returns the stored total as set; it is not the size of the outer list, which holds only
         * the current page.
         */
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

    /**
     * Static nested class for one entry; the outer bean holds these in its list. Each entry
     * carries its own paging fields, independent of the outer PageBean.
     */
    public static class ListBean {

        /**
         * String, Object and primitive fields are mixed. Object-typed fields accept any value, so
         * a reader must check the runtime type before casting.
         */
        private String carouselUrl;
        /**
         * checkTime and createTime are long, while endTime, startTime and updateTime are Object,
         * so the two groups cannot be compared without first converting the Object ones.
         */
        private long checkTime;
        private Object collecyion;
        private String companyName;
        private String contactPerson;
        private String content;
        private long createTime;
        /**
         * currentPage and pageSize here are per-entry values unrelated to the outer PageBean;
         * changing one set does not affect the other.
         */
        private int currentPage;
        private Object endTime;
        private int exposureNum;
        private Object exposureNumCount;
        private Object exposureNumSurplus;
        private Object flag;
        private Object give;
        /**
         * high and width are Strings, so size arithmetic needs parsing first, and Integer.parseInt
         * throws on a null or non-numeric value.
         */
        private String high;
        private int id;
        private String introduction;
        private Object isCollect;
        /**
         * isDelete, isMain and isValid are ints that read 0 when unset, while isCollect and isLike
         * are Object and read null.
         */
        private int isDelete;
        private Object isLike;
        private int isMain;
        private int isValid;
        private Object likeCollectId;
        private Object mianRefuseReason;
        private int mianStatus;
        /**
         * mianUrl and mianUrlSize are separate fields, as are pageUrl and pageUrlSize. Nothing
         * ties a URL to its size string, so a caller must set both together.
         */
        private String mianUrl;
        private String mianUrlSize;
        private Object onlyCode;
        private Object order;
        /**
         * originalPrice and realPrice are Strings, so comparing or adding them needs parsing
         * first, for example new BigDecimal("12.50"); no numeric form is kept.
         */
        private String originalPrice;
        private int pageSize;
        private String pageUrl;
        private String pageUrlSize;
        private Object paginationType;
        private String promoteAreaCode;
        private String promoteAreaName;
        private Object queryKey;
        private String realPrice;
        private Object refuseReason;
        private Object startTime;
        private int status;
        private String title;
        private int type;
        private Object typeName;
        private Object updateTime;
        private int userId;
        private Object visit;
        /**
         * The only floating-point field, stored as set with no range check.
         */
        private double weights;
        private String width;

        /**
         * Each accessor below returns or overwrites one field with no validation, conversion or
         * copying.
         */
        public String getCarouselUrl() {
            return carouselUrl;
        }

        public void setCarouselUrl(String carouselUrl) {
            this.carouselUrl = carouselUrl;
        }

        /**
         * Returns the long as stored; since a primitive cannot be null, an unset value reads as 0.
         */
        public long getCheckTime() {
            return checkTime;
        }

        public void setCheckTime(long checkTime) {
            this.checkTime = checkTime;
        }

        /**
         * Returns the stored Object as is; its static type says nothing about its content.
         */
        public Object getCollecyion() {
            return collecyion;
        }

        public void setCollecyion(Object collecyion) {
            this.collecyion = collecyion;
        }

        /**
         * companyName and contactPerson are held exactly as given, with no trimming or null
         * replacement.
         */
        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getContactPerson() {
            return contactPerson;
        }

        public void setContactPerson(String contactPerson) {
            this.contactPerson = contactPerson;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * createTime is a primitive long, so when unset it reads 0, whereas updateTime, an Object,
         * reads null.
         */
        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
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

        /**
         * exposureNum is an int, while exposureNumCount and exposureNumSurplus are Object. The
         * three cannot be added without converting the latter two, and nothing here keeps them in
         * step.
         */
        public int getExposureNum() {
            return exposureNum;
        }

        public void setExposureNum(int exposureNum) {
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

        public Object getGive() {
            return give;
        }

        public void setGive(Object give) {
            this.give = give;
        }

        public String getHigh() {
            return high;
        }

        public void setHigh(String high) {
            this.high = high;
        }

        /**
         * id is the only identifier typed int; onlyCode and likeCollectId are Object.
         */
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

        public int getIsMain() {
            return isMain;
        }

        public void setIsMain(int isMain) {
            this.isMain = isMain;
        }

        public int getIsValid() {
            return isValid;
        }

        public void setIsValid(int isValid) {
            this.isValid = isValid;
        }

        public Object getLikeCollectId() {
            return likeCollectId;
        }

        public void setLikeCollectId(Object likeCollectId) {
            this.likeCollectId = likeCollectId;
        }

        public Object getMianRefuseReason() {
            return mianRefuseReason;
        }

        public void setMianRefuseReason(Object mianRefuseReason) {
            this.mianRefuseReason = mianRefuseReason;
        }

        /**
         * mianStatus and status are separate ints, and setting one leaves the other unchanged.
         */
        public int getMianStatus() {
            return mianStatus;
        }

        public void setMianStatus(int mianStatus) {
            this.mianStatus = mianStatus;
        }

        public String getMianUrl() {
            return mianUrl;
        }

        public void setMianUrl(String mianUrl) {
            this.mianUrl = mianUrl;
        }

        public String getMianUrlSize() {
            return mianUrlSize;
        }

        public void setMianUrlSize(String mianUrlSize) {
            this.mianUrlSize = mianUrlSize;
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


        /**
         * Returns the raw String; an empty or null value is passed through, not replaced by a
         * number.
         */
        public String getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(String originalPrice) {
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

        public String getPageUrlSize() {
            return pageUrlSize;
        }

        public void setPageUrlSize(String pageUrlSize) {
            this.pageUrlSize = pageUrlSize;
        }

        public Object getPaginationType() {
            return paginationType;
        }

        public void setPaginationType(Object paginationType) {
            this.paginationType = paginationType;
        }

        /**
         * promoteAreaCode and promoteAreaName are stored separately, and neither is looked up from
         * the other.
         */
        public String getPromoteAreaCode() {
            return promoteAreaCode;
        }

        public void setPromoteAreaCode(String promoteAreaCode) {
            this.promoteAreaCode = promoteAreaCode;
        }

        public String getPromoteAreaName() {
            return promoteAreaName;
        }

        public void setPromoteAreaName(String promoteAreaName) {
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

        /**
         * Returns the stored int. The class defines no constants for its values, so callers
         * compare against raw numbers.
         */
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

        public Object getTypeName() {
            return typeName;
        }

        public void setTypeName(Object typeName) {
            this.typeName = typeName;
        }

        public Object getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }

        /**
         * userId is an int here but a String in IncomeDetailsBean.Record, so the two cannot be
         * compared directly.
         */
        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        /**
         * Object-typed, so a caller expecting a number must check instanceof before casting.
         */
        public Object getVisit() {
            return visit;
        }

        public void setVisit(Object visit) {
            this.visit = visit;
        }

        public double getWeights() {
            return weights;
        }

        public void setWeights(double weights) {
            this.weights = weights;
        }

        public String getWidth() {
            return width;
        }

        /**
         * Stores the width text as given; a null stays null, unlike the primitive fields, which
         * can never be null.
         */
        public void setWidth(String width) {
            this.width = width;
        }
    }
}
