/*
 * Connects ContractServiceActivity to its layout. The constructor stores the web view and title in
 * the activity's fields and gives the back and contact buttons click listeners that forward to
 * target.onClick. unbind reverses all of this, and it can run only once.
 */
package lanroro.renrenbus.user.com.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lanroro.renrenbus.user.com.R;

public class ContractServiceActivity_ViewBinding implements Unbinder {

    private ContractServiceActivity target;
    private View ivBackView;
    private View btnContractServiceView;

    /**
     * findRequiredViewAsType throws, naming the given field or method description, when a view is
     * missing or has the wrong type.
     */
    public ContractServiceActivity_ViewBinding(final ContractServiceActivity target, View source) {
        this.target = target;
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);

        View view;

        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        ivBackView = view;
        // The debouncing listener suppresses rapid repeated clicks before forwarding them, so the
        // activity's onClick switch sees at most one click per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_contract_service, "method 'onClick'");
        btnContractServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Nulls the activity's fields and detaches both listeners. A second call throws, because
     * target was already cleared the first time.
     */
    @Override
    public void unbind() {
        ContractServiceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.webView = null;
        target.tvTitle = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;

        btnContractServiceView.setOnClickListener(null);
        btnContractServiceView = null;
    }
}
