/*
 * Shows the user's invoice history in a pull-to-refresh list and handles the actions its adapter
 * reports back through onInvoiceAction. Every load goes through loadInvoiceHistory, which asks
 * UserApi2 for page pageNum with a size of pageCount times 20 and swaps the whole list on success.
 * onResume, pull-to-refresh and load-more differ only in the pageCount they pass. The isRefreshing
 * and isLoadingMore flags tell the shared callback which indicator to stop. Printing passes
 * through a confirmation dialog, and calling passes through the CALL_PHONE permission flow, with
 * the settings screen as a fallback.
 */
package lanroro.renrenbus.user.com.activity.me.invoice;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.adapter.InvoiceHistoryAdapter;
import lanroro.renrenbus.user.com.api.UserApi2;
import lanroro.renrenbus.user.com.application.AppConfig;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.bean.InvoiceHistoryBean;
import lanroro.renrenbus.user.com.network.ApiClient;
import lanroro.renrenbus.user.com.util.LoadingDialog2;
import lanroro.renrenbus.user.com.util.ToastUtil;

/**
 * Lists invoice history, replacing resultList with each page of results, and lets the user print a
 * trip list, copy a courier number or email, or call the service line.
 */
public class InvoiceRiseHistoryActivity extends BaseActivity implements InvoiceHistoryAdapter.InvoiceActionListener {
    ListView listView;
    FrameLayout sureLayout;
    RefreshLayout refreshLayout;
    /**
     * Cleared by refresh and onResume before the request is sent, and refilled only when a
     * response succeeds.
     */
    List<InvoiceHistoryBean.Result> resultList = new ArrayList<>();
    UserApi2 invoiceService;
    private LoadingDialog2 loadingDialog;
    /**
     * Stays null until a successful reply carries page info. Load-more treats null as a network
     * error and sends no request.
     */
    private Boolean hasNextPage;
    /**
     * Static, so both counters are shared by every instance of this activity and keep their values
     * after it is destroyed. pageNum is only ever set to 1 here, so every request asks for the
     * first page.
     */
    private static int pageNum = 1;
    /**
     * Multiplied by 20 to give the page size. After two load-mores it is 3, so the request is (1,
     * 60) and the reply replaces the list with the first 60 rows.
     */
    private static int pageCount = 1;
    /**
     * Set to false in onCreate. The response callbacks unbox these flags, so they must be set
     * before the first load, which onResume issues after onCreate.
     */
    private Boolean isRefreshing;
    private Boolean isLoadingMore;
    RelativeLayout backLayout;
    InvoiceHistoryAdapter adapter;
    String tempText = "";
    int tempCount = 0;
    Boolean tempFlag = false;
    String tempValue = "";

