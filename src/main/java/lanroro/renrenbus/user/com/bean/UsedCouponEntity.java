/*
 * Holds one coupon response as two lists of coupon beans, one named for available coupons and one
 * for unavailable ones, and also serves as a row for the BaseRecyclerViewAdapterHelper multi-item
 * adapter. The row type is fixed at construction and returned by getItemType, which such an
 * adapter reads to pick a layout for each entry. The two lists are set and read through plain
 * accessors with no checks, copying or defaults, so a list stays null until its setter is called.
 * AvailableListBean adds a selection flag that UnavailableListBean lacks, and the two differ in
 * the type of their reason field; otherwise they carry the same fields.
 */
package lanroro.renrenbus.user.com.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

import lanroro.renrenbus.user.com.net.data.BaseResponse;

/**
 * One object carries both roles: the payload through the two list fields and the row identity
 * through itemType, so an instance built only as a row still has list fields, which may be null.
 */
public class UsedCouponEntity extends BaseResponse implements MultiItemEntity{

    /**
     * 可用优惠券
     */
    public static final int availableCouponType = 1;

    /**
     * 不可用优惠券
     */
    public static final int notAvailableCouponType = 2;

    /**
     * No setter exists, so the value passed to the constructor is the only one getItemType ever
     * returns; it is not checked against availableCouponType or notAvailableCouponType, and any
     * other int is stored as is.
     */
    private int itemType;

    /**
     * The only constructor takes the item type, so no no-argument constructor is declared and
     * every caller must pick a type; for example new UsedCouponEntity(availableCouponType) gives
     * getItemType() == 1.
     */
    public UsedCouponEntity(int itemType){
        this.itemType = itemType;
    }


    /**
     * Returns the stored type unchanged; an adapter that registers layouts for 1 and 2 sends
     * instances built with those values to different layouts.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Both lists start null and change only through their setters, so readers must handle null
     * before iterating.
     */
    private List<AvailableListBean> availableList;
    private List<UnavailableListBean> unavailableList;

    /**
     * Returns the stored reference itself, so adding or removing elements through the result
     * changes this entity's list.
     */
    public List<AvailableListBean> getAvailableList() {
        return availableList;
    }

    public List<UnavailableListBean> getUnavailableList() {
        return unavailableList;
    }

    /**
     * Keeps the given reference without copying; later changes the caller makes to that list show
     * up here, and passing null clears it.
     */
    public void setAvailableList(List<AvailableListBean> availableList) {
        this.availableList = availableList;
    }

    public void setUnavailableList(List<UnavailableListBean> unavailableList) {
        this.unavailableList = unavailableList;
    }

    /**
     * One coupon entry of availableList; besides the response fields it carries isCheck, which
     * exists only on this bean.
     */
    public static class AvailableListBean {

        /**
         * Object-typed fields hold whatever value was assigned, so readers must test the type and
         * cast before use; the int and double fields start at 0 and 0.0, which read the same as an
         * explicit zero.
         */
        private Object companyName;
        private int couponCount;
        private int couponId;
        private int couponUsingRange;
        private String createTime;
        /**
         * currentPage and pageSize are kept on each bean as plain ints, with nothing in this class
         * tying them to the size or position of the outer lists.
         */
        private int currentPage;
        private String desc;
        private Object discount;
        private double discountedPrice;
        private Object driverId;
        private String endTime;
        private Object fullMinusCoupon;
        private Object getTheLink;
        private int id;
        private Object jointTimeStr;
        private int kind;
        private Object limit;
        private double money;
        private int mutexScenario;
        private Object number;
        private Object offset;
        private Object order;
        private int pageSize;
        private Object paginationType;
        private Object query;
        private Object queryKey;
        private Object reason;
        private Object receiveCount;
        private String remark;
        private Object showString;
        private String startTime;
        private int status;
        private double sufficeMoney;
        private String title;
        private int type;
        private String typeStr;
        private Object useCount;
        private String useRule;
        private int userId;
        private int userPort;
        private int withTimeDay;

        /**
         * Selection state lives on the bean itself: it starts false for every new bean and changes
         * only through setCheck, so it lasts as long as this bean object is kept and reads false
         * again on fresh beans that replace it.
         */
        private boolean isCheck;

        /**
         * The getter isCheck and setter setCheck form a JavaBeans boolean property named check,
         * not isCheck.
         */
        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public Object getCompanyName() {
            return companyName;
        }

        public int getCouponCount() {
            return couponCount;
        }

        public int getCouponId() {
            return couponId;
        }

        public int getCouponUsingRange() {
            return couponUsingRange;
        }

        /**
         * Time values such as createTime, startTime and endTime are kept as Strings with no
         * parsing here, so any format check, comparison or date arithmetic is left to the reader.
         */
        public String getCreateTime() {
            return createTime;
        }

        public int getCurrentPage() {
            return currentPage;
        }

        public String getDesc() {
            return desc;
        }

