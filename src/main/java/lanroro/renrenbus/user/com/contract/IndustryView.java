/*
 * Industry type view: receives the industry list bean and a filter parameter map.
 */
package lanroro.renrenbus.user.com.contract;

import java.util.Map;

import lanroro.renrenbus.user.com.bean.IndustryBean;
import lanroro.renrenbus.user.com.net.data.BaseView;

/**
 * 行业类型
 *
 */
public interface IndustryView extends BaseView {
    void showIndustryList(IndustryBean industryBean);

    void showIndustryFilter(Map<String, Object> stringStringMap);

}
