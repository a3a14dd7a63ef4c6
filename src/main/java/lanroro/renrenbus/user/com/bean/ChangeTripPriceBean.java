/*
 * Carries a price-change reply: success, msg and one nested result. The result holds backMoney,
 * budgetPrice, handlingFee, oldBudgetPrice, remark and totalPrice, all as Strings. Both classes
 * implement Serializable, so a whole reply, result included, can go through Java serialization.
 */
package lanroro.renrenbus.user.com.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChangeTripPriceBean implements Serializable {

    private String msg;
    @SerializedName("result")
    private result result;
    /**
     * A primitive boolean, so a missing key reads as false.
     */
    private boolean success;

    public String getMsg() {
        return msg;
    }

    public ChangeTripPriceBean.result getResult() {
        return result;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResult(ChangeTripPriceBean.result result) {
        this.result = result;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class result implements Serializable {

        /**
         * The money values are Strings, so parse them, for example with BigDecimal, before
         * comparing or adding. As strings, "10.00" sorts before "9.00" because '1' is less than
         * '9'.
         */
        @SerializedName("backMoney")
        private String backMoney;
        @SerializedName("budgetPrice")
        private String budgetPrice;
        @SerializedName("handlingFee")
        private String handlingFee;
        @SerializedName("oldBudgetPrice")
        private String oldBudgetPrice;
        @SerializedName("remark")
        private String remark;
        @SerializedName("totalPrice")
        private String totalPrice;

        public String getBackMoney() {
            return backMoney;
        }

        public String getBudgetPrice() {
            return budgetPrice;
        }

        public String getHandlingFee() {
            return handlingFee;
        }

        public String getOldBudgetPrice() {
            return oldBudgetPrice;
        }

        public String getRemark() {
            return remark;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setBackMoney(String backMoney) {
            this.backMoney = backMoney;
        }

        public void setBudgetPrice(String budgetPrice) {
            this.budgetPrice = budgetPrice;
        }

        public void setHandlingFee(String handlingFee) {
            this.handlingFee = handlingFee;
        }

        public void setOldBudgetPrice(String oldBudgetPrice) {
            this.oldBudgetPrice = oldBudgetPrice;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }
    }
}
