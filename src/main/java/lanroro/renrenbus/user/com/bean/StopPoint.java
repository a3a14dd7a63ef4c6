/*
 * Holds one stop with its area codes, district, address text and coordinates. The fields are
 * filled through setters once a point is picked, and the whole object is then written out as JSON
 * with the order. Coordinates are doubles and start at 0, so a stop whose setters were never
 * called would be sent as the point 0, 0.
 */
package lanroro.renrenbus.user.com.bean;

/** A stop on the way, picked on the map; sent as JSON with the order. */
public class StopPoint {

    /**
     * The codes are kept as strings, as the map data gives them.
     */
    private String adCode;
    private String provinceCode;
    private String cityCode;
    private String district;
    private String addressDetail;
    /**
     * Longitude and latitude are separate fields; set both from the same picked point so they
     * describe one place.
     */
    private double longitude;
    private double latitude;

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }
}
