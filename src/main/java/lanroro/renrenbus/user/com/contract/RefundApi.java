/*
 * Starts refund or cancel requests, and results are delivered to the supplied ServiceChargeView.
 */
package lanroro.renrenbus.user.com.contract;

public interface RefundApi {
    void requestRefund(String reason, String count, ServiceChargeView callback);
    void requestCancel(String auditStatus, String orderId, ServiceChargeView callback);
}
