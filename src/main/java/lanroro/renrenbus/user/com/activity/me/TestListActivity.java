/*
 * Shows a screen with a list and a refresh layout bound by ButterKnife. On creation it asks the
 * server for the red envelope receive record through an asynchronous Retrofit call.
 */
package lanroro.renrenbus.user.com.activity.me;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.api.UserApi2;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.bean.RedEnvelopesBean;
import lanroro.renrenbus.user.com.network.ApiClient;

public class TestListActivity extends BaseActivity {
    @BindView(R.id.listView)
    RecyclerView listView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Passed to the request as the page number and page size.
     */
    private int pageNum;
    private int pageSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_list);
        // Binding must come before the request so the bound views exist before any response
        // arrives.
        ButterKnife.bind(this);
        loadRedEnvelopes();
    }

    /**
     * Builds the UserApi2 service from the shared Retrofit client and queues the call; Retrofit
     * delivers onResponse or onFailure later, on the Android main thread by default.
     */
    private void loadRedEnvelopes() {
        ApiClient.getRetrofit().create(UserApi2.class).getReceiveRecord(pageNum, pageSize)
                .enqueue(new Callback<RedEnvelopesBean>() {
                    @Override
                    public void onFailure(Call<RedEnvelopesBean> call, Throwable t) {

                    }

                    @Override
                    public void onResponse(Call<RedEnvelopesBean> call, Response<RedEnvelopesBean> response) {

                    }
                });
    }
}
