/*
 * Binds InviteTravelActivity's views. The constructor looks up the web view into the activity's
 * field and wires the invite button to onClick through a debouncing listener, and unbind undoes
 * both. unbind may run only once, because target is cleared on the first call and a second call
 * throws.
 */
package lanroro.renrenbus.user.com.activity.me;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lanroro.renrenbus.user.com.R;

public class InviteTravelActivity_ViewBinding implements Unbinder {
    private InviteTravelActivity target;

    /**
     * Kept so unbind can detach the listener the constructor set on it.
     */
    private View inviteEarnCashView;

    public InviteTravelActivity_ViewBinding(InviteTravelActivity target, View source) {
        this.target = target;

        // A required lookup throws if the layout lacks the id, and the quoted description names
        // the field in that error.
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
        inviteEarnCashView = Utils.findRequiredView(source, R.id.btn_invite_earn_cash, "method 'onClick'");
        inviteEarnCashView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        // Clearing target before anything else is what makes a repeated call fail fast instead of
        // nulling fields twice.
        InviteTravelActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.webView = null;

        inviteEarnCashView.setOnClickListener(null);
        inviteEarnCashView = null;
    }
}
