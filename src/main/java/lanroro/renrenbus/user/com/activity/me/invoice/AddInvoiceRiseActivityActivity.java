/*
 * Collects an invoice title (company name, tax number, contact name, phone and email) and sends it
 * to the server through UserApi2.saveInvoiceTitle. Two groups of three icons act as a two-way
 * choice, and the visibility of checkIcon is the only state that submission reads to pick the
 * invoice type. onCreate builds the API client and loading dialog, then calls bindViews before
 * setClickListeners, because the listeners use the bound fields. A confirm tap is throttled,
 * validated field by field, and then sent asynchronously; the dialog is dismissed on every
 * callback, and the screen closes only on a reported success.
 */
package lanroro.renrenbus.user.com.activity.me.invoice;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.api.UserApi2;
import lanroro.renrenbus.user.com.util.ToastUtil;
import lanroro.renrenbus.user.com.util.AppConstants;
import lanroro.renrenbus.user.com.util.LoadingDialog2;
import lanroro.renrenbus.user.com.network.ApiClient;

public class AddInvoiceRiseActivityActivity extends BaseActivity {

    RelativeLayout backLayout;
    private TextView confirmButton;
    private EditText companyNameInput;
    private EditText taxNumberInput;
    private EditText nameInput;
    private EditText phoneInput;
    private EditText emailInput;
    private RelativeLayout invoiceLayout;
    private RelativeLayout moveLayout;
    private ImageView checkBgIcon;
    private ImageView uncheckBgIcon;
    private ImageView checkIcon;
    private ImageView singleCheckBgIcon;
    private ImageView singleUncheckBgIcon;
    private ImageView singleCheckIcon;
    UserApi2 invoiceApi;
    /**
     * Set again on every confirm tap before it is used: 100 when checkIcon is visible (tax number
     * required and sent), 200 otherwise (tax number sent as an empty string). It goes to the
     * server as a string, "100" or "200".
     */
    private int invoiceType = 100;

    private LoadingDialog2 loadingDialog;
    /**
     * Last tap time in milliseconds for isClickAllowed slots 0, 1 and 2. Each starts at 0, so the
     * first tap in each slot always passes. Within this file only slot 0 is used, by the confirm
     * button.
     */
    private long lastClickTime1;
    private long lastClickTime2;
    private long lastClickTime3;
    /**
     * Minimum gap, in milliseconds, between two allowed taps in the same slot.
     */
    private final int clickInterval = 1000;

