/*
 * Retrofit callback for paged answers. It closes an optional loading dialog, then hands a
 * successful page's records and page info to the subclass's onPageLoaded. Every other outcome only
 * shows a toast and never calls onPageLoaded.
 */
package lanroro.renrenbus.user.com.network;

import android.app.Dialog;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import lanroro.renrenbus.user.com.bean.PageInfo;
import lanroro.renrenbus.user.com.net.base.BasePageResult;
import lanroro.renrenbus.user.com.util.ToastUtil;

/**
 * Callback of a paged list answer (BasePageResult): a successful answer hands its list and page
 * to onPageLoaded; otherwise the server's message or a network error is shown. A loading dialog
 * given to it is closed when the answer or the failure arrives.
 */
public abstract class PageListCallback<T> implements Callback<BasePageResult<T>> {

    private Dialog dialog;

    public PageListCallback() {
    }

    public PageListCallback(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<BasePageResult<T>> call, Response<BasePageResult<T>> response) {
        // Dismissed first, on every path, so the dialog never outlives the request.
        if (dialog != null) dialog.dismiss();
        BasePageResult<T> body = response.body();
        // Retrofit gives a null body for a non-2xx status, so that case is shown as a network
        // error.
        if (body == null) {
            ToastUtil.show("网络错误");
        } else if (body.getSuccess() != null && body.getSuccess()) {
            onPageLoaded(body.getRecordList(), body.getPage());
        } else {
            ToastUtil.show(body.getMsg());
        }
    }

    @Override
    public void onFailure(Call<BasePageResult<T>> call, Throwable t) {
        if (dialog != null) dialog.dismiss();
        ToastUtil.show("网络错误");
    }

    protected abstract void onPageLoaded(List<T> data, PageInfo pageInfo);
}
