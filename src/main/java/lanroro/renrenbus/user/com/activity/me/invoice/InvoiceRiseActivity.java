/*
 * Shows the user's invoice titles in a pull-to-refresh list, lets the user select a single title,
 * and submits that title together with the invoices checked in InvoiceActivity's static list.
 * loadInvoiceTitles fetches titles through Retrofit and replaces titleList wholesale, and onResume
 * calls it so titles added on other screens appear on return. Refresh resets the page-size
 * multiplier to 1 and load-more raises it, so every request asks for page 1 with a size of 20
 * times the multiplier. The adapter reports checkbox changes back through onCheckChanged, and the
 * confirm button collects the selection, asks for confirmation, submits, and on success moves to
 * the history screen.
 */
package lanroro.renrenbus.user.com.activity.me.invoice;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.adapter.InvoiceTitleAdapter;
import lanroro.renrenbus.user.com.api.UserApi2;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.bean.InvoiceBean;
import lanroro.renrenbus.user.com.bean.InvoiceTitleBean;
import lanroro.renrenbus.user.com.network.ApiClient;
import lanroro.renrenbus.user.com.util.AppConstants;
import lanroro.renrenbus.user.com.util.ClickUtil;
import lanroro.renrenbus.user.com.util.LoadingDialog2;
import lanroro.renrenbus.user.com.util.ToastUtil;

/**
 * Registers itself with InvoiceTitleAdapter as the check listener, so row checkbox changes come
 * back into this activity's titleList.
 */
public class InvoiceRiseActivity extends BaseActivity implements InvoiceTitleAdapter.InvoiceCheckListener{
    @Override
    public void onCheckChanged(int pos, boolean isCheck) {
        if(titleList!=null){
            for(InvoiceTitleBean.Result r : titleList){
                r.setCheck(false);
            }
        }

        if(isCheck){
            titleList.get(pos).setCheck(true);
        }

        if(adapter!=null){
            // The list is handed back to the adapter and redrawn so every row's checkbox matches
            // the flags just changed.
            adapter.setResultList(titleList);
            adapter.notifyDataSetChanged();
        }
    }

    ListView invoiceListView;
    InvoiceTitleAdapter adapter;
    RefreshLayout refreshLayout;
    RelativeLayout backLayout,sureLayout;
    TextView invoiceManagerText,addInvoiceText;
    UserApi2 invoiceService;
    private LoadingDialog2 loadingDialog;
    /**
     * Boxed Booleans: the two progress flags tell the callbacks which refresh-layout animation to
     * end, and hasNextPage stays null until a successful response carries page info.
     */
    private Boolean isLoadingMore,isRefreshing,hasNextPage;
    /**
     * Static, so these values are shared by every instance of this activity and outlive a single
     * screen; pageIndex is never changed from 1.
     */
    private static int pageIndex = 1;
    /**
     * The requested page size is 20 times this value; after two load-more actions it is 3 and a
     * request asks for 60 rows.
     */
    private static int pageMultiplier = 1;
    /**
     * Backing data for the adapter; each row's check flag lives on its item here.
     */
    List<InvoiceTitleBean.Result> titleList = new ArrayList<>();
    /**
     * selectedInvoiceIds is built as a comma-terminated list such as "5,9," and selectedTitleId
     * holds the checked title's id as text.
     */
    String selectedInvoiceIds = "",selectedTitleId = "";
    int totalPrice = 0;
    Boolean hasTitleChecked = false;
    ImageView addImage;

