/*
 * Loads bill data for the account screens. Each of the four methods builds a UserApi2 service from
 * ApiClient's Retrofit instance, starts one asynchronous call and routes the outcome to the view
 * passed in. Nothing is stored between calls, so requests are independent and several can be in
 * flight at once. An HTTP success code sends the body on to the view as it is; any other outcome
 * shows the fixed error message. A null view turns both callbacks into no-ops.
 */
package lanroro.renrenbus.user.com.presenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import lanroro.renrenbus.user.com.api.UserApi2;
import lanroro.renrenbus.user.com.bean.AccountManagerInfoBean;
import lanroro.renrenbus.user.com.bean.AccountManagerPaidListBean;
import lanroro.renrenbus.user.com.bean.AccountManagerUnPaidListBean;
import lanroro.renrenbus.user.com.bean.PaidAccountDetailListBean;
import lanroro.renrenbus.user.com.contract.AccountInfoView;
import lanroro.renrenbus.user.com.contract.AccountManagerListView;
import lanroro.renrenbus.user.com.network.ApiClient;

public class AccountManagerPresenter implements lanroro.renrenbus.user.com.contract.AccountManagerPresenter {

    /**
     * Fetches one page of unpaid orders. page and size go to getUnpaidOrders unchanged, so whether
     * paging starts at 0 or 1 is decided by that service.
     */
    @Override
    public void loadUnpaidAccounts(int page, int size, AccountManagerListView view) {

        // A new service proxy is created on every call rather than being kept in a field.
        UserApi2 accountService = ApiClient.getRetrofit().create(UserApi2.class);
        Call<AccountManagerUnPaidListBean> call = accountService.getUnpaidOrders(page, size);
        call.enqueue(new Callback<AccountManagerUnPaidListBean>() {
            @Override
            public void onFailure(Call<AccountManagerUnPaidListBean> call, Throwable t) {
                // Reached only on transport problems such as no connection or a timeout, never on
                // HTTP error codes.
                if (view != null)
                    view.showError("网络错误");
            }

            @Override
            public void onResponse(Call<AccountManagerUnPaidListBean> call, Response<AccountManagerUnPaidListBean> response) {
                // Checked first so that a missing view receives neither the list nor the error.
                if (view == null)
                    return;
                // isSuccessful covers codes 200 to 299. A 500 reply, for example, takes the error
                // branch even though a response arrived.
                if (response.isSuccessful())
                    view.showUnpaidList(response.body());
                else
                    view.showError("网络错误");
            }
        });
    }

    /**
     * Follows the same flow as loadUnpaidAccounts. accountId is passed through to
     * getPaidAccountDetail to choose which account's details come back, and the result goes to
     * showPaidDetail.
     */
    @Override
    public void loadPaidAccountDetail(int page, int size, String accountId, AccountManagerListView view) {

        UserApi2 accountService = ApiClient.getRetrofit().create(UserApi2.class);
        Call<PaidAccountDetailListBean> call = accountService.getPaidAccountDetail(page, size, accountId);
        call.enqueue(new Callback<PaidAccountDetailListBean>() {
            @Override
            public void onFailure(Call<PaidAccountDetailListBean> call, Throwable t) {
                if (view != null)
                    view.showError("网络错误");
            }

            @Override
            public void onResponse(Call<PaidAccountDetailListBean> call, Response<PaidAccountDetailListBean> response) {
                if (view == null)
                    return;
                if (response.isSuccessful())
                    view.showPaidDetail(response.body());
                else
                    view.showError("网络错误");
            }
        });
    }

    /**
     * Pages through paid orders via getPaidOrdersByMonth and delivers them to showPaidList; the
     * success and error handling matches the unpaid case.
     */
    @Override
    public void loadPaidAccounts(int page, int size, AccountManagerListView view) {

        UserApi2 accountService = ApiClient.getRetrofit().create(UserApi2.class);
        Call<AccountManagerPaidListBean> call = accountService.getPaidOrdersByMonth(page, size);
        call.enqueue(new Callback<AccountManagerPaidListBean>() {
            @Override
            public void onFailure(Call<AccountManagerPaidListBean> call, Throwable t) {
                if (view != null)
                    view.showError("网络错误");
            }

            @Override
            public void onResponse(Call<AccountManagerPaidListBean> call, Response<AccountManagerPaidListBean> response) {
                if (view == null)
                    return;
                if (response.isSuccessful())
                    view.showPaidList(response.body());
                else
                    view.showError("网络错误");
            }
        });

    }

    /**
     * Takes no paging arguments: getAllBill returns one AccountManagerInfoBean, which is shown
     * through an AccountInfoView rather than the list view.
     */
    @Override
    public void loadAccountInfo(AccountInfoView view) {

        UserApi2 accountService = ApiClient.getRetrofit().create(UserApi2.class);
        Call<AccountManagerInfoBean> call = accountService.getAllBill();

        call.enqueue(new Callback<AccountManagerInfoBean>() {
            @Override
            public void onFailure(Call<AccountManagerInfoBean> call, Throwable t) {

                if (view != null)
                    view.showError("网络错误");
            }

            @Override
            public void onResponse(Call<AccountManagerInfoBean> call, Response<AccountManagerInfoBean> response) {
                if (view == null)
                    return;
                if (response.isSuccessful())
                    view.showAccountInfo(response.body());
                else
                    view.showError("网络错误");
            }
        });
    }
}
