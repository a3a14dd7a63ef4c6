/*
 * Shows the travel-fund account screen. It displays a balance, an optional tip banner, and one tab
 * per entry in the travel-fund string array, each tab holding a TravelFundFragment. The fragments
 * post KeyValuePair events through EventBus, and travelFundEvent copies the balance and tip from
 * them into the header. Clicking the pay-for-travel view shows the loading dialog and asks
 * ActivityPresenter for the launch campaign. showLaunchCampaign then opens either a gold dialog,
 * the operate screen, or a non-cancelable notice. EventBus registration in initViews is paired
 * with unregistering in onDestroy.
 */
package lanroro.renrenbus.user.com.activity.me.travelfund;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.base.TitledFragmentAdapter;
import lanroro.renrenbus.user.com.bean.HelpProgressBean;
import lanroro.renrenbus.user.com.bean.LaunchCampaignBean;
import lanroro.renrenbus.user.com.bean.RecommendInfoBean;
import lanroro.renrenbus.user.com.bean.SharePicBean;
import lanroro.renrenbus.user.com.bean.TravelFundActivityBean;
import lanroro.renrenbus.user.com.contract.travelfund.TravelFundActivityView;
import lanroro.renrenbus.user.com.event.KeyValuePair;
import lanroro.renrenbus.user.com.net.base.BaseResult;
import lanroro.renrenbus.user.com.presenter.travel.ActivityPresenter;
import lanroro.renrenbus.user.com.util.ActivityNavigator;
import lanroro.renrenbus.user.com.util.AppConstants;
import lanroro.renrenbus.user.com.util.LoadingDialog2;
import lanroro.renrenbus.user.com.view.dialog.CommonDefaultDialog;
import lanroro.renrenbus.user.com.view.dialog.TravelGoldDialog;

/**
 * @Description 出行金账户
 */
