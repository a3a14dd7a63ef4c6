/*
 * Lets the user withdraw cash to WeChat. onCreate wires the back button and a confirm button. A
 * click on confirm checks the typed amount against the intent extras isBinding and cashBack, then
 * shows a confirmation dialog. Confirming the dialog creates a UserApi2 from ApiClient's Retrofit
 * instance and enqueues withdrawCash with the raw text of the amount field. The server's msg is
 * toasted on response, and a fixed network-error toast appears on failure. The intent is read
 * again on every click, so the caller must set the extras before launch.
 */
package lanroro.renrenbus.user.com.activity.me.redenvelopes;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.api.UserApi2;
import lanroro.renrenbus.user.com.network.ApiClient;
import lanroro.renrenbus.user.com.util.ToastUtil;

public class CashWithdrawalActivity extends AppCompatActivity {
    RelativeLayout rlBack;
    TextView tvTitle;
    EditText etWithdrawMoney;
    LinearLayout llSure;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_withdrawal);
        etWithdrawMoney = findViewById(R.id.my_withdraw_money);
        rlBack = findViewById(R.id.rl_back);
        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("微信提现");

        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        llSure = findViewById(R.id.ll_sure);
        llSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Validation runs only when isBinding is present and non-empty; otherwise every
                // check below is skipped and the confirm dialog opens directly. The value "0"
                // blocks withdrawal, and any other value goes on to the amount checks.
                if (getIntent() != null && getIntent().getStringExtra("isBinding") != null && !"".equals(getIntent().getStringExtra("isBinding"))) {
                    if (getIntent().getStringExtra("isBinding").equals("0")) {// 如果是0  则提示需要先绑定微信
                        ToastUtil.show("请先微信授权绑定平台APP");
                        return;
                    } else { // 提现

                        // 先判断是否有输入内容
                        if (etWithdrawMoney.getText().toString().equals("")) {
                            ToastUtil.show("请输入提现金额");
                            return;
                        }


                        // Rejects only amounts strictly below 5, so 5 itself passes; for example
                        // "4.5" stops here and "5" continues.
                        if (Double.parseDouble(etWithdrawMoney.getText().toString())<5){
                            ToastUtil.show("您输入的金额需大于5元");
                            return;
                        }



                        // cashBack falls back to -1 when the extra is absent, so then every amount
                        // of 5 or more is refused. With cashBack 8.0, "10" is refused and "6"
                        // passes.
                        if (Double.parseDouble(etWithdrawMoney.getText().toString()) > getIntent().getDoubleExtra("cashBack", -1)) {

                            ToastUtil.show("提现金额不能大于余额哦");
                            return;
                        }
                    }
                }

                final com.flyco.dialog.widget.NormalDialog dialog = new com.flyco.dialog.widget.NormalDialog(CashWithdrawalActivity.this);
                dialog.content("是否立即提现至微信钱包？")
                        .title("温馨提示")
                        .style(1)
                        .titleTextSize(23f)
                        .showAnim(new com.flyco.animation.BounceEnter.BounceTopEnter())
                        .dismissAnim(new com.flyco.animation.SlideExit.SlideBottomExit())
                        .bgColor(Color.parseColor("#FFFFFF"))
                        .cornerRadius(15f)
                        .contentTextColor(Color.parseColor("#000000"))
                        .dividerColor(Color.parseColor("#222222"))
                        .setCanceledOnTouchOutside(false);
                dialog.show();


                // The first listener only closes the dialog; the second sends the withdrawal
                // request.
                dialog.setOnBtnClickL(new com.flyco.dialog.listener.OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                }, new com.flyco.dialog.listener.OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        try {
                            UserApi2 userApi = ApiClient.getRetrofit().create(UserApi2.class);
                            // The amount goes to the server as the unparsed string from the field,
                            // not the double used in the checks above.
                            Call<Map<String, Object>> mycatapiCall = userApi.withdrawCash(etWithdrawMoney.getText().toString());
                            mycatapiCall.enqueue(new Callback<Map<String, Object>>() {
                                @Override
                                public void onResponse(Call<Map<String, Object>> call, Response<Map<String, Object>> response) {
                                    if (response != null && response.body() != null) {
                                        if ((Boolean) (response.body().get("success"))) {
                                            // Success and failure are handled alike: a non-empty
                                            // msg from the body is toasted either way, and a
                                            // missing or empty msg shows nothing.
                                            if (response.body().get("msg") != null && !"".equals(response.body().get("msg"))) {
                                                ToastUtil.show((String) response.body().get("msg"));
                                            }
                                        } else {
                                            if (response.body().get("msg") != null && !"".equals(response.body().get("msg"))) {
                                                ToastUtil.show((String) response.body().get("msg"));
                                            }
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Call<Map<String, Object>> call, Throwable t) {
                                    ToastUtil.show("网络请求错误");
                                }
                            });
                        } catch (Exception e) {
                            ToastUtil.show("网络请求错误");
                        }

                        // Runs right after enqueue, so the dialog closes before the server
                        // answers; the callback shows its toast later on its own.
                        dialog.dismiss();
                    }
                });

            }
        });
    }
}
