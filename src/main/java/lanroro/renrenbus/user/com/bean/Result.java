/*
 * Describes one order received from the server, mapped by Gson through the key in each
 * @SerializedName, and marked Serializable so whole orders can go through Java serialization. It
 * groups start and end locations (province, city, area, street), times, prices, user and driver
 * subsidies, status codes with display names, review scores and the stop points along the route.
 * Every member is plain storage: getters return the field, setters replace it, and none converts,
 * checks or derives a value.
 */
package lanroro.renrenbus.user.com.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Types follow the payload rather than the meaning: some amounts and times are numbers and others
 * are Strings. Read each value by its getter's return type, not by its name.
 */
public class Result implements Serializable {
        /**
         * budgetPrice : 34.99
         * cancel : true
         * createTime : 1536934583000
         * driverSubsidyStatus : 0
         * endCity : 杭州市
         * endProvince : 浙江省
         * endTime : 1540027583000
         * getOrderTime : 1536969700000
         * goBack : 1
         * margin : 0
         * orderType : 0
         * orderTypeName : 超时单
         * startCity : 杭州市
         * startProvince : 浙江省
         * startTime : 1536982200000
         * status : 6
         * statusName : 待付款
         * userSubsidyStatus : 0
         */
        @SerializedName("budgetPrice")
        private double budgetPrice;
        /**
         * cancel is a Boolean wrapper; when the key is absent it stays null, and unboxing it in a
         * condition throws NullPointerException.
         */
        @SerializedName("cancel")
        private Boolean cancel;
        /**
         * createTime is a String although the sample shows a number. Gson's string adapter accepts
         * a JSON number and keeps its text, so 1536934583000 becomes "1536934583000", which needs
         * Long.parseLong before any arithmetic.
         */
        @SerializedName("createTime")
        private String  createTime;
        /**
         * driveReviewed and userReviewed are doubles, so a score may be fractional and a missing
         * key leaves 0.0.
         */
        @SerializedName("driveReviewed")
        private double driveReviewed;
        @SerializedName("driverBudgetSubsidy")
        private String driverBudgetSubsidy;
        /**
         * driverId is an Integer wrapper, so it can be null, unlike the int fields that fall back
         * to 0. Unboxing a null into an int throws NullPointerException.
         */
        @SerializedName("driverId")
        private Integer driverId;
        /**
         * The driver income and subsidy figures are Strings; they keep the server's text as sent
         * and must be parsed before any sum or comparison.
         */
        @SerializedName("driverRealIncome")
        private String driverRealIncome;
        @SerializedName("driverRealSubsidy")
        private String driverRealSubsidy;
        /**
         * driverSubsidyStatus is a String even though the sample shows 0, so compare it with "0",
         * not with the number 0.
         */
        @SerializedName("driverSubsidyStatus")
        private String driverSubsidyStatus;
        @SerializedName("endArea")
        private String endArea;
        @SerializedName("endCity")
        private String endCity;
        @SerializedName("endProvince")
        private String endProvince;
        @SerializedName("endStreet")
        private String endStreet;
        /**
         * endTime and startTime are Strings while getOrderTime is a long, so these times need
         * different handling even though the sample shows all three as large numbers.
         */
        @SerializedName("endTime")
        private String endTime;
        /**
         * getOrderTime is a long because the sample value 1536969700000 exceeds int's 2147483647.
         * Its getter is named getGetOrderTime because the field name already begins with get.
         */
        @SerializedName("getOrderTime")
        private long getOrderTime;
        /**
         * goBack is an int code, 1 in the sample. A missing key leaves 0, which cannot be told
         * apart from a 0 actually sent.
         */
        @SerializedName("goBack")
        private int goBack;
        @SerializedName("howLong")
        private String howLong;
        /**
         * id and orderId are independent String fields; no setter copies one into the other.
         */
        @SerializedName("id")
        private String id;
        @SerializedName("margin")
        private double margin;
        @SerializedName("orderId")
        private String orderId;
        /**
         * orderType is an int code and orderTypeName its text, 0 in the sample. Setting one never
         * updates the other, so change them together.
         */
        @SerializedName("orderType")
        private int orderType;
        @SerializedName("orderTypeName")
        private String orderTypeName;
        @SerializedName("phone")
        private String phone;
        @SerializedName("pilotPhone")
        private String pilotPhone;
        @SerializedName("realName")
        private String realName;
        @SerializedName("startArea")
        private String startArea;
        @SerializedName("startCity")
        private String startCity;
        @SerializedName("startProvince")
        private String startProvince;
        @SerializedName("startStreet")
        private String startStreet;
        @SerializedName("startTime")
        private String startTime;
        /**
         * status holds the numeric state, 6 in the sample, paired with statusName. As with
         * orderType, this class does not keep the pair in sync.
         */
        @SerializedName("status")
        private int status;
        @SerializedName("statusName")
        private String statusName;
        /**
         * useType is an int with no sample value, so a missing key leaves 0.
         */
        @SerializedName("useType")
        private int useType;
        /**
         * The user subsidy fields are Strings, like the driver ones. This includes
         * userSubsidyStatus, which the sample shows as 0 but which is held and compared as text.
         */
        @SerializedName("userBudgetSubsidy")
        private String userBudgetSubsidy;
        @SerializedName("userRealSubsidy")
        private String userRealSubsidy;
        @SerializedName("userReviewed")
        private double userReviewed;
        @SerializedName("userSubsidyStatus")
        private String userSubsidyStatus;
        /**
         * originalTotalPrice is a String while budgetPrice is a double, so comparing the two needs
         * parsing first.
         */
        @SerializedName("originalTotalPrice")
        private String originalTotalPrice;         //总价格
        /**
         * scoreStatus is an int, 0 when the key is missing.
         */
        @SerializedName("scoreStatus")
        private int scoreStatus;                   //是否评分
        /**
         * The JSON key is stopList but the field is stopPoint, so Gson fills this list from
         * stopList. Because Result is Serializable, Java serialization of an order with a non-null
         * list also requires the list and its OrderBean.stopPoint elements to be serializable.
         */
        @SerializedName("stopList")
        public List<OrderBean.stopPoint>  stopPoint;     /*途径点*/