    // Always requests from the first page; loading more enlarges the page size instead.
    void loadInvoiceTitles(int page, int pageSize) {
        // The loading dialog shown here is dismissed in both callbacks.
        if(loadingDialog != null) {
            loadingDialog.show();
        }

        invoiceService.getInvoiceTitles(page, pageSize).enqueue(new Callback<InvoiceTitleBean>() {
            @Override
            public void onFailure(Call<InvoiceTitleBean> call, Throwable t) {
                ToastUtil.show("网络错误");
                if(loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                if (isRefreshing) {
                    isRefreshing = false;
                    if(refreshLayout!=null){
                        refreshLayout.finishRefresh(2000);
                    }
                }
                if (isLoadingMore) {
                    isLoadingMore = false;
                    if(refreshLayout!=null){
                        refreshLayout.finishLoadMore(2000);
                    }
                }
            }

            @Override
            public void onResponse(Call<InvoiceTitleBean> call, Response<InvoiceTitleBean> response) {
                if(loadingDialog != null) {
                    loadingDialog.dismiss();
                }

                // Only a non-null body with success set to true updates the list; any other
                // outcome shows an error toast and still falls through to end the animations.
                if(response!=null && response.body()!=null){
                    if(response.body().getSuccess() != null && response.body().getSuccess()) {

                        // hasNextPage is updated only when the response has page info, otherwise
                        // it keeps its previous value.
                        if (response.body().getPage() != null) {
                            if (response.body().getPage().getHasNextPage() != null)
                                hasNextPage = response.body().getPage().getHasNextPage();
                        }

                        // Replacing rather than appending fits the paging scheme: every response
                        // starts again at page 1 with a larger size, so appending would duplicate
                        // the first rows.
                        titleList.clear();
                        titleList.addAll(response.body().getListResult());

                        adapter.setResultList(titleList);
                        invoiceListView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }
                    else {
                        ToastUtil.show("网络错误");
                    }
                }
                else {
                    ToastUtil.show("网络错误");
                }

                // Runs for success and error alike so a pending pull gesture is always finished
                // after a response.
                if (isRefreshing) {
                    isRefreshing = false;
                    if(refreshLayout!=null){
                        refreshLayout.finishRefresh(2000);
                    }
                }
                if (isLoadingMore) {
                    isLoadingMore = false;
                    refreshLayout.finishLoadMore(2000);
                }
            }
        });
    }


    /**
     * Last accepted-or-rejected click time per button index for isClickAllowed; starting at 0
     * means the first click always passes.
     */
    private long lastClickTime0;
    private long lastClickTime1;
    private long lastClickTime2;
    private final int clickInterval = 1000;
    // Lets each button through at most once per clickInterval; every click restarts the interval.
    public boolean isClickAllowed(int button){
        // With clicks at 0 ms and 1500 ms both pass; with clicks at 0, 800 and 1600 ms the second
        // is rejected and resets the clock, so the third also sees only 800 ms elapsed and is
        // rejected.
        if(button==0){
            long currentClickTime=System.currentTimeMillis();
            long elapsedTime=(currentClickTime-lastClickTime0);
            if(elapsedTime>=clickInterval) {
                Log.d("currentClickTime", "time1=" + (currentClickTime - lastClickTime0));
                lastClickTime0=currentClickTime;
                return true;
            }
            else {
                lastClickTime0=currentClickTime;
                return false;
            }
        }
        else if(button==1){
            long currentClickTime=System.currentTimeMillis();
            long elapsedTime=(currentClickTime-lastClickTime1);
            if(elapsedTime>=clickInterval) {
                Log.d("currentClickTime", "time2=" + (currentClickTime - lastClickTime1));
                lastClickTime1=currentClickTime;
                return true;
            }
            else {
                lastClickTime1=currentClickTime;
                return false;
            }
        }
        else if(button==2){
            long currentClickTime=System.currentTimeMillis();
            long elapsedTime=(currentClickTime-lastClickTime2);
            if(elapsedTime>=clickInterval) {
                Log.d("currentClickTime", "time3=" + (currentClickTime - lastClickTime2));
                lastClickTime2=currentClickTime;
                return true;
            }
            else {
                lastClickTime2=currentClickTime;
                return false;
            }
        }
        // Any index other than 0, 1 or 2 is always rejected.
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_rise);
        // The loading dialog cannot be dismissed by touching outside it, so it stays until a
        // callback or onStop closes it.
        loadingDialog = new LoadingDialog2(this, R.style.progressDialog);
        loadingDialog.setCanceledOnTouchOutside(false);

        addInvoiceText = (TextView) findViewById(R.id.tv_add_invoice);
        invoiceManagerText = (TextView) findViewById(R.id.tv_invoice_manager);
        invoiceService = ApiClient.getRetrofit().create(UserApi2.class);
        // Both flags must start non-null because the callbacks unbox them in if conditions, which
        // would throw a NullPointerException on null.
        isRefreshing = isLoadingMore = false;
        invoiceListView = (ListView) findViewById(R.id.listView);
        sureLayout = (RelativeLayout) findViewById(R.id.rl_sure);
        backLayout = (RelativeLayout) findViewById(R.id.rl_back);
        addImage = (ImageView) findViewById(R.id.im_add);

        // Passing this as listener is what routes checkbox changes into onCheckChanged.
        adapter = new InvoiceTitleAdapter();
        adapter.setContext(this);
        adapter.setListener(this);

        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        // Load-more stays enabled until a response reports that there is no next page.
        refreshLayout.setNoMoreData(false);
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();;
            }
        });
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-to-refresh marks the refresh as pending, drops the size back to 20 and
                // clears the list before reloading.
                isRefreshing=true;
                pageIndex=1;
                pageMultiplier=1;

                if(titleList!=null)
                titleList.clear();

                loadInvoiceTitles(pageIndex,20*pageMultiplier);
            }
        });
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                isLoadingMore = true;

                // A null hasNextPage means no successful response has set it yet, which is
                // reported as a network error instead of requesting more.
                if(hasNextPage!=null) {
                    if (hasNextPage) {
                        // Raising the multiplier from 1 to 2 makes the next request fetch the
                        // first 40 titles.
                        pageMultiplier++;
                        loadInvoiceTitles(pageIndex,20*pageMultiplier);
                    } else {
                        refreshLayout.setNoMoreData(true);
                    }
                }
                else {
                    ToastUtil.show("网络错误");
                }
            }
        });

        invoiceManagerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A false result from ClickUtil.isFastClick is treated as a click that came too
                // soon.
                if(!ClickUtil.isFastClick(0)){
                    ToastUtil.show(AppConstants.fastClickMessage);
                    return;
                }

                Intent intent = new Intent(InvoiceRiseActivity.this,InvoiceRiseManagerActivity.class);
                startActivity(intent);
            }
        });

        sureLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The confirm button uses this activity's own throttle with index 0.
                    if(!isClickAllowed(0)){
                        ToastUtil.show(AppConstants.fastClickMessage);
                        return;
                    }

                    // These are reset on each tap so totals and ids from an earlier tap do not
                    // accumulate.
                    hasTitleChecked = false;
                    totalPrice = 0;
                    selectedInvoiceIds = "";
                    selectedTitleId = "";
                    // The last checked title wins; onCheckChanged normally leaves only one
                    // checked.
                    for(InvoiceTitleBean.Result r : titleList){
                        if(r.getCheck()){
                            hasTitleChecked = true;
                            selectedTitleId = "" + r.getId();
                        }
                    }

                    if(!hasTitleChecked){
                        ToastUtil.show("请选择发票抬头");
                        return;
                    }

                    // Invoices and their check flags come from InvoiceActivity's static list; if
                    // it is null no ids are collected and the check below stops the submit.
                    List<InvoiceBean.Result> invoiceList = InvoiceActivity.invoiceList;
                    if(invoiceList!=null){
                        for(InvoiceBean.Result r : invoiceList){
                            if(r.getCheck()){
                                // Two checked invoices with ids 5 and 9 and real prices 30 and 12
                                // give totalPrice 42 and selectedInvoiceIds "5,9,".
                                totalPrice +=r.getRealPrice();
                                selectedInvoiceIds +=r.getId()+",";
                            }
                        }
                    }

                    // Every collected id ends with a comma, so having no comma means no invoice
                    // was checked.
                    if(!selectedInvoiceIds.contains(",")){
                        ToastUtil.show("请选择要开票的信息");
                        return;
                    }

                    // Confirmation dialog; the first button listener below only closes it, the
                    // second one submits.
                    final com.flyco.dialog.widget.NormalDialog dialog = new com.flyco.dialog.widget.NormalDialog(InvoiceRiseActivity.this);
                    dialog.content("提交后不可更改、撤销、请确认信息无误")
                            .title("温馨提")
                            .style(1)
                            .titleTextSize(23)
                            .showAnim(new com.flyco.animation.BounceEnter.BounceTopEnter())
                            .dismissAnim(new com.flyco.animation.SlideExit.SlideBottomExit())
                            .bgColor(Color.parseColor("#FFFFFF"))
                            .cornerRadius(15)
                            .contentTextColor(Color.parseColor("#000000"))
                            .dividerColor(Color.parseColor("#222222"))
                            .setCanceledOnTouchOutside(false);
                    dialog.show();
                    dialog.setOnBtnClickL(new com.flyco.dialog.listener.OnBtnClickL() {
                                      @Override
                                      public void onBtnClick() {
                                          dialog.dismiss();
                                      }
                                  },
                            new com.flyco.dialog.listener.OnBtnClickL() {
                                @Override
                                public void onBtnClick() {
                                    if(loadingDialog != null) {
                                        loadingDialog.show();
                                    }

                                    // substring drops the trailing comma, so "5,9," is sent as
                                    // "5,9" and the total as the text "42".
                                    invoiceService.submitInvoice(selectedInvoiceIds.substring(0,selectedInvoiceIds.length()-1),totalPrice+"",selectedTitleId).enqueue(new Callback<Map<String, Object>>() {
                                        @Override
                                        public void onFailure(Call<Map<String, Object>> call, Throwable t) {
                                            ToastUtil.show("网络错误");
                                            if(loadingDialog != null) {
                                                loadingDialog.dismiss();
                                            }
                                        }

                                        @Override
                                        public void onResponse(Call<Map<String, Object>> call, Response<Map<String, Object>> response) {
                                            if(loadingDialog != null) {
                                                loadingDialog.dismiss();
                                            }

                                            if(response!=null && response.body()!=null){
                                                // The success value is cast to boolean, so the map
                                                // must hold a Boolean under that key.
                                                if(response.body().get("success") != null && (boolean)response.body().get("success")) {
                                                    // A non-empty server message is shown in preference
                                                    // to the default text, on success and on failure
                                                    // alike.
                                                    if(response.body().get("msg") != null && !("".equals(""+response.body().get("msg")))){
                                                        ToastUtil.show(""+response.body().get("msg"));
                                                    }
                                                    else {
                                                        ToastUtil.show("开具成功");
                                                    }

                                                    // After a successful submit the history screen opens
                                                    // and this one finishes, so going back does not
                                                    // return to a selection that was already submitted.
                                                    Intent intent = new Intent(InvoiceRiseActivity.this,InvoiceRiseHistoryActivity.class);
                                                    startActivity(intent);
                                                    finish();

                                                }
                                                else {
                                                    if(response.body().get("msg") != null && !("".equals(""+response.body().get("msg")))){
                                                        ToastUtil.show(""+response.body().get("msg"));
                                                    }
                                                    else {
                                                        ToastUtil.show("网络错误");
                                                    }
                                                }
                                            }
                                            else {
                                                ToastUtil.show("网络错误");
                                            }
                                        }
                                    });
                                    // The dialog closes right after the request is queued, without
                                    // waiting for its response.
                                    dialog.dismiss();
                                }
                            });
                }
                catch (Exception e){
                    e.printStackTrace();
                    if(loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                }

            }
        });

        // The add-title screen opens from both this image and the text below; a newly added title
        // shows up because onResume reloads the list.
        addImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(InvoiceRiseActivity.this,AddInvoiceRiseActivityActivity.class);
                startActivity(intent);
            }
        });

        addInvoiceText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(InvoiceRiseActivity.this,AddInvoiceRiseActivityActivity.class);
                startActivity(intent);
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Also runs after onCreate on first display; it reuses the current multiplier so a list
        // enlarged by load-more keeps its size on return.
        loadInvoiceTitles(pageIndex,20*pageMultiplier);
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Closes the loading dialog when the screen is hidden so it does not remain open while
        // another screen is in front.
        if(loadingDialog!=null && loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
    }
}
