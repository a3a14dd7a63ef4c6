/*
 * Receives red packet home data as a RedPacketHomeBean, or error text.
 */
package lanroro.renrenbus.user.com.contract;

import lanroro.renrenbus.user.com.bean.RedPacketHomeBean;

public interface RedPacketCallback {

    void onRedPacketHome(RedPacketHomeBean bean);

    void onError(String error);
}
