/*
 * Holds the payment details of an order as one mutable object, added on top of whatever BaseResult
 * supplies. Every property has a plain getter and setter that store or return the field with no
 * checks, conversions or logic across fields. A value read back is therefore exactly the last one
 * set, and the bean itself never derives one field from another.
 */
package lanroro.renrenbus.user.com.bean;

import java.util.Map;

import lanroro.renrenbus.user.com.net.base.BaseResult;

public class OrderPayDetailBean extends BaseResult {

    /**
     * userWallet, margin and budgetPrice are kept as strings. Any arithmetic or comparison needs
     * an explicit parse by the caller, and a null or non-numeric value fails at that parse rather
     * than here.
     */
    private String userWallet;
    /**
     * The setters assign the three payInfo maps by reference, and the getters return that same
     * map. Changes made to a map after setting it are therefore seen by every holder of this bean.
     */
    private Map<String, Object> wxPayInfo;
    private String wxPayDes;
    private String insuranceType;
    private String insuranceInfoId;
    private String margin;
    private String budgetPrice;
    /**
     * isEnough and orderType are plain ints, so an instance on which they were never set reports 0
     * for both.
     */
    private int isEnough;
    private String aliPayDes;
    private Map<String, Object> aliPayInfo;
    private int orderType;
    /**
     * second is a long that stays 0 until setSecond is called; no unit conversion happens here.
     */
    private long second;
    private Map<String, Object> walletPayInfo;

    public String getAliPayDes() {
        return aliPayDes;
    }

    public Map<String, Object> getAliPayInfo() {
        return aliPayInfo;
    }

    public String getBudgetPrice() {
        return budgetPrice;
    }

    public String getInsuranceInfoId() {
        return insuranceInfoId;
    }

    public String getInsuranceType() {
        return insuranceType;
    }

    public int getIsEnough() {
        return isEnough;
    }

    public String getMargin() {
        return margin;
    }

    public int getOrderType() {
        return orderType;
    }

    public long getSecond() {
        return second;
    }

    public String getUserWallet() {
        return userWallet;
    }

    public Map<String, Object> getWalletPayInfo() {
        return walletPayInfo;
    }

    public String getWxPayDes() {
        return wxPayDes;
    }

    public Map<String, Object> getWxPayInfo() {
        return wxPayInfo;
    }

    public void setAliPayDes(String aliPayDes) {
        this.aliPayDes = aliPayDes;
    }

    public void setAliPayInfo(Map<String, Object> aliPayInfo) {
        this.aliPayInfo = aliPayInfo;
    }

    public void setBudgetPrice(String budgetPrice) {
        this.budgetPrice = budgetPrice;
    }

    public void setInsuranceInfoId(String insuranceInfoId) {
        this.insuranceInfoId = insuranceInfoId;
    }

    public void setInsuranceType(String insuranceType) {
        this.insuranceType = insuranceType;
    }

    public void setIsEnough(int isEnough) {
        this.isEnough = isEnough;
    }

    public void setMargin(String margin) {
        this.margin = margin;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setSecond(long second) {
        this.second = second;
    }

    public void setUserWallet(String userWallet) {
        this.userWallet = userWallet;
    }

    public void setWalletPayInfo(Map<String, Object> walletPayInfo) {
        this.walletPayInfo = walletPayInfo;
    }

    public void setWxPayDes(String wxPayDes) {
        this.wxPayDes = wxPayDes;
    }

    public void setWxPayInfo(Map<String, Object> wxPayInfo) {
        this.wxPayInfo = wxPayInfo;
    }

}
