/*
 * Lists trip rows page by page in a pull-to-refresh list, lets the user tick trips while keeping a
 * running count and price total, and passes the chosen trip ids on to InvoiceDetailActivity. The
 * pull-down and pull-up handlers record the current mode and page number, then ask the presenter
 * for 20 rows. Results come back through onInvoice or onError, which end the refresh animation and
 * either replace or append rows. The static invoiceList is shared by the adapter, the click
 * handlers and the selection totals, so each change to it is followed by notifyDataSetChanged. A
 * successful return from the detail screen triggers a fresh reload from page 1.
 */
package lanroro.renrenbus.user.com.activity.me.invoice;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.adapter.InvoiceListAdapter;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.bean.InvoiceBean;
import lanroro.renrenbus.user.com.contract.InvoiceCallback2;
import lanroro.renrenbus.user.com.contract.PagingApi;
import lanroro.renrenbus.user.com.presenter3.InvoiceDetailPresenter;
import lanroro.renrenbus.user.com.util.ActivityNavigator;
import lanroro.renrenbus.user.com.util.AppConstants;
import lanroro.renrenbus.user.com.util.LoadingDialog2;
import lanroro.renrenbus.user.com.util.ToastUtil;

public class InvoiceActivity extends BaseActivity implements InvoiceCallback2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_trips_num)
    TextView tvTripsNum;
    @BindView(R.id.tv_trips_price)
    TextView tvTripsPrice;
    @BindView(R.id.cb_all_election)
    CheckBox cbAllElection;
    @BindView(R.id.tv_next_step)
    TextView tvNextStep;

    private InvoiceListAdapter adapter;
    /**
     * selectedCount and selectedTotal are rebuilt from the checked rows on each row tap, zeroed on
     * refresh and set by select-all. The next-step button reads them for its guard, its dialog
     * text and the bundle it sends.
     */
    private int selectedCount = 0;
    private long selectedTotal = 0;
    private PagingApi invoiceDetailPresenter;
    private LoadingDialog2 loadingDialog;
    /**
     * Stays null until a successful response carries page info. Until then, load-more treats it as
     * a network failure rather than guessing whether more pages exist.
     */
    private Boolean hasNextPage;
    /**
     * pageNum and invoiceList are static, so they outlive a single activity instance. Each refresh
     * resets the page to 1 and clears the list before refilling it.
     */
    private static int pageNum = 1;
    static List<InvoiceBean.Result> invoiceList = new ArrayList<>();
    /**
     * These two tags mark which gesture issued the pending request. currentRefreshMode holds the
     * tag until the response arrives, so updateList knows whether to replace or append and onError
     * knows whether to roll back the page.
     */
    private static String refreshMode = "onRefresh";
    private static String loadMode = "onLoadmore";
    private String currentRefreshMode = refreshMode;
    /**
     * Each isFastClick slot has its own timestamp, starting at 0, so the first tap in each slot
     * always passes.
     */
    private long lastClickTime1;
    private long lastClickTime2;
    private long lastClickTime3;
    private final int CLICK_INTERVAL = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice);
        ButterKnife.bind(this);
        // initView must run before initListeners, because initListeners installs a listener on the
        // adapter that initView creates.
        initView();
        initListeners();
    }

    @SuppressLint("SetTextI18n")
    private void initListeners() {
        refreshLayout.setOnRefreshListener(refreshLayout -> onRefreshAction(refreshLayout));

        refreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMoreAction(refreshLayout));

        adapter.setOnItemClickListener((adapter, view, position) -> onItemClickAction(adapter, view, position));
    }

    private void onRefreshAction(RefreshLayout refreshLayout) {
        currentRefreshMode = refreshMode;
        // Refresh always restarts at page 1, and its response replaces the whole list.
        pageNum = 1;
        invoiceDetailPresenter.loadPageItems(pageNum, 20);
    }

    private void onLoadMoreAction(RefreshLayout refreshLayout) {
        // hasNextPage is only known after a successful page. Before that, pulling up shows a
        // network error toast and sends no request.
        if (hasNextPage != null) {
            if (hasNextPage) {
                currentRefreshMode = loadMode;
                // The page is advanced before the request, e.g. from 2 to 3. If that request
                // fails, onError moves it back to 2, so the next pull-up asks for page 3 again.
                pageNum = pageNum + 1;
                invoiceDetailPresenter.loadPageItems(pageNum, 20);
            } else {
                // With no further pages, the footer switches to its no-more-data state and no
                // request is sent.
                this.refreshLayout.setNoMoreData(true);
            }
        } else {
            ToastUtil.showToast("网络错误");
        }
    }

    private void onItemClickAction(BaseQuickAdapter adapter, View view, int position) {
        // 切换当前行程的选中状态
        if (Boolean.TRUE.equals(invoiceList.get(position).getCheck())) {
            invoiceList.get(position).setCheck(false);
            // 仍有选中的行程时下一步按钮保持高亮，否则置灰
            for (int i = 0; i < invoiceList.size(); i++) {
                if (Boolean.TRUE.equals(invoiceList.get(i).getCheck())) {
                    tvNextStep.setBackgroundColor(Color.parseColor("#4279FF"));
                    break;
                } else {
                    tvNextStep.setBackgroundColor(Color.parseColor("#C5CFD5"));
                }
            }
        } else {
            invoiceList.get(position).setCheck(true);
            tvNextStep.setBackgroundColor(Color.parseColor("#4279FF"));
        }
        adapter.notifyDataSetChanged();
        // After one row is flipped, the count and total are rebuilt from scratch over every row
        // rather than adjusted, so they follow the checks exactly. Rows whose check is still null
        // count as unselected. Example: checked rows priced 12 and 8 give count 2 and total 20,
        // shown as "2" and "20".
        selectedCount = 0;
        selectedTotal = 0;
        if (invoiceList != null) {
            for (InvoiceBean.Result result : invoiceList) {
                if (result.getCheck() == null) {
                    continue;
                }
                if (result.getCheck()) {
                    selectedCount++;
                    selectedTotal += result.getRealPrice();
                }
            }
        }
        tvTripsNum.setText("" + selectedCount);
        tvTripsPrice.setText("" + selectedTotal);
    }

    /**
     * Refresh mode replaces the rows and zeroes the selection count and total; load-more appends
     * them. An empty or null refresh result leaves no rows and shows the empty view.
     */
    private void updateList(List<InvoiceBean.Result> listResult, String refreshMode) {
        if (refreshMode.equals(InvoiceActivity.refreshMode)) {
            invoiceList.clear();
            selectedCount = 0;
            selectedTotal = 0;
            tvTripsNum.setText("" + selectedCount);
            tvTripsPrice.setText("" + selectedTotal);
            if (listResult == null || listResult.isEmpty()) {
                adapter.setEmptyView(R.layout.empty_view,rvList);
                adapter.notifyDataSetChanged();
                return;
            }
            // Row clicks index invoiceList by adapter position, so the adapter is given
            // invoiceList itself after it is refilled.
            invoiceList.addAll(listResult);
            adapter.setNewData(invoiceList);
            adapter.notifyDataSetChanged();
        } else {
            adapter.addData(listResult);
            adapter.notifyDataSetChanged();
        }
    }

    void initView() {
        tvTitle.setText("按行程开票");
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built on the static invoiceList, so the positions it reports index
        // directly into that list.
        adapter = new InvoiceListAdapter(R.layout.item_inovice_item, invoiceList);
        rvList.setAdapter(adapter);
        loadingDialog = new LoadingDialog2(this, R.style.progressDialog);
        loadingDialog.setCanceledOnTouchOutside(false);

        //初始化P层
        if (null == invoiceDetailPresenter) {
            invoiceDetailPresenter = new InvoiceDetailPresenter();
        }
        // Passes this activity to the presenter before autoRefresh issues the first request.
        invoiceDetailPresenter.cancelItems(this);

        // 开启刷新模式
        refreshLayout.autoRefresh();
    }

    /**
     * The loading dialog is dismissed on every path. When success is false or missing, the list
     * is unchanged, the refresh or load-more ends as failed and the server's message is shown.
     */
    @Override
    public void onInvoice(InvoiceBean invoiceBean) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (null == invoiceBean) {
            showToast2("网络错误");
            return;
        }
        Boolean success = invoiceBean.getSuccess();
        String msg = invoiceBean.getMsg();
        InvoiceBean.Page page = invoiceBean.getPage();
        if (success != null && success) {
            // hasNextPage and the footer's no-more-data state change only when the response has
            // page info; without it, the previous values stay as they were.
            if (page != null) {
                hasNextPage = page.getHasNextPage();
                finishRefresh(true, page);
            }
            finishRefreshWithResult(true);
            List<InvoiceBean.Result> listResult = invoiceBean.getListResult();
            // The mode recorded when the request was issued decides whether these rows replace the
            // list or extend it.
            updateList(listResult, currentRefreshMode);
        } else {
            finishRefresh(false, null);
            finishRefreshWithResult(false);
            showToast2(msg);
        }
    }

    /**
     * 防止快速点击
     */
    public boolean isFastClick(int which) {
        long time;
        boolean flag = false;
        if (which == 0) {
            time = System.currentTimeMillis();
            // The tap time is stored even when the tap is rejected, so steady tapping keeps
            // failing. Example: taps at 5000, 5600 and 6400 ms return true, false (a 600 ms gap)
            // and false (an 800 ms gap since 5600).
            if ((time - lastClickTime1) >= CLICK_INTERVAL) {
                flag = true;
                Log.d("currentClickTime","time1="+(time - lastClickTime1));
            }
            lastClickTime1 = time;
        } else if (which == 1) {
            time = System.currentTimeMillis();
            if ((time - lastClickTime2) >= CLICK_INTERVAL) {
                flag = true;
                Log.d("currentClickTime","time2="+(time - lastClickTime2));
            }
            lastClickTime2 = time;
        }else if (which == 2) {
            time = System.currentTimeMillis();
            if ((time - lastClickTime3) >= CLICK_INTERVAL) {
                flag = true;
                Log.d("currentClickTime","time3="+(time - lastClickTime3));
            }
            lastClickTime3 = time;
        }
        // Any slot value other than 0, 1 or 2 returns false and records nothing.
        return flag;
    }
    /**
     * When success is true, page must be non-null; onInvoice ensures this by checking before the
     * call. On success the no-more-data flag follows the page, e.g. hasNextPage false sets it to
     * true. In both branches any pending load-more is then ended.
     */
    public void finishRefresh(Boolean success, InvoiceBean.Page page) {
        if(success) {
            Boolean hasNextPage = page.getHasNextPage();
            refreshLayout.setNoMoreData(!hasNextPage);
        } else {
            refreshLayout.finishLoadMore(false);
        }
        refreshLayout.finishLoadMore();
    }

    /**
     * Ends the pull-down animation, marking it as failed when success is false. It is called after
     * finishRefresh on both success and failure responses.
     */
    public void finishRefreshWithResult(Boolean success) {
        if(success) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishRefresh(false);
        }
    }

    @Override
    public void onError(String error) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // Only a failed load-more rolls back the page, since a refresh always sends page 1 again.
        if (currentRefreshMode.equals(loadMode)) {
            pageNum--;
        }
        finishRefresh(false, null);
        finishRefreshWithResult(false);
        showToast2(error);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 123 is the request code used when starting InvoiceDetailActivity from the next-step
        // dialog. A RESULT_OK from that screen reloads from page 1, so the list and totals start
        // over.
        if (resultCode == Activity.RESULT_OK && requestCode == 123) {
            refreshLayout.autoRefresh();
        }
    }

    @SuppressLint("SetTextI18n")
    @OnClick({R.id.iv_back, R.id.cb_all_election, R.id.tv_next_step})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.cb_all_election:
                // Select-all ignores each row's previous state. Checked sets every row and sums
                // all prices; unchecked clears every row and leaves the count and total at 0.
                selectedCount = 0;
                selectedTotal = 0;
                if(cbAllElection.isChecked()){
                    for (int i = 0; i < invoiceList.size(); i++) {
                        selectedCount++;
                        selectedTotal += invoiceList.get(i).getRealPrice();
                        invoiceList.get(i).setCheck(true);
                    }
                    tvTripsNum.setText("" + selectedCount);
                    tvTripsPrice.setText("" + selectedTotal);
                    tvNextStep.setBackgroundColor(Color.parseColor("#4279FF"));
                }else{
                    for (int i = 0; i < invoiceList.size(); i++) {
                        invoiceList.get(i).setCheck(false);
                    }
                    tvTripsNum.setText("" + selectedCount);
                    tvTripsPrice.setText("" + selectedTotal);
                    tvNextStep.setBackgroundColor(Color.parseColor("#C5CFD5"));
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_next_step:
                // Slot 0 of isFastClick gates this button: a tap within one second of the previous
                // tap only shows the fast-click message.
                if(isFastClick(0)) {
                    // The guard tests the total, not the count, so a selection whose prices add up
                    // to 0 is also stopped here.
                    if (selectedTotal == 0) {
                        ToastUtil.showToast("请您至少选择一趟行程");
                        return;
                    }
                    // Nothing is submitted until the user confirms in this dialog, whose text
                    // repeats the current count and total.
                    com.flyco.dialog.widget.NormalDialog dialog = new com.flyco.dialog.widget.NormalDialog(this);
                    ((com.flyco.dialog.widget.NormalDialog) ((com.flyco.dialog.widget.NormalDialog) ((com.flyco.dialog.widget.NormalDialog) dialog
                            .content("您选择了" + selectedCount + "趟行程开票，金额为" + selectedTotal + "元,\r\n请核对信息是否有误")
                            .style(1)
                            .titleTextSize(23f)
                            .showAnim(new com.flyco.animation.BounceEnter.BounceTopEnter())
                            .dismissAnim(new com.flyco.animation.SlideExit.SlideBottomExit())
                            .bgColor(Color.parseColor("#FFFFFF")))
                            .cornerRadius(15))
                            .contentTextColor(Color.parseColor("#000000")))
                            .dividerColor(Color.parseColor("#222222"))
                            .setCanceledOnTouchOutside(false);
                    dialog.show();
                    // The first listener only closes the dialog. The second collects the checked
                    // ids and opens the detail screen.
                    dialog.setOnBtnClickL(new com.flyco.dialog.listener.OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            dialog.dismiss();
                        }
                    }, new com.flyco.dialog.listener.OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            // 获取所有选中的id，使用,分割
                            StringBuilder stringBuilder = new StringBuilder();
                            for (int i = 0; i < invoiceList.size(); i++) {
                                if (Boolean.TRUE.equals(invoiceList.get(i).getCheck())) {
                                    stringBuilder.append(invoiceList.get(i).getId());
                                    stringBuilder.append(",");
                                }
                            }
                            Bundle bundle = new Bundle();
                            bundle.putString("totalInvoice", "" + selectedTotal);
                            bundle.putString("billingSchedule", selectedCount + "个行程");
                            // substring drops the trailing comma, e.g. ids 5 and 9 build "5,9,"
                            // and send "5,9". The count and total also travel as strings.
                            bundle.putString("ids", "" + stringBuilder.substring(0, stringBuilder.length() - 1));
                            ActivityNavigator.startForResult(InvoiceActivity.this, InvoiceDetailActivity.class, bundle, 123);
                            dialog.dismiss();
                        }
                    });
                } else {
                    ToastUtil.showToast(AppConstants.fastClickMessage);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (invoiceDetailPresenter != null) {
            invoiceDetailPresenter.requestItems(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
