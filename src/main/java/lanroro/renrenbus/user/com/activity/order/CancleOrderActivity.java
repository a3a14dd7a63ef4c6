/*
 * Lets a user cancel an order after picking a reason. onCreate reads orderId from the intent and
 * calls CancelOrderPresenter with it. showReasons lays out the reasons with an extra "其它" (other)
 * row that reveals a text box. The confirm button joins the chosen reasons into a ';'-prefixed
 * string. A Retrofit call to CancelOrderApi.getCancelDetail then fetches an alert text for
 * CancelOrderDialog, whose confirm button passes the token, order id and reasons to
 * fetchCancelReasons. Presenter answers are handled in the CancelReasonView callbacks, and a
 * weakly held Handler delays toasts and closing by one second.
 */
package lanroro.renrenbus.user.com.activity.order;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.adapter.CancelReasonAdapter;
import lanroro.renrenbus.user.com.api.CancelOrderApi;
import lanroro.renrenbus.user.com.application.ProjectApplication;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.bean.CancelOrderReasonBean;
import lanroro.renrenbus.user.com.contract.CancelReasonView;
import lanroro.renrenbus.user.com.contract.ReasonsApi;
import lanroro.renrenbus.user.com.presenter3.CancelOrderPresenter;
import lanroro.renrenbus.user.com.network.ApiClient;
import lanroro.renrenbus.user.com.util.AppConstants;
import lanroro.renrenbus.user.com.util.LoadingDialog2;
import lanroro.renrenbus.user.com.util.ToastUtil;
import lanroro.renrenbus.user.com.view.CancelOrderDialog;

public class CancleOrderActivity extends BaseActivity implements CancelReasonView {
    private ImageView backView;
    private RecyclerView reasonRecyclerView;
    private TextView confirmView;
    private EditText otherReasonEdit;
    private ImageView otherReasonCheck;
    private View lineView;
    /**
     * The rows behind the reason list: the results given to showReasons plus the appended "其它"
     * row. After a tap exactly one row has active set.
     */
    private List<CancelOrderReasonBean.result> reasonItems;
    /**
     * Set to an empty bean in onCreate and then to whatever showReasons receives, null included.
     * The confirm click reads its result list to build cancelReasons.
     */
    CancelOrderReasonBean reasonBean;
    private CancelOrderApi orderService;
    private LoadingDialog2 loadingDialog;
    /**
     * Built on each confirm click as ';' plus each chosen reason, e.g. ";Reason A", with typed
     * other text appended as a further ';' entry. It keeps the leading ';' when sent.
     */
    private String cancelReasons = "";
    private CancelReasonAdapter reasonAdapter;
    private Boolean flag = false;
    private CancelOrderDialog cancelDialog;
    private ReasonsApi cancelOrderPresenter;
    private Handler handler;
    public String alertMessage;
    /**
     * The delay for every message posted to handler, so each toast, and any finish that follows
     * it, comes one second later.
     */
    private final int delayMillis = 1000;
    /**
     * Read from the intent's long extra and -1 when the extra is absent. -1 makes both the first
     * request and the dialog's confirm post a network-error toast instead of calling the
     * presenter.
     */
    private long orderId;            ///订单号

    /**
     * Holds the activity only weakly, so a delayed message does not keep a closed screen alive; if
     * the activity is gone, the message is dropped. what 0 toasts its text and finishes, while
     * what 1 only toasts a network error.
     */
    private static class CancelOrderHandler extends Handler {
        private WeakReference<CancleOrderActivity> activityRef;

        public CancelOrderHandler(CancleOrderActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            CancleOrderActivity activity = activityRef.get();
            if (activity != null) {
                switch (message.what) {
                    case 0:
                        // An empty or missing text neither toasts nor closes the screen.
                        if (message.obj != null && !"".equals((String) message.obj)) {
                            ToastUtil.show((String) message.obj);
                            activity.finish();
                        }
                        break;
                    case 1:
                        ToastUtil.show("网络错误");
                        break;
                }
            }
        }
    }

