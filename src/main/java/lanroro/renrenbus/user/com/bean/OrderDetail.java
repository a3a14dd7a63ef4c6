/*
 * Holds one order's data as a mutable, serializable bean: identifiers, start and end places,
 * times, prices, subsidies, driver details and display strings, each in its own private field with
 * a plain getter and setter. No method computes, validates or converts anything; each accessor
 * reads or writes exactly one field, so related values such as a coordinate's text and numeric
 * forms stay in step only if the caller sets both. Instances are built either empty and filled
 * through setters, or through the long positional constructor, which fills a fixed subset of
 * fields and leaves the rest at their declared defaults.
 */
package lanroro.renrenbus.user.com.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Implementing Serializable lets instances go through Java object serialization, which walks every
 * non-transient field here; that succeeds only if the lists held in listStopPoint and newList, and
 * their elements, are themselves serializable at the time of writing.
 */
public class OrderDetail implements Serializable {
    /**
     * Declared as a Boolean wrapper with a false default, so a fresh instance reads false, but
     * setCheckRead accepts null and a caller that unboxes the result of getCheckRead into a
     * boolean would then throw NullPointerException.
     */
    private Boolean checkRead = false;
    /**
     * Primitive flag starting false; its accessors are isClick and setClick, so bean-style
     * introspection sees a boolean property named click rather than isClick.
     */
    private boolean isClick = false;
    /**
     * Primitive int, so it reads 0 until set and cannot express an absent value; the long
     * constructor never assigns it.
     */
    private int useTravelPrice;
    /**
     * These price and insurance values are held as Strings, unlike the BigDecimal amounts further
     * down; nothing in the class parses or formats them, so any arithmetic requires the caller to
     * convert first and to handle null or non-numeric text.
     */
    private String predictTravelPrice;
    private String travelGoldPrice;
    private String originalPrice;
    private String discountMoney;
    private String discountMoneyStr;
    private String travelReducePrice;
    private String totalPayMoney;
    private String insurancePrice;
    private String travelDesc;
    private String insuranceType;
    private String insuranceInfoId;
    /**
     * The setter stores the caller's list reference and the getter hands the same reference back,
     * so changes made through either side show in this object; the field starts null and the long
     * constructor never assigns it.
     */
    private List<StopPoint> listStopPoint;
    /**
     * Starts as an empty string rather than null, unlike the other String fields, and is
     * independent of listStopPoint: updating the list does not change this text, nor the reverse.
     */
    private String stopPointListString = "";
    private Long id;
    private String orderId;
    private Long userId;
    /**
     * Field name begins with two capitals; its accessors getPNumber and setPNumber are mapped by
     * java.beans.Introspector to a property spelled PNumber, because decapitalization leaves a
     * name unchanged when its first two letters are uppercase.
     */
    private Long PNumber;
    private String grade;
    private Integer useType;
    private Long brandId;
    private String brandName;
    private Integer goBack;
    private String startProvince;
    private String startArea;
    private String startCity;
    private String startStreet;
    /**
     * Each coordinate is kept twice, as text and as a double, in separate fields with separate
     * setters; setting startLongitude does not update startLongitudeDouble, so code that moves a
     * location must set both forms or readers will disagree. The double forms default to 0.0,
     * which cannot be told apart from a real zero coordinate.
     */
    private String startLongitude;
    private double startLongitudeDouble;
    private String startLatitude;
    private double startLatitudeDouble;
    /**
     * Date fields keep the reference passed to the setter and return that same object, so a caller
     * that mutates the Date afterwards also changes this order's value.
     */
    private Date startTime;
    private String endProvince;
    private String endArea;
    private String endCity;
    private String endStreet;
    private String endLongitude;
    private double endLongitudeDouble;
    private String endLatitude;
    private double endLatitudeDouble;
    private Date endTime;
    /**
     * Integer wrappers like these default to null, so callers comparing them with primitive values
     * must check for null before unboxing.
     */
    private Integer incloudeEat;
    private Integer incloudeLive;
    private Integer incloudeStop;
    /**
     * howLong (String) and howlong (double, declared further down) are distinct fields whose names
     * differ only in letter case, with accessors getHowLong/setHowLong and getHowlong/setHowlong;
     * writing one leaves the other untouched.
     */
    private String howLong;
    /**
     * Monetary amounts from here through weiKuanPrice are BigDecimal and may be null; weiKuanPrice
     * is the only one of them that the long constructor does not set.
     */
    private BigDecimal margin;
    private BigDecimal budgetPrice;
    private BigDecimal driverBudgetPrice;
    private BigDecimal realPrice;
    private BigDecimal sendPrice;
    private BigDecimal taxPrice;
    private BigDecimal weiKuanPrice;
    /**
     * Status and order type are plain nullable Integer codes; the class attaches no meaning to
     * their values and accepts any number.
     */
    private Integer status;
    /**
     * Timestamps for successive order events are independent fields; nothing here enforces their
     * sequence, so for example finishTime may be set while getOrderTime is still null.
     */
    private Date createTime;
    private Date payMarginTime;
    private Long driverId;
    private Date getOrderTime;
    private Date getClientTime;
    private Date sendBillingTime;
    private Date finishTime;
    private Integer orderType;
    private String runTime;
    private Date cancelOrderTime;
    /**
     * Text forms of the start and end times are stored separately from startTime and endTime and
     * are not regenerated when those Dates change.
     */
    private String startTimeStr;
    private String endTimeStr;
    /**
     * The double counterpart of the text howLong field; reads 0.0 until assigned.
     */
    private double howlong;
    private Boolean notCanBack;
    private String startAddress;
    private String endAddress;
    private String driverPhone;
    private String driverName;
    /**
     * Held as text even though margin above is a BigDecimal; the two are separate fields, neither
     * is computed from the other, and the long constructor sets margin but not this one.
     */
    private String payMarginMoney;    //保证金金额
    private String score;
    private Integer scoreStatus;
    private String driverHeadPhoto;
    private String seatType;

