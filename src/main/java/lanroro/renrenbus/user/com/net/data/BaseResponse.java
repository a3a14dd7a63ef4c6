/*
 * Gson-filled answer base holding a success flag and a message; subclasses add their payload
 * fields beside these two, and ApiException2 carries a failed answer's message.
 */
package lanroro.renrenbus.user.com.net.data;

/**
 * Flat envelope {success, msg}: the base of beans that carry their payload beside these two.
 */
public class BaseResponse {
    /**
     * Stays false when the answer has no success field, so a missing flag reads as failure.
     */
    private boolean success;
    private String msg;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /** A failed answer's message, as the credit-account screens read it. */
    public static class ApiException2 {
        public String status_msg;
    }
}
