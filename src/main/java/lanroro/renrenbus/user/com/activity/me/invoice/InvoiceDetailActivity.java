/*
 * Shows an invoice summary passed in through the launching Intent, and lets the user pick or add
 * an invoice head before submitting an invoice request. Intent extras fill the total and schedule
 * texts. Choosing a head in InvoiceRiseListActivity or InvoiceAddRiseActivity, both started with
 * request code 123, returns extras that onActivityResult copies into the detail TextViews and into
 * invoiceId. Submitting reads those TextViews back, maps the head type text to a code and calls
 * InvoicePresenter.submitInvoice, whose outcome returns through onMapLoaded or onInvoiceError. The
 * presenter is attached in initData and detached in onDestroy.
 */
package lanroro.renrenbus.user.com.activity.me.invoice;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Map;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.contract.DataMapView;
import lanroro.renrenbus.user.com.presenter3.InvoicePresenter;
import lanroro.renrenbus.user.com.util.ActivityNavigator;
import lanroro.renrenbus.user.com.util.LoadingDialog2;
import lanroro.renrenbus.user.com.view.dialog.CommonDialog2;

/**
 * 开票详情 确定开票页面
 */

public class InvoiceDetailActivity extends BaseActivity implements DataMapView{
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_raise_choose)
    TextView tvRaiseChoose;
    @BindView(R.id.tv_total_invoice)
    TextView tvTotalInvoice;
    @BindView(R.id.tv_billing_schedule)
    TextView tvBillingSchedule;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_head_type)
    TextView tvHeadType;
    @BindView(R.id.tv_duty_paragraph)
    TextView tvDutyParagraph;
    @BindView(R.id.tv_contract_number)
    TextView tvContractNumber;
    @BindView(R.id.tv_email_address)
    TextView tvEmailAddress;
    @BindView(R.id.ll_invoice_detail_view)
    LinearLayout llInvoiceDetailView;

    /**
     * Extras of the launching Intent. When the activity starts without extras this is null, and
     * the total, schedule and ids are left unset.
     */
    private Bundle bundle;
    /**
     * invoiceId starts empty and only onActivityResult fills it. btn_commit refuses to submit
     * while it is empty. ids falls back to an empty string when the extra is absent.
     */
    private String totalInvoice, ids, invoiceId = "", headType;
    private InvoicePresenter invoicePresenter;
    private CommonDialog2 dialog;

    /**
     * Writes to bound TextViews, so it must run after ButterKnife.bind.
     */
    @SuppressLint("SetTextI18n")
    private void initData() {
        bundle = getIntent().getExtras();
        if (bundle != null) {
            tvTitle.setText("开票详情");
            totalInvoice = bundle.getString("totalInvoice");
            tvTotalInvoice.setText(totalInvoice + "元");
            tvBillingSchedule.setText(bundle.getString("billingSchedule"));
            ids = bundle.getString("ids", "");
        }

        // progressDialog is inherited rather than declared here. It is shown while a submit is in
        // flight.
        progressDialog = new LoadingDialog2(this, R.style.progressDialog);
        progressDialog.setCanceledOnTouchOutside(false);

        if (invoicePresenter == null) {
            invoicePresenter = new InvoicePresenter();
        }
        // The first slot gets null because this activity implements only DataMapView. onDestroy
        // detaches the same pair.
        invoicePresenter.attachView(null, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both head screens reply under request code 123, so one branch handles both picking an
        // existing head and adding a new one. Cancelled results leave the shown head unchanged.
        if (resultCode == RESULT_OK && requestCode == 123) {
            if (data != null && data.getExtras()!= null) {
                tvRaiseChoose.setText("更改");
                invoiceId = data.getExtras().getString("invoiceId");
                tvRaiseChoose.setTextColor(Color.parseColor("#666666"));
                llInvoiceDetailView.setVisibility(View.VISIBLE);
                tvCompanyName.setText(data.getExtras().getString("companyName"));
                String invoiceType = data.getExtras().getString("invoiceType");
                // Only the code "100" shows the 企业 label. Any other value, including a missing
                // one, shows 个人.
                if (invoiceType != null && invoiceType.equals("100")) {
                    tvHeadType.setText("企业");
                } else {
                    tvHeadType.setText("个人");
                }
                tvDutyParagraph.setText(data.getExtras().getString("dutyParagraph"));
                // The keys PNumber and EmailAddress must match the keys the head screens return
                // and the keys the tv_left_des branch sends.
                tvContractNumber.setText(data.getExtras().getString("PNumber"));
                tvEmailAddress.setText(data.getExtras().getString("EmailAddress"));
            }
        }
    }

    @OnClick({R.id.ll_back, R.id.tv_raise_choose, R.id.tv_left_des,R.id.btn_commit,R.id.ll_invoice_detail})
    public void onClick(View view) {
        // A fresh Bundle is made for every click. Only some branches fill it, and tv_raise_choose
        // passes it empty.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_left_des:
                  // Sends the currently shown head to InvoiceAddRiseActivity. Before any head has
                  // been chosen these texts are whatever the layout holds.
                  bundle.putString("companyName", tvCompanyName.getText().toString().trim());
                  bundle.putString("headType", tvHeadType.getText().toString().trim());
                  bundle.putString("dutyParagraph", tvDutyParagraph.getText().toString().trim());
                  bundle.putString("PNumber", tvContractNumber.getText().toString().trim());
                  bundle.putString("EmailAddress", tvEmailAddress.getText().toString().trim());
                  ActivityNavigator.startForResult(this, InvoiceAddRiseActivity.class, bundle, 123);
                  break;
            case R.id.tv_raise_choose:
                  ActivityNavigator.startForResult(this, InvoiceRiseListActivity.class, bundle, 123);
                  break;
            case R.id.btn_commit:
                  String invoiceRise = tvCompanyName.getText().toString().trim();
                  // Maps the label back to a code. For example, returned invoiceType "100" shows
                  // 企业, which submits headType "100". Returned "300" shows 个人, which submits
                  // "200".
                  if (tvHeadType.getText().toString().trim().equals("个人")) {
                      headType = "200";
                  } else {
                      headType = "100";
                  }
                  String dutyParagraph = tvDutyParagraph.getText().toString().trim();
                  String contractNumber = tvContractNumber.getText().toString().trim();
                  String emailAddress = tvEmailAddress.getText().toString().trim();
                  // invoiceId is the only check. The other fields may be empty and are submitted
                  // as they are.
                  if (!invoiceId.equals("")) {
                      // onMapLoaded or onInvoiceError dismisses this dialog, whichever one the
                      // presenter calls.
                      if (progressDialog != null) {
                          progressDialog.show();
                      }
                      invoicePresenter.submitInvoice(ids, invoiceRise, contractNumber, headType,invoiceRise, dutyParagraph, totalInvoice,invoiceId, emailAddress);
                  } else {
                      showToast2("请先选择发票抬头信息");
                  }
                  break;
            case R.id.ll_invoice_detail:
                  // Forwards the texts as displayed, so the total goes on with its currency suffix
                  // still attached.
                  bundle.putString("totalInvoice", tvTotalInvoice.getText().toString());
                  bundle.putString("billingSchedule", tvBillingSchedule.getText().toString());
                  bundle.putString("ids", ids);
                  ActivityNavigator.startWithExtras(this, BillScheduleActivity.class, bundle);
                break;
            default:
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bind, and bind must run before initData, because initData
        // writes to the bound views.
        setContentView(R.layout.actvitiy_invoice_detail);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching stops presenter callbacks from reaching a destroyed activity.
        if (invoicePresenter != null) {
            invoicePresenter.detachView(null, this);
        }
    }

    @Override
    public void onMapLoaded(Map<String, Object> data) {
      if (progressDialog != null) {
          progressDialog.dismiss();
      }
      // Expects success as a Boolean in the map. msg becomes text by concatenation, so a missing
      // msg shows the text null.
      boolean success = (boolean) data.get("success");
      String msg = data.get("msg") + "";
      if (success) {
          dialog = new CommonDialog2(InvoiceDetailActivity.this,R.style.common_dialog_theme)
                  .setContentText("开票申请提交成功")
                  .setCancelVisible(false)
                  .setConfirmText("我知道了")
                  .setConfirmTextColor(R.color.color_333333)
                  .setConfirmListener(new CommonDialog2.ConfirmListener() {
                      @Override
                      public void onConfirm() {
                          dialog.dismiss();
                          // RESULT_OK with an empty Intent tells the caller the request went
                          // through. The activity closes only after the user confirms the dialog.
                          setResult(RESULT_OK, new Intent());
                          finish();
                      }
                  })
                  .showFullWidth();
      } else {
          showToast2(msg);
      }
    }

    @Override
    public void onInvoiceError(String msg) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        showToast2(msg);
    }
}
