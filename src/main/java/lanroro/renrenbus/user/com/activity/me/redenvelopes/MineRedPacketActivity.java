/*
 * Drives the red-packet screen as the view side of RedPacketListPresenter, which reports back
 * through the RedPacketView callbacks. onCreate binds views, builds the presenter and adapter,
 * then starts a refresh. The refresh and load-more listeners ask the presenter for pages of 20,
 * and onRedEnvelopesLoaded either replaces or appends the list depending on requestTag. onResume
 * and a successful receive both reload the home data. That data sets the balance, the binding
 * state, and whether the receive button or the received view is shown.
 */
package lanroro.renrenbus.user.com.activity.me.redenvelopes;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.me.mywallet.WalletWithDrawActivity;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.bean.DiscountRecordBean;
import lanroro.renrenbus.user.com.bean.RedEnvelopesBean;
import lanroro.renrenbus.user.com.bean.RedPacketHomeBean;
import lanroro.renrenbus.user.com.contract.RedPacketView;
import lanroro.renrenbus.user.com.presenter3.RedPacketListPresenter;
import lanroro.renrenbus.user.com.util.ActivityNavigator;
import lanroro.renrenbus.user.com.util.LoadingDialog2;
import lanroro.renrenbus.user.com.util.ToastUtil;

/**
 * Red-packet home screen. It shows the balance and whether the packet was received, lets the user
 * receive it, and pages through receive records via RedPacketListPresenter.
 */
public class MineRedPacketActivity extends BaseActivity implements RedPacketView {
    private RedPacketListPresenter redPacketPresenter;
    private RedReceiveAdapter adapter;

    @BindView(R.id.ll_check_money_view)
    LinearLayout llCheckMoneyView;
    @BindView(R.id.iv_imm_receive)
    ImageView ivImmReceive;
    @BindView(R.id.tv_available_amount_money)
    TextView tvAvailableAmountMoney;
    @BindView(R.id.tv_current_money)
    TextView tvCurrentMoney;
    @BindView(R.id.rv_receive_list)
    RecyclerView rvReceiveList;
    @BindView(R.id.rl_view)
    RelativeLayout rlView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Static, so the last loaded page number is shared across instances; reloadFirstPage resets it
     * to 1.
     */
    private static int pageNum = 1;//当前第几页
    private static String refreshTag = "onRefresh";
    private static String loadMoreTag = "onLoadMore";
    /**
     * Set just before each request and read when the page arrives, to choose between replacing and
     * appending the list.
     */
    private String requestTag = refreshTag;
    private Boolean hasNextPage;
    /**
     * Filled from the home response; tvCurrentMoney shows it, and the withdraw button passes that
     * text on.
     */
    private String cashBack = "";
    private String isBinding = "2";

    private List<RedEnvelopesBean.RecordList> recordList = new ArrayList<>();

    private void showLoadingAndRefresh() {
        // progressDialog is inherited from BaseActivity and created in initViews, so this must run
        // after initViews.
        if (progressDialog != null) {
            progressDialog.show();
        }
        smartRefreshLayout.autoRefresh();
    }

    private void bindRefreshListeners() {
        // Both listeners are method references, so refresh and load-more always go through
        // reloadFirstPage and loadNextPage.
        smartRefreshLayout.setOnRefreshListener(this::reloadFirstPage);
        smartRefreshLayout.setOnLoadMoreListener(this::loadNextPage);
    }

    private void initViews() {
        setTransparentStatusBar();
        try {
            pl.droidsonroids.gif.GifDrawable gifFromResource = new pl.droidsonroids.gif.GifDrawable(getResources(), R.drawable.collect_immediately);
            gifFromResource.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The dialog must exist before showLoadingAndRefresh runs in onCreate, since that method
        // only shows it when non-null.
        progressDialog = new LoadingDialog2(this, R.style.progressDialog);
        progressDialog.setCanceledOnTouchOutside(false);

        if (redPacketPresenter == null) {
            redPacketPresenter = new RedPacketListPresenter();
        }
        // Registers this activity with the presenter so results can come back through the
        // RedPacketView methods below.
        redPacketPresenter.addLoadListener(this);

        rvReceiveList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter wraps recordList itself, which onRedEnvelopesLoaded clears and refills on
        // refresh.
        adapter = new RedReceiveAdapter(R.layout.item_red_revice, recordList);
        rvReceiveList.setAdapter(adapter);
    }

    private void reloadFirstPage(RefreshLayout refreshlayout) {
        this.requestTag = refreshTag;
        pageNum = 1;
        // pageNum is reset before the request, so a later load-more asks for page 2.
        redPacketPresenter.onPageChanged(1, 20); //调用分页查询
    }

    /**
     * hasNextPage is null until a successful page response, and before that load-more only shows
     * an error toast. pageNum advances only after the requested page arrives successfully.
     */
    private void loadNextPage(RefreshLayout refreshlayout) {
        if (hasNextPage != null) {
            if (hasNextPage) {
                this.requestTag = loadMoreTag;

                // Example: with pageNum 2 this requests page 3 with a size of 20.
                redPacketPresenter.onPageChanged(pageNum + 1, 20);//调用分页查询
            } else {
                smartRefreshLayout.setNoMoreData(true);
            }
        } else {
            ToastUtil.show("网络错误");
        }
    }

    @Override
    public void onDiscountRecordLoaded(DiscountRecordBean redEnvelopesBean) {


    }

    @Override
    public void onRedEnvelopesLoaded(RedEnvelopesBean redEnvelopesBean) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // A null bean only dismisses the dialog; the refresh animation is left running.
        if (redEnvelopesBean == null) {
            return;
        }

        Boolean success = redEnvelopesBean.getSuccess();
        String msg = redEnvelopesBean.getMsg();
        RedEnvelopesBean.Page page = redEnvelopesBean.getPage();

        if (success != null && success) {
            if (page != null) {
                // 设置下个是否有更多的
                this.hasNextPage = page.getHasNextPage();
                // Marks no more data when the page reports no next page, and closes any load-more
                // footer.
                this.updateRefreshState(true, page);
            }
            this.finishRefresh(true);

            // A refresh replaces the list, or sets the empty layout when no records came back; any
            // other tag appends the records and advances pageNum.
            if (requestTag.equals(refreshTag)) {
                if (redEnvelopesBean.getRecordList() == null || redEnvelopesBean.getRecordList().isEmpty()) {
                    adapter.setEmptyView(R.layout.empty_view, rvReceiveList);
                    adapter.notifyDataSetChanged();
                } else {
                    recordList.clear();
                    recordList.addAll(redEnvelopesBean.getRecordList());
                    adapter.setNewData(recordList);
                    adapter.notifyDataSetChanged();
                }
            } else {
                pageNum++;
                adapter.addData(redEnvelopesBean.getRecordList());
                adapter.notifyDataSetChanged();
            }
        } else {
            // On failure the refresh header is closed as failed and the server message is toasted
            // through onError.
            this.finishRefresh(false);
            this.onError(msg);
        }
    }


