/*
 * Fetches device notification data for a NotifyContract.DeviceManageView and routes each reply to
 * one or more of its three display methods. Every loader builds a fresh UserApi2 service, runs the
 * call on the io scheduler and observes on the Android main thread. A reply whose isSuccess is
 * false ends in view.showError instead, and so does a request failure reported through
 * APIResponse's failure hook. loadAllDevices fills all three sections from a single response. The
 * other three loaders each refresh one section from a separate endpoint.
 */
package lanroro.renrenbus.user.com.mvp.recommend;

import android.content.Context;

import lanroro.renrenbus.user.com.api.UserApi2;
import lanroro.renrenbus.user.com.bean.mine.DeviceManageBean;
import lanroro.renrenbus.user.com.contract.contracts.NotifyContract;
import lanroro.renrenbus.user.com.net.base.APIResponse;
import lanroro.renrenbus.user.com.net.data.ApiResult;
import lanroro.renrenbus.user.com.network.ApiClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 设备通知
 */
public class DevicePresenter implements ApiResult {
    /**
     * This is the only state, and all four loaders report to this view.
     */
    private NotifyContract.DeviceManageView view;

    public DevicePresenter(NotifyContract.DeviceManageView view) {
        this.view = view;
    }

    /**
     * Uses the one-argument APIResponse constructor, unlike the refresh methods, which forward
     * showLoading. On success the same DeviceManageBean goes to the bind, info and unbind display
     * methods, in that order.
     */
    public void loadAllDevices(Context context) {
        ApiClient.getRetrofit().create(UserApi2.class)
                .getDeviceNotify()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<DeviceManageBean>(context) {
                    @Override
                    public void onNext(DeviceManageBean list) {
                        // One flag decides for all three sections: on a rejection none of them is
                        // updated, and the server's message is shown once.
                        if (list.isSuccess()) {
                            view.showDeviceBind(list);
                            view.showDeviceInfo(list);
                            view.showDeviceUnbind(list);
                        } else {
                            view.showError(list.getMsg());
                        }
                    }

                    @Override
                    protected void failure(String msg) {
                        // Request failures and server rejections both end in showError, so the
                        // view cannot tell the two apart from this call.
                        view.showError(msg);
                    }
                });
    }

    /**
     * showLoading goes both to updateDeviceAdvertis and to APIResponse. A successful reply updates
     * only the unbind section.
     */
    public void loadDevices(Context context, boolean showLoading) {
        ApiClient.getRetrofit().create(UserApi2.class)
                .updateDeviceAdvertis(showLoading)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<DeviceManageBean>(context, showLoading) {
                    @Override
                    public void onNext(DeviceManageBean list) {
                        if (list.isSuccess()) {
                            view.showDeviceUnbind(list);
                        } else {
                            view.showError(list.getMsg());
                        }
                    }

                    @Override
                    protected void failure(String msg) {
                        view.showError(msg);
                    }
                });
    }

    /**
     * Same shape as loadDevices, but it calls updateDeviceContent and updates only the device info
     * section.
     */
    public void loadOnlineDevices(Context context, boolean showLoading) {
        ApiClient.getRetrofit().create(UserApi2.class)
                .updateDeviceContent(showLoading)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<DeviceManageBean>(context, showLoading) {
                    @Override
                    public void onNext(DeviceManageBean list) {
                        if (list.isSuccess()) {
                            view.showDeviceInfo(list);
                        } else {
                            view.showError(list.getMsg());
                        }
                    }

                    @Override
                    protected void failure(String msg) {
                        view.showError(msg);
                    }
                });
    }

    /**
     * Calls updateDeviceNotify and updates only the bind section. For example,
     * loadBoundDevices(ctx, false) passes false to both the request and APIResponse.
     */
    public void loadBoundDevices(Context context, boolean showLoading) {
        ApiClient.getRetrofit().create(UserApi2.class)
                .updateDeviceNotify(showLoading)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<DeviceManageBean>(context, showLoading) {
                    @Override
                    public void onNext(DeviceManageBean list) {
                        if (list.isSuccess()) {
                            view.showDeviceBind(list);
                        } else {
                            view.showError(list.getMsg());
                        }
                    }

                    @Override
                    protected void failure(String msg) {
                        view.showError(msg);
                    }
                });
    }
}
