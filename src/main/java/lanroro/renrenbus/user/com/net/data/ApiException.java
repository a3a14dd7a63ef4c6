/*
 * Unchecked failure holding a numeric code, with its user message picked from that code when it is
 * built.
 */
package lanroro.renrenbus.user.com.net.data;

/**
 * A request that failed before reaching the server; code 3 means there is no network.
 */
public class ApiException extends RuntimeException {

    public final int code;

    public ApiException(int code) {
        super(code == 3 ? "当前网络不可用" : "请求失败");
        this.code = code;
    }
}
