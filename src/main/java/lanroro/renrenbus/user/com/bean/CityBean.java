/*
 * Holds a city's adCode and cityName as Strings on top of BaseResult, with plain accessors and no
 * checks.
 */
package lanroro.renrenbus.user.com.bean;

import lanroro.renrenbus.user.com.net.base.BaseResult;

public class CityBean extends BaseResult {

    private String adCode;
    private String cityName;

    public String getAdCode() {
        return adCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
