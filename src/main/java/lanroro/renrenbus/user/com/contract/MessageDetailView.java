/*
 * Shows a message detail bean, detail errors, and the text result of marking.
 */
package lanroro.renrenbus.user.com.contract;

import lanroro.renrenbus.user.com.bean.MeassageBean;

public interface MessageDetailView {

    void showMessageDetail(MeassageBean bean);

    void showDetailError(String error);

    void showMarkResult(String result);
}
