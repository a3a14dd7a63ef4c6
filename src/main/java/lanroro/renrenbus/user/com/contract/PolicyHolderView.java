/*
 * View contract, extending BaseView, that shows policy holder data as a PolicyHolderBean.
 */
package lanroro.renrenbus.user.com.contract;

import lanroro.renrenbus.user.com.bean.PolicyHolderBean;
import lanroro.renrenbus.user.com.net.data.BaseView;

public interface PolicyHolderView extends BaseView {

    void showPolicyHolder(PolicyHolderBean  bean);
}
