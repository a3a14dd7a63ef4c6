package lanroro.renrenbus.user.com.contract;

/**
 * The order requests of the booking screens: car types, price quotes, saving an order and its
 * remark. Each answer goes to the view passed with the call.
 */
public interface OrderApi {

    /** Price quote of a custom charter (compute-money). */
    void computeCustomMoneyWithInsurance(String PNumber, String grade, String useType, String goBack, String startArea, String startStreet, String startLongitude, String startLatitude, String endArea, String endStreet, String endLongitude, String endLatitude, String startTimeStr, String endTimeStr, String incloudeEat, String incloudeLive, String incloudeStop, String howLong, String stopPoint, String vehicleUse, String carsSeat, String insuranceType, String useTravelPrice, String couponId, OrderView view);

    /** The bookable car types. */
    void getCarSeatSet(String type, OrderView view);

    /** Saves a custom charter order. */
    void saveCustomOrderWithInsurance(String PNumber, String grade, String useType, String goBack, String startArea, String startStreet, String startLongitude, String startLatitude, String endArea, String endStreet, String endLongitude, String endLatitude, String startTimeStr, String endTimeStr, String incloudeEat, String incloudeLive, String incloudeStop, String howLong, String stopPoint, String margin, String budgetPrice, String driverBudgetPrice, String vehicleUse, String carsSeat, String source, String insuranceType, String insuranceInfoId, String useTravelPrice, String couponId, String rideContact, String rideContactPhone, OrderView view);

    /** Saves the remark of an order. */
    void saveLeaveMessage(String content, String orderId, OrderView view);

    /** Price quote of a return trip. */
    void computeDownwindMoney(String PNumber, String grade, String useType, String goBack, String startArea, String startStreet, String startLongitude, String startLatitude, String endArea, String endStreet, String endLongitude, String endLatitude, String startTimeStr, String endTimeStr, String incloudeEat, String incloudeLive, String incloudeStop, String howLong, String stopPoint, String carsSeat, String insuranceType, String couponId, CustomOrderView customView);

    /** Saves a return-trip order. */
    void saveDownwindOrder(String PNumber, String grade, String useType, String goBack, String startArea, String startStreet, String startLongitude, String startLatitude, String endArea, String endStreet, String endLongitude, String endLatitude, String startTimeStr, String endTimeStr, String incloudeEat, String incloudeLive, String incloudeStop, String howLong, String stopPoint, String margin, String budgetPrice, String driverBudgetPrice, String vehicleUse, String carsSeat, String source, String insuranceType, String insuranceInfoId, String useTravelPrice, String couponId, String rideContact, String rideContactPhone, CustomOrderView customView);
}
