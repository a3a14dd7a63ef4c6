/*
 * Parses the map that Alipay's auth call returns. resultStatus is copied as is. The result text is
 * split on '&' into key=value pairs, and result_code and auth_code are kept from them, optionally
 * without surrounding quotes.
 */
package lanroro.renrenbus.user.com.util.alipay;

import java.util.Map;

/**
 * The answer of Alipay's AuthTask.authV2: resultStatus ("9000" = done), and from its result text
 * ("k=v&k=v...") the result_code ("200" = authorised) and the auth_code to give the server.
 */
public class AuthResult {

    private final String resultStatus;
    private String resultCode;
    private String authCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (result == null) {
            // With no result text, both codes stay null.
            return;
        }
        // A value containing '&' would be cut here; everything after the first '=' is kept, so a
        // value may itself contain '='.
        for (String pair : result.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String value = pair.substring(eq + 1);
            // The length check stops a lone quote from being cut to an invalid range. With
            // removeBrackets, auth_code="abc" yields abc.
            if (removeBrackets && value.startsWith("\"") && value.endsWith("\"") && value.length() > 1) {
                value = value.substring(1, value.length() - 1);
            }
            if (pair.startsWith("result_code=")) {
                resultCode = value;
            } else if (pair.startsWith("auth_code=")) {
                authCode = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
