/*
 * Marker contract for the home presenter, adding nothing to ApiResult.
 */
package lanroro.renrenbus.user.com.application.home;

import lanroro.renrenbus.user.com.net.data.ApiResult;

public interface HomeContract extends ApiResult {


}
