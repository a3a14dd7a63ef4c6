/*
 * View contract, extending BaseView, that shows a string-keyed map, a plain BaseResult, a detail
 * BaseResult, and failure text through showError.
 */
package lanroro.renrenbus.user.com.contract;

import java.util.Map;

import lanroro.renrenbus.user.com.net.base.BaseResult;
import lanroro.renrenbus.user.com.net.data.BaseView;

public interface MapResultView extends BaseView {
    void showMapData(Map<String, Object> map);
    void showResult(BaseResult result);
    void showDetailResult(BaseResult result);
    void showError(String failure);
}
