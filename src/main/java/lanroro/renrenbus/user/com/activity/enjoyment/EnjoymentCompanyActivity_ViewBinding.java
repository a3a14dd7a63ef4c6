/*
 * Binds the enjoyment-company activity's views and click handlers from an inflated layout into
 * fields on the activity, then clears them again on unbind. The constructor looks up each required
 * view by id and stores it on the target, and it gives five clickable views listeners that forward
 * to the activity's single OnClick method. The five clickable views are also kept in this object's
 * own fields, because unbind needs them to remove the listeners. Call unbind once after the
 * constructor; a second call throws.
 */
package lanroro.renrenbus.user.com.activity.enjoyment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import lanroro.renrenbus.user.com.R;

public class EnjoymentCompanyActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity, set to null by unbind so that a repeated unbind can be detected.
     */
    private EnjoymentCompanyActivity target;
    /**
     * These five views are kept only so that unbind can detach their click listeners.
     */
    private View llBack;
    private View llLocation;
    private View llComprehensiveSorting;
    private View llScreen;
    private View btnConfirm;

    public EnjoymentCompanyActivity_ViewBinding(final EnjoymentCompanyActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is absent or the view has the wrong type; the
        // quoted text names the field in that error.
        target.tvLocationName = Utils.findRequiredViewAsType(source, R.id.tv_location_name, "field 'tvLocationName'", TextView.class);
        target.tvScreen = Utils.findRequiredViewAsType(source, R.id.tv_screen, "field 'tvScreen'", TextView.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
        target.etContentSearch = Utils.findRequiredViewAsType(source, R.id.et_content_search, "field 'etContentSearch'", EditText.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tvComprehensiveSorting = Utils.findRequiredViewAsType(source, R.id.tv_comprehensive_sorting, "field 'tvComprehensiveSorting'", TextView.class);
        target.ivSortingImg = Utils.findRequiredViewAsType(source, R.id.iv_sorting_img, "field 'ivSortingImg'", ImageView.class);
        target.cbTransactionRate = Utils.findRequiredViewAsType(source, R.id.cb_transaction_rate, "field 'cbTransactionRate'", RadioButton.class);
        target.cbRateOfAcclaim = Utils.findRequiredViewAsType(source, R.id.cb_rate_of_acclaim, "field 'cbRateOfAcclaim'", RadioButton.class);
        target.llView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'llView'", LinearLayout.class);
        // Only a plain View is needed here, so no type cast is checked.
        target.view_alpha = Utils.findRequiredView(source, R.id.view_alpha, "field 'view_alpha'");
        // One local variable is reused for each clickable view before it is stored in its own
        // field.
        View view;
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'OnClick'");
        llBack = view;
        // DebouncingOnClickListener filters out rapid repeat taps before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All five listeners call the same OnClick with the tapped view, so the activity
                // must tell them apart by that view.
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_location, "method 'OnClick'");
        llLocation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_comprehensive_sorting, "method 'OnClick'");
        llComprehensiveSorting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_screen, "method 'OnClick'");
        llScreen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'OnClick'");
        btnConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read into a local and the field is cleared first, so any later call
        // reaches the exception.
        EnjoymentCompanyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's view fields drops its references to the old view tree.
        target.tvLocationName = null;
        target.tvScreen = null;
        target.llNoData = null;
        target.etContentSearch = null;
        target.rvList = null;
        target.refreshLayout = null;
        target.tvComprehensiveSorting = null;
        target.ivSortingImg = null;
        target.cbTransactionRate = null;
        target.cbRateOfAcclaim = null;
        target.llView = null;
        target.view_alpha = null;

        // Removing each listener breaks the link from the view back to the activity through the
        // anonymous listener, which holds the target.
        llBack.setOnClickListener(null);
        llBack = null;
        llLocation.setOnClickListener(null);
        llLocation = null;
        llComprehensiveSorting.setOnClickListener(null);
        llComprehensiveSorting = null;
        llScreen.setOnClickListener(null);
        llScreen = null;
        btnConfirm.setOnClickListener(null);
        btnConfirm = null;
    }
}
