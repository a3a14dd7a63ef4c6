/*
 * Holds order summary data in a shape Gson can fill from JSON: start and end times as text, street
 * addresses, a round-trip name, a passenger count, the seat list, a price breakdown, insurance
 * choice and stop points. Every time and money value is a String, so formatting, parsing and
 * arithmetic happen in callers. It extends BaseBean and adds only plain getters and setters with
 * no logic.
 */
package lanroro.renrenbus.user.com.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import lanroro.renrenbus.user.com.net.base.BaseBean;

/**
 * Silences only an IDE spell-check inspection; it has no effect at runtime.
 */
@SuppressWarnings("SpellCheckingInspection")
public class OrderInfoBean extends BaseBean implements Serializable {

    public List<CarSeat.CarList> getCarsSeat() {
        return carsSeat;
    }

    public String getContentMessage() {
        return contentMessage;
    }


    public String getEndStreet() {
        return endStreet;
    }

    public String getEndTimeStr() {
        return endTimeStr;
    }

    public String getGoBackName() {
        return goBackName;
    }

    public String getInsuranceType() {
        return insuranceType;
    }

    public String getPNumber() {
        return PNumber;
    }

    public String getPredictTravelPrice() {
        return predictTravelPrice;
    }

    public String getStartStreet() {
        return startStreet;
    }

    public String getStartTimeStr() {
        return startTimeStr;
    }

    public List<StopPoint> getStopPoint() {
        return stopPoint;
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

    public String getInsuranceInfoId() {
        return insuranceInfoId;
    }

    public void setCarsSeat(List<CarSeat.CarList> carsSeat) {
        this.carsSeat = carsSeat;
    }

    public void setContentMessage(String contentMessage) {
        this.contentMessage = contentMessage;
    }

    public void setEndStreet(String endStreet) {
        this.endStreet = endStreet;
    }

    public void setEndTimeStr(String endTimeStr) {
        this.endTimeStr = endTimeStr;
    }

    public void setGoBackName(String goBackName) {
        this.goBackName = goBackName;
    }

    public void setInsuranceInfoId(String insuranceInfoId) {
        this.insuranceInfoId = insuranceInfoId;
    }

    public void setInsuranceType(String insuranceType) {
        this.insuranceType = insuranceType;
    }

    public void setPNumber(String PNumber) {
        this.PNumber = PNumber;
    }

    public void setPredictTravelPrice(String predictTravelPrice) {
        this.predictTravelPrice = predictTravelPrice;
    }

    public void setStartStreet(String startStreet) {
        this.startStreet = startStreet;
    }

    public void setStartTimeStr(String startTimeStr) {
        this.startTimeStr = startTimeStr;
    }

    public void setStopPoint(List<StopPoint> stopPoint) {
        this.stopPoint = stopPoint;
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

    /**
     * Gives Gson a no-argument constructor to create the object before it fills fields, so every
     * field starts null.
     */
    public OrderInfoBean() {
    }

    @SuppressWarnings("SpellCheckingInspection")
    private String contentMessage;

    private String startTimeStr;

    private String endTimeStr;

    private String startStreet;

    private String endStreet;

    private String goBackName;

    private String PNumber;

    @SerializedName("carsSeat")
    private List<CarSeat.CarList> carsSeat;

    /**
     * Prices arrive as strings, so any sum or comparison needs parsing by the caller, and an empty
     * or non-numeric value only fails there.
     */
    private String travelGoldPrice;

    private String travelReducePrice;

    private String predictTravelPrice;

    private String totalPayMoney;

    private String travelDesc;

    private String insuranceType;

    private String insuranceInfoId;

    @SerializedName("stopPoint")
    private List<StopPoint> stopPoint;

}
