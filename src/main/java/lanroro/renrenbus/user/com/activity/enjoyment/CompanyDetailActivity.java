/*
 * Shows a charter company's detail page. onCreate binds the views, reads the launch extras and
 * requests the company detail by driverId, then registers a page listener. The asynchronous
 * response fills the header views and builds a two-page ViewPager (EnjoymentFragment and
 * EnjoymentCommentFragment) attached to the sliding tab strip, and both pages receive the same
 * Bundle extended with driverId and companyId. The page listener restyles tab titles from
 * tabTitles, which is an empty list until a successful response replaces it. A failed request, a
 * null body, an unsuccessful result or a synchronous exception each ends in a toast and leaves the
 * pager empty.
 */
package lanroro.renrenbus.user.com.activity.enjoyment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.api.OrderApi2;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.base.TitledFragmentAdapter;
import lanroro.renrenbus.user.com.bean.EnjoymentCompanyBean;
import lanroro.renrenbus.user.com.network.ApiClient;
import lanroro.renrenbus.user.com.fragment.enjoyment.EnjoymentCommentFragment;
import lanroro.renrenbus.user.com.fragment.enjoyment.EnjoymentFragment;
import lanroro.renrenbus.user.com.util.ToastUtil;
import lanroro.renrenbus.user.com.util.star.StarRatingView;

/**
 * 包车公司
 */
public class CompanyDetailActivity extends BaseActivity {

	/**
	 * Assigned from R.id.container on every initData call; being static, it holds the container of
	 * the most recently created instance.
	 */
	public static RelativeLayout containerLayout;

	@BindView(R.id.iv_company_bg)
	View ivCompanyBg;
	@BindView(R.id.tv_company_name)
	TextView tvCompanyName;
	@BindView(R.id.tv_company_address)
	TextView tvCompanyAddress;
	@BindView(R.id.tv_score_name)
	TextView tvScoreName;
	@BindView(R.id.tv_order_number)
	TextView tvOrderNumber;
	@BindView(R.id.tv_order_form_number)
	TextView tvOrderFormNumber;
	@BindView(R.id.tv_evaluate_one)
	TextView tvEvaluateOne;
	@BindView(R.id.tv_evaluate_two)
	TextView tvEvaluateTwo;
	@BindView(R.id.ll_evaluate)
	LinearLayout llEvaluate;
	@BindView(R.id.sl_tab_layout)
	SlidingTabLayout slTabLayout;
	@BindView(R.id.vp)
	ViewPager vp;
	@BindView(R.id.my_star_rating)
	StarRatingView myStarRating;

	private String companyIdText;
	/**
	 * The launch extras; the response handler adds driverId and companyId to this same Bundle and
	 * hands it to both fragments.
	 */
	private Bundle intentExtras;
	/**
	 * Starts empty, so the page listener's loop runs zero times until a successful response swaps
	 * in the enjoy_car string array.
	 */
	private List<String> tabTitles = new ArrayList<>();
	private List<Fragment> fragments;
	private TitledFragmentAdapter pagerAdapter;
	/**
	 * Sent as the request parameter: -1 when the extras lack "driverId", and the int default 0
	 * when there are no extras at all.
	 */
	private int driverId;

