/*
 * Holds one order's full detail as a mutable bean: route endpoints with province, city, street and
 * coordinates, timestamps for each stage, prices and subsidies as BigDecimal, driver contact and
 * rating, and seat and stop-point lists. The class-level Lombok annotations generate accessors and
 * an empty constructor, so the field-level @Getter and @Setter repeat what the class already asks
 * for. The long constructor fills the core order fields in one call, while seat, stop-point,
 * district and a few display fields are reachable only through setters. No method here computes or
 * checks anything; every value is stored as given.
 */
package lanroro.renrenbus.user.com.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@NoArgsConstructor
public class OrderDetailPickUp implements Serializable {
    /**
     * Boxed Boolean with a false default, so getCheckRead() returns false rather than null on a
     * fresh object; the constructor never assigns it.
     */
    @Getter
    private Boolean checkRead = false;
    /**
     * Because this is a primitive boolean whose name starts with is, Lombok names the accessors
     * isClick() and setClick(boolean), not getIsClick(); it starts false and the constructor never
     * sets it.
     */
    @Setter
    @Getter
    private boolean isClick = false;

    private Long id;

    private String orderId;

    private Long userId;

    /**
     * Lombok turns this capitalised name into getPNumber() and setPNumber(Long).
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

    private String startLongitude;

    /**
     * Each coordinate is kept twice, as text and as a double, and the constructor takes both as
     * separate arguments; nothing in this class derives one from the other, so a caller changing
     * one must change its twin too.
     */
    private double startLongitudeDouble;

    private String startLatitude;

    private double startLatitudeDouble;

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

    private Integer incloudeEat;

    private Integer incloudeLive;

    private Integer incloudeStop;

    private String howLong;

    private BigDecimal margin;

    private BigDecimal budgetPrice;

    private BigDecimal driverBudgetPrice;

    private BigDecimal realPrice;

    @Getter
    @Setter
    private BigDecimal sendPrice;

    private BigDecimal taxPrice;

    private Integer status;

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


    private String startTimeStr;


    private String endTimeStr;

    private int type;

    /**
     * Numeric counterpart of the String howLong; the two are independent fields, and an unset
     * double reads 0.0.
     */
    private double howlong;

    private Boolean notCanBack;


    private String startAddress;

    private String endAddress;

    private String driverPhone;

    private String driverName;


    private String score;


    private Integer scoreStatus;

    private String driverHeadPhoto;

    private BigDecimal userBudgetSubsidy;

    private Integer userSubsidyStatus;

    private BigDecimal userRealSubsidy;

    private Integer vehicleUse;

    /**
     * The underscore names give Lombok accessors getStart_district() and
     * setStart_district(String); the constructor sets neither district.
     */
    private String start_district;

    private String end_district;

    @Setter
    @Getter
    private BigDecimal weiKuanPrice;


    @Setter
    @Getter
    private List<CarSeat.CarList> newList;

    @Setter
    @Getter
    private String seatType;

    @Setter
    @Getter
    private int carNum;

    @Setter
    @Getter
    private int payType;

    @Setter
    @Getter
    private String carsSeatString;

    /**
     * Starts as an empty string rather than null and the constructor leaves it alone, so getters
     * return "" until a setter supplies the text.
     */
    @Getter
    @Setter
    private String stopPointListString = "";

    @Setter
    @Getter
    private List<StopPoint> listStopPoint;

    // Written out by hand: howLong and howlong differ only in case, so Lombok would skip one of them
    public String getHowLong() {
        return howLong;
    }

    public void setHowLong(String howLong) {
        this.howLong = howLong;
    }

    public double getHowlong() {
        return howlong;
    }

    public void setHowlong(double howlong) {
        this.howlong = howlong;
    }

    /**
     * Arguments are assigned purely by position to the field of the same name, with no null checks
     * or conversion. Many neighbours share a type, such as startTimeStr and endTimeStr,
     * startAddress and endAddress, or the run of BigDecimal prices from margin to taxPrice, so a
     * swapped pair still compiles and silently lands in the wrong fields. Fields left out here
     * (type, vehicleUse, both districts, weiKuanPrice, newList, seatType, carNum, carsSeatString,
     * listStopPoint) keep their defaults: null, 0, or "" for stopPointListString.
     */
    public OrderDetailPickUp(Long id, String orderId, Long userId, Long PNumber, String grade, Integer useType,
            Long brandId, String brandName, Integer goBack, String startProvince, String startArea, String startCity,
            String startStreet, String startLongitude, double startLongitudeDouble, String startLatitude,
            double startLatitudeDouble, Date startTime, String endProvince, String endArea, String endCity,
            String endStreet, String endLongitude, double endLongitudeDouble, String endLatitude,
            double endLatitudeDouble, Date endTime, Integer incloudeEat, Integer incloudeLive, Integer incloudeStop,
            String howLong, BigDecimal margin, BigDecimal budgetPrice, BigDecimal driverBudgetPrice,
            BigDecimal realPrice, BigDecimal sendPrice, BigDecimal taxPrice, Integer status, Date createTime,
            Date payMarginTime, Long driverId, Date getOrderTime, Date getClientTime, Date sendBillingTime,
            Date finishTime, Integer orderType, String runTime, Date cancelOrderTime, String startTimeStr,
            String endTimeStr, double howlong, Boolean notCanBack, String startAddress, String endAddress,
            String driverPhone, String driverName, String score, Integer scoreStatus, String driverHeadPhoto,
            BigDecimal userBudgetSubsidy, Integer userSubsidyStatus, BigDecimal userRealSubsidy, int payType) {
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
        this.payType = payType;
    }
}