    /**
     * Shows or hides invoiceLayout and moves the given view down to make room: its top margin
     * becomes dp_86 for the company choice and dp_37 otherwise, and its other margins are reset to
     * 0. The view's layout params are cast to RelativeLayout.LayoutParams, so the view must sit
     * inside a RelativeLayout. Setting the params again makes the new margin take effect.
     */
    void updateInvoiceTypeView(RelativeLayout view, Boolean isCompanyInvoice) {
        if (isCompanyInvoice) {
            invoiceLayout.setVisibility(View.VISIBLE);
            Resources resources = getResources();
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)view.getLayoutParams();
            params.setMargins(0, (int)resources.getDimension(R.dimen.dp_86),0,0);
            view.setLayoutParams(params);
        } else {
            invoiceLayout.setVisibility(View.GONE);
            Resources resources = getResources();
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)view.getLayoutParams();
            params.setMargins(0, (int)resources.getDimension(R.dimen.dp_37),0,0);
            view.setLayoutParams(params);
        }
    }

    void setClickListeners() {
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddInvoiceRiseActivityActivity.this.finish();
            }
        });
        // The three icons of the first option (checkBgIcon, checkIcon, uncheckBgIcon) all select
        // it, so a tap anywhere on that option works. Each handler sets all six visibilities so
        // that exactly one option shows as checked. checkIcon becomes visible here, and that is
        // what the confirm handler reads.
        checkBgIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkBgIcon.setVisibility(View.VISIBLE);
                uncheckBgIcon.setVisibility(View.GONE);
                checkIcon.setVisibility(View.VISIBLE);
                singleCheckBgIcon.setVisibility(View.GONE);
                singleUncheckBgIcon.setVisibility(View.VISIBLE);
                singleCheckIcon.setVisibility(View.GONE);

                updateInvoiceTypeView(moveLayout, true);
            }
        });
        checkIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkBgIcon.setVisibility(View.VISIBLE);
                uncheckBgIcon.setVisibility(View.GONE);
                checkIcon.setVisibility(View.VISIBLE);
                singleCheckBgIcon.setVisibility(View.GONE);
                singleUncheckBgIcon.setVisibility(View.VISIBLE);
                singleCheckIcon.setVisibility(View.GONE);
                updateInvoiceTypeView(moveLayout, true);
            }
        });
        uncheckBgIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkBgIcon.setVisibility(View.VISIBLE);
                uncheckBgIcon.setVisibility(View.GONE);
                checkIcon.setVisibility(View.VISIBLE);
                singleCheckBgIcon.setVisibility(View.GONE);
                singleUncheckBgIcon.setVisibility(View.VISIBLE);
                singleCheckIcon.setVisibility(View.GONE);
                updateInvoiceTypeView(moveLayout, true);
            }
        });
        // The three icons of the second option mirror the first group. checkIcon becomes GONE,
        // which makes the confirm handler choose type 200 and skip the tax number check.
        singleCheckBgIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkBgIcon.setVisibility(View.GONE);
                uncheckBgIcon.setVisibility(View.VISIBLE);
                checkIcon.setVisibility(View.GONE);
                singleCheckBgIcon.setVisibility(View.VISIBLE);
                singleUncheckBgIcon.setVisibility(View.GONE);
                singleCheckIcon.setVisibility(View.VISIBLE);
                updateInvoiceTypeView(moveLayout, false);
            }
        });
        singleCheckIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkBgIcon.setVisibility(View.GONE);
                uncheckBgIcon.setVisibility(View.VISIBLE);
                checkIcon.setVisibility(View.GONE);
                singleCheckBgIcon.setVisibility(View.VISIBLE);
                singleUncheckBgIcon.setVisibility(View.GONE);
                singleCheckIcon.setVisibility(View.VISIBLE);
                updateInvoiceTypeView(moveLayout, false);
            }
        });
        singleUncheckBgIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkBgIcon.setVisibility(View.GONE);
                uncheckBgIcon.setVisibility(View.VISIBLE);
                checkIcon.setVisibility(View.GONE);
                singleCheckBgIcon.setVisibility(View.VISIBLE);
                singleUncheckBgIcon.setVisibility(View.GONE);
                singleCheckIcon.setVisibility(View.VISIBLE);
                updateInvoiceTypeView(moveLayout, false);
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rejects a tap that comes within 1000 ms of the previous confirm tap. Rejected
                // taps also reset the timer, so taps at 0, 600 and 1200 ms give allowed, rejected,
                // rejected, and the next one passes only after a full 1000 ms pause.
                if(!isClickAllowed(0)){
                    ToastUtil.show(AppConstants.fastClickMessage);
                    return;
                }
                // Fields are checked in this order: company name, then tax number (first option
                // only), then name, phone and email. Only the first blank field is reported. Text
                // that is only whitespace counts as blank, because it is trimmed before the
                // comparison.
                if (companyNameInput.getText() == null || "".equals(companyNameInput.getText().toString().trim())) {
                    ToastUtil.show("请您填写公司名称");
                    return;
                }
                // The chosen option is read from checkIcon's visibility, which the icon handlers
                // and bindViews keep in step with the selection.
                if (checkIcon.getVisibility() == View.VISIBLE) {
                    invoiceType = 100;
                    if (taxNumberInput.getText() == null || "".equals(taxNumberInput.getText().toString().trim())) {
                        ToastUtil.show("请您填写税号");
                        return;
                    }
                } else {
                    invoiceType = 200;
                }
                if (nameInput.getText() == null || "".equals(nameInput.getText().toString().trim())) {
                    ToastUtil.show("请您填写姓名");
                    return;
                }
                if (phoneInput.getText() == null || "".equals(phoneInput.getText().toString().trim())) {
                    ToastUtil.show("请您填写手机号");
                    return;
                }
                if (emailInput.getText() == null || "".equals(emailInput.getText().toString().trim())) {
                    ToastUtil.show("请您填写邮箱地址");
                    return;
                }
                //调用接口
                if (loadingDialog != null) {
                    loadingDialog.show();
                }
                // All values are trimmed again here. For type 200 the tax number is sent as an
                // empty string, even if the field still holds text from the other option.
                Call<Map<String, Object>> addInvoiceCall = invoiceApi.saveInvoiceTitle(invoiceType + "", companyNameInput.getText().toString().trim(),
                        invoiceType == 100 ? taxNumberInput.getText().toString().trim() : "",
                        nameInput.getText().toString().trim(), phoneInput.getText().toString().trim(),
                        emailInput.getText().toString().trim());
                // Each callback dismisses the loading dialog first, so it never stays up after a
                // reply or a failure. On Android, Retrofit runs these callbacks on the main
                // thread, which is why they can touch views and show toasts.
                addInvoiceCall.enqueue(new Callback<Map<String, Object>>() {
                    @Override
                    public void onFailure(Call<Map<String, Object>> call, Throwable t) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        ToastUtil.show("网络异常");
                    }

                    @Override
                    public void onResponse(Call<Map<String, Object>> call, Response<Map<String, Object>> response) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        // A null response or body only dismisses the dialog: no toast is shown and
                        // the screen stays open.
                        if (response != null && response.body() != null) {
                            // The success value is unboxed as a boolean, and only true closes the
                            // screen. On either outcome a non-blank server msg is shown instead of
                            // the default text. The msg is turned into text by string
                            // concatenation, so a value that is not a string is shown in its
                            // string form.
                            if (response.body().get("success") != null && (boolean) response.body().get("success")) {
                                if (response.body().get("msg") != null && !"".equals(response.body().get("msg") + "")) {
                                    ToastUtil.show(response.body().get("msg") + "");
                                } else {
                                    ToastUtil.show("添加抬头成功");
                                }
                                finish();
                            } else {
                                if (response.body().get("msg") != null && !"".equals(response.body().get("msg") + "")) {
                                    ToastUtil.show(response.body().get("msg") + "");
                                } else {
                                    ToastUtil.show("添加抬头失败");
                                }
                            }
                        }
                    }
                });

            }
        });
    }

    /**
     * Looks up every view this screen uses and sets the icons to the first option, so type 100 is
     * the default until the user taps the other option. It must run before setClickListeners,
     * because the listeners use these fields.
     */
    void bindViews() {
        backLayout = findViewById(R.id.rl_back);
        confirmButton = findViewById(R.id.tv_confirm_add);
        companyNameInput = findViewById(R.id.et_company_name);
        taxNumberInput = findViewById(R.id.et_invoice_num);
        nameInput = findViewById(R.id.et_name);
        phoneInput = findViewById(R.id.et_phone);
        emailInput = findViewById(R.id.et_emailaddress);
        invoiceLayout = findViewById(R.id.rl_invoice);
        moveLayout = findViewById(R.id.rl_move);
        checkBgIcon = findViewById(R.id.im_check_bg);
        uncheckBgIcon = findViewById(R.id.im_uncheck_bg);
        checkIcon = findViewById(R.id.im_cehck);
        singleCheckBgIcon = findViewById(R.id.im_singlecheck_bg);
        singleUncheckBgIcon = findViewById(R.id.im_singleuncheck_bg);
        singleCheckIcon = findViewById(R.id.im_singlecehck);
        checkBgIcon.setVisibility(View.VISIBLE);
        uncheckBgIcon.setVisibility(View.GONE);
        checkIcon.setVisibility(View.VISIBLE);
        singleCheckBgIcon.setVisibility(View.GONE);
        singleUncheckBgIcon.setVisibility(View.VISIBLE);
        singleCheckIcon.setVisibility(View.GONE);
    }
    /**
     * 根据当前点击的按钮位置，禁止重复点击，或者释放重复点击
     */
    public boolean isClickAllowed(int flag) {
        // Each of the slots 0, 1 and 2 compares the current time with its own timestamp. Any other
        // flag returns false and records nothing. For a first call the stored time is 0, so the
        // gap equals the current epoch time and the tap passes.
        boolean flag2;
        if (flag == 0) {
            flag2 = true;
            long currentClickTime = System.currentTimeMillis();
            if (currentClickTime - lastClickTime1 >= clickInterval) {
                Log.d("currentClickTime", "time1=" + (currentClickTime - lastClickTime1));
                flag2 = true;
            } else {
                flag2 = false;
            }
            // The timestamp is stored whether or not the tap passed, so the 1000 ms window
            // restarts on every tap.
            lastClickTime1 = currentClickTime;
            return flag2;
        } else if (flag == 1) {
            flag2 = false;
            long currentClickTime = System.currentTimeMillis();
            if (currentClickTime - lastClickTime2 >= clickInterval) {
                Log.d("currentClickTime", "time2=" + (currentClickTime - lastClickTime2));
                flag2 = true;
            }
            lastClickTime2 = currentClickTime;
            return flag2;
        } else if (flag == 2) {
            flag2 = false;
            long currentClickTime = System.currentTimeMillis();
            if (currentClickTime - lastClickTime3 >= clickInterval) {
                Log.d("currentClickTime", "time3=" + (currentClickTime - lastClickTime3));
                flag2 = true;
            }
            lastClickTime3 = currentClickTime;
            return flag2;
        } else {
            flag2 = false;
            return flag2;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_invoice_rise_activity);
        // The API client and dialog are created before bindViews and setClickListeners, because
        // the confirm handler uses both.
        invoiceApi = ApiClient.getRetrofit().create(UserApi2.class);
        loadingDialog = new LoadingDialog2(this, R.style.progressDialog);
        loadingDialog.setCanceledOnTouchOutside(false);
        bindViews();
        setClickListeners();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismisses a dialog that is still showing when the screen leaves the foreground, so it is
        // not left on display while a request is in flight.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
