/*
 * Holds an order amount response: a message, a success flag and one ResultBean with the amounts.
 * Both classes implement Serializable, so the bean and its result can go through Java
 * serialization. Apart from the nested bean, their fields are Strings, Boolean or int, which
 * serialize as well. Accessors pass values through unchanged.
 */
package lanroro.renrenbus.user.com.bean;

import java.io.Serializable;

/**
 * 获取订单专车金额
 */
public class InsuranceOrderDetailBean implements Serializable {

    /**
     * Null until setResult is called, so getResult().getMargin() on an unfilled bean throws
     * NullPointerException.
     */
    private ResultBean result;
    private String msg;
    /**
     * Boxed, so it may be null, and unboxing it in a condition then throws NullPointerException.
     */
    private Boolean success;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    /**
     * Must itself stay Serializable, or serializing the outer bean with a non-null result throws
     * NotSerializableException. Neither class declares serialVersionUID, so the runtime derives
     * one from the class shape; adding a field changes it, and previously serialized forms will no
     * longer read back.
     */
    public static class ResultBean implements Serializable {

        /**
         * Amounts here are Strings except insurancePrice, an int. Using budgetPrice "100" in
         * arithmetic needs new BigDecimal(budgetPrice) first, while insurancePrice can be used
         * directly.
         */
        private String budgetPrice;
        private String driverBudgetPrice;
        private String howLong;
        /**
         * An int, so an unset value reads as 0; the class does not define what any value means.
         */
        private int isEnough;
        private String margin;
        private String originalPrice;
        private String payMarginMoney;
        private String totalPayMoney;
        private int insurancePrice;

        public String getBudgetPrice() {
            return budgetPrice;
        }

        public void setBudgetPrice(String budgetPrice) {
            this.budgetPrice = budgetPrice;
        }

        public String getDriverBudgetPrice() {
            return driverBudgetPrice;
        }

        public void setDriverBudgetPrice(String driverBudgetPrice) {
            this.driverBudgetPrice = driverBudgetPrice;
        }

        public String getHowLong() {
            return howLong;
        }

        public void setHowLong(String howLong) {
            this.howLong = howLong;
        }

        public int getIsEnough() {
            return isEnough;
        }

        public void setIsEnough(int isEnough) {
            this.isEnough = isEnough;
        }

        public String getMargin() {
            return margin;
        }

        public void setMargin(String margin) {
            this.margin = margin;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
        }

        public String getPayMarginMoney() {
            return payMarginMoney;
        }

        public void setPayMarginMoney(String payMarginMoney) {
            this.payMarginMoney = payMarginMoney;
        }

        public String getTotalPayMoney() {
            return totalPayMoney;
        }

        public void setTotalPayMoney(String totalPayMoney) {
            this.totalPayMoney = totalPayMoney;
        }

        public int getInsurancePrice() {
            return insurancePrice;
        }

        public void setInsurancePrice(int insurancePrice) {
            this.insurancePrice = insurancePrice;
        }
    }
}
