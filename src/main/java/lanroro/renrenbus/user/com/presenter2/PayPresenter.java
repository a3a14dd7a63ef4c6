/*
 * Starts payment of an insurance order by wallet balance, Alipay or WeChat Pay, and queries an
 * order's payment state, reporting to a MapResultView. Each payment method first asks the server
 * through PayApi. The wallet call ends with the server's reply, the WeChat call turns the returned
 * prepay fields into a PayReq sent through wxApi, and the Alipay call passes the returned
 * orderInfo to payAlipay. payAlipay runs the Alipay SDK on a new thread, turns its resultStatus
 * into a message posted through handler, and for three statuses hands the server reply to the view
 * via notifyPayResult.
 */
package lanroro.renrenbus.user.com.presenter2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import lanroro.renrenbus.user.com.application.ProjectApplication;
import lanroro.renrenbus.user.com.bean.WxAdvanceChargeBean;
import lanroro.renrenbus.user.com.contract.MapResultView;
import lanroro.renrenbus.user.com.api.PayApi;
import lanroro.renrenbus.user.com.net.base.BaseResult;
import lanroro.renrenbus.user.com.util.ToastUtil;
import lanroro.renrenbus.user.com.util.AppConstants;
import lanroro.renrenbus.user.com.network.ApiClient;
import lanroro.renrenbus.user.com.net.data.ApiResult;

public class PayPresenter implements ApiResult {
    /**
     * Created once per presenter in the constructor; every request below is enqueued through it.
     */
    PayApi payApi;
    private MapResultView view;
    /**
     * Built against the application context rather than the calling screen, and registered once in
     * the constructor.
     */
    private IWXAPI wxApi;
    /**
     * Rebuilt from each successful WeChat response, so only the latest request's values remain.
     */
    private PayReq payReq;
    private WxAdvanceChargeBean chargeResult;

    public PayPresenter(MapResultView view) {
        if (payApi == null) {
            payApi = ApiClient.getRetrofit().create(PayApi.class);
        }
        // The WeChat SDK needs registerApp with the app id before sendReq is used, which
        // requestWechatPay relies on.
        wxApi = WXAPIFactory.createWXAPI(ProjectApplication.getContext(), null);
        wxApi.registerApp("YOUR_WX_APP_ID");
        this.view = view;
    }

    public void showToast(String content) {
        ToastUtil.show(content);
    }

