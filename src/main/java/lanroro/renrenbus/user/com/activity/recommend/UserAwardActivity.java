/*
 * Shows the user's recommendation statistics, sends an entered amount for calculation and shares
 * an invitation as a mini program. RecommendPresenter is attached in onCreate and detached in
 * onDestroy. Each onResume shows the inherited progressDialog and asks the presenter for the
 * statistics, which arrive through showRecommendDetail(). A calculation goes out through
 * requestRecommend(), and showWarning() writes text into the result view. A successful detail
 * builds shareData and starts a Glide load of its image into shareBitmap, and both share buttons
 * pass those two values to WxShare.
 */
package lanroro.renrenbus.user.com.activity.recommend;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.api.RecommendApi;
import lanroro.renrenbus.user.com.api.UserApi2;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.base.WebViewActivity;
import lanroro.renrenbus.user.com.bean.ArtManagerBean;
import lanroro.renrenbus.user.com.bean.RecommendInfoBean;
import lanroro.renrenbus.user.com.bean.ShareProceduresBean;
import lanroro.renrenbus.user.com.contract.MessageErrorView;
import lanroro.renrenbus.user.com.contract.RecommendDetailView;
import lanroro.renrenbus.user.com.presenter3.RecommendPresenter;
import lanroro.renrenbus.user.com.network.ApiClient;
import lanroro.renrenbus.user.com.util.ActivityNavigator;
import lanroro.renrenbus.user.com.util.ToastUtil;
import lanroro.renrenbus.user.com.util.LoadingDialog2;
import lanroro.renrenbus.user.com.util.share.WxShare;

