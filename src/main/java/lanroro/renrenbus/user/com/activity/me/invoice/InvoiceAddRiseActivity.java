/*
 * Form for adding or editing an invoice title, with enterprise or personal type, tax number, phone
 * and email. initData reads the intent extras. When the title extra is the edit title, it fills
 * the fields, stores invoiceId and labels the left text as delete; otherwise it starts on
 * enterprise type. Confirm runs the fast-click gate and validation, then asks InvoicePresenter to
 * update or add. Delete asks the presenter to remove invoiceId after a confirmation dialog.
 * Results arrive through onMapLoaded or onInvoiceError, and success closes the screen with
 * RESULT_OK.
 */
package lanroro.renrenbus.user.com.activity.me.invoice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Map;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.contract.DataMapView;
import lanroro.renrenbus.user.com.presenter3.InvoicePresenter;
import lanroro.renrenbus.user.com.util.AppConstants;
import lanroro.renrenbus.user.com.util.LoadingDialog2;
import lanroro.renrenbus.user.com.util.ToastUtil;
import lanroro.renrenbus.user.com.view.dialog.CommonDialog2;

public class InvoiceAddRiseActivity extends BaseActivity implements DataMapView {

  @BindView(R.id.iv_personal_check)
  ImageView ivPersonalCheck;
  @BindView(R.id.iv_enter_prise_check)
  ImageView ivEnterPriseCheck;
  @BindView(R.id.et_invoice_rise)
  EditText etInvoiceRise;
  @BindView(R.id.rl_duty_paragraph_view)
  RelativeLayout rlDutyParagraphView;
  @BindView(R.id.et_duty_paragraph)
  EditText etDutyParagraph;
  @BindView(R.id.et_contract_number)
  EditText etContractNumber;
  @BindView(R.id.et_email_address)
  EditText etEmailAddress;
  @BindView(R.id.btn_confirm)
  Button btnConfirm;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.tv_left_des)
  TextView tvLeftDes;
  /**
   * Holds 100 or 200 and is changed only by setInvoiceType. It decides whether the tax number is
   * required and is sent to the presenter as a string.
   */
  private int invoiceType = 100;
  private InvoicePresenter invoicePresenter;
  /**
   * Set only in edit mode, from the extras; deleteInvoice and updateTitle send it as is.
   */
  private String invoiceId;
  private CommonDialog2 confirmDialog;
  private long lastClickTime;
  private final int CLICK_INTERVAL  = 1000;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_invoice_add_rise);
    ButterKnife.bind(this);
    initData();
    initNothing();
  }

  @OnClick({R.id.ll_back, R.id.tv_left_des, R.id.btn_confirm, R.id.iv_personal_check, R.id.tv_personal_name, R.id.iv_enter_prise_check, R.id.tv_enter_prise_name})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.ll_back:
        finish();
        break;
      case R.id.tv_left_des:
        // 删除按钮点击
        confirmDialog = new CommonDialog2(this, R.style.common_dialog_theme)
                .setConfirmText("删除")
                .setConfirmTextColor(R.color.color_ff4242)
                .setContentText("确定删除该抬头吗？")
                .setCancelListener(() -> dismissConfirmDialog())
                .setConfirmListener(() -> deleteInvoice())
                .showFullWidth();
        break;
      case R.id.iv_personal_check:
      case R.id.tv_personal_name:
        setInvoiceType("200");
        break;
      case R.id.iv_enter_prise_check:
      case R.id.tv_enter_prise_name:
        setInvoiceType("100");
        break;
      case R.id.btn_confirm:
        String invoiceRise = etInvoiceRise.getText().toString().trim();
        String dutyParagraph = etDutyParagraph.getText().toString().trim();
        String contractNumber = etContractNumber.getText().toString().trim();
        String emailAddress = etEmailAddress.getText().toString().trim();
        // The fast-click check runs before validation and records the tap either way. So a tap
        // rejected for an empty field, followed by a corrected tap within one second, gets the
        // fast-click message instead of a submit.
        if(!isFastClick(0)) {
          ToastUtil.showToast(AppConstants.fastClickMessage);
          return;
        }
        if (validateInput(invoiceType, invoiceRise, dutyParagraph, contractNumber, emailAddress) == false) {
          return;
        }
        if (invoicePresenter == null) {
          return;
        }
        if (null != progressDialog) {
          progressDialog.show();
        }
        // 发票类型: 100:企业，200:个人
        if(tvTitle.getText().toString().equals("编辑抬头")) {
          invoicePresenter.updateTitle(invoiceId,invoiceType + "", invoiceRise, dutyParagraph, invoiceRise, contractNumber, emailAddress);
        } else {
          invoicePresenter.addTitle(invoiceType + "", invoiceRise, dutyParagraph, invoiceRise, contractNumber, emailAddress);
        }
        break;
      default:
        break;
    }
  }

  /**
   * 防止快速点击
   */
  public boolean isFastClick(int which) {
    long time;
    boolean flag = false;
    if (which == 0) {
      time = System.currentTimeMillis();
      if ((time - lastClickTime) >= CLICK_INTERVAL) {
        flag = true;
        Log.d("currentClickTime","time1="+(time - lastClickTime));
      }
      lastClickTime = time;
    }
    return flag;
  }

  private boolean validateInput(int invoiceType, String invoiceRise, String dutyParagraph, String contractNumber, String emailAddress) {
    // Checks run in field order and stop at the first empty field, showing one message. The caller
    // trims the inputs, so whitespace-only input counts as empty. The tax number is required only
    // for type 100.
    if (invoiceRise.equals("")) {
      showToast2("请先填写发票抬头");
      return false;
    }
    if (invoiceType == 100 && dutyParagraph.equals("")) {
      showToast2("请先填写税号");
      return false;
    }
    if (contractNumber.equals("")) {
      showToast2("请先填写联系电话");
      return false;
    }
    if (emailAddress.equals("")) {
      showToast2("请先填写邮箱地址");
      return false;
    }
    return true;
  }

  /**
   * Unknown type strings fall through and change nothing. The tax-number row is hidden for type
   * 200, the same type for which validateInput does not require it.
   */
  private void setInvoiceType(String type) {
    switch (type) {
      case "100":
        invoiceType = 100;
        ivEnterPriseCheck.setImageResource(R.mipmap.icon_collect_check);
        ivPersonalCheck.setImageResource(R.mipmap.icon_insurance_unchecked);
        rlDutyParagraphView.setVisibility(View.VISIBLE);
        break;
      case "200":
        invoiceType = 200;
        ivPersonalCheck.setImageResource(R.mipmap.icon_collect_check);
        ivEnterPriseCheck.setImageResource(R.mipmap.icon_insurance_unchecked);
        rlDutyParagraphView.setVisibility(View.GONE);
        break;
    }
  }

  private void initData() {
    progressDialog = new LoadingDialog2(this, R.style.progressDialog);
    progressDialog.setCanceledOnTouchOutside(false);
    //初始化P层
    if(null == invoicePresenter) {
      invoicePresenter = new InvoicePresenter();
    }
    invoicePresenter.attachView(null,this);
    Bundle extras = getIntent().getExtras();
    // With no extras at all, the title and fields keep their layout state and invoiceType stays at
    // its initial 100.
    if(extras != null) {
      String title = extras.getString("title");
      tvTitle.setText(title);
      if(title != null && title.equals("编辑抬头")) {
        tvLeftDes.setText("删除");
        invoiceId = extras.getString("invoiceId","");
        etInvoiceRise.setText(extras.getString("companyName","")); // 发票抬头
        etDutyParagraph.setText(extras.getString("dutyParagraph","")); // 纳税人识别号
        etContractNumber.setText(extras.getString("PNumber","")); // 收件人手机号
        etEmailAddress.setText(extras.getString("EmailAddress","")); // 收件人邮箱
        // In edit mode a missing type defaults to enterprise, 100.
        setInvoiceType(extras.getString("invoiceType","100")); // 发票类型：100 企业, 200 个人
      } else {
        setInvoiceType("100");
        tvLeftDes.setText("");
      }
    }
  }

  private void dismissConfirmDialog() {
    confirmDialog.dismiss();
  }

  /**
   * The progress dialog shown here is dismissed by onMapLoaded or onInvoiceError when the
   * presenter answers.
   */
  private void deleteInvoice() {
    if(null != progressDialog) {
      progressDialog.show();
    }
    if( null != invoicePresenter) {
      invoicePresenter.deleteTitle(invoiceId);
    }
  }

  private void initNothing() {
  }

  @Override
  public void onMapLoaded(Map<String, Object> resultMap) {
    if(null != progressDialog) {
      progressDialog.dismiss();
    }
    // The result map must carry a boolean under success; msg is shown only on failure.
    boolean success = (boolean) resultMap.get("success");
    String msg = resultMap.get("msg") + "";

    if(success) {
      // The caller receives RESULT_OK with an empty intent and no extras.
      Intent intent = new Intent();
      setResult(Activity.RESULT_OK, intent);
      finish();
    } else {
      showToast2(msg);
    }
  }

  @Override
  public void onInvoiceError(String error) {
    if(null != progressDialog) {
      progressDialog.dismiss();
    }
    showToast2(error);
  }
}
