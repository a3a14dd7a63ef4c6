/*
 * Wraps a reply listing cancel reasons: success and msg at the top, and a result list of nested
 * result entries. Each entry has a reason text, a remark, two Boolean flags, an int status and
 * three Double fields. Every field carries a @SerializedName equal to its name, so the Gson keys
 * stay fixed even if the Java fields are renamed.
 */
package lanroro.renrenbus.user.com.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CancelOrderReasonBean {

    @SerializedName("msg")
    private String msg;
    @SerializedName("result")
    private List<result> result;
    /**
     * A boxed Boolean, so it is null when the key is absent rather than false.
     */
    @SerializedName("success")
    private Boolean success;

    public String getMsg() {
        return msg;
    }

    public List<CancelOrderReasonBean.result> getResult() {
        return result;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResult(List<CancelOrderReasonBean.result> result) {
        this.result = result;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    /**
     * This entry type shares its lower-case name with the outer field result. The outer accessors
     * spell the type out as CancelOrderReasonBean.result.
     */
    public static class result {

        @SerializedName("check")
        private Boolean check;
        /**
         * createTime, id and type are Double, so a JSON integer such as 12 is held as 12.0.
         * Compare them with equals or intValue(), not ==, because == on two Double objects tests
         * identity.
         */
        @SerializedName("createTime")
        private Double createTime;
        @SerializedName("id")
        private Double id;
        /**
         * The JSON key isActive maps here, while the accessors drop the prefix and are named
         * getActive and setActive.
         */
        @SerializedName("isActive")
        private Boolean isActive;
        @SerializedName("reason")
        private String reason;
        @SerializedName("remark")
        private String remark;
        /**
         * A primitive int, so a missing status reads as 0.
         */
        @SerializedName("status")
        private int status;
        @SerializedName("type")
        private Double type;

        public Boolean getActive() {
            return isActive;
        }

        public Boolean getCheck() {
            return check;
        }

        public Double getCreateTime() {
            return createTime;
        }

        public Double getId() {
            return id;
        }

        public String getReason() {
            return reason;
        }

        public String getRemark() {
            return remark;
        }

        public int getStatus() {
            return status;
        }

        public Double getType() {
            return type;
        }

        public void setActive(Boolean active) {
            isActive = active;
        }

        public void setCheck(Boolean check) {
            this.check = check;
        }

        public void setCreateTime(Double createTime) {
            this.createTime = createTime;
        }

        public void setId(Double id) {
            this.id = id;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setType(Double type) {
            this.type = type;
        }
    }
}
