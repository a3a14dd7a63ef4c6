/*
 * Payment dialog contract: shows the dialog wired to three callbacks, reports errors and dismisses
 * the dialog.
 */
package lanroro.renrenbus.user.com.contract;

/**
 * 付款回调
 *
 */
public interface PaymentDialogView {
    void showPaymentDialog(PayPwdInfoCallback payPwdInfoCallback, SendCodeView sendCodeView, TokenCallback2 tokenCallback);

    void showError(String message);

    void dismissDialog();
}
