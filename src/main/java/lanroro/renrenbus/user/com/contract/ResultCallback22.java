/*
 * Reports an outcome in one call, with a boxed Boolean success flag that may be null, and a
 * message.
 */
package lanroro.renrenbus.user.com.contract;

public interface ResultCallback22 {

    void onResult(Boolean success, String msg);
}
