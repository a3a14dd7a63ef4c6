/*
 * Connects UserAwardActivity to its layout. The constructor stores four TextViews, the EditText
 * and the calculate Button in the activity's fields, and sets a DebouncingOnClickListener on six
 * views, each of which forwards the clicked view to target.onClick(v). The clickable views are
 * kept in fields so unbind() can remove their listeners. unbind() clears target first, so a second
 * call throws IllegalStateException.
 */
package lanroro.renrenbus.user.com.activity.recommend;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lanroro.renrenbus.user.com.R;

public class UserAwardActivity_ViewBinding implements Unbinder {
  private UserAwardActivity target;

  /**
   * Each of these six fields exists only so unbind() can detach the matching listener.
   */
  private View calculationView;

  private View backView;

  private View navShareView;

  private View incomeDetailsView;

  private View invitationAwardView;

  private View detailRulesView;

  /**
   * A required id missing from the layout, or found with the wrong type, makes the lookup throw
   * with the description string in its message.
   */
  public UserAwardActivity_ViewBinding(final UserAwardActivity target, View source) {
    this.target = target;

    View view;
    target.tvRecommendTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_recommend_total_count, "field 'tvRecommendTotalCount'", TextView.class);
    target.tvDealersNumber = Utils.findRequiredViewAsType(source, R.id.tv_dealers_number, "field 'tvDealersNumber'", TextView.class);
    target.tvInTransaction = Utils.findRequiredViewAsType(source, R.id.tv_in_transaction, "field 'tvInTransaction'", TextView.class);
    target.tvCalculationMoney = Utils.findRequiredViewAsType(source, R.id.tv_calculation_money, "field 'tvCalculationMoney'", TextView.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    // The calculate button is looked up once and used twice: castView checks that it is a Button
    // for the btnCalculation field, and the same view gets the click listener. Its description
    // names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.btn_calculation, "field 'btnCalculation' and method 'onClick'");
    target.btnCalculation = Utils.castView(view, R.id.btn_calculation, "field 'btnCalculation'", Button.class);
    calculationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onClick() picks the action from v's id, so every listener here forwards the same way.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_nav_share, "method 'onClick'");
    navShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_income_details, "method 'onClick'");
    incomeDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_invitation_award, "method 'onClick'");
    invitationAwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail_rules, "method 'onClick'");
    detailRulesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    UserAwardActivity target = this.target;
    // target doubles as the bound flag: null means unbind() already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRecommendTotalCount = null;
    target.tvDealersNumber = null;
    target.tvInTransaction = null;
    target.tvCalculationMoney = null;
    target.etMoney = null;
    target.btnCalculation = null;

    // Clearing the listeners removes the anonymous classes' hold on the activity, and then each
    // view field is dropped.
    calculationView.setOnClickListener(null);
    calculationView = null;
    backView.setOnClickListener(null);
    backView = null;
    navShareView.setOnClickListener(null);
    navShareView = null;
    incomeDetailsView.setOnClickListener(null);
    incomeDetailsView = null;
    invitationAwardView.setOnClickListener(null);
    invitationAwardView = null;
    detailRulesView.setOnClickListener(null);
    detailRulesView = null;
  }
}
