/*
 * Talks to the message service through a MessageApi proxy built once. loadMessagePage fetches a
 * page of system messages for a MessageCallback. loadMessageDetail sends deleteSystemMessage for
 * one id and turns the reply map into a single line of text for a SingleMessageView. Both requests
 * are enqueued, so results arrive later. Every failure path ends in the network-error text,
 * whether it is a missing proxy or Call, a transport error or a bad body.
 */
package lanroro.renrenbus.user.com.presenter;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import lanroro.renrenbus.user.com.bean.MeassageBean;
import lanroro.renrenbus.user.com.contract.MessageApi;
import lanroro.renrenbus.user.com.contract.MessageCallback;
import lanroro.renrenbus.user.com.contract.SingleMessageView;
import lanroro.renrenbus.user.com.network.ApiClient;

public class MessagePresenter implements MessageApi {


    /**
     * Fully qualified because the contract interface this class implements has the same simple
     * name, MessageApi.
     */
    lanroro.renrenbus.user.com.api.MessageApi messageApi;

    public MessagePresenter() {

        // Always null here in a fresh instance, so the proxy is created once per presenter.
        if (messageApi == null) {
            messageApi = ApiClient.getRetrofit().create(lanroro.renrenbus.user.com.api.MessageApi.class);
        }
    }

    /**
     * 从网络中获取页面数据
     */
    @Override
    public void loadMessagePage(int page, int pageSize, MessageCallback callback) {
        if (messageApi != null) {
            Call<MeassageBean> systemMessages = messageApi.getSystemMessages(page, pageSize);
            if (systemMessages != null) {
                systemMessages.enqueue(new Callback<MeassageBean>() {
                    @Override
                    public void onFailure(Call<MeassageBean> call, Throwable t) {
                        if (callback != null) {
                            callback.onError("网络错误");
                        }
                    }

                    @Override
                    public void onResponse(Call<MeassageBean> call, Response<MeassageBean> response) {
                        // A non-2xx reply has a null body, so it is reported like a transport
                        // failure rather than passed to onMessage.
                        if (response == null || response.body() == null) {
                            if (callback != null) {
                                callback.onError("网络错误");
                            }
                        } else {
                            if (callback != null) {
                                callback.onMessage(response.body());
                            }
                        }
                    }
                });
            } else {
                if (callback != null) {
                    callback.onError("网络错误");
                }
            }
        } else {
            if (callback != null) {
                callback.onError("网络错误");
            }
        }

    }

    @Override
    public void loadMessageDetail(long id, SingleMessageView callback) {
        if (messageApi != null) {
            // The id goes to deleteSystemMessage, and the reply is a plain map read by key below.
            Call<Map<String, Object>> mapApiCall = messageApi.deleteSystemMessage(id);
            if (mapApiCall != null) {
                mapApiCall.enqueue(new Callback<Map<String, Object>>() {
                    @Override
                    public void onFailure(Call<Map<String, Object>> call, Throwable t) {
                        if (callback != null) {
                            callback.showMessage("网络错误");
                        }
                    }

                    @Override
                    public void onResponse(Call<Map<String, Object>> call, Response<Map<String, Object>> response) {
                        if (response != null) {
                            if (response.body() != null) {
                                // The "success" value is cast to boolean, so it must be a Boolean
                                // when present; a missing key or false is reported as the
                                // network-error text.
                                if (response.body().get("success") != null && (boolean) response.body().get("success")) {
                                    // An absent or empty "msg" shows the fixed deletion-success
                                    // text; any other msg is shown in its place.
                                    if (response.body().get("msg") == null || "".equals(response.body().get("msg"))) {
                                        if (callback != null) {
                                            callback.showMessage("删除消息成功");
                                        }
                                    } else {
                                        if (callback != null) {
                                            // Concatenating with "" turns any value into text,
                                            // e.g. an Integer 5 shows as "5".
                                            callback.showMessage(response.body().get("msg") + "");
                                        }
                                    }
                                } else {
                                    if (callback != null) {
                                        callback.showMessage("网络错误");
                                    }
                                }
                            } else {
                                if (callback != null) {
                                    callback.showMessage("网络错误");
                                }
                            }
                        } else {
                            if (callback != null) {
                                callback.showMessage("网络错误");
                            }
                        }
                    }
                });
            } else {
                if (callback != null) {
                    callback.showMessage("网络错误");
                }
            }
        } else {
            if (callback != null) {
                callback.showMessage("网络错误");
            }
        }
    }


}
