/*
 * Maps a nested JSON payload onto plain fields through Gson, with the top-level object holding a
 * success flag, a message, one ResultBean, one PriceDetailBean, an insurance object and five lists
 * of nested beans. Gson writes the private fields directly, matching each JSON key to the field
 * name or to its @SerializedName value, so keys must match exactly and accessors play no part in
 * parsing. The getters and setters only read and assign a field, with no checks or conversions.
 * Every class here implements Serializable, so a parsed tree can also go through Java object
 * serialization. When a key is absent, reference fields stay null and primitive fields stay 0 or
 * false.
 */
package lanroro.renrenbus.user.com.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Root of the tree. It has no constructor, so Gson builds it empty and then sets whichever fields
 * appear in the JSON, leaving the rest at Java defaults.
 */
public class OrderDetailBean implements Serializable {

    /**
     * Single nested object with most of the order's fields. It is null when the key is absent or
     * JSON null, so reading anything through getResult() needs a null check first.
     */
    private ResultBean result;
    /**
     * Price breakdown object, null under the same conditions as result. Its rows are lists inside
     * PriceDetailBean, not here.
     */
    private PriceDetailBean priceDetail;
    /**
     * Primitive boolean, so an absent key, a JSON null and an explicit false all read as false and
     * cannot be told apart.
     */
    private boolean success;
    /**
     * Read from the top-level key only. ResultBean has its own carSeatStr under the result object,
     * and the two are filled independently, so one can be set while the other is null.
     */
    private String carSeatStr;
    private UserSeatInsuranceBean userSeatInsurance;
    private String companyName;
    /**
     * The field and its element type share the name leaveMessage. Java keeps field names and type
     * names apart, so the generic argument resolves to the nested class below.
     */
    private List<leaveMessage> leaveMessage;
    /**
     * Same pattern as leaveMessage. Each JSON array element becomes one stopPoint, in array order.
     */
    private List<stopPoint> stopPoint;
    /**
     * List of SysMessageBean in JSON array order, null when the key is absent. An empty JSON array
     * gives an empty list instead.
     */
    private List<SysMessageBean> sysMessage;
    /**
     * Element type scoreList declares no fields, so Gson builds one empty instance per array
     * element and drops every key inside it. Only the list's size carries information.
     */
    private List<scoreList> scoreList;
    /**
     * Seat entries. Each one has its own numeric ranges and ids, which are separate from the
     * string fields in ResultBean.
     */
    private List<CarsSeatBean> carsSeat;
    /**
     * Text as sent, or null. Nothing here ties its value to success.
     */
    private String msg;

    /**
     * Returns the stored reference itself, so changes made through the returned ResultBean show up
     * in this bean.
     */
    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public PriceDetailBean getPriceDetail() {
        return priceDetail;
    }

