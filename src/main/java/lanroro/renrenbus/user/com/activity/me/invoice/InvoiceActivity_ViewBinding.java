/*
 * Connects InvoiceActivity's annotated fields and its onClick handler to views under a given root,
 * and undoes that connection on unbind. The constructor looks up each view by id and stores it in
 * the activity's field. It wraps the three clickable views in debouncing listeners that forward to
 * onClick. It keeps its own references to those three views so that unbind can clear their
 * listeners after nulling the activity's fields.
 */
package lanroro.renrenbus.user.com.activity.me.invoice;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import lanroro.renrenbus.user.com.R;

public class InvoiceActivity_ViewBinding implements Unbinder {
  private InvoiceActivity target;

  private View viewAllElection;

  private View viewNextStep;

  private View viewBack;

  public InvoiceActivity_ViewBinding(final InvoiceActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvTripsNum = Utils.findRequiredViewAsType(source, R.id.tv_trips_num, "field 'tvTripsNum'", TextView.class);
    target.tvTripsPrice = Utils.findRequiredViewAsType(source, R.id.tv_trips_price, "field 'tvTripsPrice'", TextView.class);
    // The select-all and next-step views are both a field and a click source, so each is looked up
    // once, cast for the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.cb_all_election, "field 'cbAllElection' and method 'onClick'");
    target.cbAllElection = Utils.castView(view, R.id.cb_all_election, "field 'cbAllElection'", CheckBox.class);
    viewAllElection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next_step, "field 'tvNextStep' and method 'onClick'");
    target.tvNextStep = Utils.castView(view, R.id.tv_next_step, "field 'tvNextStep'", TextView.class);
    viewNextStep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back view has no field in the activity; it is kept here only so its listener can be
    // removed later.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    InvoiceActivity target = this.target;
    // target is cleared by the first unbind, so a second unbind fails at once instead of nulling
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvList = null;
    target.refreshLayout = null;
    target.tvTripsNum = null;
    target.tvTripsPrice = null;
    target.cbAllElection = null;
    target.tvNextStep = null;

    viewAllElection.setOnClickListener(null);
    viewAllElection = null;
    viewNextStep.setOnClickListener(null);
    viewNextStep = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
