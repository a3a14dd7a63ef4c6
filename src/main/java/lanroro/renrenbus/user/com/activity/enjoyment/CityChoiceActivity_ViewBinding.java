/*
 * Connects CityChoiceActivity's view fields and click handler to the views in its layout. The
 * constructor looks up each id in source, stores the views on the activity's fields, and routes
 * taps on four views to its onClick. unbind undoes this and may run only once per instance.
 */
package lanroro.renrenbus.user.com.activity.enjoyment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.view.SideLetterBar;

public class CityChoiceActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind; a null value marks the binding as already released.
     */
    private CityChoiceActivity target;

    /**
     * The four clickable views are kept here so unbind can detach their listeners after the
     * activity's own fields are nulled.
     */
    private View viewCurrentLocationName;

    private View viewClearSearch;

    private View viewCancel;

    private View viewLocationAgain;

    public CityChoiceActivity_ViewBinding(final CityChoiceActivity target, View source) {
        this.target = target;

        View view;
        // The required lookups fail with the given description when the id is absent from source
        // or has the wrong type, so a mismatched layout shows up at bind time.
        target.etContentSearch = Utils.findRequiredViewAsType(source,
            R.id.et_content_search, "field 'etContentSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_current_location_name, "field 'tvCurrentLocationName' and method 'onClick'");
        target.tvCurrentLocationName = Utils.castView(view, R.id.tv_current_location_name, "field 'tvCurrentLocationName'", TextView.class);
        viewCurrentLocationName = view;
        // DebouncingOnClickListener passes a tap to doClick only while no other tap is being
        // handled, so rapid repeat taps don't run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_clear_search, "field 'ivClearSearch' and method 'onClick'");
        target.ivClearSearch = Utils.castView(view, R.id.iv_clear_search, "field 'ivClearSearch'", ImageView.class);
        viewClearSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.overlay = Utils.findRequiredViewAsType(source,
            R.id.tv_letter_overlay, "field 'overlay'", TextView.class);
        target.rvCityList = Utils.findRequiredViewAsType(source,
            R.id.rv_city_list, "field 'rvCityList'", RecyclerView.class);
        target.rv_list = Utils.findRequiredViewAsType(source,
            R.id.rv_list, "field 'rv_list'", RecyclerView.class);
        target.rv_search_list = Utils.findRequiredViewAsType(source,
            R.id.rv_search_list, "field 'rv_search_list'", RecyclerView.class);
        target.sideLetterBar = Utils.findRequiredViewAsType(source,
            R.id.side_letter_bar, "field 'sideLetterBar'", SideLetterBar.class);
        target.flSearchList = Utils.findRequiredViewAsType(source,
            R.id.fl_search_list, "field 'flSearchList'", FrameLayout.class);
        // tv_cancel and tv_location_again have no field on the activity; only their clicks are
        // bound.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_location_again, "method 'onClick'");
        viewLocationAgain = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        CityChoiceActivity target = this.target;
        // A second call throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Removes the activity's references to the bound views.
        target.etContentSearch = null;
        target.tvCurrentLocationName = null;
        target.ivClearSearch = null;
        target.overlay = null;
        target.rvCityList = null;
        target.rv_list = null;
        target.rv_search_list = null;
        target.sideLetterBar = null;
        target.flSearchList = null;

        // Listeners are removed before the references are dropped, so a tap after unbind no longer
        // reaches onClick.
        viewCurrentLocationName.setOnClickListener(null);
        viewCurrentLocationName = null;
        viewClearSearch.setOnClickListener(null);
        viewClearSearch = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewLocationAgain.setOnClickListener(null);
        viewLocationAgain = null;
    }
}
