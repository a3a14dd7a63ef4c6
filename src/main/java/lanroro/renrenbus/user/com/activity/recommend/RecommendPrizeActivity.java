/*
 * Shows the user's recommendation counts and offers invite, rules, withdrawal and
 * my-recommendations actions. Each onResume shows progressDialog15 and calls loadRecommendInfo();
 * a successful response fills three counters and builds shareData. The invite button opens a
 * ShareDialog only once shareData exists, and its share action fetches an applet URL through
 * sendInviteSms(2) and opens an SMS composer with it. Every request shows progressDialog15 first
 * and dismisses it in each callback, so init() must create the dialog and recommendApi before
 * onResume.
 */
package lanroro.renrenbus.user.com.activity.recommend;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.api.RecommendApi;
import lanroro.renrenbus.user.com.api.UserApi2;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.base.WebViewActivity;
import lanroro.renrenbus.user.com.bean.ArtManagerBean;
import lanroro.renrenbus.user.com.bean.RecommendAppleUrlBean;
import lanroro.renrenbus.user.com.bean.RecommendBean;
import lanroro.renrenbus.user.com.bean.ShareProceduresBean;
import lanroro.renrenbus.user.com.network.ApiClient;
import lanroro.renrenbus.user.com.util.ActivityNavigator;
import lanroro.renrenbus.user.com.util.AppConstants;
import lanroro.renrenbus.user.com.util.ClickUtil;
import lanroro.renrenbus.user.com.util.LoadingDialog2;
import lanroro.renrenbus.user.com.util.ToastUtil;
import lanroro.renrenbus.user.com.util.share.StoragePermission;
import lanroro.renrenbus.user.com.view.recommend.ShareDialog;

public class RecommendPrizeActivity extends BaseActivity {
    @BindView(R.id.tv_recommend_total_count)
    TextView tvRecommendTotalCount;
    @BindView(R.id.tv_dealers_number)
    TextView tvDealersNumber;
    @BindView(R.id.tv_in_transaction)
    TextView tvInTransaction;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Replaced by a new empty Bundle on every click in onClick(), so nothing put into it survives
     * to the next click.
     */
    private Bundle extras;
    /**
     * Stays null until loadRecommendInfo() gets a successful body.
     */
    private ShareProceduresBean shareData;
    /**
     * Created in init(). Callers show it before a request, and each callback dismisses it whether
     * the call succeeds, fails or returns an error flag.
     */
    public LoadingDialog2 progressDialog15;
    public RecommendApi recommendApi;