    /**
     * Shows the call dialog only when CALL_PHONE is already granted, because its second button
     * sends ACTION_CALL, which needs that permission. Otherwise it requests the permission with
     * code 123 and returns. onRequestPermissionsResult only reports the outcome, so the user has
     * to trigger the action again to see the dialog.
     */
    @TargetApi(23)
    void checkCallPermissionAndDial() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            //请求权限
            requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 123);

        } else {
            final com.flyco.dialog.widget.NormalDialog dialog = new com.flyco.dialog.widget.NormalDialog(this);
            ((com.flyco.dialog.widget.NormalDialog) ((com.flyco.dialog.widget.NormalDialog) ((com.flyco.dialog.widget.NormalDialog) ((com.flyco.dialog.widget.NormalDialog) dialog.content(AppConfig.companyInfo.getTele400Desc())
                    .title("拨打电话").style(1).titleTextSize(23.0F).showAnim(new com.flyco.animation.BounceEnter.BounceTopEnter()).dismissAnim(new com.flyco.animation.SlideExit.SlideBottomExit()))
                    .bgColor(Color.parseColor("#FFFFFF"))).cornerRadius(15.0F)).contentTextColor(Color.parseColor("#000000")))
                    .dividerColor(Color.parseColor("#222222")).setCanceledOnTouchOutside(false);
            dialog.show();
            // The first listener only closes the dialog. The second dials the number from
            // getTele400 and then closes it.
            dialog.setOnBtnClickL(new com.flyco.dialog.listener.OnBtnClickL() {
                         @Override
                         public void onBtnClick() {
                             dialog.dismiss();
                         }
                     },
                    new com.flyco.dialog.listener.OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + AppConfig.companyInfo.getTele400()));
                            startActivity(intent);
                            dialog.dismiss();
                        }
                    });
        }

    }

    /**
     * Uses the same dialog styling as the call dialog. Only the second button goes on to
     * printTravelList, which starts its request before the dialog is dismissed.
     */
    void showPrintConfirmDialog(final String invoiceId) {
        final com.flyco.dialog.widget.NormalDialog dialog = new com.flyco.dialog.widget.NormalDialog(this);
        ((com.flyco.dialog.widget.NormalDialog) ((com.flyco.dialog.widget.NormalDialog) ((com.flyco.dialog.widget.NormalDialog) ((com.flyco.dialog.widget.NormalDialog) dialog.content("确认打印行程单吗")
                .title("温馨提示").style(1).titleTextSize(23.0F).showAnim(new com.flyco.animation.BounceEnter.BounceTopEnter()).dismissAnim(new com.flyco.animation.SlideExit.SlideBottomExit()))
                .bgColor(Color.parseColor("#FFFFFF"))).cornerRadius(15.0F)).contentTextColor(Color.parseColor("#000000")))
                .dividerColor(Color.parseColor("#222222")).setCanceledOnTouchOutside(false);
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
                        printTravelList(invoiceId);
                        dialog.dismiss();
                    }
                });
    }

    /**
     * The first argument is the page number and the second the page size. Each successful response
     * replaces the contents of resultList.
     */
    void loadInvoiceHistory(int pageNum, int pageCount) {
        // The loading dialog is shown before the asynchronous call and dismissed first thing in
        // both callbacks. The parameters shadow the static fields of the same names, so callers
        // pass a size that is already multiplied.
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        invoiceService.getInvoiceHistory(pageNum, pageCount).enqueue(new Callback<InvoiceHistoryBean>() {
            @Override
            public void onFailure(Call<InvoiceHistoryBean> call, Throwable t) {
                if (loadingDialog != null)
                    loadingDialog.dismiss();
                ToastUtil.showToast("网络错误");
                // Whichever gesture started this request is marked done, and its indicator stops
                // after a 2000 ms delay. The same step runs after a response.
                if (isRefreshing) {
                    isRefreshing = false;
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh(2000);
                    }
                }
                if (isLoadingMore) {
                    isLoadingMore = false;
                    refreshLayout.finishLoadMore(2000);
                }
            }

            @Override
            public void onResponse(Call<InvoiceHistoryBean> call, Response<InvoiceHistoryBean> response) {
                if (loadingDialog != null)
                    loadingDialog.dismiss();
                // Data changes only when the body has success true. Any other outcome keeps the
                // list as it is and shows a network error toast.
                if (response != null && response.body() != null) {
                    if (response.body().getSuccess() != null && response.body().getSuccess()) {
                        // Overwritten only when the page block and its flag are present, so a
                        // reply without them keeps the previous value.
                        if (response.body().getPage() != null && response.body().getPage().getHasNextPage() != null) {
                            hasNextPage = response.body().getPage().getHasNextPage();
                        }
                        // Replaced rather than appended, because load-more asks for page 1 with a
                        // larger size, so the reply already holds every earlier row.
                        resultList.clear();
                        resultList.addAll(response.body().getListResult());
                        adapter.setInvoices(resultList);
                        // This call is what first attaches the adapter to the list. Later replies
                        // re-attach the same adapter.
                        listView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        // A non-empty server message takes priority over the default success
                        // toast.
                        if (response.body().getMsg() != null && !"".equals("" + response.body().getMsg())) {
                            ToastUtil.showToast(response.body().getMsg() + "");
                        } else {
                            ToastUtil.showToast("获取成功");
                        }
                    } else {
                        ToastUtil.showToast("网络错误");
                    }
                } else {
                    ToastUtil.showToast("网络错误");
                }
                if (isRefreshing) {
                    isRefreshing = false;
                    if (refreshLayout != null) {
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
     * Asks the server to print the trip list for one invoice and reports the outcome in a toast.
     * The reply is read as a raw map: success must be Boolean true, and a non-empty msg replaces
     * the default success or failure text. A null body only dismisses the loading dialog. The
     * catch covers exceptions thrown while building or enqueueing the call, since the callbacks
     * run later, outside it.
     */
    void printTravelList(String invoiceId) {
        try {
            if (loadingDialog != null) {
                loadingDialog.show();
            }
            invoiceService.loadInvoicePdf(invoiceId).enqueue(new Callback<Map<String, Object>>() {
                @Override
                public void onFailure(Call<Map<String, Object>> call, Throwable t) {
                    if (loadingDialog != null)
                        loadingDialog.dismiss();
                    ToastUtil.showToast("网络错误");
                }

                @Override
                public void onResponse(Call<Map<String, Object>> call, Response<Map<String, Object>> response) {
                    if (loadingDialog != null)
                        loadingDialog.dismiss();
                    if (response != null && response.body() != null) {
                        if (response.body().get("success") != null && (Boolean) response.body().get("success")) {
                            if (response.body().get("msg") != null && !"".equals("" + response.body().get("msg"))) {
                                ToastUtil.showToast("" + response.body().get("msg"));
                            } else {
                                ToastUtil.showToast("打印行程单成功");
                            }

                        } else {
                            if (response.body().get("msg") != null && !"".equals("" + response.body().get("msg"))) {
                                ToastUtil.showToast("" + response.body().get("msg"));
                            } else {
                                ToastUtil.showToast("打印行程单失败");
                            }
                        }
                    }
                }
            });
        } catch (Exception ex) {
            if (loadingDialog != null)
                loadingDialog.dismiss();
            ToastUtil.showToast("网络错误");
        }
    }

    /**
     * Handles the return from the app settings screen opened with code 234. The permission is
     * checked again, and a toast reports whether the user granted it there. The result code and
     * other request codes are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            if (requestCode == 234) {
                if (Build.VERSION.SDK_INT >= 23) {
                    //用户选择后的回调
                    String[] permissions = new String[]{Manifest.permission.CALL_PHONE};

                    //判断权限有没有改变
                    if (ContextCompat.checkSelfPermission(this, permissions[0]) != PackageManager.PERMISSION_GRANTED) {
                        ToastUtil.showToast("打电话权限获取失败，请重新获取权限");
                    } else {
                        ToastUtil.showToast("手动获取打电话权限成功");
                    }

                }
            }
        } catch (Exception ex) {
            try {
                ex.printStackTrace();
            } catch (Exception ex2) {
                ToastUtil.showToast("选择错误，请重新选择");
            }
        }
    }

    /**
     * Creates the loading dialog, the UserApi2 service and the flags before anything can start a
     * load. The first load comes from onResume, which runs after this. The adapter is created here
     * with this activity as its action listener, but it is attached to the list only when a
     * response succeeds.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_rise_manager);
        setTransparentStatusBar();
        loadingDialog = new LoadingDialog2(this, R.style.progressDialog);
        loadingDialog.setCanceledOnTouchOutside(false);
        invoiceService = ApiClient.getRetrofit().create(UserApi2.class);
        isRefreshing = false;
        isLoadingMore = false;
        listView = (ListView) findViewById(R.id.listView);
        sureLayout = findViewById(R.id.rl_sure);
        adapter = new InvoiceHistoryAdapter(this);
        adapter.setListener(this);
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout.setNoMoreData(false);
        // Pull-to-refresh goes back to the first 20 rows. Both counters reset to 1 and resultList
        // is cleared before the request is sent.
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isRefreshing = true;
                pageNum = 1;
                pageCount = 1;
                if (resultList != null)
                    resultList.clear();
                loadInvoiceHistory(pageNum, pageCount * 20);
            }
        });
        // Load-more grows the page size instead of the page number: pageCount goes from 1 to 2 and
        // the request becomes (1, 40). If the last reply said there is no next page, the footer
        // switches to no-more-data and no request is made.
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                isLoadingMore = true;
                if (hasNextPage != null) {
                    if (hasNextPage) {
                        pageCount++;
                        loadInvoiceHistory(pageNum, pageCount * 20);
                    } else {
                        refreshLayout.setNoMoreData(true);
                    }
                } else {
                    ToastUtil.showToast("网络错误");
                }
            }
        });
        backLayout = (RelativeLayout) findViewById(R.id.rl_back);
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Handles the answer to the request made with code 123. An empty grant array, which Android
     * delivers when a request is interrupted, is ignored. On denial, a false result from
     * shouldShowRequestPermissionRationale is taken to mean "don't ask again", and the app details
     * settings page opens with code 234 so that onActivityResult can recheck.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //用户权限 发生改变的时候触发
        if (requestCode == 123) {
            if (grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //权限申请成功了
                    ToastUtil.showToast("获取打电话权限成功");
                } else {
                    //用户拒绝了权限
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        //用户选择了不再询问时返回false
                        boolean b = shouldShowRequestPermissionRationale(permissions[0]);
                        if (b) {
                            //下次还是继续询问用户
                            ToastUtil.showToast("您还没有获取打电话权限，会影响您的使用");
                        } else {
                            //用户选择了拒绝并且不再提示，
                            ToastUtil.showToast("您还没有获取打电话权限，会影响您的使用，请手动设置权限");
                            //引导去设置页面
                            Intent mIntent = new Intent();
                            //设置请求的动作
                            mIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                            //设置请求的数据
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            mIntent.setData(uri);
                            startActivityForResult(mIntent, 234);
                        }
                    }
                }
            }
        }


    }

    /**
     * Reloads the first 20 rows each time the screen comes to the foreground, including on first
     * start and on return from settings or the dialer.
     */
    @Override
    protected void onResume() {
        super.onResume();
        pageNum = 1;
        pageCount = 1;
        if (resultList != null)
            resultList.clear();
        loadInvoiceHistory(pageNum, pageCount * 20);
    }

    /**
     * Hides a loading dialog that is still showing when the activity stops. A callback that
     * arrives later calls dismiss again.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    /**
     * Called by the adapter for a row's action. A print action opens the confirmation dialog with
     * the id as text. Otherwise the status decides. At 400 or above, the courier number is copied
     * for way 100 and the email for way 200, with nothing copied for other ways. At -100 the call
     * flow starts, and other statuses do nothing.
     */
    @TargetApi(23)
    @Override
    public void onInvoiceAction(InvoiceHistoryBean.Result invoiceResult, Boolean isPrint) {
        if (invoiceResult != null) {
            if (isPrint) {
                showPrintConfirmDialog(invoiceResult.getId() + "");
            } else {
                //复制快递单号或邮箱地址
                if (invoiceResult.getInvoiceStatus() >= 400) {
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    if (invoiceResult.getInvoiceWay() == 100) {
                        clipboard.setText(invoiceResult.getInvoiceCourierNumber());
                        ToastUtil.showToast("成功复制快递单号");
                    } else if (invoiceResult.getInvoiceWay() == 200) {
                        //邮箱地址
                        clipboard.setText(invoiceResult.getInvoiceEmail());
                        ToastUtil.showToast("成功复制邮箱地址");
                    }
                }
                if (invoiceResult.getInvoiceStatus() == -100) {
                    checkCallPermissionAndDial();
                }
            }
        } else {
            ToastUtil.showToast("数据错误");
        }

    }
}