    private void showCancelConfirmDialog() {
        orderService = ApiClient.getRetrofit().create(CancelOrderApi.class);
        orderService.getCancelDetail(orderId).enqueue(new Callback<Map<String, Object>>() {

            @Override
            public void onFailure(Call<Map<String, Object>> call, Throwable throwable) {
                ToastUtil.show("网络错误");
            }

            @Override
            public void onResponse(Call<Map<String, Object>> call, Response<Map<String, Object>> response) {
                // A screen left before the answer came can no longer show the dialog.
                if (isActivityInvalid(CancleOrderActivity.this)) {
                    return;
                }
                if (response.body() != null) {
                    // The success flag must be present and true. A missing flag is treated like
                    // failure and toasts the server's msg.
                    if (response.body().get("success") != null && (Boolean) response.body().get("success")) {
                        alertMessage = response.body().get("alertMsg") + "";
                        cancelDialog = new CancelOrderDialog(CancleOrderActivity.this, R.style.common_dialog_theme, alertMessage, new CancelOrderDialog.OnCancelClickListener() {
                            @Override
                            public void onCancelClick(View view) {
                                switch (view.getId()) {
                                    case R.id.tv_cancel:
                                        if (cancelDialog != null) {
                                            cancelDialog.dismiss();
                                        }
                                        break;
                                    case R.id.tv_confirm:
                                        // Any non-empty cancelReasons starts with ';', so a length
                                        // over 1 means at least one character follows it. For
                                        // example, ";Reason A" passes, while a lone ";" makes the
                                        // tap do nothing.
                                        if (cancelReasons.length() > 1) {
                                            if (orderId == -1) {
                                                handler.sendEmptyMessageDelayed(1, delayMillis);
                                            } else {
                                                if (loadingDialog != null) {
                                                    loadingDialog.show();
                                                }
                                                // The order id is sent as text and the reasons keep
                                                // their leading ';'. The loading dialog is dismissed
                                                // by whichever callback answers.
                                                cancelOrderPresenter.fetchCancelReasons(ProjectApplication.accessToken, orderId + "", cancelReasons);
                                            }
                                        }
                                        break;
                                }
                            }
                        });
                        cancelDialog.showFullWidth();
                    } else {
                        ToastUtil.show(response.body().get("msg") + "");
                    }
                } else {
                    ToastUtil.show("网络错误");
                }
            }
        });
    }

