/*
 * Declares real-person requests that all report to a RealPersonView. They cover lookup by int id
 * or by unionid, sending a verify code for a phone and business type, and submitting name, ID
 * card, phone, code and target id.
 */
package lanroro.renrenbus.user.com.contract;

public interface RealPersonApi {

    void requestRealPerson(
            int id,
            RealPersonView realPersonView
    );
    void requestRealPersonByUser(
            String unionid,
            RealPersonView realPersonView
    );
    void sendVerifyCode(
            String phone,
            String businessType,
            RealPersonView realPersonView
    );
    void submitRealPerson(
            String name,
            String idCard,
            String phone,
            String code,
            String targetId,
            RealPersonView realPersonView
    );
}
