/*
 * Maps any request failure to a ResponeThrowable whose message is one of four fixed texts, picked
 * by the failure's type; the original throwable is kept as the cause.
 */
package lanroro.renrenbus.user.com.net.data;

import com.google.gson.JsonParseException;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * Turns a failed request into the message shown to the user.
 */
public class ExceptionHandle {

    public static ResponeThrowable handleException(Throwable e) {
        // 1000 is the code every case keeps except ApiException, whose own code replaces it.
        ResponeThrowable ex = new ResponeThrowable(e, 1000);
        if (e instanceof ApiException) {
            ex.code = ((ApiException) e).code;
            ex.message = e.getMessage();
        } else if (e instanceof HttpException || e instanceof IOException) {
            ex.message = "网络错误";
        } else if (e instanceof JsonParseException || e instanceof IllegalStateException) {
            ex.message = "数据解析错误";
        } else {
            ex.message = "未知错误";
        }
        return ex;
    }

    /** A failure with its code and the message for the user. */
    public static class ResponeThrowable extends Exception {
        public int code;
        public String message;

        public ResponeThrowable(Throwable throwable, int code) {
            super(throwable);
            this.code = code;
        }
    }
}