    @Override
    public void showReasonMap(Map<String, Object> map) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (map != null) {
            // On success the server's msg, or a default success text, is toasted and the screen
            // closes. On failure the screen stays open so the user can try again.
            if ((boolean) map.get("success")) {
                if ((String) map.get("msg") != null && !"".equals((String) map.get("msg"))) {
                    ToastUtil.show(map.get("msg") + "");
                } else {
                    ToastUtil.show("取消订单成功");
                }
                finish();
            } else {
                if ((String) map.get("msg") != null && !"".equals((String) map.get("msg"))) {
                    ToastUtil.show(map.get("msg") + "");
                } else {
                    ToastUtil.show("取消订单失败");
                }
            }
        }
    }

    @Override
    public void showReasons(CancelOrderReasonBean reason) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        reasonBean = reason;
        // A null bean or an empty list schedules a failure toast that closes the screen one second
        // later.
        if (reason != null && reason.getResult() != null && reason.getResult().size() > 0) {
            reasonRecyclerView = (RecyclerView) findViewById(R.id.cancel_order_reason_listView);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            reasonRecyclerView.setLayoutManager(linearLayoutManager);
            reasonItems = reason.getResult();
            // The extra row starts inactive and is recognised later only by its text "其它".
            CancelOrderReasonBean.result OrderReason = new CancelOrderReasonBean.result();
            OrderReason.setActive(false);
            OrderReason.setReason("其它");
            reasonItems.add(OrderReason);
            reasonAdapter = new CancelReasonAdapter(reasonItems, CancleOrderActivity.this, new CancelReasonAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    switch (view.getId()) {
                        case R.id.rl_root:
                        case R.id.im_check:
                            // When the tap is on im_check itself, findViewById returns that same
                            // view, since a view matches its own id.
                            CheckBox checkBox = view.findViewById(R.id.im_check);
                            // Clearing every row before marking the tapped one keeps the choice to
                            // a single reason.
                            for (int i = 0; i < reasonItems.size(); i++) {
                                reasonItems.get(i).setActive(false);
                                reasonAdapter.notifyDataSetChanged();
                            }
                            if (reasonItems.get(position).getReason().equals("其它")) {
                                // The divider and the other-reason box swap places, so the box
                                // shows only while "其它" is the chosen row.
                                lineView.setVisibility(View.GONE);
                                otherReasonEdit.setVisibility(View.VISIBLE);
                            } else {
                                lineView.setVisibility(View.VISIBLE);
                                otherReasonEdit.setVisibility(View.GONE);
                            }

                            reasonItems.get(position).setActive(true);
                            checkBox.setChecked(true);
                            break;
                    }
                }
            });
            reasonRecyclerView.setAdapter(reasonAdapter);
        } else {
            showDelayedMessage("获取取消订单原因失败");
        }

    }

    void bindConfirmClick() {
        if (confirmView != null) {
            confirmView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    ////////防止误点机制
                    if (!isClickAllowed(1)) {
                        // Slot 1 of isClickAllowed guards this button with its own one-second
                        // window.
                        ToastUtil.show(AppConstants.fastClickMessage);
                        return;
                    }
                    if (reasonBean != null) {
                        if (reasonBean.getResult() != null && reasonBean.getResult().size() > 0) {
                            // Reset on every tap so that reasons from an earlier attempt do not
                            // pile up.
                            cancelReasons = "";
                            for (CancelOrderReasonBean.result reason : reasonBean.getResult()) {
                                if (reason != null) {
                                    if (reason.getActive() != null && reason.getActive()) {
                                        cancelReasons += ";" + reason.getReason();
                                    }
                                }
                            }
                            // 追加其它原因输入框中的内容
                            if (otherReasonEdit != null) {
                                if (otherReasonEdit.getVisibility() == View.VISIBLE) {
                                    // Only an empty box is refused; text made only of spaces is
                                    // accepted and appended.
                                    if ((otherReasonEdit.getText() + "").equals("")) {
                                        ToastUtil.show("请填写其它原因");
                                        return;
                                    } else {
                                        cancelReasons += ";" + otherReasonEdit.getText();
                                    }
                                } else {
                                    // With the box hidden, an empty string means no row is active.
                                    if (cancelReasons != null && cancelReasons.equals("")) {
                                        ToastUtil.show("请至少选择一个原因");
                                        return;
                                    }
                                }
                            }
                            // The dialog's confirm reads cancelReasons later, so another tap on
                            // this button before then rebuilds what is sent.
                            showCancelConfirmDialog();
                            // substring(1) drops the leading ';' for the log only.
                            Log.d("cancelReason", "cancelReason=" + cancelReasons.substring(1));
                        }
                    }
                }
            });
        }
    }

    void initViews() {
        confirmView = (TextView) findViewById(R.id.tv_sure);
        otherReasonEdit = (EditText) findViewById(R.id.et_other_reason);
        otherReasonCheck = (ImageView) findViewById(R.id.im_other_reason_check);
        if (otherReasonEdit != null) {
            // The other-reason box starts hidden and is shown only when the "其它" row is tapped.
            otherReasonEdit.setVisibility(View.GONE);
        }
    }

    private long lastClickTime0;
    private long lastClickTime1;
    private long lastClickTime2;

    /**
     * Each id has its own timestamp, and the timestamp is updated even when a click is refused, so
     * taps must pause a full second. For example, after a pass at 10000 ms, a tap at 10500 is
     * refused and moves the mark, and one at 11200 is refused too. The first click passes because
     * the mark starts at 0. Ids other than 0, 1 and 2 always return false.
     */
    public boolean isClickAllowed(int id) {
        boolean isAllow = false;
        long currentClickTime;
        // 判断当前点击时间与上次点击时间间隔是否超过1秒，否则判定为无效操作
        switch(id){
            case 0:
                currentClickTime = System.currentTimeMillis();
                if(currentClickTime - lastClickTime0 >= 1*1000) {
                    isAllow = true;
                    Log.d("currentClickTime", "time1=" + (currentClickTime - lastClickTime0));
                }
                lastClickTime0 = currentClickTime;
                return isAllow;

            case 1:
                ///按钮检查点击事件
                currentClickTime = System.currentTimeMillis();
                if(currentClickTime - lastClickTime1 >= 1*1000) {
                    isAllow = true;
                    Log.d("currentClickTime", "time2=" + (currentClickTime - lastClickTime1));
                }
                lastClickTime1 = currentClickTime;
                return isAllow;

            case 2:
                currentClickTime = System.currentTimeMillis();
                if(currentClickTime - lastClickTime2 >= 1*1000) {
                    isAllow = true;
                    Log.d("currentClickTime", "time3=" + (currentClickTime - lastClickTime2));
                }
                lastClickTime2 = currentClickTime;
                return isAllow;
        }
        return false;
    }

    /**
     * Posts what 0 with the text, so one second later the handler toasts it and closes the screen.
     * Null or empty text, or a handler not yet made in onCreate, posts nothing.
     */
    void showDelayedMessage(String textMessage) {
        if (textMessage != null && !"".equals(textMessage)) {
            if (handler != null) {
                Message message = new Message();
                message.what = 0;
                message.obj = textMessage;
                handler.sendMessageDelayed(message, delayMillis);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancle_order);
        initViews();
        bindConfirmClick();
        backView = (ImageView) findViewById(R.id.iv_back);
        lineView = findViewById(R.id.view_line);
        TextView title = (TextView) findViewById(R.id.tv_title);
        title.setText("取消订单");
        backView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                finish();
            }

        });

        loadingDialog = new LoadingDialog2(this, R.style.progressDialog);
        loadingDialog.setCanceledOnTouchOutside(false);
        reasonBean = new CancelOrderReasonBean();
        // Made before the presenter is touched; showDelayedMessage posts nothing while handler is
        // null.
        handler = new CancelOrderHandler(this);
        if (cancelOrderPresenter == null) {
            cancelOrderPresenter = new CancelOrderPresenter();
        }
        if (cancelOrderPresenter != null) {
            cancelOrderPresenter.cancelRequest(this);
        }
        if (getIntent() != null) {
            orderId = getIntent().getLongExtra("orderId", -1);
        }
        if (cancelOrderPresenter != null) {
            // A missing order id posts the network-error toast after one second and leaves the
            // screen open without reasons.
            if (orderId == -1) {
                handler.sendEmptyMessageDelayed(1, delayMillis);
            } else {
                if (loadingDialog != null) {
                    // The loading dialog stays up until showReasons, showReasonMap, showError,
                    // showCancelResult or onStop dismisses it.
                    loadingDialog.show();
                }
                cancelOrderPresenter.submitReason(ProjectApplication.accessToken, 2, orderId);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (cancelOrderPresenter != null) {
            // Called with this screen on destroy, as cancelRequest was in onCreate.
            cancelOrderPresenter.requestReasons(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismissed when the screen stops, so the dialog does not stay attached to a hidden
        // activity.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showError(String error) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // An empty error only hides the loading dialog. Any other text is toasted and closes the
        // screen after one second.
        if (error != null && !"".equals(error)) {
            showDelayedMessage(error);
        }
    }

    @Override
    public void showCancelResult(String result) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // Whatever result holds, this schedules the reasons-failed toast, which closes the screen.
        showDelayedMessage("获取取消订单原因失败");
    }

}