public class TravelFundAccountActivity extends BaseActivity implements TravelFundActivityView {

  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.tv_right_des)
  TextView tvRightDes;
  @BindView(R.id.tab_layout)
  TabLayout tabLayout;
  @BindView(R.id.viewpager)
  ViewPager viewpager;
  @BindView(R.id.tv_travel_fund_money)
  TextView tvTravelFundMoney;
  @BindView(R.id.tv_travel_name)
  TextView tvTravelName;
  @BindView(R.id.tv_travel_fund_tips)
  TextView tvTravelFundTips;
  @BindView(R.id.ll_tip_view)
  LinearLayout llTipView;

  /**
   * A fresh Bundle is assigned on every loop pass in initViews, so each fragment gets its own
   * arguments even though this field holds only the last one.
   */
  private Bundle bundle;
  private ArrayList<Fragment> fragments;
  private List<String> tabTitles = new ArrayList<>();
  private TitledFragmentAdapter pagerAdapter;

  private ActivityPresenter campaignPresenter;
  private LoadingDialog2 loadingDialog;
  private CommonDefaultDialog messageDialog;

  /**
   * 初始化presenter
   */
  private void initPresenter() {
    campaignPresenter = new ActivityPresenter(this);
  }

  /**
   * 设置Tab选中字体加粗，不选中恢复原样
   */
  private void initTabLayout() {
    // If tab.getCustomView() is null, tab.setCustomView is called with custom_tab_layout_text. The view found afterwards
    // must contain a TextView with id android.R.id.text1, or the following lines throw.
    tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabReselected(TabLayout.Tab tab) {

      }

      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        // The custom view is created on first use, so selecting or unselecting a tab works whether
        // or not it already has one.
        if (tab.getCustomView() == null) {
          tab.setCustomView(R.layout.custom_tab_layout_text);
        }
        TextView textView = tab.getCustomView().findViewById(android.R.id.text1);
        // The selected tab reuses the TabLayout's own text colour list, while unselected tabs get
        // a fixed grey; both use size 14.
        textView.setTextColor(tabLayout.getTabTextColors());
        textView.setTextSize(14);
        textView.getPaint().setFakeBoldText(true);
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {
        if (tab.getCustomView() == null) {
          tab.setCustomView(R.layout.custom_tab_layout_text);
        }
        TextView textView = tab.getCustomView().findViewById(android.R.id.text1);
        textView.setTextSize(14);
        textView.setTextColor(Color.parseColor("#858B9C"));
        textView.getPaint().setFakeBoldText(false);

      }
    });
  }

  @Override
  protected void onCreate(Bundle paramBundle) {
    super.onCreate(paramBundle);
    setContentView(R.layout.activity_travel_fund_account);
    ButterKnife.bind(this);
    setStatusBarTextDark();
    // initViews runs before initPresenter. Clicks that reach campaignPresenter can only arrive after
    // onCreate has returned.
    initViews();
    initPresenter();
    initTabLayout();

  }

  /**
   * 初始化View
   */
  private void initViews() {
    // Registering here must pair with the unregister in onDestroy. EventBus rejects a second
    // registration of the same subscriber.
    EventBus.getDefault().register(this);
    tvTitle.setText("出行金");
    tvRightDes.setText("使用规则");
    // The banner's starting visibility follows the static flag, which the close button sets to
    // false.
    if (AppConstants.defaultEnabled){
      llTipView.setVisibility(View.VISIBLE);
    }else {
      llTipView.setVisibility(View.GONE);
    }
    //设置字体加粗
    TextPaint textPaint = tvTravelFundMoney.getPaint();
    textPaint.setFakeBoldText(true);
    tvTravelName.getPaint().setFakeBoldText(true);
    loadingDialog = new LoadingDialog2(this, R.style.progressDialog);
    loadingDialog.setCanceledOnTouchOutside(false);

    // The tab count equals the length of this string array; Arrays.asList gives a fixed-size list.
    tabTitles = Arrays.asList(getResources().getStringArray(R.array.mine_travel_fund));
    fragments = new ArrayList<>();

    for (int i = 0; i < tabTitles.size(); i++) {
      bundle = new Bundle();
      // payType is the tab position plus one; for example, three titles give fragments with
      // payType 1, 2 and 3.
      bundle.putInt("payType", i+1);
      fragments.add(TravelFundFragment.newInstance(bundle));
    }

    pagerAdapter = new TitledFragmentAdapter(getSupportFragmentManager(), fragments, tabTitles);
    viewpager.setAdapter(pagerAdapter);
    // setupWithViewPager builds the tabs from the adapter's pages and keeps the tab selection and
    // page position in sync.
    tabLayout.setupWithViewPager(viewpager);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);

  }

  @OnClick
  public void onViewClicked(View view) {
    // The ids match the four views the generated binding attaches to this method; any other id
    // falls through to default.
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
      case R.id.tv_right_des:
        openWebPage("使用规则", "activity-use-rule");
        break;
      case R.id.iv_close:
        // Clearing the static flag also affects any later screen that reads
        // AppConstants.defaultEnabled.
        AppConstants.defaultEnabled = false;
        llTipView.setVisibility(View.GONE);
        break;
      case R.id.tv_pay_for_travel:
        showLoading();
        // The result returns through showLaunchCampaign.
        campaignPresenter.fetchLaunchCampaign();
        break;
      default:
        break;
    }
  }

  /**
   * 更新出行金金额和提示
   */
  @SuppressLint("SetTextI18n")
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void travelFundEvent(KeyValuePair kevValuePair) {
    // The event key is the balance text. The fragment builds it by string concatenation, e.g. a
    // money value of 12.5 arrives as "12.5".
    tvTravelFundMoney.setText("" + kevValuePair.getKey());
    // A null or empty tip hides the banner. After an event, the banner follows the event's tip
    // rather than the static flag.
    if (!TextUtils.isEmpty(kevValuePair.getValue())) {
      llTipView.setVisibility(View.VISIBLE);
      tvTravelFundTips.setText("" + kevValuePair.getValue());
    } else {
      llTipView.setVisibility(View.GONE);
    }
  }

  @Override
  public void showLoading() {
    if (loadingDialog != null) {
      loadingDialog.show();
    }
  }

  @Override
  public void hideLoading() {
    if (loadingDialog != null) {
      loadingDialog.dismiss();
    }
  }

  @Override
  public void showResult(BaseResult data) {

  }

  @Override
  public void showLaunchCampaign(LaunchCampaignBean bean) {
    if (bean.isSuccess()) {
      // Only an isNew value of exactly 1 opens the gold dialog; every other value goes to the
      // operate screen.
      if (bean.getIsNew()== 1) {
        // The last argument is the gap to the next grade; for example, a price of 5 and a next
        // grade of 20 give 15.
        TravelGoldDialog dialog= new TravelGoldDialog(this, R.style.common_dialog_theme, bean.getPrice(), bean.getNextGrade() - bean.getPrice());
        dialog.showDialog();
      }else {
        ActivityNavigator.start(this, TravelFundOperateActivity.class);
      }
    }else {
      // The dialog is stored in a field so the confirm listener can dismiss it.
      messageDialog = new CommonDefaultDialog(this, R.style.common_dialog_theme)
          .setTitleText("温馨提示")
          .setContentText("平台检测到您的账号涉嫌违规，无法参与出行金活动，" +
              "如有异议，请在【我的>客服服务】联系我们~")
          .setContentTextSize(14)
          .setCancelAndDividerVisible(false)
          .setConfirmText("我知道了")
          .setConfirmTextColor(R.color.color_333333)
          .setConfirmListener(new CommonDefaultDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
              messageDialog.dismiss();
            }
          })
          .showFullWidth();
      // Cancelling is switched off after showing, so back presses and outside touches cannot close
      // it; only the confirm button dismisses it.
      messageDialog.setCancelable(false);
      messageDialog.setCanceledOnTouchOutside(false);
    }
  }

  @Override
  public void showActivity(TravelFundActivityBean data) {

  }

  @Override
  public void showRecommendInfo(RecommendInfoBean data) {

  }

  @Override
  public void showSharePic(SharePicBean shareBean) {

  }

  @Override
  public void showHelpProgress(HelpProgressBean bean) {

  }


}