    /**
     * Holds a list of the nested CarList type declared in CarSeat; like listStopPoint it is stored
     * and returned by reference and is left null by the long constructor.
     */
    private List<CarSeat.CarList> newList;
    /**
     * Budgeted and actual subsidy amounts plus a status code are kept side by side without any
     * check that they agree; the long constructor sets all three.
     */
    private BigDecimal userBudgetSubsidy;
    private Integer userSubsidyStatus;
    private BigDecimal userRealSubsidy;
    /**
     * Underscore-named fields get accessors getStart_district and setStart_district (and the end
     * equivalents), so any mapping by property name must use these exact spellings; neither is set
     * by the long constructor.
     */
    private String start_district;
    private String end_district;
    /**
     * Nullable Integer, unlike type and carNum below, which are primitives reading 0 when unset;
     * the long constructor leaves it null.
     */
    private Integer dayOffset;
    private int type;
    /**
     * Primitive, so an order built without setting it reports 0 vehicles; the long constructor
     * does not take it.
     */
    private int carNum; //用车数量

    /**
     * Text kept apart from newList; changing one does not update the other.
     */
    private String carsSeatString;
    private Integer vehicleUse;        //用车性质
    /**
     * Primitive payType is the last argument of the long constructor; an instance built through
     * the no-arg constructor reads 0 here until setPayType is called.
     */
    private int payType;

    public Long getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public BigDecimal getBudgetPrice() {
        return budgetPrice;
    }

    public Date getCancelOrderTime() {
        return cancelOrderTime;
    }

    public int getCarNum() {
        return carNum;
    }

    public String getCarsSeatString() {
        return carsSeatString;
    }