    public List<OrderBean.stopPoint> getStopPoint() {
        return stopPoint;
    }

    public void setStopPoint(List<OrderBean.stopPoint> stopPoint) {
        this.stopPoint = stopPoint;
    }

    public int getScoreStatus() {
        return scoreStatus;
    }

    public void setScoreStatus(int scoreStatus) {
        this.scoreStatus = scoreStatus;
    }

    public String getOriginalTotalPrice() {
        return originalTotalPrice;
    }

    public void setOriginalTotalPrice(String originalTotalPrice) {
        this.originalTotalPrice = originalTotalPrice;
    }

    /**
     * weiKuanPrice sits after some methods, but Gson maps fields wherever they are declared, so it
     * is read like the rest, as a String.
     */
    @SerializedName("weiKuanPrice")
        private String weiKuanPrice;              //未付款金额

        public double getBudgetPrice() {
            return budgetPrice;
        }

        public Boolean getCancel() {
            return cancel;
        }

        public String getCreateTime() {
            return createTime;
        }

        public double getDriveReviewed() {
            return driveReviewed;
        }

        public String getDriverBudgetSubsidy() {
            return driverBudgetSubsidy;
        }

        public Integer getDriverId() {
            return driverId;
        }

        public String getDriverRealIncome() {
            return driverRealIncome;
        }

        public String getDriverRealSubsidy() {
            return driverRealSubsidy;
        }

        public String getDriverSubsidyStatus() {
            return driverSubsidyStatus;
        }

        public String getEndArea() {
            return endArea;
        }

        public String getEndCity() {
            return endCity;
        }

        public String getEndProvince() {
            return endProvince;
        }

        public String getEndStreet() {
            return endStreet;
        }

        public String getEndTime() {
            return endTime;
        }

        public long getGetOrderTime() {
            return getOrderTime;
        }

        public int getGoBack() {
            return goBack;
        }

