/*
 * Agreement loading with a bind and unbind pair for the PersonalAuthCallback that receives
 * results; loadAgreement itself takes no target.
 */
package lanroro.renrenbus.user.com.contract;

public interface AgreementPresenter {
    void bindAgreementView(PersonalAuthCallback personalAuthCallback);

    void unbindAgreementView(PersonalAuthCallback personalAuthCallback);

    void loadAgreement();
}
