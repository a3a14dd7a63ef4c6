/*
 * Shows an invoice title passed in through the Intent extra "data" and lets the user switch it
 * between company (type 100) and personal (type 200), edit its fields, then update or delete it on
 * the server through Retrofit's UserApi2. onCreate creates the service and loading dialog, binds
 * the views, attaches the listeners and only then reads the extra and fills the form. The selected
 * type is held in which check icons are visible, and the save handler reads that back from
 * companyCheck. A successful update or delete toasts and finishes the activity; a failure keeps
 * the user on the screen.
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
import lanroro.renrenbus.user.com.bean.InvoiceTitleBean;
import lanroro.renrenbus.user.com.api.UserApi2;
import lanroro.renrenbus.user.com.network.ApiClient;
import lanroro.renrenbus.user.com.util.ToastUtil;
import lanroro.renrenbus.user.com.util.AppConstants;
import lanroro.renrenbus.user.com.util.LoadingDialog2;

/**
 * 编辑添加发票抬头
 */
public class EditInvoiceRiseActivityActivity extends BaseActivity {

    private RelativeLayout backLayout;//返回按钮
    private TextView confirmAddView;// 添加按钮
    private TextView confirmDeleteView;// 删除按钮
    private EditText companyNameEdit;// 公司名称edittext
    private EditText invoiceNumEdit;//税号
    private EditText nameEdit;// 姓名
    private EditText phoneEdit;// 联系方式
    private EditText emailEdit;//邮箱地址
    private RelativeLayout invoiceLayout, moveLayout;//布局
    private ImageView companyCheckBg, companyUncheckBg, personalCheckBg, personalUncheckBg, companyCheck, personalCheck;
    /**
     * Only the save handler assigns this, reading the visible check icon; the selectors never
     * touch it. The starting value 100 matches the company selection that initViews sets up.
     */
    private int invoiceType = 100;//发票类型 100 企业, 200 个人
    /**
     * Created in onCreate and shown only before the update request. It is dismissed in every
     * network callback and in onStop.
     */
    private LoadingDialog2 loadingDialog;//提示框
    /**
     * Comes from the "data" extra. Its id is what the update and delete requests target, and the
     * save handler writes the entered title back into it.
     */
    InvoiceTitleBean.Result invoiceData;//发票数据
    UserApi2 invoiceService;//发票服务

    /**
     * 是否显示税号布局
     */
    void toggleInvoiceLayout(RelativeLayout rl, Boolean isShow) {
        // Shows or hides the tax number row, then moves rl so it sits below that row (top margin
        // dp_86) or closes the gap when it is hidden (top margin dp_37).
        if (isShow) {
            invoiceLayout.setVisibility(View.VISIBLE);
            Resources resources = getResources();
            // The cast only holds when rl's parent is a RelativeLayout; with any other parent,
            // getLayoutParams returns another type and this throws ClassCastException.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rl.getLayoutParams();
            // setMargins also sets left, right and bottom to 0, replacing any margins from the
            // layout XML. Passing the params back with setLayoutParams is what triggers the
            // relayout.
            layoutParams.setMargins(0, (int) resources.getDimension(R.dimen.dp_86), 0, 0);
            rl.setLayoutParams(layoutParams);
        } else {
            invoiceLayout.setVisibility(View.GONE);
            Resources resources = getResources();
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rl.getLayoutParams();
            layoutParams.setMargins(0, (int) resources.getDimension(R.dimen.dp_37), 0, 0);
            rl.setLayoutParams(layoutParams);
        }
    }

    /**
     * 选择公司抬头
     */
    void selectCompanyType() {
        // The six icons act as a two-way radio, so each call shows one option's set and hides the
        // other's. The save handler decides the type from whether companyCheck is visible.
        companyCheckBg.setVisibility(View.VISIBLE);
        companyUncheckBg.setVisibility(View.GONE);
        companyCheck.setVisibility(View.VISIBLE);
        personalCheckBg.setVisibility(View.GONE);
        personalUncheckBg.setVisibility(View.VISIBLE);
        personalCheck.setVisibility(View.GONE);
        // 显示税号
        toggleInvoiceLayout(moveLayout, true);
    }

    /**
     * 选择个人抬头
     */
    void selectPersonalType() {
        // With personalCheck visible and companyCheck gone, a save sends type 200 and an empty tax
        // number, whatever the tax field holds.
        companyCheckBg.setVisibility(View.GONE);
        companyUncheckBg.setVisibility(View.VISIBLE);
        companyCheck.setVisibility(View.GONE);
        personalCheckBg.setVisibility(View.VISIBLE);
        personalUncheckBg.setVisibility(View.GONE);
        personalCheck.setVisibility(View.VISIBLE);
        //隐藏税号
        toggleInvoiceLayout(moveLayout, false);
    }