    /**
     * Requests the counts asynchronously, and Retrofit delivers the callback on the main thread,
     * so views are updated directly. It runs on every onResume, so returning to the screen
     * refreshes both the counters and shareData.
     */
    private void loadRecommendInfo() {
        //获取信息
        recommendApi.getRecommendCount().enqueue(new Callback<RecommendBean>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(Call<RecommendBean> call, Response<RecommendBean> response) {
                if (null != progressDialog15) {
                    progressDialog15.dismiss();
                }
                if (null != response.body()) {
                    // getSuccess() is a boxed Boolean, so the null check avoids an unboxing
                    // exception; a null flag is handled as a failure and the server message is
                    // shown.
                    if (null != response.body().getSuccess() && response.body().getSuccess()) {
                        shareData = new ShareProceduresBean();
                        // Prefixing with "" makes each value a String, so a null field becomes the
                        // text null in the share data.
                        shareData.setTitle("" + response.body().getShareTitle());
                        shareData.setPath("" + response.body().getPath());
                        shareData.setUserName("" + response.body().getAppletUserName());
                        shareData.setImgUrl("" + response.body().getShareUrl());

                        // Total, completed and in-progress counts go to the three counters in that
                        // order.
                        tvRecommendTotalCount.setText("" + response.body().getCountTotal());
                        tvDealersNumber.setText("" + response.body().getCountDone());
                        tvInTransaction.setText("" + response.body().getCountIng());
                    } else {
                        ToastUtil.showToast(response.body().getMsg());
                    }
                } else {
                    // Retrofit leaves body() null for non-2xx responses, so that case gets the
                    // generic network error toast.
                    ToastUtil.showToast("网络错误");
                }

            }

            @Override
            public void onFailure(Call<RecommendBean> call, Throwable t) {
                if (null != progressDialog15) {
                    progressDialog15.dismiss();
                }
                ToastUtil.showToast("网络错误");
            }
        });
    }

    /**
     * 分享短信
     */
    private void sendInviteSms(int type) {
        // The type argument is forwarded to getAppletUrl(). The only call site passes 2 and shows
        // progressDialog15 first, and this callback dismisses it.
        recommendApi.getAppletUrl(type).enqueue(new Callback<RecommendAppleUrlBean>() {

            @Override
            public void onResponse(Call<RecommendAppleUrlBean> call, Response<RecommendAppleUrlBean> response) {
                if (null != progressDialog15) {
                    progressDialog15.dismiss();
                }
                if (null != response.body()) {
                    if (null != response.body().getSuccess() && response.body().getSuccess()) {
                        // ACTION_SENDTO with an smsto: URI opens an SMS app, and the returned URL
                        // becomes the message text through the sms_body extra.
                        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:手机号"));
                        intent.putExtra("sms_body", response.body().getUrl()
                        );
                        startActivity(intent);
                    } else {
                        ToastUtil.showToast(response.body().getMsg()
                        );
                    }
                } else {
                    ToastUtil.showToast("网络错误");
                }


            }

            @Override
            public void onFailure(Call<RecommendAppleUrlBean> call, Throwable t) {
                if (null != progressDialog15) {
                    progressDialog15.dismiss();
                }
                ToastUtil.showToast("网络错误");
            }
        });
    }

    /**
     * Must run after ButterKnife.bind(), since it writes to tvTitle, and before onResume(), which
     * uses both objects created here.
     */
    private void init() {
        tvTitle.setText("推荐有奖");
        progressDialog15 = new LoadingDialog2(this, R.style.progressDialog);
        recommendApi = ApiClient.getRetrofit().create(RecommendApi.class);

    }

    /**
     * Looks up an article by key and opens it in WebViewActivity with the extras title and
     * linkUrl. A null body only dismisses the loader, with no toast; a false or null success flag
     * shows the server message.
     */
    @Override
    public void openWebPage(String title, String key) {

        if (null != progressDialog15) {
            progressDialog15.show();
        }
        ApiClient.getRetrofit().create(UserApi2.class).getArticleManagement(key).enqueue(new Callback<ArtManagerBean>() {
            @Override
            public void onFailure(Call<ArtManagerBean> call, Throwable t) {
                if (null != progressDialog15) {
                    progressDialog15.dismiss();
                }
                ToastUtil.showToast("网络错误");

            }

            @Override
            public void onResponse(Call<ArtManagerBean> call, Response<ArtManagerBean> response) {
                if (null != progressDialog15) {
                    progressDialog15.dismiss();
                }

                ArtManagerBean data = response.body();

                if (null != data) {
                    if (null != data.getSuccess() && data.getSuccess()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("title", title);
                        bundle.putString("linkUrl", response.body().getUrl());
                        ActivityNavigator.startWithExtras(RecommendPrizeActivity.this, WebViewActivity.class, bundle);
                    } else {
                        ToastUtil.showToast(data.getMsg());
                    }
                }
            }
        });

    }

    @Override
    public void onActivityReenter(int resultCode, Intent data) {
        super.onActivityReenter(resultCode, data);
        if (resultCode == 1) {
            ToastUtil.showToast("回调了权限");

        }
    }

    @OnClick({R.id.tv_recommend_note, R.id.tv_mine_recommend, R.id.tv_at_the_invite, R.id.iv_back, R.id.tv_withdrawal_cash})
    public void onClick(View view) {

        extras = new Bundle();
        switch (view.getId()) {

            case R.id.tv_at_the_invite:
                //邀请推荐
                if (null != shareData) {
                    // Reached only when shareData is set; before the first successful load the tap
                    // is ignored without feedback.
                    new ShareDialog(this, R.style.common_dialog_theme, shareData, new ShareDialog.ShareMessageListener() {
                        @Override
                        public void onShareClick(View v) {
                            // The loader is shown here because sendInviteSms() only dismisses it.
                            if (null != progressDialog15) {
                                progressDialog15.show();
                            }
                            sendInviteSms(2);
                        }
                    }).showAtBottom();
                }

                break;

            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_mine_recommend:

                ActivityNavigator.startWithExtras(this, MineRecommendActivity.class, extras);
                break;
            case R.id.tv_withdrawal_cash:
                // When isFastClick(0) returns false, the tap is rejected with a toast and the
                // method returns before extras is filled or anything is started.
                if (!ClickUtil.isFastClick(0)) {
                    ToastUtil.showToast(AppConstants.fastClickMessage);
                    return;
                }
                extras.putString("title", "推荐奖励");
                ActivityNavigator.startWithExtras(this, WithDrawCashActivity.class, extras);

                break;
            case R.id.tv_recommend_note:
                // The key rewardRules selects the article the web page shows.
                openWebPage("推荐规则", "rewardRules");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: the layout must be set before bind() finds views, and bind() must run
        // before init() touches tvTitle.
        setContentView(R.layout.activity_recommend);
        ButterKnife.bind(this);
        init();

        StoragePermission.requestStoragePermission(this);
    }

    @Override
    protected void onResume() {
        // Shown before the request; loadRecommendInfo() dismisses it in both callbacks.
        super.onResume();
        if (null != progressDialog15) {
            progressDialog15.show();
        }
        loadRecommendInfo();
    }
}
