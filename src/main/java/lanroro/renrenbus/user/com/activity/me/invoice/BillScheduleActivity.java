/*
 * Shows the trips that make up an invoice. It reads the totals and the order ids from the intent
 * extras, asks InvoiceDetailPresenter to load them, and shows the result in a RecyclerView through
 * BillScheduleAdapter. Results come back through the InvoiceCallback2 methods onInvoice and
 * onError, and both dismiss the progress dialog. The activity is passed to the presenter's
 * cancelItems before loading and to requestItems in onDestroy.
 */
package lanroro.renrenbus.user.com.activity.me.invoice;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.bean.InvoiceBean;
import lanroro.renrenbus.user.com.contract.InvoiceCallback2;
import lanroro.renrenbus.user.com.presenter3.InvoiceDetailPresenter;
import lanroro.renrenbus.user.com.util.LoadingDialog2;

/**
 * 开票行程
 */

public class BillScheduleActivity extends BaseActivity implements InvoiceCallback2{
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_total_invoice)
    TextView tvTotalInvoice;
    @BindView(R.id.tv_billing_schedule)
    TextView tvBillingSchedule;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * This list is static, so it is shared by every instance and lives longer than the screen. The
     * adapter is given this same list, which showInvoiceList clears and refills in place.
     */
    static List<InvoiceBean.Result> invoiceList = new ArrayList<>();
    private BillScheduleAdapter adapter;
    /**
     * Stays an empty string when there are no extras, and loadInvoice is still called with it.
     */
    private String ids = "";

    private void initViews() {
        //订单数据和开票行程展示
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            tvTitle.setText("开票行程");
            tvTotalInvoice.setText(bundle.getString("totalInvoice", ""));
            tvBillingSchedule.setText(bundle.getString("billingSchedule", ""));
            ids = bundle.getString("ids", "");//订单ids
        }
        progressDialog = new LoadingDialog2(this,R.style.progressDialog);
        progressDialog.setCanceledOnTouchOutside(false);

        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BillScheduleAdapter(R.layout.item_bill_schedule, invoiceList);
        rvList.setAdapter(adapter);


        // The presenter is created on first use. Its field is declared further down the class.
        if(invoiceDetailPresenter == null){
            invoiceDetailPresenter = new InvoiceDetailPresenter();
        }
        // Called with this activity before the load request starts.
        invoiceDetailPresenter.cancelItems(this);
        //获取开票信息
        if (progressDialog != null) {
            progressDialog.show();
        }
        invoiceDetailPresenter.loadInvoice(ids);
    }

    private void showInvoiceList(List<InvoiceBean.Result> result){
        // The shared list is cleared on a null or empty result, so rows from an earlier screen
        // are not shown.
        if(result == null || result.isEmpty()){
            invoiceList.clear();
            adapter.setEmptyView(R.layout.empty_view, rvList);
            adapter.notifyDataSetChanged();
            return;
        }
        invoiceList.clear();
        invoiceList.addAll(result);
        // The adapter receives the same shared list it already holds, and is then told to redraw.
        adapter.setNewData(invoiceList);
        adapter.notifyDataSetChanged();
    }
    private InvoiceDetailPresenter invoiceDetailPresenter;

    @Override
    public void onInvoice(InvoiceBean result) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        // A null result shows a network error. A false or missing success flag shows the server
        // message.
        if(result != null){
            // success is a Boolean, so a missing flag is null and is treated as a failure, which
            // shows the server msg.
            Boolean success = result.getSuccess();
            String msg = result.getMsg();
            if(success != null && success){
                showInvoiceList(result.getListResult());
            }else{
                showToast2(msg);
            }
        }else{
            showToast2("网络错误");
        }
    }

    /**
     * Transport or presenter errors dismiss the dialog and show the given message. The list is
     * left unchanged.
     */
    @Override
    public void onError(String msg) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        showToast2(msg);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_schedule);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The activity is passed to the presenter's requestItems when the screen is destroyed.
        if(invoiceDetailPresenter != null){
            invoiceDetailPresenter.requestItems(this);
        }
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        //返回
        finish();
    }
}