    /**
     * 显示数据
     */
    void showInvoiceData() {
        // A null invoiceData leaves the form as initViews set it: company selected and all fields
        // empty.
        if (null != invoiceData) {
            // Any type other than 100 or 200 runs neither selector, so the company icons from
            // initViews stay selected and no margin is applied.
            if (invoiceData.getInvoiceType() == 100) {
                selectCompanyType();
            } else if (invoiceData.getInvoiceType() == 200) {
                selectPersonalType();
            }
            if (invoiceData.getInvoiceTitles() != null && !"".equals(invoiceData.getInvoiceTitles())) {
                companyNameEdit.setText(invoiceData.getInvoiceTitles());
            } else {
                // The placeholder is only a hint, so the empty-field checks on save still see an
                // empty field.
                companyNameEdit.setHint("-----");
            }

            // Runs after the selector, so the tax number is filled only for a company title. For a
            // personal title the row is hidden and the field stays empty.
            if (invoiceLayout.getVisibility() == View.VISIBLE) {
                if (invoiceData.getInvoiceEin() != null && !"".equals(invoiceData.getInvoiceEin())) {
                    invoiceNumEdit.setText(invoiceData.getInvoiceEin());
                } else {
                    invoiceNumEdit.setHint("-----");
                }
            }

            if (invoiceData.getInvoiceName() != null && !"".equals(invoiceData.getInvoiceName())) {
                nameEdit.setText(invoiceData.getInvoiceName());
            } else {
                nameEdit.setHint("-----");
            }

            if (invoiceData.getInvoicePhone() != null && !"".equals(invoiceData.getInvoicePhone())) {
                phoneEdit.setText(invoiceData.getInvoicePhone());
            } else {
                phoneEdit.setHint("-----");
            }

            if (invoiceData.getInvoiceEmail() != null && !"".equals(invoiceData.getInvoiceEmail())) {
                emailEdit.setText(invoiceData.getInvoiceEmail());
            } else {
                emailEdit.setHint("-----");
            }
        }
    }