    public void queryOrder(String orderId) {
        // Reports the server's view of an order's payment with no loading indicator; only a body
        // whose success is true reaches showResult, any other body has its msg toasted.
        payApi.queryInsurancePay(orderId).enqueue(new Callback<BaseResult>() {
            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {
                showToast("网络错误");
            }

            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                if (view != null && response.body() != null) {
                    if (response.body().getSuccess() != null && response.body().getSuccess()) {
                        view.showResult(response.body());
                    } else {
                        showToast("" + response.body().getMsg());
                    }
                }
            }
        });
    }

    /**
     * 显示支付宝支付结果
     **/
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        // The no-argument Handler binds to the Looper of the thread that constructs the presenter,
        // so payAlipay's worker thread can post here and the toast runs on that thread; msg.obj
        // carries the text chosen in payAlipay.
        @Override
        public void handleMessage(Message msg) {
            showToast("" + msg.obj);
        }
    };

    /**
     * 支付宝支付
     */
    public void requestAlipayOrder(String orderId, String payType, String priceId, String tag, Context context) {
        // The body is read as a raw map, so success is cast from Object to boolean and orderInfo
        // is turned into a string by concatenation.
        payApi.payInsuranceAliApp(orderId, payType, priceId).enqueue(new Callback<Map<String, Object>>() {
            @Override
            public void onFailure(Call<Map<String, Object>> call, Throwable t) {
                showToast("网络错误");
            }

            @Override
            public void onResponse(Call<Map<String, Object>> call, Response<Map<String, Object>> response) {
                if (view != null && response.body() != null) {
                    if (response.body().get("success") != null && (boolean) response.body().get("success")) {
                        // A missing or empty orderInfo cannot start an Alipay payment, so the view
                        // gets an error instead of the SDK being launched.
                        if (response.body().get("orderInfo") == null || "".equals(response.body().get("orderInfo"))) {
                            view.showError("网络错误");
                            return;
                        }
                        // The full server map is passed along so notifyPayResult can later give it
                        // to the view once Alipay reports an outcome.
                        payAlipay("" + response.body().get("orderInfo"), context,
                                tag, response.body());
                    } else {
                        showToast("" + response.body().get("msg"));
                    }
                }
            }
        });
    }

    /**
     * The context must be an Activity because PayTask is built from it; with a null context no
     * payment runs and the map goes straight to showMapData.
     */
    private void payAlipay(final String orderInfo, final Context context, String tag, final Map<String, Object> map) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                if (context != null) {
                    // 构造PayTask对象
                    PayTask alipay = new PayTask((Activity) context);
                    // 调用支付接口，获取支付结果
                    Map<String, String> result = alipay.payV2(orderInfo, true);
                    // payV2 blocks until the user finishes in Alipay, which is why this runs on
                    // its own thread; a missing or empty resultStatus ends the run with no toast
                    // and no view call.
                    if (result.get("resultStatus") == null ||
                            "".equals("" + result.get("resultStatus"))) {
                        return;
                    }
                    Message msg = new Message();
                    int code;
                    // The first switch maps each known status string to an index from 0 to 7 and
                    // anything else to -1, and the second picks the message; for example "6001"
                    // gives code 3, the toast 操作已取消 and no view call.
                    switch ("" + result.get("resultStatus")) {
                        case "其它":
                            code = 0;
                            break;
                        case "4000":
                            code = 1;
                            break;
                        case "5000":
                            code = 2;
                            break;
                        case "6001":
                            code = 3;
                            break;
                        case "6002":
                            code = 4;
                            break;
                        case "6004":
                            code = 5;
                            break;
                        case "8000":
                            code = 6;
                            break;
                        case "9000":
                            code = 7;
                            break;
                        default:
                            // With code -1 no case sets msg.obj, so it stays null and the handler
                            // toasts the text null.
                            code = -1;
                            break;
                    }
                    switch (code) {
                        case 0:
                            msg.obj = "其他支付错误";
                            break;
                        case 1:
                            msg.obj = "订单支付失败";
                            break;
                        case 2:
                            msg.obj = "请勿重复操作";
                            break;
                        case 3:
                            msg.obj = "操作已取消";
                            break;
                        case 4:
                            msg.obj = "网络连接出错";
                            break;
                        // Only codes 5, 6 and 7, from "6004", "8000" and "9000", leave
                        // AppConstants.maxRetryCount at 3 and call notifyPayResult; that call runs
                        // on the pay thread, before the toast is posted.
                        case 5:
                            msg.obj = "正在处理中，请稍后在订单详情查看支付结果";
                            AppConstants.maxRetryCount = 0;
                            AppConstants.maxRetryCount = 3;
                            notifyPayResult(orderInfo, view, map);
                            break;
                        case 6:
                            msg.obj = "支付结果未知，请稍后在订单详情查看支付结果";
                            AppConstants.maxRetryCount = 0;
                            AppConstants.maxRetryCount = 3;
                            notifyPayResult(orderInfo, view, map);
                            break;
                        case 7:
                            msg.obj = "支付成功";
                            AppConstants.maxRetryCount = 0;
                            AppConstants.maxRetryCount = 3;
                            notifyPayResult(orderInfo, view, map);
                            break;
                        default:
                            break;
                    }
                    // Posting through handler moves the toast from the pay thread onto the thread
                    // that created the presenter.
                    handler.sendMessage(msg);
                } else if (view != null) {
                    view.showMapData(map);
                }
            }
        };
        // 在子线程中调用支付宝支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 根据下单返回的数据通知界面
     */
    private void notifyPayResult(String info, final MapResultView view, final Map<String, Object> data) {
        // When called from payAlipay, info is the orderInfo already checked non-empty in
        // requestAlipayOrder and data already has success true, so the call reaches showMapData;
        // the other branches only cover other inputs.
        if (view == null) {
            return;
        }
        if (info == null || "".equals(info)) {
            view.showError("网络出错");
            return;
        }
        if (data.get("success") != null && (boolean) data.get("success")) {
            view.showMapData(data);
        } else {
            view.showError("" + data.get("msg"));
        }
    }

    public void submitOrder(String orderId, String payType, String priceId) {
        // The wallet and WeChat paths show a loading indicator, and both of their callbacks hide
        // it; a successful wallet reply goes to showDetailResult.
        view.showLoading();
        payApi.payInsuranceWallet(orderId, payType, priceId).enqueue(new Callback<BaseResult>() {
            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {
                showToast("网络错误");
                view.hideLoading();
            }

            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                view.hideLoading();
                if (view != null && response.body() != null) {
                    if (response.body().getSuccess() != null && response.body().getSuccess()) {
                        view.showDetailResult(response.body());
                    } else {
                        showToast("" + response.body().getMsg());
                    }
                }
            }
        });
    }

    /**
     * 使用微信支付
     */
    public void requestWechatPay(String orderId, String payType, String priceId) {
        view.showLoading();
        payApi.payInsuranceWxApp(orderId, payType, priceId).enqueue(new Callback<WxAdvanceChargeBean>() {
            @Override
            public void onFailure(Call<WxAdvanceChargeBean> call, Throwable t) {
                showToast("网络错误");
                view.hideLoading();
            }

            @Override
            public void onResponse(Call<WxAdvanceChargeBean> call, Response<WxAdvanceChargeBean> response) {
                view.hideLoading();
                if (view != null && response.body() != null) {
                    // chargeResult holds the latest body, so the success flag and msg read below
                    // come from this response.
                    chargeResult = null;
                    chargeResult = response.body();
                    if (chargeResult.getSuccess() != null && chargeResult.getSuccess()) {
                        payReq = new PayReq();
                        // A successful reply without a result object cannot build a PayReq, so its
                        // msg is toasted instead.
                        if (chargeResult.getResult() != null) {
                            payReq.appId = chargeResult.getResult().getAppid();
                            payReq.partnerId = chargeResult.getResult().getMch_id();
                            payReq.prepayId = chargeResult.getResult().getPrepay_id();
                            // WeChat app payment uses the fixed package value Sign=WXPay; every
                            // other field, the sign included, comes from the server, so no
                            // signature is computed here.
                            payReq.packageValue = "Sign=WXPay";
                            payReq.nonceStr = chargeResult.getResult().getNonce_str();
                            payReq.timeStamp = chargeResult.getResult().getTimeStamp();
                            payReq.sign = chargeResult.getResult().getSign();
                            // sendReq only hands the request to the WeChat app; this presenter
                            // does not receive the payment outcome.
                            wxApi.sendReq(payReq);
                        } else {
                            showToast("" + chargeResult.getMsg());
                        }
                    } else {
                        showToast("" + response.body().getMsg());
                    }
                }
            }
        });
    }
}