    @Override
    @SuppressLint("SetTextI18n")
    public void onHomeLoaded(RedPacketHomeBean redPacketHomeBean) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        Boolean success = redPacketHomeBean.getSuccess();
        if (success != null && success) {
            cashBack = redPacketHomeBean.getCashBack();
            isBinding = redPacketHomeBean.getIsBinding();

            // 0 means not yet received, so the receive button shows on the plain background. Any
            // other value hides the button and shows the received amount with a plus sign, for
            // example "+1.5".
            int isReceive = redPacketHomeBean.getIsReceive();
            if (isReceive == 0) { // 还没领取 可以点击领取
                ivImmReceive.setVisibility(View.VISIBLE);
                rlView.setBackgroundResource(R.mipmap.bg_mine_red_packet);
                llCheckMoneyView.setVisibility(View.GONE);

            } else {
                ivImmReceive.setVisibility(View.INVISIBLE);
                llCheckMoneyView.setVisibility(View.VISIBLE);
                tvAvailableAmountMoney.setText("+" + redPacketHomeBean.getMoney());
                rlView.setBackgroundResource(R.mipmap.bg_mine_red_packet_have_receive);

            }

            tvCurrentMoney.setText(cashBack + "");
        } else {
            ToastUtil.show(redPacketHomeBean.getMsg());
        }
    }

    public void updateRefreshState(Boolean success, RedEnvelopesBean.Page page) {
        if (success) {
            Boolean isHasNextPage = page.getHasNextPage();
            // A false hasNextPage makes the footer show no more data, and a true one re-enables
            // load-more.
            smartRefreshLayout.setNoMoreData(!isHasNextPage);
        } else {
            //加载请求失败
            smartRefreshLayout.finishLoadMore(false);
        }
        // Called in both branches, so any pending load-more footer is closed after each page
        // response.
        smartRefreshLayout.finishLoadMore();
    }

    public void finishRefresh(Boolean success) {
        if (success) {
            smartRefreshLayout.finishRefresh();
        } else {
            //加载请求失败
            smartRefreshLayout.finishRefresh(false);
        }
    }

    @Override
    public void onError(String message) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        ToastUtil.show(message);
    }

    @OnClick({R.id.tv_withdrawal_cash, R.id.iv_back, R.id.iv_imm_receive, R.id.tv_withdrawal_cash_record})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_imm_receive: { // 立即领取
                if (progressDialog != null) {
                    progressDialog.show();
                }

                // The receive request goes through the presenter; the dialog shown above is
                // dismissed by whichever callback answers, such as onStatusChanged or onError.
                redPacketPresenter.showLoading();
                break;
            }
            case R.id.tv_withdrawal_cash: // 去提现
                Bundle bundle = new Bundle();
                // Passes the balance as displayed, trimmed, under the key withdrawalBalance.
                bundle.putString("withdrawalBalance", tvCurrentMoney.getText().toString().trim());
                ActivityNavigator.startWithExtras(this, WalletWithDrawActivity.class, bundle);
                break;

            case R.id.tv_withdrawal_cash_record: //提现记录
                ActivityNavigator.start(this, WithdrawalRecordActivity.class);
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_red_packet);

        // Binding must come first, because initViews and showLoadingAndRefresh use the bound
        // views.
        ButterKnife.bind(this);
        initViews();
        showLoadingAndRefresh();
        // The listeners are set here, after autoRefresh was requested, and route a refresh to
        // reloadFirstPage.
        bindRefreshListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the balance and receive state update after returning from
        // another screen.
        redPacketPresenter.loadRedPacketHome();
    }

    // 领取红包的结果
    @Override
    public void onStatusChanged(Boolean status, String msg) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        // On success the view switches to the received look at once, then both the list and the
        // home data are reloaded to fetch the new amount.
        if (status != null && status) { // 领取成功
            ivImmReceive.setVisibility(View.INVISIBLE);
            rlView.setBackgroundResource(R.mipmap.bg_mine_red_packet_have_receive);
            llCheckMoneyView.setVisibility(View.VISIBLE);


            showLoadingAndRefresh(); // 刷新首页
            redPacketPresenter.loadRedPacketHome();

            ToastUtil.show(msg);

        } else {
            ToastUtil.show(msg);
        }
    }
}
