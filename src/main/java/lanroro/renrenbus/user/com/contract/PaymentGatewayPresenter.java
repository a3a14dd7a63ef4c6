/*
 * Payment submission with bind and unbind for the PairCallback that receives results; the request
 * carries order number, pay password, code, balance flag and coupon list as strings.
 */
package lanroro.renrenbus.user.com.contract;

public interface PaymentGatewayPresenter {
    void bindPaymentCallback(PairCallback pairCallback);

    void unbindPaymentCallback(PairCallback pairCallback);

    void submitPaymentRequest(String orderNo, String payPassword, String code, String useBalanceFlag, String couponList);
}
