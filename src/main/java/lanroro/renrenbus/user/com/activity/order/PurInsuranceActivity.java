/*
 * Runs the screen where a rider picks an accident insurance plan for an existing trip order,
 * chooses or adds a policyholder, agrees to the terms and pays. initViews reads the order from the
 * intent and prefills any insurance already attached, then initPresenters creates the presenters
 * that later calls depend on. The confirm button either updates the order or requests its detail,
 * depending on order status, and presenter callbacks such as showInsuranceOrder and onResult open
 * the pay-method dialog and submit the order. The chosen plan (insuranceType) and policyholder
 * (insuranceInfoId) are shared state carried from selection through to every order and payment
 * request.
 */
package lanroro.renrenbus.user.com.activity.order;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.verify.VerifyPhoneActivity;
import lanroro.renrenbus.user.com.activity.custom.AddPolicyHolderActivity;
import lanroro.renrenbus.user.com.adapter.customized.InsuranceAdapter;
import lanroro.renrenbus.user.com.adapter.customized.PolicyHolderAdapter;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.bean.InsuranceBean;
import lanroro.renrenbus.user.com.bean.InsuranceOrderDetailBean;
import lanroro.renrenbus.user.com.bean.OrderDetailBean;
import lanroro.renrenbus.user.com.bean.PolicyHolderBean;
import lanroro.renrenbus.user.com.bean.paypwd.PayPwdInfoBean;
import lanroro.renrenbus.user.com.contract.InsuranceOrderView;
import lanroro.renrenbus.user.com.contract.MapResultView;
import lanroro.renrenbus.user.com.contract.PayPwdInfoCallback;
import lanroro.renrenbus.user.com.contract.PolicyHolderView;
import lanroro.renrenbus.user.com.contract.TokenCallback2;
import lanroro.renrenbus.user.com.presenter2.InsuranceOrderPresenter;
import lanroro.renrenbus.user.com.presenter2.PayPresenter;
import lanroro.renrenbus.user.com.presenter3.PayPwdPresenter;
import lanroro.renrenbus.user.com.enums.OrderStatusEnum;
import lanroro.renrenbus.user.com.net.base.BaseResult;
import lanroro.renrenbus.user.com.util.ActivityNavigator;
import lanroro.renrenbus.user.com.util.AppConstants;
import lanroro.renrenbus.user.com.util.LoadingDialog2;
import lanroro.renrenbus.user.com.util.Md5Util;
import lanroro.renrenbus.user.com.util.SpUtil;
import lanroro.renrenbus.user.com.view.PayPasswordView;
import lanroro.renrenbus.user.com.view.dialog.CommonDialog2;

/**
 * Function:车主座位险
 */
