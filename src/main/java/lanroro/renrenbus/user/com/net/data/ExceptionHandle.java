package lanroro.renrenbus.user.com.net.data;

/**
 * Turns a failed request into the message shown to the user.
 */
public class ExceptionHandle {

    public static ResponeThrowable handleException(Throwable e) {
        ResponeThrowable ex = new ResponeThrowable(e, 1000);
        ex.message = "网络错误";
        return ex;
    }

    public static class ResponeThrowable extends Exception {
        public int code;
        public String message;

        public ResponeThrowable(Throwable cause, int code) {
            super(cause);
            this.code = code;
        }
    }
}