        public Object getDiscount() {
            return discount;
        }

        public double getDiscountedPrice() {
            return discountedPrice;
        }

        public Object getDriverId() {
            return driverId;
        }

        public String getEndTime() {
            return endTime;
        }

        public Object getFullMinusCoupon() {
            return fullMinusCoupon;
        }

        public Object getGetTheLink() {
            return getTheLink;
        }

        public int getId() {
            return id;
        }

        public Object getJointTimeStr() {
            return jointTimeStr;
        }

        public int getKind() {
            return kind;
        }

        public Object getLimit() {
            return limit;
        }

        /**
         * Amounts are doubles, so decimal values are binary approximations; adding 0.1 and 0.2
         * gives 0.30000000000000004, which matters if these are summed or compared.
         */
        public double getMoney() {
            return money;
        }

        public int getMutexScenario() {
            return mutexScenario;
        }

        public Object getNumber() {
            return number;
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

        public Object getQuery() {
            return query;
        }

        public Object getQueryKey() {
            return queryKey;
        }

        /**
         * reason is Object here but String in UnavailableListBean, so code handling both bean
         * types cannot read it as text in the same way.
         */
        public Object getReason() {
            return reason;
        }

        public Object getReceiveCount() {
            return receiveCount;
        }

        public String getRemark() {
            return remark;
        }

        public Object getShowString() {
            return showString;
        }

        public String getStartTime() {
            return startTime;
        }

        public int getStatus() {
            return status;
        }

        public double getSufficeMoney() {
            return sufficeMoney;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public String getTypeStr() {
            return typeStr;
        }

        public Object getUseCount() {
            return useCount;
        }

        public String getUseRule() {
            return useRule;
        }

        public int getUserId() {
            return userId;
        }

        public int getUserPort() {
            return userPort;
        }

        public int getWithTimeDay() {
            return withTimeDay;
        }

        public void setCompanyName(Object companyName) {
            this.companyName = companyName;
        }

        public void setCouponCount(int couponCount) {
            this.couponCount = couponCount;
        }

        public void setCouponId(int couponId) {
            this.couponId = couponId;
        }

        public void setCouponUsingRange(int couponUsingRange) {
            this.couponUsingRange = couponUsingRange;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setDiscount(Object discount) {
            this.discount = discount;
        }

        public void setDiscountedPrice(double discountedPrice) {
            this.discountedPrice = discountedPrice;
        }

        public void setDriverId(Object driverId) {
            this.driverId = driverId;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setFullMinusCoupon(Object fullMinusCoupon) {
            this.fullMinusCoupon = fullMinusCoupon;
        }

        public void setGetTheLink(Object getTheLink) {
            this.getTheLink = getTheLink;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setJointTimeStr(Object jointTimeStr) {
            this.jointTimeStr = jointTimeStr;
        }

        public void setKind(int kind) {
            this.kind = kind;
        }

        public void setLimit(Object limit) {
            this.limit = limit;
        }

        /**
         * Stores the value as given with no range check, so a negative value or NaN passes through
         * unchanged; every setter in both beans is the same kind of plain assignment.
         */
        public void setMoney(double money) {
            this.money = money;
        }

        public void setMutexScenario(int mutexScenario) {
            this.mutexScenario = mutexScenario;
        }

        public void setNumber(Object number) {
            this.number = number;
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

        public void setQuery(Object query) {
            this.query = query;
        }

        public void setQueryKey(Object queryKey) {
            this.queryKey = queryKey;
        }

        public void setReason(Object reason) {
            this.reason = reason;
        }

        public void setReceiveCount(Object receiveCount) {
            this.receiveCount = receiveCount;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setShowString(Object showString) {
            this.showString = showString;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setSufficeMoney(double sufficeMoney) {
            this.sufficeMoney = sufficeMoney;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setTypeStr(String typeStr) {
            this.typeStr = typeStr;
        }

        public void setUseCount(Object useCount) {
            this.useCount = useCount;
        }

        public void setUseRule(String useRule) {
            this.useRule = useRule;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setUserPort(int userPort) {
            this.userPort = userPort;
        }

        public void setWithTimeDay(int withTimeDay) {
            this.withTimeDay = withTimeDay;
        }
    }

    /**
     * One coupon entry of unavailableList; it matches AvailableListBean field for field, except
     * that it has no isCheck flag and its reason is a String.
     */
    public static class UnavailableListBean {

        private Object companyName;
        private int couponCount;
        private int couponId;
        private int couponUsingRange;
        private String createTime;
        private int currentPage;
        private String desc;
        private Object discount;
        private double discountedPrice;
        private Object driverId;
        private String endTime;
        private Object fullMinusCoupon;
        private Object getTheLink;
        private int id;
        private Object jointTimeStr;
        private int kind;
        private Object limit;
        private double money;
        private int mutexScenario;
        private Object number;
        private Object offset;
        private Object order;
        private int pageSize;
        private Object paginationType;
        private Object query;
        private Object queryKey;
        /**
         * Declared String, unlike the Object-typed reason in AvailableListBean, so getReason here
         * can be used as text directly, though it is null until set.
         */
        private String reason;
        private Object receiveCount;
        private String remark;
        private Object showString;
        private String startTime;
        private int status;
        private double sufficeMoney;
        private String title;
        private int type;
        private String typeStr;
        private Object useCount;
        private String useRule;
        private int userId;
        private int userPort;
        private int withTimeDay;

        /**
         * Getters return fields unchanged, so Object and String fields such as companyName come
         * back null when never set.
         */
        public Object getCompanyName() {
            return companyName;
        }

        public int getCouponCount() {
            return couponCount;
        }

        public int getCouponId() {
            return couponId;
        }

        public int getCouponUsingRange() {
            return couponUsingRange;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getCurrentPage() {
            return currentPage;
        }

        public String getDesc() {
            return desc;
        }

        public Object getDiscount() {
            return discount;
        }

        public double getDiscountedPrice() {
            return discountedPrice;
        }

        public Object getDriverId() {
            return driverId;
        }

        public String getEndTime() {
            return endTime;
        }

        public Object getFullMinusCoupon() {
            return fullMinusCoupon;
        }

        public Object getGetTheLink() {
            return getTheLink;
        }

        public int getId() {
            return id;
        }

        public Object getJointTimeStr() {
            return jointTimeStr;
        }

        public int getKind() {
            return kind;
        }

        public Object getLimit() {
            return limit;
        }

        public double getMoney() {
            return money;
        }

        public int getMutexScenario() {
            return mutexScenario;
        }

        public Object getNumber() {
            return number;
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

        public Object getQuery() {
            return query;
        }

        public Object getQueryKey() {
            return queryKey;
        }

        public String getReason() {
            return reason;
        }

        public Object getReceiveCount() {
            return receiveCount;
        }

        public String getRemark() {
            return remark;
        }

        public Object getShowString() {
            return showString;
        }

        public String getStartTime() {
            return startTime;
        }

        public int getStatus() {
            return status;
        }

        public double getSufficeMoney() {
            return sufficeMoney;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        /**
         * typeStr sits beside the int type with nothing here keeping the two in step; setting one
         * does not change the other.
         */
        public String getTypeStr() {
            return typeStr;
        }

        public Object getUseCount() {
            return useCount;
        }

        public String getUseRule() {
            return useRule;
        }

        public int getUserId() {
            return userId;
        }

        public int getUserPort() {
            return userPort;
        }

        public int getWithTimeDay() {
            return withTimeDay;
        }

        public void setCompanyName(Object companyName) {
            this.companyName = companyName;
        }

        public void setCouponCount(int couponCount) {
            this.couponCount = couponCount;
        }

        public void setCouponId(int couponId) {
            this.couponId = couponId;
        }

        public void setCouponUsingRange(int couponUsingRange) {
            this.couponUsingRange = couponUsingRange;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setDiscount(Object discount) {
            this.discount = discount;
        }

        public void setDiscountedPrice(double discountedPrice) {
            this.discountedPrice = discountedPrice;
        }

        public void setDriverId(Object driverId) {
            this.driverId = driverId;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setFullMinusCoupon(Object fullMinusCoupon) {
            this.fullMinusCoupon = fullMinusCoupon;
        }

        public void setGetTheLink(Object getTheLink) {
            this.getTheLink = getTheLink;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setJointTimeStr(Object jointTimeStr) {
            this.jointTimeStr = jointTimeStr;
        }

        public void setKind(int kind) {
            this.kind = kind;
        }

        public void setLimit(Object limit) {
            this.limit = limit;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public void setMutexScenario(int mutexScenario) {
            this.mutexScenario = mutexScenario;
        }

        public void setNumber(Object number) {
            this.number = number;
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

        public void setQuery(Object query) {
            this.query = query;
        }

        public void setQueryKey(Object queryKey) {
            this.queryKey = queryKey;
        }

        /**
         * Accepts only a String, so values of other types that AvailableListBean.setReason would
         * take cannot be stored here.
         */
        public void setReason(String reason) {
            this.reason = reason;
        }

        public void setReceiveCount(Object receiveCount) {
            this.receiveCount = receiveCount;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setShowString(Object showString) {
            this.showString = showString;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setSufficeMoney(double sufficeMoney) {
            this.sufficeMoney = sufficeMoney;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setTypeStr(String typeStr) {
            this.typeStr = typeStr;
        }

        public void setUseCount(Object useCount) {
            this.useCount = useCount;
        }

        public void setUseRule(String useRule) {
            this.useRule = useRule;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setUserPort(int userPort) {
            this.userPort = userPort;
        }

        /**
         * withTimeDay is an int like the other counts in this bean, so a bean whose value was
         * never set reads 0 here.
         */
        public void setWithTimeDay(int withTimeDay) {
            this.withTimeDay = withTimeDay;
        }
    }
}