public class UserAwardActivity extends BaseActivity implements MessageErrorView, RecommendDetailView {
    /**
     * Set from a Glide callback after the detail arrives. It stays null until the image finishes
     * loading and is passed to the share call as it is.
     */
    public Bitmap shareBitmap;
    @BindView(R.id.tv_recommend_total_count)
    TextView tvRecommendTotalCount;
    @BindView(R.id.tv_dealers_number)
    TextView tvDealersNumber;
    @BindView(R.id.tv_in_transaction)
    TextView tvInTransaction;

    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.btn_calculation)
    Button btnCalculation;
    @BindView(R.id.tv_calculation_money)
    TextView tvCalculationMoney;

    /**
     * Replaced with a new dialog on every share tap and handed to WxShare along with the share
     * data.
     */
    private LoadingDialog2 loadingDialog;
    /**
     * Null until showRecommendDetail() receives a success flag.
     */
    private ShareProceduresBean shareData;
    public RecommendApi inviteApi;
    private RecommendPresenter calculator;

    /**
     * Creates the presenter only once and registers this activity as both its message view and its
     * detail view; onDestroy() undoes the registration.
     */
    private void initCalculator() {
        if (calculator == null) {
            calculator = new RecommendPresenter();
        }
        calculator.attachView(this, this);
    }

    /**
     * 计算
     */
    private void watchMoneyInput() {
        // Only afterTextChanged acts. The button is enabled with the checked background whenever
        // the field holds any text, and disabled with the unchecked one when it is empty. Typing 5
        // enables it, and deleting back to an empty field disables it. Until the first edit, the
        // button keeps the state set by the layout.
        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().equals("")) {

                    btnCalculation.setEnabled(false);
                    btnCalculation.setBackgroundResource(R.drawable.bg_btn_revenue_uncheck_shape);
                } else {
                    btnCalculation.setEnabled(true);
                    btnCalculation.setBackgroundResource(R.drawable.bg_btn_revenue_check_shape);
                }
            }
        });

    }

    /**
     * progressDialog is not declared here, so it comes from BaseActivity. It cannot be dismissed
     * by touching outside, so it stays until a callback dismisses it.
     */
    private void initDialogs() {
        progressDialog = new LoadingDialog2(this, R.style.common_dialog_theme);
        progressDialog.setCanceledOnTouchOutside(false);
        inviteApi = ApiClient.getRetrofit().create(RecommendApi.class);
    }

    /**
     * Same flow as on the prize screen: fetch the article for key, then open WebViewActivity with
     * title and linkUrl; a null body only dismisses the loader.
     */
    @Override
    public void openWebPage(String title, String key) {

        if (null != progressDialog) {
            progressDialog.show();
        }
        ApiClient.getRetrofit().create(UserApi2.class).getArticleManagement(key).enqueue(new Callback<ArtManagerBean>() {
            @Override
            public void onFailure(Call<ArtManagerBean> call, Throwable t) {
                if (null != progressDialog) {
                    progressDialog.dismiss();
                }
                ToastUtil.showToast("网络错误");

            }

            @Override
            public void onResponse(Call<ArtManagerBean> call, Response<ArtManagerBean> response) {
                if (null != progressDialog) {
                    progressDialog.dismiss();
                }

                ArtManagerBean data = response.body();
                if (null != data) {
                    if (null != data.getSuccess() && data.getSuccess()) {

                        Bundle bundle = new Bundle();
                        bundle.putString("title", title);
                        bundle.putString("linkUrl", response.body().getUrl());
                        ActivityNavigator.startWithExtras(UserAwardActivity.this, WebViewActivity.class, bundle);
                    } else {
                        ToastUtil.showToast(data.getMsg());
                    }
                }
            }
        });

    }

    /**
     * RecommendDetailView callback. It dismisses the loader before any checks, so the loader
     * closes on success and error alike.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void showRecommendDetail(RecommendInfoBean recommendDetail) {
        if (null != progressDialog) {
            progressDialog.dismiss();
        }

        if (null != recommendDetail) {
            // The boxed success flag is null-checked before unboxing, and null counts as failure.
            if (null != recommendDetail.getSuccess() && recommendDetail.getSuccess()) {
                shareData = new ShareProceduresBean();
                shareData.setTitle("" + recommendDetail.getShareTitle());
                shareData.setPath("" + recommendDetail.getPath());
                shareData.setUserName("" + recommendDetail.getAppletUserName());
                shareData.setImgUrl("" + recommendDetail.getShareUrl());
                // Glide loads the share image asynchronously as a Bitmap, so a share tapped before
                // onResourceReady runs still sends a null bitmap.
                Glide.with(this)
                        .asBitmap()
                        .load(shareData.getImgUrl())
                        .into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {

                            @Override
                            public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                                shareBitmap = resource;
                            }
                        });
                // People, order count and total money fill the three counters, prefixed with "" so
                // a null shows as the text null.
                tvRecommendTotalCount.setText("" + recommendDetail.getPeopleNum());
                tvDealersNumber.setText("" + recommendDetail.getOrderNum());
                tvInTransaction.setText("" + recommendDetail.getTotalMoney());
            } else {
                showToast2("" + recommendDetail.getMsg());

            }

        } else {
            showToast2("网络错误");

        }

    }

    /**
     * Unlike showWarning(), this does not dismiss the loader.
     */
    @Override
    public void showMessage(String message) {
        showToast2(message);
    }

    /**
     * Dismisses the loader shown by the calculate button and writes the given text into
     * tvCalculationMoney.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void showWarning(String warning) {
        if (null != progressDialog) {
            progressDialog.dismiss();
        }
        tvCalculationMoney.setText("" + warning);
    }

    @OnClick({R.id.tv_income_details, R.id.tv_detail_rules, R.id.btn_invitation_award, R.id.iv_nav_share, R.id.btn_calculation, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_calculation:
                if (null != progressDialog) {
                    progressDialog.show();
                }

                // The raw text is sent unparsed; the watcher only guarantees it is not empty when
                // the button is enabled.
                calculator.requestRecommend(etMoney.getText().toString());
                break;
            // 查看收益明细
            case R.id.tv_income_details:
                startActivity(new Intent(this, InComeDetailActivity.class));
                break;
            case R.id.tv_detail_rules:
                openWebPage("推荐规则", "orderRecommendationRules");
                break;
            case R.id.btn_invitation_award:
            case R.id.iv_nav_share:
                // Both share buttons use this case. If the detail has not loaded yet, shareData
                // and shareBitmap are null when passed.
                loadingDialog = new LoadingDialog2(this, R.style.common_dialog_theme, "正在创建链接");
                loadingDialog.showDialog();
                WxShare.shareMiniProgramWithDialog(loadingDialog, 0, shareData, shareBitmap);
                break;

            default:
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_prizes);
        ButterKnife.bind(this);
        // Dialogs come first because onResume() and the view callbacks use progressDialog.
        initDialogs();
        initCalculator();
        watchMoneyInput();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Mirrors the attachView() call in initCalculator() with the same two views.
        if (null != calculator) {
            calculator.detachView(this, this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shown before each reload; showRecommendDetail() dismisses it.
        if (null != progressDialog) {
            progressDialog.show();
        }
        if (null != calculator) {
            calculator.loadRecommendInfo();
        }
    }

}
