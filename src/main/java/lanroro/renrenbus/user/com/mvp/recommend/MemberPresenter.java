/*
 * Loads membership data for a NotifyContract.MemberInfoView: the recharge page data and the
 * member's own information. Both methods build a MemberApi service, run the call on the io
 * scheduler and observe on the Android main thread. Each also passes showDialog on to APIResponse.
 * A reply whose isSuccess is false sends its message to showError, and so does APIResponse's
 * failure hook.
 */
package lanroro.renrenbus.user.com.mvp.recommend;

import android.content.Context;

import lanroro.renrenbus.user.com.api.MemberApi;
import lanroro.renrenbus.user.com.bean.MemberH5Bean;
import lanroro.renrenbus.user.com.bean.MemberInfoBean;
import lanroro.renrenbus.user.com.contract.contracts.NotifyContract;
import lanroro.renrenbus.user.com.net.base.APIResponse;
import lanroro.renrenbus.user.com.net.data.ApiResult;
import lanroro.renrenbus.user.com.network.ApiClient;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 加载会员充值信息
 */
public class MemberPresenter implements ApiResult {
    /**
     * The only state, and the receiver of both loaders' results.
     */
    private NotifyContract.MemberInfoView view;

    public MemberPresenter(NotifyContract.MemberInfoView view) {
        this.view = view;
    }

    /**
     * type and para are forwarded to getMemberRecharge unchanged and in that order. Nothing here
     * checks them for null or empty values.
     */
    public void loadMemberH5(Context ctx, boolean showDialog, String type, String para) {
        ApiClient.getRetrofit().create(MemberApi.class)
                .getMemberRecharge(type, para)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<MemberH5Bean>(ctx, showDialog) {
                    @Override
                    public void onNext(MemberH5Bean list) {
                        if (list.isSuccess()) {
                            view.showMemberH5(list);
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
     * Takes no request arguments, so only the showDialog flag varies between calls. A successful
     * MemberInfoBean goes to showMemberInfo.
     */
    public void loadMemberInfo(Context ctx, boolean showDialog) {
        ApiClient.getRetrofit().create(MemberApi.class)
                .getMemberInfo()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<MemberInfoBean>(ctx, showDialog) {
                    @Override
                    public void onNext(MemberInfoBean list) {
                        if (list.isSuccess()) {
                            view.showMemberInfo(list);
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
