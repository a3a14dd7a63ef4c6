/*
 * Models rows of a city-choice list for a multi-type adapter. Each CityChoiceBean gets an itemType
 * at construction, and getItemType reports it so hot-city, city and location rows can be told
 * apart. A row carries a LocationBean, a list of hotBean or a list of cityBean. cityBean groups
 * cityMap entries under a letter with paging fields, and cityMap holds one city with its pinyin
 * and code.
 */
package lanroro.renrenbus.user.com.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

import lanroro.renrenbus.user.com.net.base.BaseBean;

public class CityChoiceBean extends BaseBean implements MultiItemEntity {

    /**
     * Row kinds are 1, 2 and 3. getItemType returns whatever value the constructor received, and
     * nothing checks that it is one of these.
     */
    public static final int hotCityType = 1;
    public static final int cityType = 2;
    public static final int locationType = 3;
    /**
     * Only the constructor sets this field, and there is no setter, so a row never changes its
     * kind.
     */
    private int itemType;
    /**
     * All three payload fields start null, and nothing here ties them to itemType, so every reader
     * must null-check the one it uses.
     */
    private LocationBean locationBean;
    private List<cityBean> cityList;
    private List<hotBean> hotCity;

    public CityChoiceBean(int itemType) {
        this.itemType = itemType;
    }

    public List<cityBean> getCityList() {
        return cityList;
    }

    public List<hotBean> getHotCity() {
        return hotCity;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public LocationBean getLocationBean() {
        return locationBean;
    }

    public void setCityList(List<cityBean> cityList) {
        this.cityList = cityList;
    }

    public void setHotCity(List<hotBean> hotCity) {
        this.hotCity = hotCity;
    }

    public void setLocationBean(LocationBean locationBean) {
        this.locationBean = locationBean;
    }

    /**
     * Returns the literal 2 rather than cityType. The two agree now, but changing the constant
     * would not change this method.
     */
    public static int getCityType() {
        return 2;
    }

    /**
     * Likewise returns the literal 1 instead of reading hotCityType.
     */
    public static int getHotCityType() {
        return 1;
    }

    public static class LocationBean {
        private String locationName;

        public String getLocationName() {
            return locationName;
        }

        public void setLocationName(String locationName) {
            this.locationName = locationName;
        }
    }

    /**
     * Adds cityCode, cityName and number to whatever HotCityBean holds. number is a primitive int,
     * so an unset value reads as 0.
     */
    public static class hotBean extends HotCityBean {
        private String cityCode;
        private String cityName;
        private int number;

        public String getCityCode() {
            return cityCode;
        }

        public String getCityName() {
            return cityName;
        }

        public int getNumber() {
            return number;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setNumber(int number) {
            this.number = number;
        }
    }

    /**
     * One letter group: a letter plus a listMap of cities, with the paging fields currentPage,
     * pageSize, paginationType and queryKey kept alongside.
     */
    public static class cityBean {

        private int currentPage;
        private String letter;
        private int pageSize;
        private String paginationType;
        private String queryKey;
        private List<cityMap> listMap;

        public int getCurrentPage() {
            return currentPage;
        }

        public String getLetter() {
            return letter;
        }

        public int getPageSize() {
            return pageSize;
        }

        public String getPaginationType() {
            return paginationType;
        }

        public String getQueryKey() {
            return queryKey;
        }

        public List<cityMap> getListMap() {
            return listMap;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public void setLetter(String letter) {
            this.letter = letter;
        }

        /**
         * The parameter is named queryKey, but this sets listMap. The queryKey field changes only
         * through setQueryKey.
         */
        public void setListMap(List<cityMap> queryKey) {
            this.listMap = queryKey;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPaginationType(String paginationType) {
            this.paginationType = paginationType;
        }

        public void setQueryKey(String queryKey) {
            this.queryKey = queryKey;
        }

    }

    public static class cityMap {

        private String city;
        private String cityCode;
        private String pinyin;

        /**
         * Sets only city and pinyin, so cityCode stays null until setCityCode is called. There is
         * no no-argument constructor, so every cityMap built in code goes through this one.
         */
        public cityMap(String city, String pinyin) {
            this.city = city;
            this.pinyin = pinyin;
        }

        public String getCity() {
            return city;
        }

        public String getCityCode() {
            return cityCode;
        }

        public String getPinyin() {
            return pinyin;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public void setPinyin(String pinyin) {
            this.pinyin = pinyin;
        }
    }
}
