/*
 * View contract that receives red-envelope, discount-record and home beans, along with an error
 * path and a status callback.
 */
package lanroro.renrenbus.user.com.contract;

import lanroro.renrenbus.user.com.bean.DiscountRecordBean;
import lanroro.renrenbus.user.com.bean.RedEnvelopesBean;
import lanroro.renrenbus.user.com.bean.RedPacketHomeBean;

public interface RedPacketView {
    void onRedEnvelopesLoaded(RedEnvelopesBean data);
    void onDiscountRecordLoaded(DiscountRecordBean data);
    void onHomeLoaded(RedPacketHomeBean data);
    void onError(String exception);
    /**
     * The flag is a boxed Boolean, so implementers must allow for null before unboxing it.
     */
    void onStatusChanged(Boolean show, String errMsg);
}