	private void loadCompanyDetail() {
		try {
			ApiClient.getRetrofit()
					.create(OrderApi2.class)
					.getPerfectOrderDetail(driverId)
					.enqueue(new Callback<EnjoymentCompanyBean.ListBean>() {
						@Override
						public void onFailure(Call<EnjoymentCompanyBean.ListBean> call, Throwable t) {
							ToastUtil.show("网络错误");
						}

						@SuppressLint("SetTextI18n")
						@Override
						public void onResponse(Call<EnjoymentCompanyBean.ListBean> call, Response<EnjoymentCompanyBean.ListBean> response) {
							// A null body is treated like a network error; only a non-null body is
							// read for success, msg and the company fields.
							if (null != response.body()) {
								Boolean success = response.body().getSuccess();
								String msg = response.body().getMsg();
								EnjoymentCompanyBean.ListBean listBean = response.body();
								// Checking null first keeps a missing success flag from throwing
								// on unboxing; null and false both show msg instead.
								if (null!= success && success) {
									int id = response.body().getId();

									tabTitles = Arrays.asList(getResources().getStringArray(R.array.enjoy_car));

									fragments = new ArrayList<>();

									// Must run before newInstance so both fragments see the ids;
									// companyId comes from the response, not the launch extras.
									intentExtras.putInt("driverId", driverId);
									intentExtras.putInt("companyId", id);

									fragments.add(EnjoymentFragment.newInstance(intentExtras));
									fragments.add(EnjoymentCommentFragment.newInstance(intentExtras));
									pagerAdapter = new TitledFragmentAdapter(getSupportFragmentManager(), fragments, tabTitles);

									// Replaces the second tab's title with the comment count, e.g.
									// 12 gives "评论(12)", before the tab strip reads titles from
									// the adapter.
									pagerAdapter.setTitle(1, "评论(" + listBean.getCommentCount()  + ")");

									vp.setAdapter(pagerAdapter);
									slTabLayout.setViewPager(vp);

									// The first tab is styled by hand because ViewPager does not
									// call onPageSelected for the initial page.
									slTabLayout.setCurrentTab(0);
									TextView titleView = slTabLayout.getTitleView(0);
									titleView.setTextSize(16);
									titleView.getPaint().setFakeBoldText(true);
									// The float score is rounded to a whole star count, e.g. 4.6
									// gives 5 stars.
									myStarRating.setSelectedNumber(scoreToStars((float) listBean.getScore()));// 公司评级
									tvCompanyName.setText("" + listBean.getCompanyName());// 公司名称
									tvScoreName.setText(listBean.getScore() + "分");// 总评分
									tvOrderNumber.setText("好评率: " + listBean.getScorePercentage());// 好评
									tvOrderFormNumber.setText("浏览量: " + listBean.getPageView());// 浏览量
									tvCompanyAddress.setText("" + listBean.getAddress());// 公司地址
									if (null != listBean.getLable() && !"".equals(listBean.getLable())){
										// Spaces are stripped and the text split on ';', so
										// "Clean; On time; Friendly" shows "Clean" and "OnTime"
										// and drops the rest.
										List<String> lableList = Arrays.asList((listBean.getLable() + "").replace(" ", "").split(";"));
										if (lableList.size() >= 2){
											tvEvaluateOne.setVisibility(View.VISIBLE);
											tvEvaluateTwo.setVisibility(View.VISIBLE);
											tvEvaluateOne.setText(lableList.get(0));
											tvEvaluateTwo.setText(lableList.get(1));
										}else {
											tvEvaluateOne.setVisibility(View.VISIBLE);
											tvEvaluateOne.setText(lableList.get(0));
											tvEvaluateTwo.setVisibility(View.GONE);
										}
									}else {
										tvEvaluateOne.setVisibility(View.GONE);
										tvEvaluateTwo.setVisibility(View.GONE);
									}

								} else {
									ToastUtil.show(msg + "");
								}
							} else {
								ToastUtil.show("网络错误");
							}
						}
					});
		} catch (Exception e) {
			ToastUtil.show("网络错误");
		}
	}

	/**
	 * pagerAdapter设置标题字体
	 */
	private void setupPageListener() {
		vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				// The selected tab gets 16sp bold #3399FF text, every other tab 13sp regular
				// #666666.
				for (int i = 0; i < tabTitles.size(); i++) {
					TextView titleView = slTabLayout.getTitleView(i);
					if (position == i) {
						titleView.setTextSize(16);
						titleView.setTextColor(Color.parseColor("#3399FF"));
						titleView.getPaint().setFakeBoldText(true);
					} else {
						titleView.setTextSize(13);
						titleView.setTextColor(Color.parseColor("#666666"));
						titleView.getPaint().setFakeBoldText(false);
					}
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
	}

	private void initData() {
		intentExtras = getIntent().getExtras();
		if (null != intentExtras) {
			companyIdText = intentExtras.getString("id", "");
			driverId = intentExtras.getInt("driverId", -1);
		}
		// Set before loadCompanyDetail so the container exists before any response arrives.
		containerLayout = findViewById(R.id.container);
		loadCompanyDetail();
	}

	@OnClick({R.id.ll_back})
	public void onClick() {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_company);
		// Binding must come before initData because the response callback writes to the bound
		// views.
		ButterKnife.bind(this);
		setTransparentStatusBar();
		initData();
		setupPageListener();
	}

	/**
	 * 把评分四舍五入为星数
	 * @param score 评分
	 * @return 星数
	 */
	public int scoreToStars(float score){
		float temp;
		if (score > 0) {
			temp = score * 10 + 5;
		}else {
			if (score < 0){
				temp = score * 10 - 5;
			}else {
				return 0;
			}
		}
		return (int) (temp / 10);
	}
}
