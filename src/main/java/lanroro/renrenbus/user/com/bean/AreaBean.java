/*
 * Adds a cityCode to the shared BaseResult fields; with no setter, the code can only be read here.
 */
package lanroro.renrenbus.user.com.bean;

import lanroro.renrenbus.user.com.net.base.BaseResult;

/** The city an area code lies in (GET /api/v4/order/perfect/areaToCity). */
public class AreaBean extends BaseResult {
    private String cityCode;

    public String getCityCode() {
        return cityCode;
    }
}
