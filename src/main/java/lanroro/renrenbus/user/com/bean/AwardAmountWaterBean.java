/*
 * Models a paged list of award money records. Top-level fields (success, msg, isBinding,
 * recommendReward, total) sit beside a Page object and a list of nested list entries. Each entry
 * holds createTime, money, orderId, remark, title and type as Strings. Gson annotations map the
 * JSON key list onto recordList, and the nested entries pin their keys to their current field
 * names.
 */
package lanroro.renrenbus.user.com.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AwardAmountWaterBean {

    private String isBinding;
    private String msg;
    /**
     * Exposed as getPageList and setPageList, but Gson fills fields by field name, so the reply
     * key that fills it is page, not pageList.
     */
    private Page page;
    private String recommendReward;
    /**
     * The JSON key list lands here. The field is public, so callers can read or replace it without
     * the accessors.
     */
    @SerializedName("list")
    public List<list> recordList;
    /**
     * A boxed Boolean stays null when the key is missing, so unboxing it directly in a condition
     * throws NullPointerException.
     */
    private Boolean success;
    /**
     * A primitive double, so a missing total reads as 0.0.
     */
    private double total;

    public String getIsBinding() {
        return isBinding;
    }

    public String getMsg() {
        return msg;
    }

    public Page getPageList() {
        return page;
    }

    public String getRecommendReward() {
        return recommendReward;
    }

    public List<list> getRecordList() {
        return recordList;
    }

    public Boolean getSuccess() {
        return success;
    }

    public double getTotal() {
        return total;
    }

    public void setIsBinding(String isBinding) {
        this.isBinding = isBinding;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPageList(Page pageList) {
        this.page = pageList;
    }

    public void setRecommendReward(String recommendReward) {
        this.recommendReward = recommendReward;
    }

    public void setRecordList(List<list> recordList) {
        this.recordList = recordList;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    /**
     * A nested record type named list in lower case, distinct from java.util.List only by case.
     * Each annotation repeats the field name, so renaming a Java field keeps the JSON key
     * unchanged.
     */
    public static class list {
        @SerializedName("createTime")
        private String createTime;
        /**
         * The amount arrives as a String and must be parsed before any summing or comparing.
         */
        @SerializedName("money")
        private String money;
        @SerializedName("orderId")
        private String orderId;
        @SerializedName("remark")
        private String remark;
        @SerializedName("title")
        private String title;
        @SerializedName("type")
        private String type;
        public String getCreateTime() {
            return createTime;
        }

        public String getMoney() {
            return money;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getRemark() {
            return remark;
        }
        public String getTitle() {
            return title;
        }
        public String getType() {
            return type;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
        public void setTitle(String title) {
            this.title = title;
        }
        public void setType(String type) {
            this.type = type;
        }
    }
}
