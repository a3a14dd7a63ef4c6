/*
 * Subclasses such as WxAdvanceChargeBean add their own fields to these two; both stay null until
 * set.
 */
package lanroro.renrenbus.user.com.net.base;

/** Flat envelope {success, msg}: POST /api/v4/travel/home/likeOrCollect and the like. */
public class BaseResult {
    /**
     * Boxed, so compare it with Boolean.TRUE rather than unboxing it, which throws when the field
     * was absent.
     */
    private Boolean success;
    private String msg;

    public Boolean getSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
