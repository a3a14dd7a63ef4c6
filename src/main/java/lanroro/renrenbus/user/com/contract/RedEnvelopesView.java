/*
 * Shows red envelopes from a RedEnvelopesBean, or error text.
 */
package lanroro.renrenbus.user.com.contract;

import lanroro.renrenbus.user.com.bean.RedEnvelopesBean;

public interface RedEnvelopesView {

    void showRedEnvelopes(RedEnvelopesBean resultBean);
    void showError(String s);
}
