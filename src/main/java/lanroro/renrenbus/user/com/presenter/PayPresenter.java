/*
 * Turns insurance payment, wallet and WeChat prepay requests into asynchronous Retrofit calls on
 * one PayPwdApi service and reports every outcome through one of four callback interfaces. Map
 * replies in the payment and wallet methods are checked in the same order: a non-null body, then a
 * success key, then a non-empty msg, with one fixed text as the fallback. A returned orderInfo
 * goes either to the Alipay SDK on a worker thread or to an alipays URI. The wallet methods first
 * reformat their orderId argument with the shared DecimalFormat. The WeChat methods turn a typed
 * reply into a PayReq for the IWXAPI that the constructor registers. After some SDK results,
 * recheckPayStatus calls fetchInsuranceDetail, so a PayStatusCallback reply follows the
 * PayCallback message.
 */
package lanroro.renrenbus.user.com.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.DecimalFormat;
import java.util.Map;

import lanroro.renrenbus.user.com.api.PayPwdApi;
import lanroro.renrenbus.user.com.application.ProjectApplication;
import lanroro.renrenbus.user.com.bean.WxAdvanceChargeBean;
import lanroro.renrenbus.user.com.contract.InsurancePayApi;
import lanroro.renrenbus.user.com.contract.PayCallback;
import lanroro.renrenbus.user.com.contract.PayStatusCallback;
import lanroro.renrenbus.user.com.contract.CancelCallback;
import lanroro.renrenbus.user.com.contract.SimpleMessageCallback;
import lanroro.renrenbus.user.com.network.ApiClient;
import lanroro.renrenbus.user.com.util.AppConstants;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PayPresenter implements InsurancePayApi {
    /**
     * Holds the body of the latest WeChat prepay reply. checkInsurance, queryPayResult and
     * getPayStatus all write it at the start of onResponse, so it holds only the most recent reply
     * and becomes null after a reply with no body.
     */
    WxAdvanceChargeBean aliPayRecharge;
    /**
     * Replaced by a fresh PayReq on each successful prepay reply, then filled from that reply's
     * result and sent. No other method reads it.
     */
    private PayReq payByBalance;
    /**
     * One service proxy per presenter, created from the shared Retrofit instance when the object
     * is built. Every request method in this class, including the status recheck, goes through it.
     */
    PayPwdApi api = ApiClient.getRetrofit().create(PayPwdApi.class);
    /**
     * Uses the application context, so this instance keeps no reference to a caller's Activity.
     * The constructor registers it before any sendReq can run.
     */
    private IWXAPI weChatPayByOrder = WXAPIFactory.createWXAPI(ProjectApplication.getContext(), null);
    /**
     * Amount formatter for the wallet methods: no grouping, up to 11 fraction digits and no forced
     * digit before the point. So 12.50 becomes 12.5, 100.0 becomes 100 and 0.5 becomes .5. Its
     * separator symbols follow the default locale.
     */
    DecimalFormat aliPayOrder;

    public PayPresenter() {
        // Registration has to come before any sendReq on this IWXAPI. Doing it here means every
        // instance is registered before a WeChat method can be called.
        weChatPayByOrder.registerApp("YOUR_WECHAT_APP_ID");
        // The field has no initializer, so this check passes during construction and the formatter
        // is built once per instance.
        if (aliPayOrder == null) {
            aliPayOrder = new DecimalFormat("###################.###########");
        }
    }

    /**
     * Sends productId and the insurant's identity and name through aliAdvanceCharge. When the
     * server answers with an orderInfo, the Alipay SDK is started with it. Server-side outcomes
     * arrive on the Retrofit callback thread. The SDK outcome arrives later, from the worker
     * thread started in startAlipayTask. If the service or the Call is null, no callback fires at
     * all.
     */
    @Override
    public void submitInsurance(String productId, String payChannel, Context context, String insurantIdentity, String insurantName, PayCallback callback, PayStatusCallback statusCallback) {
        PayPwdApi payPwdApi = api;
        if (payPwdApi != null) {
            // The Call is enqueued, not executed, so the method returns at once and every outcome
            // below arrives later through a callback.
            Call<Map<String, Object>> insuranceCall =
                    payPwdApi.aliAdvanceCharge(productId, insurantIdentity, insurantName);
            if (insuranceCall != null) {
                insuranceCall.enqueue(new Callback<Map<String, Object>>() {
                    @Override
                    public void onFailure(Call<Map<String, Object>> call, Throwable t) {
                        // Transport failures such as timeouts or a lost connection end here, with
                        // the fixed fallback text sent to the PayCallback.
                        if (callback != null) {
                            callback.onPaySuccess("网络错误");
                        }
                    }

                    @Override
                    public void onResponse(Call<Map<String, Object>> call, Response<Map<String, Object>> response) {
                        // Order of checks: body present, success key present, then its value. Each
                        // failing level uses msg when it is a non-empty String and the fixed text
                        // otherwise.
                        if (response != null && response.body() != null) {
                            if (response.body().get("success") != null) {
                                // The value is cast, so success must be a Boolean in the parsed
                                // map. Any other type, such as the string "true", throws
                                // ClassCastException inside this callback.
                                Boolean success = (Boolean) response.body().get("success");
                                if (success) {
                                    // A non-empty msg is reported first, and the orderInfo check
                                    // below still runs. One reply can therefore produce this
                                    // message and then either the SDK launch or the fallback.
                                    // "".equals matches only an empty String, so a msg of any
                                    // other type counts as present.
                                    if (response.body().get("msg") != null && !"".equals(response.body().get("msg"))) {
                                        if (callback != null) {
                                            callback.onPayFailure(response.body().get("msg") + "");
                                        }
                                    }
                                    // orderInfo is turned into text with + "" and handed to the
                                    // SDK unchanged. payChannel is forwarded as well, and it
                                    // becomes the id that recheckPayStatus later queries.
                                    if (response.body().get("orderInfo") != null && !"".equals(response.body().get("orderInfo"))) {
                                        startAlipayTask(response.body().get("orderInfo") + "", context, callback, api, payChannel, statusCallback);
                                    } else {
                                        if (callback != null) {
                                            callback.onPayFailure("网络错误");
                                        }
                                    }
                                } else {
                                    if (response.body().get("msg") != null && !"".equals(response.body().get("msg"))) {
                                        if (callback != null) {
                                            callback.onPayFailure(response.body().get("msg") + "");
                                        }
                                    } else {
                                        if (callback != null) {
                                            callback.onPayFailure("网络错误");
                                        }
                                    }
                                }
                            } else {
                                // A reply with no success key is handled like a failure reply: its
                                // msg if there is one, otherwise the fallback.
                                if (response.body().get("msg") != null && !"".equals(response.body().get("msg"))) {
                                    if (callback != null) {
                                        callback.onPayFailure(response.body().get("msg") + "");
                                    }
                                } else {
                                    if (callback != null) {
                                        callback.onPayFailure("网络错误");
                                    }
                                }
                            }
                        } else {
                            // Retrofit leaves body() null for non-2xx statuses, so server errors
                            // also end in the fallback text.
                            if (callback != null) {
                                callback.onPayFailure("网络错误");
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Same flow as submitInsurance, but the request goes through aliPay4Threw. It sends the
     * session token and amount instead of productId.
     */
    @Override
    public void payInsurance(String productId, String amount, String payChannel, Context context, String insurantIdentity, String insurantName, PayCallback callback, PayStatusCallback statusCallback) {
        PayPwdApi payPwdApi = api;
        if (payPwdApi != null) {
            Call<Map<String, Object>> insuranceCall =
                    payPwdApi.aliPay4Threw(ProjectApplication.accessToken, amount, insurantIdentity, insurantName);
            if (insuranceCall != null) {
                insuranceCall.enqueue(new Callback<Map<String, Object>>() {
                    @Override
                    public void onFailure(Call<Map<String, Object>> call, Throwable t) {
                        if (callback != null) {
                            callback.onPaySuccess("网络错误");
                        }
                    }

                    @Override
                    public void onResponse(Call<Map<String, Object>> call, Response<Map<String, Object>> response) {
                        // Same three-level check as submitInsurance: body, success key, success
                        // value, each falling back to msg or the fixed text.
                        if (response != null && response.body() != null) {
                            if (response.body().get("success") != null) {
                                Boolean success = (Boolean) response.body().get("success");
                                if (success) {
                                    if (response.body().get("msg") != null && !"".equals(response.body().get("msg"))) {
                                        if (callback != null) {
                                            callback.onPayFailure(response.body().get("msg") + "");
                                        }
                                    }
                                    if (response.body().get("orderInfo") != null && !"".equals(response.body().get("orderInfo"))) {
                                        // The SDK path casts context to Activity on its worker
                                        // thread, so the context passed in here must be an
                                        // Activity.
                                        startAlipayTask(response.body().get("orderInfo") + "", context, callback, api, payChannel, statusCallback);
                                    } else {
                                        if (callback != null) {
                                            callback.onPayFailure("网络错误");
                                        }
                                    }
                                } else {
                                    if (response.body().get("msg") != null && !"".equals(response.body().get("msg"))) {
                                        if (callback != null) {
                                            callback.onPayFailure(response.body().get("msg") + "");
                                        }
                                    } else {
                                        if (callback != null) {
                                            callback.onPayFailure("网络错误");
                                        }
                                    }
                                }
                            } else {
                                if (response.body().get("msg") != null && !"".equals(response.body().get("msg"))) {
                                    if (callback != null) {
                                        callback.onPayFailure(response.body().get("msg") + "");
                                    }
                                } else {
                                    if (callback != null) {
                                        callback.onPayFailure("网络错误");
                                    }
                                }
                            }
                        } else {
                            if (callback != null) {
                                callback.onPayFailure("网络错误");
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Same request-and-response shape as submitInsurance, using aliPay4ThrewForMeow. On
     * success, Alipay is opened through a URI (launchAlipay) instead of the SDK. No resultStatus
     * comes back on that path, and statusCallback is never called.
     */
    @Override
    public void refundInsurance(String productId, String payChannel, Context context, String insurantIdentity, String insurantName, PayCallback callback, PayStatusCallback statusCallback) {
        PayPwdApi payPwdApi = api;
        if (payPwdApi != null) {
            Call<Map<String, Object>> insuranceCall =
                    payPwdApi.aliPay4ThrewForMeow(productId, insurantIdentity, insurantName);
            if (insuranceCall != null) {
                insuranceCall.enqueue(new Callback<Map<String, Object>>() {
                    @Override
                    public void onFailure(Call<Map<String, Object>> call, Throwable t) {
                        if (callback != null) {
                            callback.onPaySuccess("网络错误");
                        }
                    }

                    @Override
                    public void onResponse(Call<Map<String, Object>> call, Response<Map<String, Object>> response) {
                        if (response != null && response.body() != null) {
                            if (response.body().get("success") != null) {
                                Boolean success = (Boolean) response.body().get("success");
                                if (success) {
                                    if (response.body().get("msg") != null && !"".equals(response.body().get("msg"))) {
                                        if (callback != null) {
                                            callback.onPayFailure(response.body().get("msg") + "");
                                        }
                                    }
                                    if (response.body().get("orderInfo") != null && !"".equals(response.body().get("orderInfo"))) {
                                        // launchAlipay calls startActivity directly from this
                                        // callback. The context must still be able to start an
                                        // Activity when the reply arrives, not only when the
                                        // request was made.
                                        launchAlipay(response.body().get("orderInfo") + "", context, callback, api, payChannel, statusCallback);
                                    } else {
                                        if (callback != null) {
                                            callback.onPayFailure("网络错误");
                                        }
                                    }
                                } else {
                                    if (response.body().get("msg") != null && !"".equals(response.body().get("msg"))) {
                                        if (callback != null) {
                                            callback.onPayFailure(response.body().get("msg") + "");
                                        }
                                    } else {
                                        if (callback != null) {
                                            callback.onPayFailure("网络错误");
                                        }
                                    }
                                }
                            } else {
                                if (response.body().get("msg") != null && !"".equals(response.body().get("msg"))) {
                                    if (callback != null) {
                                        callback.onPayFailure(response.body().get("msg") + "");
                                    }
                                } else {
                                    if (callback != null) {
                                        callback.onPayFailure("网络错误");
                                    }
                                }
                            }
                        } else {
                            if (callback != null) {
                                callback.onPayFailure("网络错误");
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Same flow as submitInsurance, using aliPerfectAdvance and the SDK path through
     * startAlipayTask.
     */
    @Override
    public void confirmInsurance(String productId, String payChannel, Context context, String insurantIdentity, String insurantName, PayCallback callback, PayStatusCallback statusCallback) {
        PayPwdApi payPwdApi = api;
        if (payPwdApi != null) {
            Call<Map<String, Object>> insuranceCall =
                    payPwdApi.aliPerfectAdvance(productId, insurantIdentity, insurantName);
            if (insuranceCall != null) {
                insuranceCall.enqueue(new Callback<Map<String, Object>>() {
                    @Override
                    public void onFailure(Call<Map<String, Object>> call, Throwable t) {
                        if (callback != null) {
                            callback.onPaySuccess("网络错误");
                        }
                    }

                    @Override
                    public void onResponse(Call<Map<String, Object>> call, Response<Map<String, Object>> response) {
                        if (response != null && response.body() != null) {
                            if (response.body().get("success") != null) {
                                Boolean success = (Boolean) response.body().get("success");
                                if (success) {
                                    if (response.body().get("msg") != null && !"".equals(response.body().get("msg"))) {
                                        if (callback != null) {
                                            callback.onPayFailure(response.body().get("msg") + "");
                                        }
                                    }
                                    if (response.body().get("orderInfo") != null && !"".equals(response.body().get("orderInfo"))) {
                                        // Same SDK path as submitInsurance. payChannel again
                                        // becomes the id for the later recheck.
                                        startAlipayTask(response.body().get("orderInfo") + "", context, callback, api, payChannel, statusCallback);
                                    } else {
                                        if (callback != null) {
                                            callback.onPayFailure("网络错误");
                                        }
                                    }
                                } else {
                                    if (response.body().get("msg") != null && !"".equals(response.body().get("msg"))) {
                                        if (callback != null) {
                                            callback.onPayFailure(response.body().get("msg") + "");
                                        }
                                    } else {
                                        if (callback != null) {
                                            callback.onPayFailure("网络错误");
                                        }
                                    }
                                }
                            } else {
                                if (response.body().get("msg") != null && !"".equals(response.body().get("msg"))) {
                                    if (callback != null) {
                                        callback.onPayFailure(response.body().get("msg") + "");
                                    }
                                } else {
                                    if (callback != null) {
                                        callback.onPayFailure("网络错误");
                                    }
                                }
                            }
                        } else {
                            if (callback != null) {
                                callback.onPayFailure("网络错误");
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * orderId must parse as a double. It is reformatted with aliPayOrder and sent as the first
     * argument of walletExclusiveAdvance. A null or empty orderId reports the fallback message without
     * any request. A non-numeric value throws NumberFormatException to the caller before anything
     * is enqueued.
     */
    @Override
    public void cancelInsurance(String orderId, String payChannel, String total, CancelCallback callback) {
        // There are three early exits: no service, an empty orderId, or no Call. Each reports the
        // fallback text synchronously on the caller's thread. All later outcomes come from the
        // Retrofit callback.
        if (api != null) {
            if (orderId != null && !"".equals(orderId)) {
                // Starts as the raw text, so it would be sent unchanged if the formatter were
                // null. Otherwise Double.valueOf parses it and the formatter rewrites it, for
                // example "20.00" becomes 20.0 and is sent as "20".
                String amount = orderId;
                if (aliPayOrder != null) {
                    amount = aliPayOrder.format(Double.valueOf(orderId));
                }
                Call<Map<String, Object>> cancelCall =
                        api.walletExclusiveAdvance(amount, payChannel, total);
                if (cancelCall != null) {
                    cancelCall.enqueue(new Callback<Map<String, Object>>() {
                        @Override
                        public void onFailure(Call<Map<String, Object>> call, Throwable t) {
                            if (callback != null) {
                                callback.onCancelError("网络错误");
                            }
                        }

                        @Override
                        public void onResponse(Call<Map<String, Object>> call, Response<Map<String, Object>> response) {
                            if (response != null && response.body() != null) {
                                if (response.body().get("success") != null) {
                                    Boolean success = (Boolean) response.body().get("success");
                                    if (success) {
                                        // When success is true but msg is missing or empty,
                                        // neither onCancelSuccess nor onCancelError fires.
                                        if (response.body().get("msg") != null && !"".equals(response.body().get("msg"))) {
                                            Log.d("onResponse", "msg=" + response.body().get("msg"));
                                            if (callback != null) {
                                                callback.onCancelSuccess(response.body().get("msg") + "");
                                            }
                                        }
                                    } else {
                                        if (response.body().get("msg") != null && !"".equals(response.body().get("msg"))) {
                                            Log.d("onResponse", "msg=" + response.body().get("msg"));
                                            if (callback != null) {
                                                callback.onCancelError(response.body().get("msg") + "");
                                            }
                                        } else {
                                            if (callback != null) {
                                                callback.onCancelError("网络错误");
                                            }
                                        }
                                    }
                                } else {
                                    // A reply with no success key counts as an error, with its msg
                                    // or the fallback.
                                    if (response.body().get("msg") != null && !"".equals(response.body().get("msg"))) {
                                        if (callback != null) {
                                            callback.onCancelError(response.body().get("msg") + "");
                                        }
                                    } else {
                                        if (callback != null) {
                                            callback.onCancelError("网络错误");
                                        }
                                    }
                                }
                            } else {
                                // A null body, including any non-2xx reply, reports the fallback
                                // text.
                                if (callback != null) {
                                    callback.onCancelError("网络错误");
                                }
                            }
                        }
                    });
                } else {
                    if (callback != null) {
                        callback.onCancelError("网络错误");
                    }
                }
            } else {
                if (callback != null) {
                    callback.onCancelError("网络错误");
                }
            }
        } else {
            if (callback != null) {
                callback.onCancelError("网络错误");
            }
        }
    }


    /**
     * Same flow as cancelInsurance, but through walletPay4Threw. It differs in one way:
     * success without a msg still reports a fixed success text.
     */
    @Override
    public void removeInsurance(String orderId, String payChannel, String total, CancelCallback callback) {
        if (api != null) {
            if (orderId != null && !"".equals(orderId)) {
                String amount = orderId;
                if (aliPayOrder != null) {
                    // Same numeric rewrite as cancelInsurance: "5" stays "5" and "5.10" becomes
                    // "5.1".
                    amount = aliPayOrder.format(Double.valueOf(orderId));
                }
                Call<Map<String, Object>> cancelCall =
                        api.walletPay4Threw(amount, payChannel, total);
                if (cancelCall != null) {
                    cancelCall.enqueue(new Callback<Map<String, Object>>() {
                        @Override
                        public void onFailure(Call<Map<String, Object>> call, Throwable t) {
                            if (callback != null) {
                                callback.onCancelError("网络错误");
                            }
                        }

                        @Override
                        public void onResponse(Call<Map<String, Object>> call, Response<Map<String, Object>> response) {
                            if (response != null && response.body() != null) {
                                if (response.body().get("success") != null) {
                                    Boolean success = (Boolean) response.body().get("success");
                                    if (success) {
                                        // Success always reaches onCancelSuccess here: with msg
                                        // when it is present, with the fixed text otherwise.
                                        if (response.body().get("msg") != null && !"".equals(response.body().get("msg"))) {
                                            if (callback != null) {
                                                callback.onCancelSuccess(response.body().get("msg") + "");
                                            }
                                        } else {
                                            if (callback != null) {
                                                callback.onCancelSuccess("支付成功");

                                            }
                                        }
                                    } else {
                                        // success false: msg when it is a non-empty String,
                                        // otherwise the fallback text.
                                        if (response.body().get("msg") != null && !"".equals(response.body().get("msg"))) {
                                            if (callback != null) {
                                                callback.onCancelError(response.body().get("msg") + "");
                                            }
                                        } else {
                                            if (callback != null) {
                                                callback.onCancelError("网络错误");
                                            }
                                        }
                                    }
                                } else {
                                    // A missing success key is handled like success false.
                                    if (response.body().get("msg") != null && !"".equals(response.body().get("msg"))) {
                                        if (callback != null) {
                                            callback.onCancelError(response.body().get("msg") + "");
                                        }
                                    } else {
                                        if (callback != null) {
                                            callback.onCancelError("网络错误");
                                        }
                                    }
                                }
                            } else {
                                // A null body reports the fallback through onCancelError.
                                if (callback != null) {
                                    callback.onCancelError("网络错误");
                                }
                            }
                        }
                    });
                } else {
                    if (callback != null) {
                        callback.onCancelError("网络错误");
                    }
                }
            } else {
                if (callback != null) {
                    callback.onCancelError("网络错误");
                }
            }
        } else {
            if (callback != null) {
                callback.onCancelError("网络错误");
            }
        }
    }

    /**
     * Same flow as cancelInsurance through walletPerfectAdvance. This includes the silent
     * outcome when success is true and msg is empty.
     */
    @Override
    public void deleteInsurance(String orderId, String payChannel, String total, CancelCallback callback) {
        if (api != null) {
            if (orderId != null && !"".equals(orderId)) {
                String amount = orderId;
                if (aliPayOrder != null) {
                    // Exponent forms parse too: "1e2" becomes 100.0 and is sent as "100".
                    amount = aliPayOrder.format(Double.valueOf(orderId));
                }
                Call<Map<String, Object>> cancelCall =
                        api.walletPerfectAdvance(amount, payChannel, total);
                if (cancelCall != null) {
                    cancelCall.enqueue(new Callback<Map<String, Object>>() {
                        @Override
                        public void onFailure(Call<Map<String, Object>> call, Throwable t) {
                            if (callback != null) {
                                callback.onCancelError("网络错误");
                            }
                        }

                        @Override
                        public void onResponse(Call<Map<String, Object>> call, Response<Map<String, Object>> response) {
                            if (response != null && response.body() != null) {
                                if (response.body().get("success") != null) {
                                    Boolean success = (Boolean) response.body().get("success");
                                    if (success) {
                                        // The Log line and the callback both depend on msg. With
                                        // success true and no msg, nothing is logged and no
                                        // callback fires.
                                        if (response.body().get("msg") != null && !"".equals(response.body().get("msg"))) {
                                            Log.d("onResponse", "msg=" + response.body().get("msg"));
                                            if (callback != null) {
                                                callback.onCancelSuccess(response.body().get("msg") + "");
                                            }
                                        }
                                    } else {
                                        // success false: msg when it is present, otherwise the
                                        // fallback text.
                                        if (response.body().get("msg") != null && !"".equals(response.body().get("msg"))) {
                                            Log.d("onResponse", "msg=" + response.body().get("msg"));
                                            if (callback != null) {
                                                callback.onCancelError(response.body().get("msg") + "");
                                            }
                                        } else {
                                            if (callback != null) {
                                                callback.onCancelError("网络错误");
                                            }
                                        }
                                    }
                                } else {
                                    // A missing success key is handled like success false.
                                    if (response.body().get("msg") != null && !"".equals(response.body().get("msg"))) {
                                        if (callback != null) {
                                            callback.onCancelError(response.body().get("msg") + "");
                                        }
                                    } else {
                                        if (callback != null) {
                                            callback.onCancelError("网络错误");
                                        }
                                    }
                                }
                            } else {
                                // A null body reports the fallback through onCancelError.
                                if (callback != null) {
                                    callback.onCancelError("网络错误");
                                }
                            }
                        }
                    });
                } else {
                    if (callback != null) {
                        callback.onCancelError("网络错误");
                    }
                }
            } else {
                if (callback != null) {
                    callback.onCancelError("网络错误");
                }
            }
        } else {
            if (callback != null) {
                callback.onCancelError("网络错误");
            }
        }
    }

    /**
     * Asks wxPay4Threw for a prepay result and hands it to the WeChat app. On the path
     * that reaches sendReq, no callback is invoked. The caller only ever receives error or server
     * messages from this method.
     */
    @Override
    public void checkInsurance(String orderId, String payChannel, String total, SimpleMessageCallback callback) {
        if (api != null) {
            // The reply is parsed into WxAdvanceChargeBean rather than a Map, so its fields are
            // read through getters instead of string keys.
            Call<WxAdvanceChargeBean> balancePayCall =
                    api.wxPay4Threw(orderId, payChannel, total);
            if (balancePayCall != null) {
                balancePayCall.enqueue(new Callback<WxAdvanceChargeBean>() {
                    @Override
                    public void onFailure(Call<WxAdvanceChargeBean> call, Throwable t) {
                        if (callback != null) {
                            callback.onMessage("网络错误");
                        }
                    }

                    @Override
                    public void onResponse(Call<WxAdvanceChargeBean> call, Response<WxAdvanceChargeBean> response) {
                        // Stored in the shared field before any check, so a reply with no body
                        // also clears the previous one.
                        aliPayRecharge = response.body();

                        if (aliPayRecharge != null) {
                            // The prepay fields are read only when success is true and a result
                            // object is present. Every other branch reports msg or the fallback
                            // instead.
                            if (aliPayRecharge.getSuccess()) {
                                // A fresh request replaces the previous one even if result turns
                                // out to be null below. In that case the new request is left empty
                                // and unsent.
                                payByBalance = new PayReq();
                                if (aliPayRecharge.getResult() != null) {
                                    // Fields are copied one for one from the server result. Only
                                    // packageValue is set locally, to the fixed text below.
                                    payByBalance.appId = aliPayRecharge.getResult().getAppid();
                                    payByBalance.partnerId = aliPayRecharge.getResult().getMch_id();
                                    payByBalance.prepayId = aliPayRecharge.getResult().getPrepay_id();
                                    payByBalance.packageValue = "Sign=WXPay";
                                    payByBalance.nonceStr = aliPayRecharge.getResult().getNonce_str();
                                    payByBalance.timeStamp = aliPayRecharge.getResult().getTimeStamp();
                                    payByBalance.sign = aliPayRecharge.getResult().getSign();
                                    // Hands the request to the WeChat app. Whatever happens there
                                    // is not reported through this method's callback.
                                    weChatPayByOrder.sendReq(payByBalance);
                                } else {
                                    // success true but no result object: msg when it is present,
                                    // otherwise the fallback.
                                    if (callback != null) {
                                        if (aliPayRecharge.getMsg() != null && !"".equals(aliPayRecharge.getMsg())) {
                                            callback.onMessage(aliPayRecharge.getMsg());
                                        } else {
                                            callback.onMessage("网络错误");
                                        }
                                    }
                                }
                            } else {
                                // success false: msg when it is present, otherwise the fallback.
                                if (callback != null) {
                                    if (aliPayRecharge.getMsg() != null && !"".equals(aliPayRecharge.getMsg())) {
                                        callback.onMessage(aliPayRecharge.getMsg());
                                    } else {
                                        callback.onMessage("网络错误");
                                    }
                                }
                            }
                        } else {
                            // A null body, including a non-2xx reply, reports the fallback.
                            if (callback != null) {
                                callback.onMessage("网络错误");
                            }
                        }
                    }
                });
            } else {
                // No Call: the fallback is reported at once, on the caller's thread.
                if (callback != null) {
                    callback.onMessage("网络错误");
                }
            }
        } else {
            if (callback != null) {
                callback.onMessage("网络错误");
            }
        }
    }

    /**
     * Same flow as checkInsurance, but the prepay data comes from WXPerfectAdvance.
     */
    @Override
    public void queryPayResult(String orderId, String payChannel, String total, SimpleMessageCallback callback) {
        if (api != null) {
            // Only the endpoint differs from checkInsurance. The PayReq is built and sent in the
            // same way.
            Call<WxAdvanceChargeBean> balancePayCall =
                    api.WXPerfectAdvance(orderId, payChannel, total);
            if (balancePayCall != null) {
                balancePayCall.enqueue(new Callback<WxAdvanceChargeBean>() {
                    @Override
                    public void onFailure(Call<WxAdvanceChargeBean> call, Throwable t) {
                        if (callback != null) {
                            callback.onMessage("网络错误");
                        }
                    }

                    @Override
                    public void onResponse(Call<WxAdvanceChargeBean> call, Response<WxAdvanceChargeBean> response) {
                        aliPayRecharge = null;
                        // The shared field ends up holding this reply, or null when there is no
                        // body.
                        aliPayRecharge = response.body();

                        if (aliPayRecharge != null) {
                            if (aliPayRecharge.getSuccess()) {
                                // A new request per successful reply, filled below only when
                                // result is present.
                                payByBalance = new PayReq();
                                if (aliPayRecharge.getResult() != null) {
                                    payByBalance.appId = aliPayRecharge.getResult().getAppid();
                                    payByBalance.partnerId = aliPayRecharge.getResult().getMch_id();
                                    payByBalance.prepayId = aliPayRecharge.getResult().getPrepay_id();
                                    payByBalance.packageValue = "Sign=WXPay";
                                    payByBalance.nonceStr = aliPayRecharge.getResult().getNonce_str();
                                    payByBalance.timeStamp = aliPayRecharge.getResult().getTimeStamp();
                                    payByBalance.sign = aliPayRecharge.getResult().getSign();
                                    // Reaching sendReq means no callback fires for this request.
                                    weChatPayByOrder.sendReq(payByBalance);
                                } else {
                                    if (callback != null) {
                                        if (aliPayRecharge.getMsg() != null && !"".equals(aliPayRecharge.getMsg())) {
                                            callback.onMessage(aliPayRecharge.getMsg());
                                        } else {
                                            callback.onMessage("网络错误");
                                        }
                                    }
                                }
                            } else {
                                // success false: msg when it is present, otherwise the fallback.
                                if (callback != null) {
                                    if (aliPayRecharge.getMsg() != null && !"".equals(aliPayRecharge.getMsg())) {
                                        callback.onMessage(aliPayRecharge.getMsg());
                                    } else {
                                        callback.onMessage("网络错误");
                                    }
                                }
                            }
                        } else {
                            if (callback != null) {
                                callback.onMessage("网络错误");
                            }
                        }
                    }
                });
            } else {
                // No Call: the fallback is reported synchronously.
                if (callback != null) {
                    callback.onMessage("网络错误");
                }
            }
        } else {
            if (callback != null) {
                callback.onMessage("网络错误");
            }
        }
    }

    /**
     * Same flow as checkInsurance, but the prepay data comes from weixinAdvanceCharge.
     */
    @Override
    public void getPayStatus(String orderId, String payChannel, String total, SimpleMessageCallback callback) {
        if (api != null) {
            // Only the endpoint differs from checkInsurance and queryPayResult.
            Call<WxAdvanceChargeBean> balancePayCall =
                    api.weixinAdvanceCharge(orderId, payChannel, total);
            if (balancePayCall != null) {
                balancePayCall.enqueue(new Callback<WxAdvanceChargeBean>() {
                    @Override
                    public void onFailure(Call<WxAdvanceChargeBean> call, Throwable t) {
                        if (callback != null) {
                            callback.onMessage("网络错误");
                        }
                    }

                    @Override
                    public void onResponse(Call<WxAdvanceChargeBean> call, Response<WxAdvanceChargeBean> response) {
                        // Overwrites the same shared reply field that the other two WeChat methods
                        // use.
                        aliPayRecharge = response.body();

                        if (aliPayRecharge != null) {
                            if (aliPayRecharge.getSuccess()) {
                                payByBalance = new PayReq();
                                if (aliPayRecharge.getResult() != null) {
                                    payByBalance.appId = aliPayRecharge.getResult().getAppid();
                                    payByBalance.partnerId = aliPayRecharge.getResult().getMch_id();
                                    payByBalance.prepayId = aliPayRecharge.getResult().getPrepay_id();
                                    payByBalance.packageValue = "Sign=WXPay";
                                    payByBalance.nonceStr = aliPayRecharge.getResult().getNonce_str();
                                    payByBalance.timeStamp = aliPayRecharge.getResult().getTimeStamp();
                                    payByBalance.sign = aliPayRecharge.getResult().getSign();
                                    // Sent with the same field mapping and the same fixed
                                    // packageValue as the other two WeChat methods.
                                    weChatPayByOrder.sendReq(payByBalance);
                                } else {
                                    if (callback != null) {
                                        if (aliPayRecharge.getMsg() != null && !"".equals(aliPayRecharge.getMsg())) {
                                            callback.onMessage(aliPayRecharge.getMsg());
                                        } else {
                                            callback.onMessage("网络错误");
                                        }
                                    }
                                }
                            } else {
                                // success false: msg when it is present, otherwise the fallback.
                                if (callback != null) {
                                    if (aliPayRecharge.getMsg() != null && !"".equals(aliPayRecharge.getMsg())) {
                                        callback.onMessage(aliPayRecharge.getMsg());
                                    } else {
                                        callback.onMessage("网络错误");
                                    }
                                }
                            }
                        } else {
                            if (callback != null) {
                                callback.onMessage("网络错误");
                            }
                        }
                    }
                });
            } else {
                // No Call: the fallback is reported synchronously.
                if (callback != null) {
                    callback.onMessage("网络错误");
                }
            }
        } else {
            if (callback != null) {
                callback.onMessage("网络错误");
            }
        }
    }

    /**
     * Queries checkOrderExpired with the session token and orderId. The channel argument is not
     * sent. success true reports a fixed text through onPayResult. Otherwise msg, or the fallback,
     * goes to onPayError. When the body is null, neither method is called.
     */
    @Override
    public void fetchInsuranceDetail(String channel, String orderId, PayStatusCallback statusCallback) {
        if (api != null) {
            // Only the token and orderId are sent. The reply alone decides which of the two status
            // methods fires.
            api.checkOrderExpired(ProjectApplication.accessToken, orderId).enqueue(new Callback<Map<String, Object>>() {
                @Override
                public void onFailure(Call<Map<String, Object>> call, Throwable t) {
                    if (statusCallback != null) {
                        // Transport failures go to onPayError with the fixed text, and only here
                        // is statusCallback checked for null.
                        statusCallback.onPayError("网络错误");
                    }
                }

                @Override
                public void onResponse(Call<Map<String, Object>> call, Response<Map<String, Object>> response) {
                    if (response != null && response.body() != null) {
                        // success is cast and unboxed in one step, so the body must carry it as a
                        // Boolean. statusCallback is called without a null check on this path, so
                        // callers must pass one. recheckPayStatus ensures this.
                        if ((Boolean) response.body().get("success")) {
                            statusCallback.onPayResult("查询成功");
                        } else {
                            // msg is turned into text before the emptiness test, so any non-null
                            // msg that prints as empty text counts as missing.
                            if (response.body().get("msg") != null && !"".equals(response.body().get("msg") + "")) {
                                statusCallback.onPayError(response.body().get("msg") + "");
                            } else {
                                statusCallback.onPayError("网络错误");
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * The context must be an Activity, because PayTask is built from it and the cast throws
     * otherwise. payV2 blocks until the user leaves the Alipay screen, so it runs on a fresh
     * thread per call; its answer goes back to the main thread before any callback fires.
     */
    void startAlipayTask(String orderInfo, Context context, PayCallback callback, PayPwdApi api, String productId, PayStatusCallback statusCallback) {
        // The Runnable captures the arguments, so each call carries its own orderInfo and
        // callbacks into its own thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // With a null context, the fallback goes straight to the callback from this worker
                // thread, not from the main thread.
                if (context != null) {
                    PayTask alipay = new PayTask((Activity) context);
                    // Only resultStatus is read from the returned map, and the map must be
                    // non-null when the posted block runs.
                    Map<String, String> result = alipay.payV2(orderInfo, true);
                    // The answer is handled on the main thread, where the receivers show it.
                    new Handler(Looper.getMainLooper()).post(() -> {
                    // A missing or empty resultStatus ends with no callback and no recheck.
                    if (result.get("resultStatus") != null && !"".equals(result.get("resultStatus").toString())) {
                        // Statuses are matched as exact strings. A status not listed here leaves
                        // the switch with no callback, no flag change and no recheck.
                        switch (result.get("resultStatus").toString()) {
                            case "9000":
                                // 支付成功
                                if (callback != null) {
                                    callback.onPayFailure("支付成功");
                                }
                                // Three cases (this one, 8000 and 6004) leave the shared
                                // AppConstants.enableFlag at 3 and then ask the server for the
                                // order state. The PayStatusCallback reply therefore follows the
                                // PayCallback message.
                                AppConstants.enableFlag = 0;
                                AppConstants.enableFlag = 3;
                                recheckPayStatus(productId, statusCallback);
                                break;
                            case "8000":
                                if (callback != null) {
                                    callback.onPayFailure("支付结果未知，请稍后在订单详情查看支付结果");
                                }
                                AppConstants.enableFlag = 0;
                                AppConstants.enableFlag = 3;
                                // Same flag value and recheck as the first case.
                                recheckPayStatus(productId, statusCallback);
                                break;
                            // The statuses 4000, 5000, 6001 and 6002 only report a message. They
                            // change no shared state and start no recheck.
                            case "4000":
                                if (callback != null) {
                                    callback.onPayFailure("订单支付失败");
                                }
                                break;
                            case "5000":
                                if (callback != null) {
                                    callback.onPayFailure("请勿重复操作");
                                }
                                break;
                            case "6001":
                                if (callback != null) {
                                    callback.onPayFailure("操作已取消");
                                }
                                break;
                            case "6002":
                                if (callback != null) {
                                    callback.onPayFailure("网络连接出错");
                                }
                                break;
                            case "6004":
                                if (callback != null) {
                                    callback.onPayFailure("正在处理中，请稍后在订单详情查看支付结果");
                                }
                                AppConstants.enableFlag = 0;
                                AppConstants.enableFlag = 3;
                                // Same flag value and recheck as the first case.
                                recheckPayStatus(productId, statusCallback);
                                break;
                            // Matched only when resultStatus equals this exact text.
                            case "其它":
                                if (callback != null) {
                                    callback.onPayFailure("其他支付错误");
                                }
                                break;
                        }
                    }
                    });
                } else {
                    if (callback != null) {
                        callback.onPaySuccess("网络错误");
                    }
                }
            }
        };

        // A new thread per call. No reference to it is kept, so this class cannot stop it before
        // payV2 returns.
        Thread alipayThread = new Thread(payRunnable);
        alipayThread.start();
    }

    /**
     * Does nothing unless both the service and a status receiver exist. The token passed as the
     * first argument lands in the channel slot, which fetchInsuranceDetail does not send; that
     * method reads the token itself. An empty id reports a fixed text through onPayResult without
     * a request. For example, a null payChannel given to submitInsurance reaches here as null and
     * takes that branch.
     */
    void recheckPayStatus(String orderId, PayStatusCallback statusCallback) {
        if (api != null && statusCallback != null) {
            if (orderId != null && !"".equals(orderId)) {
                fetchInsuranceDetail(ProjectApplication.accessToken, orderId, statusCallback);
            } else {
                statusCallback.onPayResult("网络出错");
            }
        }
    }

    /**
     * Opens Alipay through an alipays URI instead of the SDK. orderStr is appended exactly as
     * given, so it must already be in a form the URI can carry.
     */
    private void launchAlipay(String orderStr, Context context, final PayCallback callback, final PayPwdApi api, final String productId, final PayStatusCallback statusCallback) {
        String url = "alipays://platformapi/startapp?appId=20000067&url="+orderStr;
        Uri uri = Uri.parse(url);
        // startActivity throws ActivityNotFoundException when no installed app handles the alipays
        // scheme. Nothing here catches it, so it would leave the Retrofit callback that called
        // this method.
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        // This path only resets the shared flag. Unlike the SDK path, it never sets the flag to 3
        // and never starts a status recheck.
        AppConstants.enableFlag = 0;
    }
}