    public void setPriceDetail(PriceDetailBean priceDetail) {
        this.priceDetail = priceDetail;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getCarSeatStr() {
        return carSeatStr;
    }

    public void setCarSeatStr(String carSeatStr) {
        this.carSeatStr = carSeatStr;
    }

    public UserSeatInsuranceBean getUserSeatInsurance() {
        return userSeatInsurance;
    }

    public void setUserSeatInsurance(UserSeatInsuranceBean userSeatInsurance) {
        this.userSeatInsurance = userSeatInsurance;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    /**
     * Returns the live list held by this bean, or null when the key was absent. Adding to or
     * removing from it changes this bean's contents.
     */
    public List<leaveMessage> getLeaveMessage() {
        return leaveMessage;
    }

    public void setLeaveMessage(List<leaveMessage> leaveMessage) {
        this.leaveMessage = leaveMessage;
    }

    public List<stopPoint> getStopPoint() {
        return stopPoint;
    }

    public void setStopPoint(List<stopPoint> stopPoint) {
        this.stopPoint = stopPoint;
    }

    public List<SysMessageBean> getSysMessage() {
        return sysMessage;
    }

    public void setSysMessage(List<SysMessageBean> sysMessage) {
        this.sysMessage = sysMessage;
    }

    public List<scoreList> getScoreList() {
        return scoreList;
    }

    public void setScoreList(List<scoreList> scoreList) {
        this.scoreList = scoreList;
    }

    public List<CarsSeatBean> getCarsSeat() {
        return carsSeat;
    }

    public void setCarsSeat(List<CarsSeatBean> carsSeat) {
        this.carsSeat = carsSeat;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }


    /**
     * Flat holder for the order's own fields, nested under the result key. Field types decide what
     * JSON each key accepts: int and long fields need whole numbers, double fields take any
     * number, and String fields take text or a number kept as its literal text.
     */
    public static class ResultBean implements Serializable {

        /**
         * Integer id. Absent or JSON null leaves 0, because Gson skips assigning null to a
         * primitive.
         */
        private int id;
        private String startArea;
        /**
         * Stored as the raw int from JSON. The bean maps no value of it to a meaning.
         */
        private int incloudeEat;
        /**
         * Stored as sent, while statusName carries a separate text. The bean does not keep the two
         * consistent, so a setter call can change one without the other.
         */
        private int status;
        /**
         * Primitive double, so JSON 120 reads as 120.0 and an absent key reads as 0.0.
         */
        private double originalTotalPrice;
        /**
         * Int code next to the useTypeName text. The two are filled independently from their own
         * keys.
         */
        private int useType;
        private String useTypeName;
        /**
         * Kept as a String, so leading zeros or non-digit characters in the JSON value survive.
         * CarsSeatBean.orderId is an int and would not accept them.
         */
        private String orderId;
        /**
         * Gson matches the exact field name, so the JSON key must be "PNumber" with a capital P.
         * Renaming this field would silently stop it from being filled.
         */
        private int PNumber;
        private int vehicleUse;
        /**
         * Primitive double. A JSON string such as "3.5" is also parsed into 3.5 by Gson, but a
         * non-numeric string fails the whole parse.
         */
        private double taxPrice;
        /**
         * Text field. A numeric JSON value arrives as its literal text, for example 90 becomes
         * "90".
         */
        private String howLong;
        private int userId;
        /**
         * Held as text, while createTime, finishTime and the other time fields further down are
         * longs. The two kinds need different handling when compared.
         */
        private String endTime;
        private String vehicleUseName;
        private String days;
        /**
         * Coordinate kept as a String, so the JSON text is preserved exactly. It has to be parsed
         * before any arithmetic, and it may be null.
         */
        private String startLong;
        private int orderType;
        private String startStreet;
        private String startAreaCode;
        private String endCity;
        /**
         * The annotation pins the JSON key, so the field can be renamed without changing which key
         * fills it. As a String it keeps a numeric value's text, for example 12.50 becomes "12.50"
         * and not 12.5.
         */
        @SerializedName("userRealPay")
        private String userRealPay;
        /**
         * Boxed Double, so an absent key or JSON null leaves null. Unboxing it into a double, for
         * example in arithmetic, then throws NullPointerException. Compare budgetEndPrice, which
         * is primitive and reads 0.0 instead.
         */
        private Double budgetPrice;
        private String spreadMsg;
        private String endTimeDesc;
        private String startTime;
        private String incloudeName;
        private String changeStatus;
        private int incloudeStop;
        /**
         * Boxed like budgetPrice, so null means the value was not sent. Check for null before
         * unboxing.
         */
        private Double margin;
        private String rideContactPhone;
        private String startLat;
        private String startTimeStr;
        private String userLabel;
        private String endStreet;
        /**
         * Primitive double. An unsent value reads as 0.0, the same as an explicit zero.
         */
        private double userBudgetSubsidy;
        private String orderTypeName;
        private String endTimeStr;
        private String endAreaCode;
        /**
         * Long, so values beyond the int range fit. A JSON value with a fraction, such as 1.5,
         * fails the whole parse, while 15.0 is accepted as 15.
         */
        private long createTime;
        /**
         * Int code stored as sent. userReviewed further down is a separate field with its own key.
         */
        private int driveReviewed;
        private String driverId;
        /**
         * Declared as Object, so its runtime type follows the JSON. A string becomes String, a
         * number becomes Double under Gson's default policy, and an object becomes a map. Cast
         * only after checking the type.
         */
        private Object driverName;
        /**
         * Object-typed like driverName, with the same rules. A cast to String fails if the JSON
         * held anything other than a string.
         */
        private Object driverHeadPhoto;
        private String endLat;
        private String pilotName;
        private String gradeName;
        private String endProvince;
        /**
         * Text here, while CarsSeatBean.carNumber is an int. A value such as "B12" fits this field
         * but would fail the parse in CarsSeatBean.
         */
        private String carNumber;
        private int scoreStatus;
        private String rateMoney;
        private String startProvince;
        private String spread;
        /**
         * Nested object whose fields are almost all Object-typed. It is null when the score key is
         * absent.
         */
        private ScoreBean score;
        private int isPay;
        private int incloudeLive;
        private String phone;
        /**
         * Int code next to the goBackName text. Each is read from its own key.
         */
        private int goBack;
        private int needPayStatus;
        private String goBackName;
        /**
         * Independent of the top-level OrderDetailBean.carSeatStr. This one comes from the key
         * inside the result object.
         */
        private String carSeatStr;
        /**
         * The field name itself starts with "get", so its accessors are getGetOrderTime and
         * setGetOrderTime. The JSON key is "getOrderTime".
         */
        private long getOrderTime;
        private String pilotPhone;
        private double driverBudgetPrice;
        private String endLong;
        /**
         * Long, with the same parsing rules as createTime. A fraction in the JSON fails the parse.
         */
        private long sendBillingTime;
        private String startCity;
        private String endArea;
        private int payType;
        /**
         * Kept as text. Arithmetic on it needs an explicit parse, which throws on null or
         * non-numeric text.
         */
        private String realPrice;
        private long finishTime;
        /**
         * Money value as a String, unlike discountMoney, which is a double. Numeric JSON arrives
         * as its literal text.
         */
        private String preferentialMoney;
        private long getClientTime;
        private String dispatchPhone;
        private String grade;
        private String statusName;
        private long payMarginTime;
        private int spreadStatus;
        private double driverBudgetSubsidy;
        /**
         * Int, so JSON 12.0 is accepted as 12, but 12.5 fails the parse because the value is not
         * exactly representable as an int.
         */
        private int needPayMoney;
        private String payMoneyDate;
        private String accountManagerPhone;
        private double baseBudgetPrice;
        private double driverRealSubsidy;
        private String payMethod;
        /**
         * Held as text, while driverRealSubsidy is a double. Mixing the two in a calculation needs
         * a parse step.
         */
        private String driverRealIncome;
        /**
         * The name is spelled starTimeDesc, so Gson fills it only from a JSON key spelled the same
         * way. The endTimeDesc field above follows its own key.
         */
        private String starTimeDesc;
        private int invoiceStatus;
        private int userReviewed;
        private double userRealSubsidy;
        private String couponId;
        /**
         * The annotation fixes the key as "discountMoney" regardless of the field name. As a
         * primitive double it reads 0.0 when the key is not sent.
         */
        @SerializedName("discountMoney")
        private double discountMoney;
        private String shareTitle;
        private String rideContact;
        /**
         * Int flag stored as sent. A JSON true or false here fails the parse, because Gson's int
         * reader does not take booleans.
         */
        private int canModify;
        /**
         * Text field. Its value is whatever the JSON sent, or null.
         */
        private String weiKuanPrice;
        private String travelPrice;
        private String path;
        private String shareUrl;
        private int driverSubsidyStatus;
        private int userSubsidyStatus;

        /**
         * Accessors for the last few fields come before the older ones, but accessor order has no
         * effect on parsing or behaviour.
         */
        public String getAccountManagerPhone() {
            return accountManagerPhone;
        }

        public void setAccountManagerPhone(String accountManagerPhone) {
            this.accountManagerPhone = accountManagerPhone;
        }

        public double getBaseBudgetPrice() {
            return baseBudgetPrice;
        }

        public void setBaseBudgetPrice(double baseBudgetPrice) {
            this.baseBudgetPrice = baseBudgetPrice;
        }


        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getStartArea() {
            return startArea;
        }

        public void setStartArea(String startArea) {
            this.startArea = startArea;
        }

        public int getIncloudeEat() {
            return incloudeEat;
        }

        public void setIncloudeEat(int incloudeEat) {
            this.incloudeEat = incloudeEat;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public double getOriginalTotalPrice() {
            return originalTotalPrice;
        }

        public void setOriginalTotalPrice(double originalTotalPrice) {
            this.originalTotalPrice = originalTotalPrice;
        }

        public int getUseType() {
            return useType;
        }

        public void setUseType(int useType) {
            this.useType = useType;
        }

        public String getUseTypeName() {
            return useTypeName;
        }

        public void setUseTypeName(String useTypeName) {
            this.useTypeName = useTypeName;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public int getPNumber() {
            return PNumber;
        }

        public void setPNumber(int PNumber) {
            this.PNumber = PNumber;
        }

        public int getVehicleUse() {
            return vehicleUse;
        }

        public void setVehicleUse(int vehicleUse) {
            this.vehicleUse = vehicleUse;
        }

        public double getTaxPrice() {
            return taxPrice;
        }

        public void setTaxPrice(double taxPrice) {
            this.taxPrice = taxPrice;
        }

        public String getHowLong() {
            return howLong;
        }

        public void setHowLong(String howLong) {
            this.howLong = howLong;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getVehicleUseName() {
            return vehicleUseName;
        }

        public void setVehicleUseName(String vehicleUseName) {
            this.vehicleUseName = vehicleUseName;
        }

        public String getDays() {
            return days;
        }

        public void setDays(String days) {
            this.days = days;
        }

        public String getStartLong() {
            return startLong;
        }

        public void setStartLong(String startLong) {
            this.startLong = startLong;
        }

        public int getOrderType() {
            return orderType;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public String getStartStreet() {
            return startStreet;
        }

        public void setStartStreet(String startStreet) {
            this.startStreet = startStreet;
        }

        public String getStartAreaCode() {
            return startAreaCode;
        }

        public void setStartAreaCode(String startAreaCode) {
            this.startAreaCode = startAreaCode;
        }

        public String getEndCity() {
            return endCity;
        }

        public void setEndCity(String endCity) {
            this.endCity = endCity;
        }

        public String getUserRealPay() {
            return userRealPay;
        }

        public void setUserRealPay(String userRealPay) {
            this.userRealPay = userRealPay;
        }

        public Double getBudgetPrice() {
            return budgetPrice;
        }

        public void setBudgetPrice(Double budgetPrice) {
            this.budgetPrice = budgetPrice;
        }

        public String getSpreadMsg() {
            return spreadMsg;
        }

        public void setSpreadMsg(String spreadMsg) {
            this.spreadMsg = spreadMsg;
        }

        public String getEndTimeDesc() {
            return endTimeDesc;
        }

        public void setEndTimeDesc(String endTimeDesc) {
            this.endTimeDesc = endTimeDesc;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getIncloudeName() {
            return incloudeName;
        }

        public void setIncloudeName(String incloudeName) {
            this.incloudeName = incloudeName;
        }

        public String getChangeStatus() {
            return changeStatus;
        }

        public void setChangeStatus(String changeStatus) {
            this.changeStatus = changeStatus;
        }

        public int getIncloudeStop() {
            return incloudeStop;
        }

        public void setIncloudeStop(int incloudeStop) {
            this.incloudeStop = incloudeStop;
        }

        public Double getMargin() {
            return margin;
        }

        public void setMargin(Double margin) {
            this.margin = margin;
        }

        public String getRideContactPhone() {
            return rideContactPhone;
        }

        public void setRideContactPhone(String rideContactPhone) {
            this.rideContactPhone = rideContactPhone;
        }

        public String getStartLat() {
            return startLat;
        }

        public void setStartLat(String startLat) {
            this.startLat = startLat;
        }

        public String getStartTimeStr() {
            return startTimeStr;
        }

        public void setStartTimeStr(String startTimeStr) {
            this.startTimeStr = startTimeStr;
        }

        public String getUserLabel() {
            return userLabel;
        }

        public void setUserLabel(String userLabel) {
            this.userLabel = userLabel;
        }

        public String getEndStreet() {
            return endStreet;
        }

        public void setEndStreet(String endStreet) {
            this.endStreet = endStreet;
        }

        public double getUserBudgetSubsidy() {
            return userBudgetSubsidy;
        }

        public void setUserBudgetSubsidy(double userBudgetSubsidy) {
            this.userBudgetSubsidy = userBudgetSubsidy;
        }

        public String getOrderTypeName() {
            return orderTypeName;
        }

        public void setOrderTypeName(String orderTypeName) {
            this.orderTypeName = orderTypeName;
        }

        public String getEndTimeStr() {
            return endTimeStr;
        }

        public void setEndTimeStr(String endTimeStr) {
            this.endTimeStr = endTimeStr;
        }

        public String getEndAreaCode() {
            return endAreaCode;
        }

        public void setEndAreaCode(String endAreaCode) {
            this.endAreaCode = endAreaCode;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public int getDriveReviewed() {
            return driveReviewed;
        }

        public void setDriveReviewed(int driveReviewed) {
            this.driveReviewed = driveReviewed;
        }

        public String getDriverId() {
            return driverId;
        }

        public void setDriverId(String driverId) {
            this.driverId = driverId;
        }

        public Object getDriverName() {
            return driverName;
        }

        public void setDriverName(Object driverName) {
            this.driverName = driverName;
        }

        public Object getDriverHeadPhoto() {
            return driverHeadPhoto;
        }

        public void setDriverHeadPhoto(Object driverHeadPhoto) {
            this.driverHeadPhoto = driverHeadPhoto;
        }

        public String getEndLat() {
            return endLat;
        }

        public void setEndLat(String endLat) {
            this.endLat = endLat;
        }

        public String getPilotName() {
            return pilotName;
        }

        public void setPilotName(String pilotName) {
            this.pilotName = pilotName;
        }

        public String getGradeName() {
            return gradeName;
        }

        public void setGradeName(String gradeName) {
            this.gradeName = gradeName;
        }

        public String getEndProvince() {
            return endProvince;
        }

        public void setEndProvince(String endProvince) {
            this.endProvince = endProvince;
        }

        public String getCarNumber() {
            return carNumber;
        }

        public void setCarNumber(String carNumber) {
            this.carNumber = carNumber;
        }

        public int getScoreStatus() {
            return scoreStatus;
        }

        public void setScoreStatus(int scoreStatus) {
            this.scoreStatus = scoreStatus;
        }

        public String getRateMoney() {
            return rateMoney;
        }

        public void setRateMoney(String rateMoney) {
            this.rateMoney = rateMoney;
        }

        public String getStartProvince() {
            return startProvince;
        }

        public void setStartProvince(String startProvince) {
            this.startProvince = startProvince;
        }

        public String getSpread() {
            return spread;
        }

        public void setSpread(String spread) {
            this.spread = spread;
        }

        public ScoreBean getScore() {
            return score;
        }

        public void setScore(ScoreBean score) {
            this.score = score;
        }

        public int getIsPay() {
            return isPay;
        }

        public void setIsPay(int isPay) {
            this.isPay = isPay;
        }

        public int getIncloudeLive() {
            return incloudeLive;
        }

        public void setIncloudeLive(int incloudeLive) {
            this.incloudeLive = incloudeLive;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getGoBack() {
            return goBack;
        }

        public void setGoBack(int goBack) {
            this.goBack = goBack;
        }

        public int getNeedPayStatus() {
            return needPayStatus;
        }

        public void setNeedPayStatus(int needPayStatus) {
            this.needPayStatus = needPayStatus;
        }

        public String getGoBackName() {
            return goBackName;
        }

        public void setGoBackName(String goBackName) {
            this.goBackName = goBackName;
        }

        public String getCarSeatStr() {
            return carSeatStr;
        }

        public void setCarSeatStr(String carSeatStr) {
            this.carSeatStr = carSeatStr;
        }

        public long getGetOrderTime() {
            return getOrderTime;
        }

        public void setGetOrderTime(long getOrderTime) {
            this.getOrderTime = getOrderTime;
        }

        public String getPilotPhone() {
            return pilotPhone;
        }

        public void setPilotPhone(String pilotPhone) {
            this.pilotPhone = pilotPhone;
        }

        public double getDriverBudgetPrice() {
            return driverBudgetPrice;
        }

        public void setDriverBudgetPrice(double driverBudgetPrice) {
            this.driverBudgetPrice = driverBudgetPrice;
        }

        public String getEndLong() {
            return endLong;
        }

        public void setEndLong(String endLong) {
            this.endLong = endLong;
        }

        public long getSendBillingTime() {
            return sendBillingTime;
        }

        public void setSendBillingTime(long sendBillingTime) {
            this.sendBillingTime = sendBillingTime;
        }

        public String getStartCity() {
            return startCity;
        }

        public void setStartCity(String startCity) {
            this.startCity = startCity;
        }

        public String getEndArea() {
            return endArea;
        }

        public void setEndArea(String endArea) {
            this.endArea = endArea;
        }

        public int getPayType() {
            return payType;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public String getRealPrice() {
            return realPrice;
        }

        public void setRealPrice(String realPrice) {
            this.realPrice = realPrice;
        }

        public long getFinishTime() {
            return finishTime;
        }

        public void setFinishTime(long finishTime) {
            this.finishTime = finishTime;
        }

        public String getPreferentialMoney() {
            return preferentialMoney;
        }

        public void setPreferentialMoney(String preferentialMoney) {
            this.preferentialMoney = preferentialMoney;
        }

        public long getGetClientTime() {
            return getClientTime;
        }

        public void setGetClientTime(long getClientTime) {
            this.getClientTime = getClientTime;
        }

        public String getDispatchPhone() {
            return dispatchPhone;
        }

        public void setDispatchPhone(String dispatchPhone) {
            this.dispatchPhone = dispatchPhone;
        }

        public String getGrade() {
            return grade;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public String getStatusName() {
            return statusName;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public long getPayMarginTime() {
            return payMarginTime;
        }

        public void setPayMarginTime(long payMarginTime) {
            this.payMarginTime = payMarginTime;
        }

        public int getSpreadStatus() {
            return spreadStatus;
        }

        public void setSpreadStatus(int spreadStatus) {
            this.spreadStatus = spreadStatus;
        }

        public double getDriverBudgetSubsidy() {
            return driverBudgetSubsidy;
        }

        public void setDriverBudgetSubsidy(double driverBudgetSubsidy) {
            this.driverBudgetSubsidy = driverBudgetSubsidy;
        }

        public int getNeedPayMoney() {
            return needPayMoney;
        }

        public void setNeedPayMoney(int needPayMoney) {
            this.needPayMoney = needPayMoney;
        }

        public String getPayMoneyDate() {
            return payMoneyDate;
        }

        public void setPayMoneyDate(String payMoneyDate) {
            this.payMoneyDate = payMoneyDate;
        }

        public double getDriverRealSubsidy() {
            return driverRealSubsidy;
        }

        public void setDriverRealSubsidy(double driverRealSubsidy) {
            this.driverRealSubsidy = driverRealSubsidy;
        }

        public String getPayMethod() {
            return payMethod;
        }

        public void setPayMethod(String payMethod) {
            this.payMethod = payMethod;
        }

        public String getDriverRealIncome() {
            return driverRealIncome;
        }

        public void setDriverRealIncome(String driverRealIncome) {
            this.driverRealIncome = driverRealIncome;
        }

        public String getStarTimeDesc() {
            return starTimeDesc;
        }

        public void setStarTimeDesc(String starTimeDesc) {
            this.starTimeDesc = starTimeDesc;
        }

        public int getInvoiceStatus() {
            return invoiceStatus;
        }

        public void setInvoiceStatus(int invoiceStatus) {
            this.invoiceStatus = invoiceStatus;
        }

        public int getUserReviewed() {
            return userReviewed;
        }

        public void setUserReviewed(int userReviewed) {
            this.userReviewed = userReviewed;
        }

        public double getUserRealSubsidy() {
            return userRealSubsidy;
        }

        public void setUserRealSubsidy(double userRealSubsidy) {
            this.userRealSubsidy = userRealSubsidy;
        }

        public String getCouponId() {
            return couponId;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        public double getDiscountMoney() {
            return discountMoney;
        }

        public void setDiscountMoney(double discountMoney) {
            this.discountMoney = discountMoney;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }

        public String getRideContact() {
            return rideContact;
        }

        public void setRideContact(String rideContact) {
            this.rideContact = rideContact;
        }

        public int getCanModify() {
            return canModify;
        }

        public void setCanModify(int canModify) {
            this.canModify = canModify;
        }

        public String getWeiKuanPrice() {
            return weiKuanPrice;
        }

        public void setWeiKuanPrice(String weiKuanPrice) {
            this.weiKuanPrice = weiKuanPrice;
        }

        public String getTravelPrice() {
            return travelPrice;
        }

        public void setTravelPrice(String travelPrice) {
            this.travelPrice = travelPrice;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public int getDriverSubsidyStatus() {
            return driverSubsidyStatus;
        }

        public void setDriverSubsidyStatus(int driverSubsidyStatus) {
            this.driverSubsidyStatus = driverSubsidyStatus;
        }

        public int getUserSubsidyStatus() {
            return userSubsidyStatus;
        }

        public void setUserSubsidyStatus(int userSubsidyStatus) {
            this.userSubsidyStatus = userSubsidyStatus;
        }

        /**
         * Accessors for budgetEndPrice come before the field's declaration. Java allows this, and
         * Gson finds fields by name, not by position.
         */
        public double getBudgetEndPrice() {
            return budgetEndPrice;
        }

        public void setBudgetEndPrice(double budgetEndPrice) {
            this.budgetEndPrice = budgetEndPrice;
        }

        /**
         * Primitive double, unlike the boxed budgetPrice. An absent key gives 0.0 here but null
         * there, so the two need different absence checks.
         */
        private double budgetEndPrice;


        /**
         * Nearly every field is Object, so Gson stores whatever JSON shape arrives: String,
         * Double, Boolean, a map for objects or a list for arrays. Only pageSize and currentPage
         * are typed, as ints.
         */
        public static class ScoreBean implements Serializable {

            /**
             * Object-typed. JSON 7 becomes Double 7.0 under Gson's default policy, so casting it
             * to Integer throws ClassCastException. Convert through Number instead.
             */
            private Object id;
            private Object imageUrlList;
            private Object showStr;
            private Object driverHeadPhoto;
            private Object orderDetailId;
            private Object replyType;
            private Object companyName;
            private Object thumbNumber;
            private Object leableIds;
            private Object startStr;
            private Object userName;
            /**
             * One of only two typed fields in ScoreBean. It reads 0 when the key is absent.
             */
            private int pageSize;
            private Object limit;
            private Object driverPhone;
            private Object leableContent;
            private Object type;
            private Object query;
            private Object offset;
            private Object canReply;
            private Object order;
            private Object whetherThumbUp;
            private Object driverScore;
            private Object isRead;
            private Object updateTime;
            private Object status;
            /**
             * Object-typed. A JSON array arrives as a List of converted elements and a JSON object
             * as a Map, so check the type with instanceof before casting.
             */
            private Object list;
            private Object userHeadPhoto;
            private Object queryKey;
            private Object driverName;
            private Object driverId;
            /**
             * Int like pageSize, with the same rule that absent or null reads as 0.
             */
            private int currentPage;
            private Object files;
            private Object orderBagType;
            /**
             * Object-typed, so a numeric score arrives as a Double, for example 4 becomes 4.0, not
             * as an Integer.
             */
            private Object score;
            private Object createTime;
            private Object orderId;
            private Object paginationType;
            private Object endStr;
            private Object imageUrl;
            private Object initUserPhone;
            private Object nickname;
            private Object comment;
            private Object mobilePhone;
            private Object userId;

            /**
             * Returns the stored Object as is. The caller has to work out its runtime type, since
             * the bean does no conversion.
             */
            public Object getId() {
                return id;
            }

            public void setId(Object id) {
                this.id = id;
            }

            public Object getImageUrlList() {
                return imageUrlList;
            }

            public void setImageUrlList(Object imageUrlList) {
                this.imageUrlList = imageUrlList;
            }

            public Object getShowStr() {
                return showStr;
            }

            public void setShowStr(Object showStr) {
                this.showStr = showStr;
            }

            public Object getDriverHeadPhoto() {
                return driverHeadPhoto;
            }

            public void setDriverHeadPhoto(Object driverHeadPhoto) {
                this.driverHeadPhoto = driverHeadPhoto;
            }

            public Object getOrderDetailId() {
                return orderDetailId;
            }

            public void setOrderDetailId(Object orderDetailId) {
                this.orderDetailId = orderDetailId;
            }

            public Object getReplyType() {
                return replyType;
            }

            public void setReplyType(Object replyType) {
                this.replyType = replyType;
            }

            public Object getCompanyName() {
                return companyName;
            }

            public void setCompanyName(Object companyName) {
                this.companyName = companyName;
            }

            public Object getThumbNumber() {
                return thumbNumber;
            }

            public void setThumbNumber(Object thumbNumber) {
                this.thumbNumber = thumbNumber;
            }

            public Object getLeableIds() {
                return leableIds;
            }

            public void setLeableIds(Object leableIds) {
                this.leableIds = leableIds;
            }

            public Object getStartStr() {
                return startStr;
            }

            public void setStartStr(Object startStr) {
                this.startStr = startStr;
            }

            public Object getUserName() {
                return userName;
            }

            public void setUserName(Object userName) {
                this.userName = userName;
            }

            public int getPageSize() {
                return pageSize;
            }

            public void setPageSize(int pageSize) {
                this.pageSize = pageSize;
            }

            public Object getLimit() {
                return limit;
            }

            public void setLimit(Object limit) {
                this.limit = limit;
            }

            public Object getDriverPhone() {
                return driverPhone;
            }

            public void setDriverPhone(Object driverPhone) {
                this.driverPhone = driverPhone;
            }

            public Object getLeableContent() {
                return leableContent;
            }

            public void setLeableContent(Object leableContent) {
                this.leableContent = leableContent;
            }

            public Object getType() {
                return type;
            }

            public void setType(Object type) {
                this.type = type;
            }

            public Object getQuery() {
                return query;
            }

            public void setQuery(Object query) {
                this.query = query;
            }

            public Object getOffset() {
                return offset;
            }

            public void setOffset(Object offset) {
                this.offset = offset;
            }

            public Object getCanReply() {
                return canReply;
            }

            public void setCanReply(Object canReply) {
                this.canReply = canReply;
            }

            public Object getOrder() {
                return order;
            }

            public void setOrder(Object order) {
                this.order = order;
            }

            public Object getWhetherThumbUp() {
                return whetherThumbUp;
            }

            public void setWhetherThumbUp(Object whetherThumbUp) {
                this.whetherThumbUp = whetherThumbUp;
            }

            public Object getDriverScore() {
                return driverScore;
            }

            public void setDriverScore(Object driverScore) {
                this.driverScore = driverScore;
            }

            public Object getIsRead() {
                return isRead;
            }

            public void setIsRead(Object isRead) {
                this.isRead = isRead;
            }

            public Object getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(Object updateTime) {
                this.updateTime = updateTime;
            }

            public Object getStatus() {
                return status;
            }

            public void setStatus(Object status) {
                this.status = status;
            }

            public Object getList() {
                return list;
            }

            public void setList(Object list) {
                this.list = list;
            }

            public Object getUserHeadPhoto() {
                return userHeadPhoto;
            }

            public void setUserHeadPhoto(Object userHeadPhoto) {
                this.userHeadPhoto = userHeadPhoto;
            }

            public Object getQueryKey() {
                return queryKey;
            }

            public void setQueryKey(Object queryKey) {
                this.queryKey = queryKey;
            }

            public Object getDriverName() {
                return driverName;
            }

            public void setDriverName(Object driverName) {
                this.driverName = driverName;
            }

            public Object getDriverId() {
                return driverId;
            }

            public void setDriverId(Object driverId) {
                this.driverId = driverId;
            }

            public int getCurrentPage() {
                return currentPage;
            }

            public void setCurrentPage(int currentPage) {
                this.currentPage = currentPage;
            }

            public Object getFiles() {
                return files;
            }

            public void setFiles(Object files) {
                this.files = files;
            }

            public Object getOrderBagType() {
                return orderBagType;
            }

            public void setOrderBagType(Object orderBagType) {
                this.orderBagType = orderBagType;
            }

            public Object getScore() {
                return score;
            }

            public void setScore(Object score) {
                this.score = score;
            }

            public Object getCreateTime() {
                return createTime;
            }

            public void setCreateTime(Object createTime) {
                this.createTime = createTime;
            }

            public Object getOrderId() {
                return orderId;
            }

            public void setOrderId(Object orderId) {
                this.orderId = orderId;
            }

            public Object getPaginationType() {
                return paginationType;
            }

            public void setPaginationType(Object paginationType) {
                this.paginationType = paginationType;
            }

            public Object getEndStr() {
                return endStr;
            }

            public void setEndStr(Object endStr) {
                this.endStr = endStr;
            }

            public Object getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(Object imageUrl) {
                this.imageUrl = imageUrl;
            }

            public Object getInitUserPhone() {
                return initUserPhone;
            }

            public void setInitUserPhone(Object initUserPhone) {
                this.initUserPhone = initUserPhone;
            }

            public Object getNickname() {
                return nickname;
            }

            public void setNickname(Object nickname) {
                this.nickname = nickname;
            }

            public Object getComment() {
                return comment;
            }

            public void setComment(Object comment) {
                this.comment = comment;
            }

            public Object getMobilePhone() {
                return mobilePhone;
            }

            public void setMobilePhone(Object mobilePhone) {
                this.mobilePhone = mobilePhone;
            }

            public Object getUserId() {
                return userId;
            }

            public void setUserId(Object userId) {
                this.userId = userId;
            }
        }
    }

    /**
     * Price rows in two lists plus one summary object. Each part is filled from its own key and
     * may be null independently of the others.
     */
    public static class PriceDetailBean implements Serializable {

        /**
         * Single summary object. It is null when the key is absent, even if the row lists are
         * present.
         */
        private PriceDetailAllInfoBean priceDetailAllInfo;
        /**
         * Rows in JSON array order. Gson builds the list, and an empty JSON array gives an empty
         * list rather than null.
         */
        private List<PriceAttachInfoBean> priceAttachInfo;
        /**
         * Main price rows in JSON array order. It is independent of priceAttachInfo, and either
         * list can be null.
         */
        private List<PriceDetailInfoBean> priceDetailInfo;

        /**
         * Accessor order differs from field declaration order, which has no effect on parsing.
         */
        public PriceDetailAllInfoBean getPriceDetailAllInfo() {
            return priceDetailAllInfo;
        }

        public void setPriceDetailAllInfo(PriceDetailAllInfoBean priceDetailAllInfo) {
            this.priceDetailAllInfo = priceDetailAllInfo;
        }

        public List<PriceDetailInfoBean> getPriceDetailInfo() {
            return priceDetailInfo;
        }

        public void setPriceDetailInfo(List<PriceDetailInfoBean> priceDetailInfo) {
            this.priceDetailInfo = priceDetailInfo;
        }

        public List<PriceAttachInfoBean> getPriceAttachInfo() {
            return priceAttachInfo;
        }

        public void setPriceAttachInfo(List<PriceAttachInfoBean> priceAttachInfo) {
            this.priceAttachInfo = priceAttachInfo;
        }

        /**
         * Summary object holding three strings. The amount and its color stay as the JSON text,
         * with no numeric or color parsing here.
         */
        public static class PriceDetailAllInfoBean implements Serializable {

            private String infoName;
            /**
             * String, so a numeric JSON amount keeps its literal text, for example 300.00 becomes
             * "300.00".
             */
            private String priceAllCount;
            private String priceAllCountColor;

            public String getInfoName() {
                return infoName;
            }

            public void setInfoName(String infoName) {
                this.infoName = infoName;
            }

            public String getPriceAllCount() {
                return priceAllCount;
            }

            public void setPriceAllCount(String priceAllCount) {
                this.priceAllCount = priceAllCount;
            }

            public String getPriceAllCountColor() {
                return priceAllCountColor;
            }

            public void setPriceAllCountColor(String priceAllCountColor) {
                this.priceAllCountColor = priceAllCountColor;
            }
        }

        /**
         * One price row of display strings, plus an int and a boolean that default to 0 and false
         * when absent.
         */
        public static class PriceDetailInfoBean implements Serializable {

            private String priceName;
            private String imgUrl;
            private String priceInfo;
            private String priceInfoColor;
            /**
             * Int flag stored as sent. A JSON boolean here fails the parse.
             */
            private int isAbandoned;
            private String priceColor;
            /**
             * Gson reads the JSON key "isClick" into this field. When that key is absent, the
             * field starts as false and changes only through setClick.
             */
            private boolean isClick;

            /**
             * Gson does not use accessors, so the getter name isClick() does not affect which JSON
             * key fills the field.
             */
            public boolean isClick() {
                return isClick;
            }

            /**
             * The parameter is named click, so the assignment can write isClick without this.
             * Renaming the parameter to isClick would make the assignment write the parameter and
             * leave the field unchanged.
             */
            public void setClick(boolean click) {
                isClick = click;
            }

            public String getPriceName() {
                return priceName;
            }

            public void setPriceName(String priceName) {
                this.priceName = priceName;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public String getPriceInfo() {
                return priceInfo;
            }

            public void setPriceInfo(String priceInfo) {
                this.priceInfo = priceInfo;
            }

            public String getPriceInfoColor() {
                return priceInfoColor;
            }

            public void setPriceInfoColor(String priceInfoColor) {
                this.priceInfoColor = priceInfoColor;
            }

            public int getIsAbandoned() {
                return isAbandoned;
            }

            public void setIsAbandoned(int isAbandoned) {
                this.isAbandoned = isAbandoned;
            }

            public String getPriceColor() {
                return priceColor;
            }

            public void setPriceColor(String priceColor) {
                this.priceColor = priceColor;
            }
        }

        /**
         * Extra price rows with their own name, price text and colors, plus a click flag like the
         * one in PriceDetailInfoBean.
         */
        public static class PriceAttachInfoBean implements Serializable {
            private String attachName;
            private String imgUrl;
            private String attachPriceInfo;
            private String attachNameColor;
            private String attachPriceColor;
            /**
             * Filled from the JSON key "isClick", the same as in PriceDetailInfoBean, and false by
             * default.
             */
            private boolean isClick;

            /**
             * The getter is named isIsClick here, while PriceDetailInfoBean uses isClick().
             * Callers must use the name that matches each class, and JavaBeans introspection
             * reports this property as isClick.
             */
            public boolean isIsClick() {
                return isClick;
            }

            /**
             * The parameter is named click, so the bare isClick on the next line is the field.
             */
            public void setIsClick(boolean click) {
                isClick = click;
            }

            public String getAttachName() {
                return attachName;
            }

            public void setAttachName(String attachName) {
                this.attachName = attachName;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public String getAttachPriceInfo() {
                return attachPriceInfo;
            }

            public void setAttachPriceInfo(String attachPriceInfo) {
                this.attachPriceInfo = attachPriceInfo;
            }

            public String getAttachNameColor() {
                return attachNameColor;
            }

            public void setAttachNameColor(String attachNameColor) {
                this.attachNameColor = attachNameColor;
            }

            public String getAttachPriceColor() {
                return attachPriceColor;
            }

            public void setAttachPriceColor(String attachPriceColor) {
                this.attachPriceColor = attachPriceColor;
            }
        }
    }

    public static class UserSeatInsuranceBean implements Serializable {

        /**
         * Kept as text, while insuranceTypeStr is a separate text field with its own key.
         */
        @SerializedName("insuranceType")
        private String insuranceType;
        /**
         * String, so a numeric JSON price keeps its literal text.
         */
        @SerializedName("price")
        private String price;
        @SerializedName("insuranceInfoId")
        private String insuranceInfoId;
        @SerializedName("planName")
        private String planName;
        @SerializedName("planInfo")
        private String planInfo;
        @SerializedName("insuranceTypeStr")
        private String insuranceTypeStr;
        @SerializedName("email")
        private String email;
        @SerializedName("planLogo")
        private String planLogo;
        @SerializedName("linkManName")
        private String linkManName;
        @SerializedName("mobileTelephone")
        private String mobileTelephone;
        @SerializedName("name")
        private String name;
        /**
         * Int code. A non-numeric value fails the parse of the whole response.
         */
        @SerializedName("personnelType")
        private int personnelType;
        @SerializedName("certificateNo")
        private String certificateNo;
        /**
         * Int code stored as sent. It reads 0 when absent or JSON null.
         */
        @SerializedName("status")
        private int status;
        /**
         * Int, not boolean, so JSON 1 or 0 works but JSON true fails the parse.
         */
        @SerializedName("isCanBuyInsurance")
        private int isCanBuyInsurance;


        /**
         * Plain field read. The annotation does not affect the accessors.
         */
        public String getInsuranceType() {
            return insuranceType;
        }

        public void setInsuranceType(String insuranceType) {
            this.insuranceType = insuranceType;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getInsuranceInfoId() {
            return insuranceInfoId;
        }

        public void setInsuranceInfoId(String insuranceInfoId) {
            this.insuranceInfoId = insuranceInfoId;
        }

        public String getPlanName() {
            return planName;
        }

        public void setPlanName(String planName) {
            this.planName = planName;
        }

        public String getPlanInfo() {
            return planInfo;
        }

        public void setPlanInfo(String planInfo) {
            this.planInfo = planInfo;
        }

        public String getInsuranceTypeStr() {
            return insuranceTypeStr;
        }

        public void setInsuranceTypeStr(String insuranceTypeStr) {
            this.insuranceTypeStr = insuranceTypeStr;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getPlanLogo() {
            return planLogo;
        }

        public void setPlanLogo(String planLogo) {
            this.planLogo = planLogo;
        }

        public String getLinkManName() {
            return linkManName;
        }

        public void setLinkManName(String linkManName) {
            this.linkManName = linkManName;
        }

        public String getMobileTelephone() {
            return mobileTelephone;
        }

        public void setMobileTelephone(String mobileTelephone) {
            this.mobileTelephone = mobileTelephone;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getPersonnelType() {
            return personnelType;
        }

        public void setPersonnelType(int personnelType) {
            this.personnelType = personnelType;
        }

        public String getCertificateNo() {
            return certificateNo;
        }

        public void setCertificateNo(String certificateNo) {
            this.certificateNo = certificateNo;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getIsCanBuyInsurance() {
            return isCanBuyInsurance;
        }

        public void setIsCanBuyInsurance(int isCanBuyInsurance) {
            this.isCanBuyInsurance = isCanBuyInsurance;
        }
    }

    /**
     * Message entry with a text and a long time value. The lowercase class name is also the JSON
     * list's field name in the outer class.
     */
    public static class leaveMessage implements Serializable {

        private String content;
        /**
         * Long, so a JSON value with a fraction fails the parse, while a whole number beyond the
         * int range is held.
         */
        private long createTime;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }
    }

    /**
     * System message entry. Its int fields read 0 and its strings read null when their keys are
     * not sent.
     */
    public static class SysMessageBean implements Serializable {

        /**
         * Int id, which cannot hold values beyond the int range. A larger JSON number fails the
         * parse.
         */
        private int id;
        private String content;
        private String uuid;
        /**
         * Kept as text, so whatever the JSON sends is stored without interpretation.
         */
        private String foreignKey;
        /**
         * Long, with the same rules as the other createTime fields in this file.
         */
        private long createTime;
        private String title;
        /**
         * Int code stored as sent, with no mapping to any meaning here.
         */
        private int type;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getForeignKey() {
            return foreignKey;
        }

        public void setForeignKey(String foreignKey) {
            this.foreignKey = foreignKey;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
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
    }

    /**
     * Has no fields, so each JSON element in scoreList becomes an empty instance and its contents
     * are dropped. Adding fields here is what would let Gson keep them.
     */
    public static class scoreList implements Serializable {
    }

    /**
     * Seat entry. Unlike the string-typed fields of the same names in ResultBean, its carNumber
     * and orderId are ints.
     */
    public static class CarsSeatBean implements Serializable {

        /**
         * Int here but String in ResultBean, so the same key name accepts different JSON in each
         * class.
         */
        private int carNumber;
        private String carUrl;
        /**
         * Lower end of a seat range paired with seatNumberMax. The bean does not check that min is
         * no greater than max.
         */
        private int seatNumberMin;
        private String code;
        private String remark;
        private long createTime;
        private int id;
        /**
         * Int, so an order id sent as non-numeric text fails the parse, although
         * ResultBean.orderId accepts it.
         */
        private int orderId;
        /**
         * Int, held separately from seatNumberMax. The bean keeps no relation between the two.
         */
        private int realMaxSeat;
        private String title;
        private int orderType;
        /**
         * Upper end of the range begun by seatNumberMin. Both are 0 when their keys are absent.
         */
        private int seatNumberMax;

        public int getCarNumber() {
            return carNumber;
        }

        public void setCarNumber(int carNumber) {
            this.carNumber = carNumber;
        }

        public String getCarUrl() {
            return carUrl;
        }

        public void setCarUrl(String carUrl) {
            this.carUrl = carUrl;
        }

        public int getSeatNumberMin() {
            return seatNumberMin;
        }

        public void setSeatNumberMin(int seatNumberMin) {
            this.seatNumberMin = seatNumberMin;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getOrderId() {
            return orderId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public int getRealMaxSeat() {
            return realMaxSeat;
        }

        public void setRealMaxSeat(int realMaxSeat) {
            this.realMaxSeat = realMaxSeat;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getOrderType() {
            return orderType;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public int getSeatNumberMax() {
            return seatNumberMax;
        }

        public void setSeatNumberMax(int seatNumberMax) {
            this.seatNumberMax = seatNumberMax;
        }
    }

    /**
     * One stop point. Every field is annotated with its own name, and the ids are boxed Doubles,
     * so absent ids read as null.
     */
    public static class stopPoint implements Serializable {

        /**
         * Boxed Double, so JSON 15 becomes 15.0. Call intValue() or longValue() for an integer id,
         * and check for null first.
         */
        @SerializedName("id")
        private Double id;
        /**
         * Boxed Double like id. It is null when the key is absent, and it is independent of
         * ResultBean's String orderId.
         */
        @SerializedName("orderId")
        private Double orderId;
        @SerializedName("adCode")
        private String adCode;
        @SerializedName("cityCode")
        private String cityCode;
        /**
         * Kept as a String, like the other coordinates in this file, so it needs parsing before
         * any numeric use.
         */
        @SerializedName("latitude")
        private String latitude;
        /**
         * Text like latitude. Either one can be null on its own.
         */
        @SerializedName("longitude")
        private String longitude;
        @SerializedName("adName")
        private String adName;
        @SerializedName("district")
        private String district;
        @SerializedName("cityName")
        private String cityName;
        @SerializedName("provinceCode")
        private String provinceCode;
        @SerializedName("provinceName")
        private String provinceName;


        /**
         * Returns the boxed value, which may be null. Unboxing it directly throws
         * NullPointerException when the id was not sent.
         */
        public Double getId() {
            return id;
        }

        public void setId(Double id) {
            this.id = id;
        }

        public Double getOrderId() {
            return orderId;
        }

        public void setOrderId(Double orderId) {
            this.orderId = orderId;
        }

        public String getAdCode() {
            return adCode;
        }

        public void setAdCode(String adCode) {
            this.adCode = adCode;
        }

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getAdName() {
            return adName;
        }

        public void setAdName(String adName) {
            this.adName = adName;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public void setProvinceCode(String provinceCode) {
            this.provinceCode = provinceCode;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

    }
}