        public String getHowLong() {
            return howLong;
        }

        public String getId() {
            return id;
        }

        public double getMargin() {
            return margin;
        }

        public String getOrderId() {
            return orderId;
        }

        public int getOrderType() {
            return orderType;
        }

        public String getOrderTypeName() {
            return orderTypeName;
        }

        public String getPhone() {
            return phone;
        }

        public String getPilotPhone() {
            return pilotPhone;
        }

        public String getRealName() {
            return realName;
        }

        public String getStartArea() {
            return startArea;
        }

        public String getStartCity() {
            return startCity;
        }

        public String getStartProvince() {
            return startProvince;
        }

        public String getStartStreet() {
            return startStreet;
        }

        public String getStartTime() {
            return startTime;
        }

        public int getStatus() {
            return status;
        }

        public String getStatusName() {
            return statusName;
        }

        public int getUseType() {
            return useType;
        }

        public String getUserBudgetSubsidy() {
            return userBudgetSubsidy;
        }

        public String getUserRealSubsidy() {
            return userRealSubsidy;
        }

        public double getUserReviewed() {
            return userReviewed;
        }

        public String getUserSubsidyStatus() {
            return userSubsidyStatus;
        }

        public void setBudgetPrice(double budgetPrice) {
            this.budgetPrice = budgetPrice;
        }

        public void setCancel(Boolean cancel) {
            this.cancel = cancel;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDriveReviewed(double driveReviewed) {
            this.driveReviewed = driveReviewed;
        }

        public void setDriverBudgetSubsidy(String driverBudgetSubsidy) {
            this.driverBudgetSubsidy = driverBudgetSubsidy;
        }

        public void setDriverId(Integer driverId) {
            this.driverId = driverId;
        }

        public void setDriverRealIncome(String driverRealIncome) {
            this.driverRealIncome = driverRealIncome;
        }

        public void setDriverRealSubsidy(String driverRealSubsidy) {
            this.driverRealSubsidy = driverRealSubsidy;
        }

        public void setDriverSubsidyStatus(String driverSubsidyStatus) {
            this.driverSubsidyStatus = driverSubsidyStatus;
        }

        public void setEndArea(String endArea) {
            this.endArea = endArea;
        }

        public void setEndCity(String endCity) {
            this.endCity = endCity;
        }

        public void setEndProvince(String endProvince) {
            this.endProvince = endProvince;
        }

        public void setEndStreet(String endStreet) {
            this.endStreet = endStreet;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setGetOrderTime(long getOrderTime) {
            this.getOrderTime = getOrderTime;
        }

        public void setGoBack(int goBack) {
            this.goBack = goBack;
        }

        public void setHowLong(String howLong) {
            this.howLong = howLong;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMargin(double margin) {
            this.margin = margin;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public void setOrderTypeName(String orderTypeName) {
            this.orderTypeName = orderTypeName;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPilotPhone(String pilotPhone) {
            this.pilotPhone = pilotPhone;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public void setStartArea(String startArea) {
            this.startArea = startArea;
        }

        public void setStartCity(String startCity) {
            this.startCity = startCity;
        }

        public void setStartProvince(String startProvince) {
            this.startProvince = startProvince;
        }

        public void setStartStreet(String startStreet) {
            this.startStreet = startStreet;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public void setUseType(int useType) {
            this.useType = useType;
        }

        public void setUserBudgetSubsidy(String userBudgetSubsidy) {
            this.userBudgetSubsidy = userBudgetSubsidy;
        }

        public void setUserRealSubsidy(String userRealSubsidy) {
            this.userRealSubsidy = userRealSubsidy;
        }

        public void setUserReviewed(double userReviewed) {
            this.userReviewed = userReviewed;
        }

        public void setUserSubsidyStatus(String userSubsidyStatus) {
            this.userSubsidyStatus = userSubsidyStatus;
        }


    public String getWeiKuanPrice() {
        return weiKuanPrice;
    }

    public void setWeiKuanPrice(String weiKuanPrice) {
        this.weiKuanPrice = weiKuanPrice;
    }
}