    public Boolean getCheckRead() {
        return checkRead;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public Integer getDayOffset() {
        return dayOffset;
    }

    public String getDiscountMoney() {
        return discountMoney;
    }

    public String getDiscountMoneyStr() {
        return discountMoneyStr;
    }

    public BigDecimal getDriverBudgetPrice() {
        return driverBudgetPrice;
    }

    public String getDriverHeadPhoto() {
        return driverHeadPhoto;
    }

    public Long getDriverId() {
        return driverId;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public String getEndArea() {
        return endArea;
    }

    public String getEndCity() {
        return endCity;
    }

    public String getEndLatitude() {
        return endLatitude;
    }

    public double getEndLatitudeDouble() {
        return endLatitudeDouble;
    }

    public String getEndLongitude() {
        return endLongitude;
    }

    public double getEndLongitudeDouble() {
        return endLongitudeDouble;
    }

    public String getEndProvince() {
        return endProvince;
    }

    public String getEndStreet() {
        return endStreet;
    }

    public Date getEndTime() {
        return endTime;
    }

    public String getEndTimeStr() {
        return endTimeStr;
    }

    public String getEnd_district() {
        return end_district;
    }

    public Date getFinishTime() {
        return finishTime;
    }

    public Date getGetClientTime() {
        return getClientTime;
    }

    public Date getGetOrderTime() {
        return getOrderTime;
    }

    public Integer getGoBack() {
        return goBack;
    }

    public String getGrade() {
        return grade;
    }

    public String getHowLong() {
        return howLong;
    }

    /**
     * Returns the double field, not a parse of the text returned by getHowLong.
     */
    public double getHowlong() {
        return howlong;
    }

    public Long getId() {
        return id;
    }

    public Integer getIncloudeEat() {
        return incloudeEat;
    }

    public Integer getIncloudeLive() {
        return incloudeLive;
    }

    public Integer getIncloudeStop() {
        return incloudeStop;
    }

    public String getInsuranceInfoId() {
        return insuranceInfoId;
    }

    public String getInsurancePrice() {
        return insurancePrice;
    }

    public String getInsuranceType() {
        return insuranceType;
    }

    /**
     * Returns the live list, so a caller adding or removing stop points alters this order
     * directly; may return null when nothing was set.
     */
    public List<StopPoint> getListStopPoint() {
        return listStopPoint;
    }

    public BigDecimal getMargin() {
        return margin;
    }

    public List<CarSeat.CarList> getNewList() {
        return newList;
    }

    public Boolean getNotCanBack() {
        return notCanBack;
    }

    public String getOrderId() {
        return orderId;
    }

    public Integer getOrderType() {
        return orderType;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public Long getPNumber() {
        return PNumber;
    }

    public String getPayMarginMoney() {
        return payMarginMoney;
    }

    public Date getPayMarginTime() {
        return payMarginTime;
    }

    public int getPayType() {
        return payType;
    }

    public String getPredictTravelPrice() {
        return predictTravelPrice;
    }

    public BigDecimal getRealPrice() {
        return realPrice;
    }

    public String getRunTime() {
        return runTime;
    }

    public String getScore() {
        return score;
    }

    public Integer getScoreStatus() {
        return scoreStatus;
    }

    public String getSeatType() {
        return seatType;
    }

    public Date getSendBillingTime() {
        return sendBillingTime;
    }

    public BigDecimal getSendPrice() {
        return sendPrice;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public String getStartArea() {
        return startArea;
    }

    public String getStartCity() {
        return startCity;
    }

    public String getStartLatitude() {
        return startLatitude;
    }

    public double getStartLatitudeDouble() {
        return startLatitudeDouble;
    }

    public String getStartLongitude() {
        return startLongitude;
    }

    public double getStartLongitudeDouble() {
        return startLongitudeDouble;
    }

    public String getStartProvince() {
        return startProvince;
    }

    public String getStartStreet() {
        return startStreet;
    }

    public Date getStartTime() {
        return startTime;
    }

    public String getStartTimeStr() {
        return startTimeStr;
    }

    public String getStart_district() {
        return start_district;
    }

    public Integer getStatus() {
        return status;
    }

    public String getStopPointListString() {
        return stopPointListString;
    }

    public BigDecimal getTaxPrice() {
        return taxPrice;
    }

    public String getTotalPayMoney() {
        return totalPayMoney;
    }

    public String getTravelDesc() {
        return travelDesc;
    }

    public String getTravelGoldPrice() {
        return travelGoldPrice;
    }

    public String getTravelReducePrice() {
        return travelReducePrice;
    }

    public int getType() {
        return type;
    }

    public int getUseTravelPrice() {
        return useTravelPrice;
    }

    public Integer getUseType() {
        return useType;
    }

    public BigDecimal getUserBudgetSubsidy() {
        return userBudgetSubsidy;
    }

    public Long getUserId() {
        return userId;
    }

    public BigDecimal getUserRealSubsidy() {
        return userRealSubsidy;
    }

    public Integer getUserSubsidyStatus() {
        return userSubsidyStatus;
    }

    public Integer getVehicleUse() {
        return vehicleUse;
    }

    public BigDecimal getWeiKuanPrice() {
        return weiKuanPrice;
    }

    /**
     * Returns the primitive field; the is-prefix follows the boolean getter convention, so there
     * is no getClick.
     */
    public boolean isClick() {
        return isClick;
    }

    public void setBrandId(Long brandId) {
        this.brandId = brandId;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setBudgetPrice(BigDecimal budgetPrice) {
        this.budgetPrice = budgetPrice;
    }

    public void setCancelOrderTime(Date cancelOrderTime) {
        this.cancelOrderTime = cancelOrderTime;
    }

    public void setCarNum(int carNum) {
        this.carNum = carNum;
    }

    public void setCarsSeatString(String carsSeatString) {
        this.carsSeatString = carsSeatString;
    }

    public void setCheckRead(Boolean checkRead) {
        this.checkRead = checkRead;
    }

    /**
     * The parameter is named click while the field is isClick, so the assignment needs no this
     * qualifier.
     */
    public void setClick(boolean click) {
        isClick = click;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setDayOffset(Integer dayOffset) {
        this.dayOffset = dayOffset;
    }

    public void setDiscountMoney(String discountMoney) {
        this.discountMoney = discountMoney;
    }

    public void setDiscountMoneyStr(String discountMoneyStr) {
        this.discountMoneyStr = discountMoneyStr;
    }

    public void setDriverBudgetPrice(BigDecimal driverBudgetPrice) {
        this.driverBudgetPrice = driverBudgetPrice;
    }

    public void setDriverHeadPhoto(String driverHeadPhoto) {
        this.driverHeadPhoto = driverHeadPhoto;
    }

    public void setDriverId(Long driverId) {
        this.driverId = driverId;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public void setEndArea(String endArea) {
        this.endArea = endArea;
    }

    public void setEndCity(String endCity) {
        this.endCity = endCity;
    }

    public void setEndLatitude(String endLatitude) {
        this.endLatitude = endLatitude;
    }

    /**
     * Writes only the double form; endLatitude keeps its previous text.
     */
    public void setEndLatitudeDouble(double endLatitudeDouble) {
        this.endLatitudeDouble = endLatitudeDouble;
    }

    public void setEndLongitude(String endLongitude) {
        this.endLongitude = endLongitude;
    }

    public void setEndLongitudeDouble(double endLongitudeDouble) {
        this.endLongitudeDouble = endLongitudeDouble;
    }

    public void setEndProvince(String endProvince) {
        this.endProvince = endProvince;
    }

    public void setEndStreet(String endStreet) {
        this.endStreet = endStreet;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public void setEndTimeStr(String endTimeStr) {
        this.endTimeStr = endTimeStr;
    }

    public void setEnd_district(String end_district) {
        this.end_district = end_district;
    }

    public void setFinishTime(Date finishTime) {
        this.finishTime = finishTime;
    }

    public void setGetClientTime(Date getClientTime) {
        this.getClientTime = getClientTime;
    }

    public void setGetOrderTime(Date getOrderTime) {
        this.getOrderTime = getOrderTime;
    }

    public void setGoBack(Integer goBack) {
        this.goBack = goBack;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setHowLong(String howLong) {
        this.howLong = howLong;
    }

    public void setHowlong(double howlong) {
        this.howlong = howlong;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIncloudeEat(Integer incloudeEat) {
        this.incloudeEat = incloudeEat;
    }

    public void setIncloudeLive(Integer incloudeLive) {
        this.incloudeLive = incloudeLive;
    }

    public void setIncloudeStop(Integer incloudeStop) {
        this.incloudeStop = incloudeStop;
    }

    public void setInsuranceInfoId(String insuranceInfoId) {
        this.insuranceInfoId = insuranceInfoId;
    }

    public void setInsurancePrice(String insurancePrice) {
        this.insurancePrice = insurancePrice;
    }

    public void setInsuranceType(String insuranceType) {
        this.insuranceType = insuranceType;
    }

    public void setListStopPoint(List<StopPoint> listStopPoint) {
        this.listStopPoint = listStopPoint;
    }

    public void setMargin(BigDecimal margin) {
        this.margin = margin;
    }

    public void setNewList(List<CarSeat.CarList> newList) {
        this.newList = newList;
    }

    public void setNotCanBack(Boolean notCanBack) {
        this.notCanBack = notCanBack;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setPNumber(Long PNumber) {
        this.PNumber = PNumber;
    }

    public void setPayMarginMoney(String payMarginMoney) {
        this.payMarginMoney = payMarginMoney;
    }

    public void setPayMarginTime(Date payMarginTime) {
        this.payMarginTime = payMarginTime;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setPredictTravelPrice(String predictTravelPrice) {
        this.predictTravelPrice = predictTravelPrice;
    }

    public void setRealPrice(BigDecimal realPrice) {
        this.realPrice = realPrice;
    }

    public void setRunTime(String runTime) {
        this.runTime = runTime;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setScoreStatus(Integer scoreStatus) {
        this.scoreStatus = scoreStatus;
    }

    public void setSeatType(String seatType) {
        this.seatType = seatType;
    }

    public void setSendBillingTime(Date sendBillingTime) {
        this.sendBillingTime = sendBillingTime;
    }

    public void setSendPrice(BigDecimal sendPrice) {
        this.sendPrice = sendPrice;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public void setStartArea(String startArea) {
        this.startArea = startArea;
    }

    public void setStartCity(String startCity) {
        this.startCity = startCity;
    }

    public void setStartLatitude(String startLatitude) {
        this.startLatitude = startLatitude;
    }

    public void setStartLatitudeDouble(double startLatitudeDouble) {
        this.startLatitudeDouble = startLatitudeDouble;
    }

    public void setStartLongitude(String startLongitude) {
        this.startLongitude = startLongitude;
    }

    public void setStartLongitudeDouble(double startLongitudeDouble) {
        this.startLongitudeDouble = startLongitudeDouble;
    }

    public void setStartProvince(String startProvince) {
        this.startProvince = startProvince;
    }

    public void setStartStreet(String startStreet) {
        this.startStreet = startStreet;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public void setStartTimeStr(String startTimeStr) {
        this.startTimeStr = startTimeStr;
    }

    public void setStart_district(String start_district) {
        this.start_district = start_district;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * Accepts null, which replaces the empty-string default, so readers cannot assume a non-null
     * value after this is called.
     */
    public void setStopPointListString(String stopPointListString) {
        this.stopPointListString = stopPointListString;
    }

    public void setTaxPrice(BigDecimal taxPrice) {
        this.taxPrice = taxPrice;
    }

    public void setTotalPayMoney(String totalPayMoney) {
        this.totalPayMoney = totalPayMoney;
    }

    public void setTravelDesc(String travelDesc) {
        this.travelDesc = travelDesc;
    }

    public void setTravelGoldPrice(String travelGoldPrice) {
        this.travelGoldPrice = travelGoldPrice;
    }

    public void setTravelReducePrice(String travelReducePrice) {
        this.travelReducePrice = travelReducePrice;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUseTravelPrice(int useTravelPrice) {
        this.useTravelPrice = useTravelPrice;
    }

    public void setUseType(Integer useType) {
        this.useType = useType;
    }

    public void setUserBudgetSubsidy(BigDecimal userBudgetSubsidy) {
        this.userBudgetSubsidy = userBudgetSubsidy;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setUserRealSubsidy(BigDecimal userRealSubsidy) {
        this.userRealSubsidy = userRealSubsidy;
    }

    public void setUserSubsidyStatus(Integer userSubsidyStatus) {
        this.userSubsidyStatus = userSubsidyStatus;
    }

    public void setVehicleUse(Integer vehicleUse) {
        this.vehicleUse = vehicleUse;
    }

    public void setWeiKuanPrice(BigDecimal weiKuanPrice) {
        this.weiKuanPrice = weiKuanPrice;
    }

    /**
     * Leaves every field at its declared default: checkRead and isClick false, stopPointListString
     * empty, primitives zero and other references null; code that fills an order field by field
     * through setters starts here.
     */
    public OrderDetail() {
    }

    /**
     * Assigns its arguments positionally to the fields of the same names; because many
     * neighbouring parameters share a type (String, Date, Long, BigDecimal), swapping two of them
     * compiles without error and silently stores values in the wrong fields. Fields it does not
     * take keep their defaults, among them the String price and insurance fields, listStopPoint,
     * stopPointListString, newList, weiKuanPrice, payMarginMoney, seatType, the district fields,
     * dayOffset, type, carNum, carsSeatString and vehicleUse.
     */
    public OrderDetail(Long id, String orderId, Long userId, Long PNumber, String grade, Integer useType, Long brandId, String brandName, Integer goBack, String startProvince, String startArea, String startCity, String startStreet, String startLongitude, double startLongitudeDouble, String startLatitude, double startLatitudeDouble, Date startTime, String endProvince, String endArea, String endCity, String endStreet, String endLongitude, double endLongitudeDouble, String endLatitude, double endLatitudeDouble, Date endTime, Integer incloudeEat, Integer incloudeLive, Integer incloudeStop, String howLong, BigDecimal margin, BigDecimal budgetPrice, BigDecimal driverBudgetPrice, BigDecimal realPrice, BigDecimal sendPrice, BigDecimal taxPrice, Integer status, Date createTime, Date payMarginTime, Long driverId, Date getOrderTime, Date getClientTime, Date sendBillingTime, Date finishTime, Integer orderType, String runTime, Date cancelOrderTime, String startTimeStr, String endTimeStr, double howlong, Boolean notCanBack, String startAddress, String endAddress, String driverPhone, String driverName, String score, Integer scoreStatus, String driverHeadPhoto, BigDecimal userBudgetSubsidy, Integer userSubsidyStatus, BigDecimal userRealSubsidy, int payType) {
        this.id = id;
        this.orderId = orderId;
        this.userId = userId;
        this.PNumber = PNumber;
        this.grade = grade;
        this.useType = useType;
        this.brandId = brandId;
        this.brandName = brandName;
        this.goBack = goBack;
        this.startProvince = startProvince;
        this.startArea = startArea;
        this.startCity = startCity;
        this.startStreet = startStreet;
        // Text and numeric coordinate forms arrive as separate arguments and are stored as given,
        // so the constructor does not check that startLongitude and startLongitudeDouble describe
        // the same value.
        this.startLongitude = startLongitude;
        this.startLongitudeDouble = startLongitudeDouble;
        this.startLatitude = startLatitude;
        this.startLatitudeDouble = startLatitudeDouble;
        this.startTime = startTime;
        this.endProvince = endProvince;
        this.endArea = endArea;
        this.endCity = endCity;
        this.endStreet = endStreet;
        this.endLongitude = endLongitude;
        this.endLongitudeDouble = endLongitudeDouble;
        this.endLatitude = endLatitude;
        this.endLatitudeDouble = endLatitudeDouble;
        this.endTime = endTime;
        this.incloudeEat = incloudeEat;
        this.incloudeLive = incloudeLive;
        this.incloudeStop = incloudeStop;
        this.howLong = howLong;
        this.margin = margin;
        this.budgetPrice = budgetPrice;
        this.driverBudgetPrice = driverBudgetPrice;
        this.realPrice = realPrice;
        this.sendPrice = sendPrice;
        this.taxPrice = taxPrice;
        this.status = status;
        this.createTime = createTime;
        this.payMarginTime = payMarginTime;
        this.driverId = driverId;
        this.getOrderTime = getOrderTime;
        this.getClientTime = getClientTime;
        this.sendBillingTime = sendBillingTime;
        this.finishTime = finishTime;
        this.orderType = orderType;
        this.runTime = runTime;
        this.cancelOrderTime = cancelOrderTime;
        this.startTimeStr = startTimeStr;
        this.endTimeStr = endTimeStr;
        // howlong and howLong are both assigned from separate arguments, so a caller must supply
        // both forms.
        this.howlong = howlong;
        this.notCanBack = notCanBack;
        this.startAddress = startAddress;
        this.endAddress = endAddress;
        this.driverPhone = driverPhone;
        this.driverName = driverName;
        this.score = score;
        this.scoreStatus = scoreStatus;
        this.driverHeadPhoto = driverHeadPhoto;
        this.userBudgetSubsidy = userBudgetSubsidy;
        this.userSubsidyStatus = userSubsidyStatus;
        this.userRealSubsidy = userRealSubsidy;
        // No field is derived or adjusted after assignment, so the object holds exactly what was
        // passed, nulls included.
        this.payType = payType;
    }
}
