/*
 * Shows the seat insurance attached to an order: the plan logo and description, then either the
 * insured person's or the company's details. bindInsuredInfo reads the OrderDetailBean passed as
 * the "orderDetail" serializable extra and picks the panel by personnelType. The back area
 * finishes the screen, and the explain icon opens a web page.
 */
package lanroro.renrenbus.user.com.activity.order;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.bean.OrderDetailBean;
import lanroro.renrenbus.user.com.util.image.ImageLoader;

/**
 * 乘坐保险后的保单信息
 */
public class InsuredDetailActivity extends BaseActivity {

	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.iv_insurance_pic)
	ImageView ivInsurancePic;
	@BindView(R.id.tv_insurance_type)
	TextView tvInsuranceType;


	@BindView(R.id.ll_company_view)
	LinearLayout llCompanyView;
	@BindView(R.id.tv_company_name)
	TextView tvCompanyName;
	@BindView(R.id.tv_company_credit_code)
	TextView tvCompanyCreditCode;
	@BindView(R.id.tv_company_contract)
	TextView tvCompanyContract;
	@BindView(R.id.tv_company_contract_phone)
	TextView tvCompanyContractPhone;
	@BindView(R.id.tv_company_email)
	TextView tvCompanyEmail;

	@BindView(R.id.ll_personal_view)
	LinearLayout llPersonalView;
	@BindView(R.id.tv_personal_name)
	TextView tvPersonalName;
	@BindView(R.id.tv_personal_number)
	TextView tvPersonalNumber;
	@BindView(R.id.tv_personal_contract_phone)
	TextView tvPersonalContractPhone;
	@BindView(R.id.tv_personal_email)
	TextView tvPersonalEmail;

	private OrderDetailBean orderDetail;
	private OrderDetailBean.UserSeatInsuranceBean userSeatInsurance;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_insured_detail);
		ButterKnife.bind(this);
		// Runs after binding because it writes into the bound views.
		bindInsuredInfo();
	}

	@OnClick(value = {R.id.ll_back, R.id.iv_insurance_explain})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.ll_back:
				finish();
				break;
			case R.id.iv_insurance_explain:
				openWebPage("驾乘意外保障","insuranceDetail");
				break;
		}
	}

	@SuppressLint("SetTextI18n")
	private void bindInsuredInfo(){

		tvTitle.setText("驾乘意外保障");

		Bundle bundle = getIntent().getExtras();
		// With no extras or no orderDetail, only the title is set and the rest of the layout stays
		// as inflated.
		if (null != bundle) {
			orderDetail = (OrderDetailBean) bundle.getSerializable("orderDetail");
			if (orderDetail != null) {
				userSeatInsurance = orderDetail.getUserSeatInsurance();
				ImageLoader.loadImageNoPlaceholder(this, userSeatInsurance.getPlanLogo(), ivInsurancePic, R.mipmap.icon_safeguard);
				tvInsuranceType.setText(userSeatInsurance.getPlanInfo() + "");
				// personnelType 1 selects the personal panel, and every other value, 0 included,
				// is treated as a company; only the chosen panel is made visible here.
				if (userSeatInsurance.getPersonnelType() == 1) { // 为个人信息
					llPersonalView.setVisibility(View.VISIBLE);
					tvPersonalName.setText(userSeatInsurance.getName() + "");
					// The certificate number is set without concatenation, unlike the fields
					// beside it, so a null leaves the text empty instead of showing "null".
					tvPersonalNumber.setText(userSeatInsurance.getCertificateNo());
					tvPersonalContractPhone.setText(userSeatInsurance.getMobileTelephone() + "");
					// TextUtils.isEmpty treats both null and "" as missing, so either case shows
					// the 未填写 placeholder.
					if (TextUtils.isEmpty(userSeatInsurance.getEmail())) {
						tvPersonalEmail.setText("未填写");
					} else {
						tvPersonalEmail.setText(userSeatInsurance.getEmail() + "");
					}

				} else { // 为企业信息
					llCompanyView.setVisibility(View.VISIBLE);
					tvCompanyName.setText(userSeatInsurance.getName() + "");
					tvCompanyCreditCode.setText(userSeatInsurance.getCertificateNo());
					tvCompanyContract.setText(userSeatInsurance.getLinkManName() + "");
					tvCompanyContractPhone.setText(userSeatInsurance.getMobileTelephone() + "");

					// The same email rule as in the personal panel applies here.
					if (TextUtils.isEmpty(userSeatInsurance.getEmail())) {
						tvCompanyEmail.setText("未填写");
					} else {
						tvCompanyEmail.setText(userSeatInsurance.getEmail() + "");
					}
				}
			}
		}
	}

}