public class PurInsuranceActivity extends BaseActivity implements PayPwdInfoCallback, TokenCallback2, PolicyHolderView, InsuranceOrderView, MapResultView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.im_check)
    ImageView imCheck;
    @BindView(R.id.rv_insurance_list)
    RecyclerView rvInsuranceList;
    @BindView(R.id.tv_add_policy_holder)
    TextView tvAddPolicyHolder;
    @BindView(R.id.tv_insure_name)
    TextView tvInsureName;
    @BindView(R.id.tv_insure_code)
    TextView tvInsureCode;
    @BindView(R.id.tv_insure_email)
    TextView tvInsureEmail;
    @BindView(R.id.rl_policy_holder_view)
    RelativeLayout rlPolicyHolderView;
    /**
     * Gates the main confirm button; toggled by the checkbox and its text, and forced true when
     * the order already carries insurance.
     */
    private boolean agreed = false;
    private List<InsuranceBean.InsuListBean> insuranceList = new ArrayList<>();
    private InsuranceAdapter insuranceAdapter;
    private PolicyHolderAdapter policyHolderAdapter;
    /**
     * Holds whichever bottom dialog was opened last, either the pay-method dialog or the
     * policyholder picker; both dismiss paths go through this one field.
     */
    Dialog payDialog;
    //1-支付宝；2-微信；3-钱包
    private int payType = 1;
    private ImageView weChatCheck, aliPayCheck, walletCheck;
    private TextView insurancePriceText, walletRechargeText;
    private SmartRefreshLayout refreshLayout;
    /**
     * Paging state for the policyholder picker; the refresh listener resets pageNum to 1 and
     * load-more advances it only while hasNextPage is true.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    private boolean hasNextPage;
    /**
     * Set only from the total in showPolicyHolder, so it stays 0 until a list response arrives; a
     * value above 0 opens the picker instead of the add screen.
     */
    private int policyHolderTotal;
    private CommonDialog2 passwordDialog;
    private BottomSheetDialog bottomSheetDialog;
    private PayPasswordView payPasswordView;
    private PayPwdPresenter payPresenter;
    /**
     * Set when the add screen is opened from the empty state; showPolicyHolder then auto-selects
     * the first returned holder if none is chosen yet.
     */
    private boolean fromAddPolicyHolder = false;
    public String insuranceType = "";//保险类型
    /**
     * Id of the chosen policyholder as a string; empty means none is chosen, and the picker marks
     * the item whose id equals it.
     */
    public String insuranceInfoId = "";
    public String insuranceTypeStr = "";//保险类型名称
    public OrderDetailBean orderDetail;
    private InsuranceOrderPresenter orderPresenter;
    private PayPresenter insurancePayPresenter;
    private OrderDetailBean.UserSeatInsuranceBean userSeatInsurance;
    List<PolicyHolderBean.ListBean> policyHolderList = new ArrayList<>();
    List<PolicyHolderBean.ListBean> selectedPolicyHolders = new ArrayList<>();

    /**
     * Builds the pay-method bottom dialog; an isEnough of 0 shows the recharge hint, hides the
     * wallet check and disables the wallet row, any other value enables it.
     */
    private void showPayMethodDialog(String price, int isEnough) {
        View contentView = View.inflate(this, R.layout.popup_pay_method, null);
        aliPayCheck = contentView.findViewById(R.id.iv_aliPay_check);
        weChatCheck = contentView.findViewById(R.id.iv_weChat_check);
        walletCheck = contentView.findViewById(R.id.iv_wallet_check);
        // Must follow the three findViewById calls because selectPayMethod sets their images; it
        // also resets payType to Alipay every time the dialog opens.
        selectPayMethod(1);

        walletRechargeText = contentView.findViewById(R.id.tv_wallet_recharge);
        insurancePriceText = contentView.findViewById(R.id.tv_insurance_money);
        LinearLayout walletLayout = contentView.findViewById(R.id.ll_order_pay_wallet);
        if (isEnough == 0) {
            walletRechargeText.setVisibility(View.VISIBLE);
            walletCheck.setVisibility(View.GONE);
            walletLayout.setEnabled(false);
        } else {
            walletRechargeText.setVisibility(View.GONE);
            walletCheck.setVisibility(View.VISIBLE);
            walletLayout.setEnabled(true);
        }
        insurancePriceText.setText(price);
        // All five clickable views of this dialog route to onPayClickView, which tells them apart
        // by id.
        for (int id : new int[]{R.id.ll_order_pay_ali_pay, R.id.ll_order_pay_we_chat, R.id.ll_order_pay_wallet, R.id.iv_dismiss, R.id.btn_confirm}) {
            contentView.findViewById(id).setOnClickListener(this::onPayClickView);
        }
        // A new Dialog is created on each call and replaces the reference in payDialog.
        payDialog = new Dialog(this, R.style.common_dialog_theme);
        payDialog.setContentView(contentView);
        Window dialogWindow = payDialog.getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        // Full width, content height and bottom gravity make the dialog slide in as a bottom
        // panel.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(layoutParams);
        dialogWindow.setGravity(Gravity.BOTTOM);
        payDialog.show();
    }

    /**
     * Clears the displayed holder and insuranceInfoId and swaps back to the add prompt; used when
     * the plan is deselected, the clear icon is tapped, the list comes back empty or the edit
     * screen returns.
     */
    private void resetPolicyHolder() {
        tvInsureName.setText("");
        tvInsureCode.setText("");
        tvInsureEmail.setText("");
        insuranceInfoId = "";
        tvAddPolicyHolder.setVisibility(View.VISIBLE);
        rlPolicyHolderView.setVisibility(View.GONE);
    }

    //初始化presenter
    private void initPresenters() {
        //支付密码
        if (payPresenter == null) {
            payPresenter = new PayPwdPresenter();
        }
        // Runs on every call to initPresenters, unlike the other presenters, which are only
        // created when still null.
        payPresenter.showPaymentDialog(this, null, this);
        //保险订单
        if (orderPresenter == null) {
            orderPresenter = new InsuranceOrderPresenter(this);
        }
        //支付保险，回调处理
        if (insurancePayPresenter == null) {
            insurancePayPresenter = new PayPresenter(this);
        }
    }

    // 投保人弹窗（从下面弹出）
    private void showPolicyHolderDialog() {
        View contentView = View.inflate(this, R.layout.popup_poplicy_holder, null);
        RecyclerView recyclerView = contentView.findViewById(R.id.rv_policy_holder_list);
        refreshLayout = contentView.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refreshing only resets the page number to 1.
                pageNum = 1;

            }
        });
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                if (hasNextPage) {
                    pageNum++;

                } else {
                    refreshLayout.setNoMoreData(true);
                }
            }
        });

        // Syncs the check flags with insuranceInfoId so the holder already in use appears
        // selected; if none matches, no item is checked.
        for (int i = 0; i < policyHolderList.size(); i++) {
            policyHolderList.get(i).setCheck(false);
            if (insuranceInfoId.equals(policyHolderList.get(i).getId())) {
                policyHolderList.get(i).setCheck(true);
            }
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is rebuilt over the shared policyHolderList on each open, so later
        // showPolicyHolder responses update the same list it shows.
        policyHolderAdapter = new PolicyHolderAdapter(R.layout.item_policy_holder, policyHolderList);
        recyclerView.setAdapter(policyHolderAdapter);
        policyHolderAdapter.setNewData(policyHolderList);
        policyHolderAdapter.notifyDataSetChanged();
        //选择保单信息
        policyHolderAdapter.setOnItemClickListener((adapter, view, position) -> {
            selectPolicyHolder(adapter, view, position);
        });
        //修改保单信息
        policyHolderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the edit screen with request code 2, passing the tapped item;
                // onActivityResult then clears the current selection on RESULT_OK.
                Bundle bundle = new Bundle();
                bundle.putString("delete", "删除");
                bundle.putSerializable("listBean", policyHolderList.get(position));
                bundle.putBoolean("isFirstEnter", false);
                ActivityNavigator.startForResult(PurInsuranceActivity.this, AddPolicyHolderActivity.class, bundle, 2);
            }
        });
        // These ids route to onClickView; btn_confirm here belongs to the inflated dialog view,
        // separate from the activity's own btn_confirm handled by onClick.
        for (int id : new int[]{R.id.btn_cancel, R.id.btn_confirm, R.id.tv_add_policy_holder}) {
            contentView.findViewById(id).setOnClickListener(this::onClickView);
        }
        // Reuses the payDialog field, so this picker and the pay-method dialog are never tracked
        // at the same time.
        payDialog = new Dialog(this, R.style.common_dialog_theme);
        payDialog.setContentView(contentView);
        Window dialogWindow = payDialog.getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(layoutParams);
        dialogWindow.setGravity(Gravity.BOTTOM);
        payDialog.show();
    }

    @SuppressLint("SetTextI18n")
    private void initViews() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Later confirm and payment steps read orderDetail.getResult(), so this extra under
            // "orderDetail" is expected to be present.
            orderDetail = (OrderDetailBean) bundle.getSerializable("orderDetail");
            if (orderDetail != null) {
                userSeatInsurance = orderDetail.getUserSeatInsurance();
                // Prefill happens only when both the plan type and the holder id are non-empty; in
                // that case the terms count as already agreed.
                if (!TextUtils.isEmpty(userSeatInsurance.getInsuranceType()) && !TextUtils.isEmpty(userSeatInsurance.getInsuranceInfoId())) {
                    agreed = true;
                    updateAgreeCheck();
                    insuranceType = userSeatInsurance.getInsuranceType();
                    insuranceInfoId = userSeatInsurance.getInsuranceInfoId();
                    insuranceTypeStr = userSeatInsurance.getInsuranceTypeStr();
                    rlPolicyHolderView.setVisibility(View.VISIBLE);
                    tvAddPolicyHolder.setVisibility(View.GONE);
                    // Personnel type 1 is labelled as an ID card number, any other value as a
                    // credit code.
                    if (userSeatInsurance.getPersonnelType() == 1) {
                        tvInsureCode.setText("身份证号" + userSeatInsurance.getCertificateNo());
                    } else {
                        tvInsureCode.setText("信用代码" + userSeatInsurance.getCertificateNo());
                    }
                    tvInsureName.setText("" + userSeatInsurance.getName());
                    if (TextUtils.isEmpty(userSeatInsurance.getEmail())) {
                        tvInsureEmail.setText("发票接收邮箱：未填写");
                    } else {
                        tvInsureEmail.setText("" + userSeatInsurance.getEmail());
                    }
                }
            }
        }
        // Shown by showLoading and dismissed by hideLoading and onPayPwdInfoLoaded, each of which
        // checks for null first.
        progressDialog = new LoadingDialog2(this, R.style.common_dialog_theme);
        progressDialog.setCanceledOnTouchOutside(false);
        tvTitle.setText("驾乘意外保障");
        rvInsuranceList.setLayoutManager(new LinearLayoutManager(this));
        insuranceAdapter = new InsuranceAdapter(R.layout.item_insurance_item, insuranceList);
        rvInsuranceList.setAdapter(insuranceAdapter);
        insuranceAdapter.openLoadAnimation();
        //选择保险
        insuranceAdapter.setOnItemClickListener((adapter, view, position) -> {
            selectInsurance(adapter, view, position);
        });
    }

    //选择保单信息
    private void selectPolicyHolder(BaseQuickAdapter adapter, View view, int position) {
        for (int i = 0; i < policyHolderList.size(); i++) {
            policyHolderList.get(i).setCheck(false);
        }
        policyHolderList.get(position).setCheck(true);
        policyHolderAdapter.notifyDataSetChanged();
    }

    //选择保险
    private void selectInsurance(BaseQuickAdapter adapter, View view, int position) {
        if (insuranceList.get(position).isCheck()) {
            insuranceList.get(position).setCheck(false);
            insuranceType = "";
            insuranceTypeStr = "";
            resetPolicyHolder();
        } else {
            for (int i = 0; i < insuranceList.size(); i++) {
                insuranceList.get(i).setCheck(false);
            }
            insuranceList.get(position).setCheck(true);
            insuranceTypeStr = insuranceList.get(position).getInsuranceTypeStr();
            insuranceType = insuranceList.get(position).getInsuranceType();
        }
        insuranceAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    @Override
    public void showError(String message) {
        showToast2(message);
    }

    @Override
    public void showMapData(Map<String, Object> data) {
        if (data.get("success") != null && (boolean) data.get("success")) {
            //获取订单信息
            insurancePayPresenter.queryOrder("" + orderDetail.getResult().getId());
            AppConstants.defaultCount = 1;
        } else {
            showToast2("" + data.get("msg"));
        }
    }

    @Override
    public void showResult(BaseResult result) {
        finish();
    }

    /**
     * With loadMore true the no-more-data flag follows the page's hasNextPage; with false the load
     * is marked failed. finishLoadMore() is called in both cases.
     */
    public void finishLoadMore(Boolean loadMore, PolicyHolderBean.PageBean bean) {
        if (refreshLayout != null) {
            if (loadMore) {
                boolean hasNextPage = bean.isHasNextPage();
                refreshLayout.setNoMoreData(!hasNextPage);
            } else {
                refreshLayout.finishLoadMore(false);
            }
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Bound to the "重新输入" button of the password error dialog; payPasswordView exists only after
     * onPayPwdInfoLoaded found a password already set.
     */
    private void cancelPayPassword() {
        payPasswordView.clearPassword();
        passwordDialog.dismiss();
    }

    private void verifyPhoneAndDismiss() {
        ActivityNavigator.start(this, VerifyPhoneActivity.class);
        payPasswordView.clearPassword();
        passwordDialog.dismiss();
    }

    @Override
    public void showBaseResult(BaseResult result) {
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showPolicyHolder(PolicyHolderBean listBean) {
        if (listBean != null) {
            Boolean success = listBean.getSuccess();
            String msg = listBean.getMsg();
            PolicyHolderBean.PageBean pageBean = listBean.getPage();
            //请求失败
            if (success == null || !success) {
                finishRefresh(false);
                showToast2(msg);
                return;
            }
            //请求成功
            if (listBean.getList() == null || listBean.getList().isEmpty()) {
                // An empty list closes any open dialog and clears the selection, since no holder
                // is left to choose.
                if (payDialog != null) {
                    payDialog.dismiss();
                }
                resetPolicyHolder();

            }
            // Only after returning from the add screen does the first returned holder become the
            // selection, and only when none was chosen; it is always labelled as an ID card
            // number.
            if (fromAddPolicyHolder) {
                if (listBean.getList() != null && !listBean.getList().isEmpty()) {
                    selectedPolicyHolders.clear();
                    selectedPolicyHolders.addAll(listBean.getList());
                    rlPolicyHolderView.setVisibility(View.VISIBLE);
                    tvAddPolicyHolder.setVisibility(View.GONE);
                    if (TextUtils.isEmpty(insuranceInfoId)) {
                        insuranceInfoId = "" + selectedPolicyHolders.get(0).getId();
                        tvInsureName.setText(selectedPolicyHolders.get(0).getContactPerson());
                        tvInsureCode.setText("身份证号：" + selectedPolicyHolders.get(0).getCardNo());
                        if (TextUtils.isEmpty(selectedPolicyHolders.get(0).getEmail())) {
                            tvInsureEmail.setText("发票接收邮箱：未填写");
                        } else {
                            tvInsureEmail.setText("发票接收邮箱：" + selectedPolicyHolders.get(0).getEmail());
                        }
                    }
                }
            }
            policyHolderTotal = listBean.getTotal();
            // The list is replaced rather than appended, so each response shows only its own page
            // of holders.
            policyHolderList.clear();
            if (listBean.getList() != null) {
                policyHolderList.addAll(listBean.getList());
            }
            // The adapter exists only once the picker has been opened.
            if (policyHolderAdapter != null) {
                policyHolderAdapter.setNewData(policyHolderList);
                policyHolderAdapter.notifyDataSetChanged();
            }
            if (pageBean != null) {
                hasNextPage = pageBean.isHasNextPage();
                finishLoadMore(true, pageBean);
            }
            finishRefresh(true);
        }
    }

    @Override
    public void onSendCodeFailure(String msg) {
        showToast2(msg);
    }

    @Override
    public void showDetailResult(BaseResult result) {
        AppConstants.defaultCount = 1;
        finish();
    }

    @Override
    public void showInsuranceOrder(InsuranceOrderDetailBean result) {
        // Passes the plan price and the wallet flag straight into the pay-method dialog.
        showPayMethodDialog("" + result.getResult().getInsurancePrice(), result.getResult().getIsEnough());
    }

    @Override
    public void onResult(BaseResult result) {
        if (result.getSuccess()) {
            //提交订单
            insurancePayPresenter.submitOrder("" + orderDetail.getResult().getId(), insuranceType, insuranceInfoId);
        } else {
            showPayPasswordErrorDialog(result.getMsg());
        }
    }

    /**
     * Cannot be dismissed by tapping outside; the cancel text retries entry and the confirm text
     * leads to phone verification to recover the password.
     */
    public void showPayPasswordErrorDialog(String msg) {
        passwordDialog = new CommonDialog2(this, R.style.common_dialog_theme)
                .setCancelText("重新输入")
                .setConfirmText("找回密码")
                .setContentText(msg)
                .setDismissible(false)
                .setCancelTextColor(R.color.color_ff2626)
                .setConfirmTextColor(R.color.color_ff2626)
                .setRootBackground(R.drawable.bg_common_shape)
                .setCancelListener(() -> cancelPayPassword())
                .setConfirmListener(() -> verifyPhoneAndDismiss())
                .showFullWidth();

    }

    private void dismissPasswordDialog() {
        passwordDialog.dismiss();
    }

    /**
     * Dismisses before navigating, so the prompt is gone when the user returns.
     */
    private void dismissAndVerifyPhone() {
        passwordDialog.dismiss();
        //先验证手机号
        ActivityNavigator.start(this, VerifyPhoneActivity.class);
    }

    //1-支付宝；2-微信；3-钱包
    @SuppressLint("SetTextI18n")
    private void selectPayMethod(int position) {
        // Values other than 1, 2 or 3 leave payType and the icons unchanged; the check views must
        // come from showPayMethodDialog first.
        switch (position) {
            case 1:
                payType = 1;
                walletCheck.setImageResource(R.mipmap.icon_order_pay_normal);
                aliPayCheck.setImageResource(R.mipmap.icon_order_pay_check);
                weChatCheck.setImageResource(R.mipmap.icon_order_pay_normal);
                break;
            case 2:
                payType = 2;
                walletCheck.setImageResource(R.mipmap.icon_order_pay_normal);
                aliPayCheck.setImageResource(R.mipmap.icon_order_pay_normal);
                weChatCheck.setImageResource(R.mipmap.icon_order_pay_check);
                break;
            case 3:
                payType = 3;
                walletCheck.setImageResource(R.mipmap.icon_order_pay_check);
                aliPayCheck.setImageResource(R.mipmap.icon_order_pay_normal);
                weChatCheck.setImageResource(R.mipmap.icon_order_pay_normal);
                break;
        }
    }

    /**
     * Mirrors the agreed flag onto the checkbox image.
     */
    private void updateAgreeCheck() {
        if (agreed) {
            imCheck.setImageResource(R.mipmap.icon_custom_check);
        } else {
            imCheck.setImageResource(R.mipmap.icon_custom_uncheck);
        }
    }

    @OnClick({R.id.ll_back, R.id.iv_policy_holder, R.id.tv_read, R.id.im_check, R.id.btn_confirm, R.id.rl_policy_holder_view, R.id.tv_add_policy_holder, R.id.iv_insurance_explain})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.iv_insurance_explain:
                openWebPage("驾乘意外保障", "insuranceDetail");
                break;
            // Nothing is sent until the terms are agreed; after that, the order status picks
            // between updating the order and requesting its detail.
            case R.id.btn_confirm:
                if (agreed) {
                    OrderStatusEnum ose = OrderStatusEnum.getEnum(orderDetail.getResult().getStatus());
                    switch (ose) {
                        // An order still waiting for payment or just created is updated directly
                        // with the chosen plan and holder.
                        case WATTING_PAY:
                        case CREATED:
                            orderPresenter.updateOrder("" + orderDetail.getResult().getId(), insuranceType, insuranceInfoId);
                            break;
                        default:
                            //获取订单保险信息，查询明细及保险，显示
                            orderPresenter.loadOrderDetail("" + orderDetail.getResult().getId(), insuranceType);
                            break;
                    }

                } else {
                    showToast2("请同意并勾选保障方案");
                }
                break;
            case R.id.rl_policy_holder_view:
            case R.id.tv_add_policy_holder:
                // Before any list response, policyHolderTotal is 0, so this branch always opens
                // the add screen with request code 1.
                if (policyHolderTotal > 0) {
                    showPolicyHolderDialog();
                } else {
                    Bundle bundle = new Bundle();
                    fromAddPolicyHolder = true;
                    bundle.putBoolean("isFirstEnter", true);
                    ActivityNavigator.startForResult(this, AddPolicyHolderActivity.class, bundle, 1);
                }
                break;
            case R.id.iv_policy_holder:
                resetPolicyHolder();
                break;
            case R.id.im_check:
            case R.id.tv_read:
                // The checkbox and the terms text both toggle the same flag.
                agreed = !agreed;
                updateAgreeCheck();
                break;
        }
    }

    //选择保单信息
    @SuppressLint("SetTextI18n")
    public void onClickView(View view) {
        int i = view.getId();
        if (i == R.id.btn_cancel) {
            if (payDialog != null) {
                payDialog.dismiss();
            }
        } else if (i == R.id.btn_confirm) {
            //确认选择的投保人
            if (payDialog != null) {
                payDialog.dismiss();
            }
            // Applies each checked item; selectPolicyHolder keeps that to one, and if none is
            // checked the displayed holder stays as it was.
            for (int j = 0; j < policyHolderList.size(); j++) {
                if (policyHolderList.get(j).isCheck()) {
                    tvAddPolicyHolder.setVisibility(View.GONE);
                    rlPolicyHolderView.setVisibility(View.VISIBLE);
                    insuranceInfoId = "" + policyHolderList.get(j).getId();
                    tvInsureName.setText(policyHolderList.get(j).getContactPerson());
                    // Type "1" is labelled as an ID card number, any other type as a credit code.
                    if (policyHolderList.get(j).getType().equals("1")) {
                        tvInsureCode.setText("身份证号：" + policyHolderList.get(j).getCardNo());
                    } else {
                        tvInsureCode.setText("信用代码：" + policyHolderList.get(j).getCardNo());
                    }
                    if (TextUtils.isEmpty(policyHolderList.get(j).getEmail())) {
                        tvInsureEmail.setText("发票接收邮箱：未填写");
                    } else {
                        tvInsureEmail.setText("发票接收邮箱：" + policyHolderList.get(j).getEmail());
                    }

                }
            }

        } else {
            // 添加保单信息
            if (i == R.id.tv_add_policy_holder) {
                ActivityNavigator.startForResult(this, AddPolicyHolderActivity.class, new Bundle(), 1);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful returns count; request 1, the add screen, leaves the display alone,
        // while any other code, such as 2 from the edit screen, clears the selection so an edited
        // or removed holder is not kept.
        if (resultCode == RESULT_OK) {
            if (requestCode != 1) {//修改保单信息返回
                resetPolicyHolder();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pur_insurance);
        ButterKnife.bind(this);
        initViews();
        initPresenters();
    }

    /**
     * The three method rows only change the selection; the dismiss icon closes the dialog; confirm
     * closes it and acts on payType.
     */
    public void onPayClickView(View view) {
        int i = view.getId();
        if (i == R.id.ll_order_pay_ali_pay) {
            selectPayMethod(1);
        } else if (i == R.id.ll_order_pay_we_chat) {
            selectPayMethod(2);
        } else if (i == R.id.ll_order_pay_wallet) {
            selectPayMethod(3);
        } else if (i == R.id.iv_dismiss) {
            if (payDialog != null) {
                payDialog.dismiss();
            }
        } else if (i == R.id.btn_confirm) {
            if (payDialog != null) {
                payDialog.dismiss();
            }
            switch (payType) {
                case 1:
                    //支付宝支付
                    insurancePayPresenter.requestAlipayOrder("" + orderDetail.getResult().getOrderId(), insuranceType, insuranceInfoId, "" + orderDetail.getResult().getId(), this);
                    break;
                case 2:
                    //微信支付
                    insurancePayPresenter.requestWechatPay("" + orderDetail.getResult().getOrderId(), insuranceType, insuranceInfoId);
                    break;
                case 3:
                    //钱包支付
                    payPresenter.dismissDialog();
                    break;
            }
        }
    }

    /**
     * A true argument ends the refresh normally, false marks it failed; nothing happens before the
     * picker has created refreshLayout.
     */
    public void finishRefresh(Boolean loadMore) {
        if (refreshLayout != null) {
            if (loadMore) {
                refreshLayout.finishRefresh();
            } else {
                refreshLayout.finishRefresh(false);
            }
        }
    }

    @Override
    public void onPayPwdInfoLoaded(PayPwdInfoBean bean) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (bean.isSuccess()) {
            SpUtil.putString2("phone", bean.getPhone());
            if (bean.getIsSetPassword() == 0) {
                //显示dialog
                passwordDialog = new CommonDialog2(this, R.style.common_dialog_theme)
                        .setContentText("请您先设置支付密码")
                        .setConfirmText("去设置")
                        .setConfirmTextColor(R.color.color_5582ff)
                        .setCancelListener(() -> dismissPasswordDialog())
                        .setConfirmListener(() -> dismissAndVerifyPhone())
                        .showFullWidth();
            } else {
                payPasswordView = new PayPasswordView(this);
                payPasswordView.setOnViewClickListener(new PayPasswordView.PayPasswordListener() {
                    @Override
                    public void onPasswordComplete(String password) {
                        //校验支付密码
                        String pwd = Md5Util.md5(password);
                        payPresenter.showError(pwd);
                    }

                    @Override
                    public void onViewClick(View view) {
                        int i = view.getId();
                        if (i == R.id.iv_close) {
                            if (bottomSheetDialog != null) {
                                bottomSheetDialog.dismiss();
                            }
                        } else if (i == R.id.tv_forget_pwd) {
                            if (bottomSheetDialog != null) {
                                bottomSheetDialog.dismiss();
                            }
                            //清空输入
                            payPasswordView.clearPassword();
                            //忘记密码，先验证手机号
                            ActivityNavigator.start(PurInsuranceActivity.this, VerifyPhoneActivity.class);
                            payPasswordView.clearPassword();
                            if (passwordDialog != null) {
                                passwordDialog.dismiss();
                            }
                        }
                    }
                });
                bottomSheetDialog = new BottomSheetDialog(this);
                bottomSheetDialog.setContentView(payPasswordView);
                bottomSheetDialog.setCanceledOnTouchOutside(true);
                bottomSheetDialog.show();
            }

        } else {
            showToast2(bean.getMsg());
        }
    }

    @Override
    public void onPayPwdError(String msg) {
        showToast2(msg);
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
