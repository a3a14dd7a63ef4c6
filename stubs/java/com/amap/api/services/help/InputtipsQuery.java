/* Stand-in for AMap search's InputtipsQuery: the typed text to complete and the city to complete it in. */
package com.amap.api.services.help;

public class InputtipsQuery {

    final String keyword;
    final String city;
    boolean cityLimit;

    public InputtipsQuery(String keyword, String city) {
        this.keyword = keyword;
        this.city = city;
    }

    /** True keeps the tips inside the query's city (when one is given). */
    public void setCityLimit(boolean cityLimit) {
        this.cityLimit = cityLimit;
    }
}
