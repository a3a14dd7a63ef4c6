/*
 * Holds a city listing response: a list of cityBean groups, each keyed by a letter and holding
 * cityMap entries, plus a separate list of hotBean entries with a code, name and number. The class
 * extends BaseResult and adds these two lists with plain accessors. hotBean and cityBean are inner
 * classes, so creating one directly needs an enclosing HotCityBean instance. cityMap is static and
 * has only a two-argument constructor.
 */
package lanroro.renrenbus.user.com.bean;

import java.util.List;

import lanroro.renrenbus.user.com.net.base.BaseResult;

/**
 * 获取热门城市
 */
public class HotCityBean extends BaseResult{

    /**
     * Both lists are stored and returned by reference and stay null until set.
     */
    private List<cityBean> cityList;
    private List<hotBean> hotCity;

    public List<cityBean> getCityList() {
        return cityList;
    }

    public void setCityList(List<cityBean> cityList) {
        this.cityList = cityList;
    }

    public List<hotBean> getHotCity() {
        return hotCity;
    }

    public void setHotCity(List<hotBean> hotCity) {
        this.hotCity = hotCity;
    }

    /**
     * Non-static inner class: outside code must write outer.new hotBean(), and each instance keeps
     * a reference to its HotCityBean.
     */
    public class hotBean{

        private String cityCode;
        private String cityName;
        private int number;

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }
    }

    /**
     * With no no-arg constructor, every instance starts with city and pinyin from the constructor
     * and cityCode null until setCityCode is called.
     */
    public static class cityMap{
        private String city;
        private String pinyin;
        private String cityCode;

        public cityMap(String city, String pinyin) {
            this.city = city;
            this.pinyin = pinyin;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getPinyin() {
            return pinyin;
        }

        public void setPinyin(String pinyin) {
            this.pinyin = pinyin;
        }

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }
    }
    /**
     * Groups cities under one letter. listMap keeps cityMap entries in the order given, and
     * nothing checks that each pinyin starts with that letter.
     */
    public class cityBean{

        private int currentPage;
        private String letter;
        private int pageSize;
        private String paginationType;
        private String queryKey;
        private List<cityMap> listMap;

        public int getCurrentPage() {
            return currentPage;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public String getLetter() {
            return letter;
        }

        public void setLetter(String letter) {
            this.letter = letter;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public String getPaginationType() {
            return paginationType;
        }

        public void setPaginationType(String paginationType) {
            this.paginationType = paginationType;
        }

        public String getQueryKey() {
            return queryKey;
        }

        public void setQueryKey(String queryKey) {
            this.queryKey = queryKey;
        }

        public List<cityMap> getListMap() {
            return listMap;
        }

        public void setListMap(List<cityMap> listMap) {
            this.listMap = listMap;
        }
    }
}
