/*
 * Declares an empty marker interface with no methods for result types to implement.
 */
package lanroro.renrenbus.user.com.net.data;

public interface ApiResult{

}