    /**
     * 设置监听
     */
    void setClickListeners() {
        // Leaves without saving; edits are discarded.
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        confirmDeleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Deleting needs the id from invoiceData, so without it nothing is sent.
                    if (null == invoiceData) {
                        ToastUtil.showToast("数据有误，请返回重试!");
                        return;
                    }
                    // The id is turned into a string by concatenation, so an id of 42 is sent as
                    // "42".
                    invoiceService.deleteInvoiceTitle(invoiceData.getId() + "")
                            .enqueue(new Callback<Map<String, Object>>() {
                                @Override
                                public void onFailure(Call<Map<String, Object>> call, Throwable t) {
                                    // The null check makes this call harmless even though the
                                    // delete path never shows the dialog.
                                    if (null != loadingDialog) loadingDialog.dismiss();
                                    ToastUtil.showToast("网络异常");
                                }

                                @Override
                                public void onResponse(Call<Map<String, Object>> call, Response<Map<String, Object>> response) {
                                    if (null != loadingDialog) loadingDialog.dismiss();
                                    // Retrofit gives a null body for non-2xx responses, so an HTTP
                                    // error ends here silently with only the dismissal.
                                    if (response != null && response.body() != null) {
                                        // The request counts as successful only when "success" is
                                        // present and true. A non-empty server "msg" is shown in
                                        // place of the default text, on both success and failure.
                                        if (null != response.body().get("success") && (boolean) response.body().get("success")) {
                                            if (response.body().get("msg") != null && !"".equals(response.body().get("msg") + ""))
                                                ToastUtil.showToast(response.body().get("msg") + "");
                                            else ToastUtil.showToast("删除发票抬头成功");
                                            // Finishing only on success keeps the form open so the
                                            // user can retry after a failure.
                                            finish();
                                        } else {
                                            if (response.body().get("msg") != null && !"".equals(response.body().get("msg") + ""))
                                                ToastUtil.showToast(response.body().get("msg") + "");
                                            else ToastUtil.showToast("删除发票抬头失败");
                                        }
                                    }
                                }
                            });
                } catch (Exception e) {
                    // This catch covers only errors thrown while building or enqueueing the call.
                    // The callbacks run later, outside this try.
                    e.printStackTrace();
                    ToastUtil.showToast("网络异常");
                }
            }
        });
        // Each option's background, unchecked background and check mark all go to the same
        // selector, so a tap anywhere on an option selects it.
        companyCheckBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectCompanyType();
            }
        });
        companyCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectCompanyType();
            }
        });
        companyUncheckBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectCompanyType();
            }
        });
        personalCheckBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectPersonalType();
            }
        });
        personalCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectPersonalType();
            }
        });
        personalUncheckBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectPersonalType();
            }
        });
        confirmAddView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses slot 0 of the tap throttle. A tap within 1000 ms of the previous tap on
                // this button is rejected, and the rejected tap also restarts the window.
                if (!checkClickInterval(0)) {
                    ToastUtil.showToast(AppConstants.fastClickMessage);
                    return;
                }
                // Checks use the trimmed text, so a field of only spaces counts as empty. A
                // "-----" hint is not part of getText, so a placeholder field also fails.
                if (null == companyNameEdit.getText() || "".equals(companyNameEdit.getText().toString().trim())) {
                    ToastUtil.showToast("请您填写公司名称");
                    return;
                }
                // Stored untrimmed, whereas the request below sends the trimmed title.
                invoiceData.setInvoiceTitles(companyNameEdit.getText() + "");//发票数据
                // Because the selectors keep the icons in step with the user's choice,
                // companyCheck's visibility reflects the current choice.
                if (companyCheck.getVisibility() == View.VISIBLE) {//企业
                    invoiceType = 100;
                    // The tax number is required only for a company title. A personal title skips
                    // this check even if the hidden field still holds text.
                    if (null == invoiceNumEdit.getText() || "".equals(invoiceNumEdit.getText().toString().trim())) {
                        ToastUtil.showToast("请您填写税号");
                        return;
                    }
                } else {
                    invoiceType = 200;//个人
                }
                // The checks run in form order, so the first empty field is the one reported.
                if (null == nameEdit.getText() || "".equals(nameEdit.getText().toString().trim())) {
                    ToastUtil.showToast("请您填写姓名");
                    return;
                }
                if (null == phoneEdit.getText() || "".equals(phoneEdit.getText().toString().trim())) {
                    ToastUtil.showToast("请您填写手机号");
                    return;
                }
                if (null == emailEdit.getText() || "".equals(emailEdit.getText().toString().trim())) {
                    ToastUtil.showToast("请您填写邮箱地址");
                    return;
                }
                if (invoiceData == null) {
                    ToastUtil.showToast("数据有误，请返回重试！");
                    return;
                }
                // The dialog is shown here and closed in both callbacks, so it covers the whole
                // request.
                if (null != loadingDialog) loadingDialog.show();
                try {
                    // The arguments are positional strings in the order noted on each line. The
                    // tax number becomes "" for type 200, so a personal title never carries one.
                    invoiceService.updateInvoiceTitle(
                            invoiceData.getId() + "", //id
                            invoiceType + "",//type
                            companyNameEdit.getText().toString().trim(), //invoiceTitle
                            invoiceType == 100 ? invoiceNumEdit.getText().toString().trim() : "",//invoiceEin
                            nameEdit.getText().toString().trim(), //invoiceName
                            phoneEdit.getText().toString().trim(), // invoicePhone
                            emailEdit.getText().toString().trim()// invoiceEmail
                    ).enqueue(new Callback<Map<String, Object>>() {
                                @Override
                                public void onFailure(Call<Map<String, Object>> call, Throwable t) {
                                    if (null != loadingDialog) loadingDialog.dismiss();
                                    ToastUtil.showToast("网络异常");
                                }

                                @Override
                                public void onResponse(Call<Map<String, Object>> call, Response<Map<String, Object>> response) {
                                    if (null != loadingDialog) loadingDialog.dismiss();
                                    if (response != null && response.body() != null) {
                                        if (null != response.body().get("success") && (boolean) response.body().get("success")) {
                                            if (response.body().get("msg") != null && !"".equals(response.body().get("msg") + ""))
                                                ToastUtil.showToast(response.body().get("msg") + "");
                                            else ToastUtil.showToast("更新发票抬头成功");
                                            // As with delete, the screen closes only when the
                                            // server reports success.
                                            finish();
                                        } else {
                                            if (response.body().get("msg") != null && !"".equals(response.body().get("msg") + ""))
                                                ToastUtil.showToast(response.body().get("msg") + "");
                                            else ToastUtil.showToast("更新发票抬头失败");
                                        }
                                    }
                                }
                            });
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast("网络异常");
                }
            }
        });
    }

    /**
     * 初始化ui
     */
    void initViews() {
        // Each id must exist in edit_add_invoice_rise_activity, otherwise findViewById returns
        // null and the first call on that view fails.
        backLayout = findViewById(R.id.rl_back);
        confirmDeleteView = findViewById(R.id.tv_confirm_delete);
        confirmAddView = findViewById(R.id.tv_confirm_add);
        companyNameEdit = findViewById(R.id.et_company_name);
        invoiceNumEdit = findViewById(R.id.et_invoice_num);
        nameEdit = findViewById(R.id.et_name);
        phoneEdit = findViewById(R.id.et_phone);
        emailEdit = findViewById(R.id.et_emailaddress);
        invoiceLayout = findViewById(R.id.rl_invoice);
        moveLayout = findViewById(R.id.rl_move);
        companyCheckBg = findViewById(R.id.im_check_bg);
        companyUncheckBg = findViewById(R.id.im_uncheck_bg);
        companyCheck = findViewById(R.id.im_cehck);
        personalCheckBg = findViewById(R.id.im_singlecheck_bg);
        personalUncheckBg = findViewById(R.id.im_singleuncheck_bg);
        personalCheck = findViewById(R.id.im_singlecehck);
        // Starts with company selected, matching invoiceType's initial 100. The tax row's
        // visibility and moveLayout's margin stay as the layout XML defines them until a selector
        // runs.
        companyCheckBg.setVisibility(View.VISIBLE);
        companyUncheckBg.setVisibility(View.GONE);
        companyCheck.setVisibility(View.VISIBLE);
        personalCheckBg.setVisibility(View.GONE);
        personalUncheckBg.setVisibility(View.VISIBLE);
        personalCheck.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_add_invoice_rise_activity);
        // Built before the listeners are attached, because the update and delete handlers use it.
        invoiceService = ApiClient.getRetrofit().create(UserApi2.class);
        loadingDialog = new LoadingDialog2(EditInvoiceRiseActivityActivity.this,
                R.style.progressDialog);
        // Taps outside the dialog cannot close it while a request is running.
        loadingDialog.setCanceledOnTouchOutside(false);
        // initViews has to run first, because setClickListeners and showInvoiceData dereference
        // the view fields it assigns.
        initViews();
        setClickListeners();
        // Without the extra there is nothing to edit, so the screen toasts and closes.
        if (null == getIntent() || null == getIntent().getSerializableExtra("data")) {
            ToastUtil.showToast("没有数据，请返回后重试");
            finish();
        } else {
            // The cast requires the sender to put an InvoiceTitleBean.Result under "data".
            invoiceData = (InvoiceTitleBean.Result) getIntent().getSerializableExtra("data");
            if (null == invoiceData) {
                ToastUtil.showToast("没有数据，请返回后重试");
                finish();
            }
            // showInvoiceData checks for null itself, so this call is harmless when invoiceData is
            // null.
            showInvoiceData();
        }
    }

    /**
     * 三种点击类型各自的上次点击时间
     */
    private long firstClickTime;
    /**
     * Each slot starts at 0, so the first tap always passes: the current time minus 0 is far above
     * 1000.
     */
    private long secondClickTime;
    private long thirdClickTime;
    /**
     * 点击时间间隔
     */
    private final int clickInterval = 1000;

    /**
     * 判断点击时间间隔
     *
     * @param pointType 点击类型 0 点击1  1 点击2 2 点击3
     * @return 距上次点击是否已超过间隔
     */
    public boolean checkClickInterval(int pointType) {
        // Each pointType has its own timestamp, and a rejected tap also moves that timestamp
        // forward. Example: taps at 5000 (passes), 5600 (rejected, slot now 5600), 6400 (rejected,
        // 800 < 1000), 7500 (passes).
        if (pointType == 0) {
            long currentClickTime = System.currentTimeMillis();
            if ((currentClickTime - firstClickTime) >= clickInterval) {
                Log.d("currentClickTime", "time1=" + (currentClickTime - firstClickTime));
                firstClickTime = currentClickTime;
                return true;
            } else {
                firstClickTime = currentClickTime;
                return false;
            }
        } else if (pointType == 1) {
            long currentClickTime = System.currentTimeMillis();
            if ((currentClickTime - secondClickTime) >= clickInterval) {
                Log.d("currentClickTime", "time2=" + (currentClickTime - secondClickTime));
                secondClickTime = currentClickTime;
                return true;
            } else {
                secondClickTime = currentClickTime;
                return false;
            }
        } else if (pointType == 2) {
            long currentClickTime = System.currentTimeMillis();
            if ((currentClickTime - thirdClickTime) >= clickInterval) {
                Log.d("currentClickTime", "time3=" + (currentClickTime - thirdClickTime));
                thirdClickTime = currentClickTime;
                return true;
            } else {
                thirdClickTime = currentClickTime;
                return false;
            }
        } else {
            // Any pointType outside 0 to 2 is always rejected and updates no timestamp.
            return false;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closes the dialog when the activity leaves the foreground so it is not left showing.
        // Later callbacks still call dismiss, guarded only by the null check.
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
