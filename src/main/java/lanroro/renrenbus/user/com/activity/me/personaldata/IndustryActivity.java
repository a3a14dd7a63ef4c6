/*
 * onCreate binds the adapter to the industries list, shows the loading dialog and asks
 * IndustryPresenter for data. The answer arrives in showIndustryList, which refills that same
 * list. A row tap returns that name as the result and finishes.
 */
package lanroro.renrenbus.user.com.activity.me.personaldata;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.base.BaseActivity;
import lanroro.renrenbus.user.com.bean.IndustryBean;
import lanroro.renrenbus.user.com.contract.IndustryAdapter;
import lanroro.renrenbus.user.com.contract.IndustryView;
import lanroro.renrenbus.user.com.presenter.IndustryPresenter;
import lanroro.renrenbus.user.com.util.LoadingDialog2;

/**
 * 选择行业: lists the server's industries; a tap returns the chosen one as the extra "name".
 */
public class IndustryActivity extends BaseActivity implements IndustryView {

    /**
     * The adapter holds this same list object, so clearing it, refilling it and notifying is
     * enough to redraw the rows.
     */
    private final List<String> industries = new ArrayList<>();
    private IndustryAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_industry);
        ((TextView) findViewById(R.id.tv_title)).setText("选择行业");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        progressDialog = new LoadingDialog2(this, R.style.progressDialog);

        RecyclerView list = findViewById(R.id.rv_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new IndustryAdapter(R.layout.item_industry, industries);
        list.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            // The caller reads "name" with RESULT_OK. Leaving through Back sets no result.
            setResult(RESULT_OK, new Intent().putExtra("name", industries.get(position)));
            finish();
        });

        // Shown before the request. showIndustryList hides it on every branch, including null and
        // failure.
        showLoading();
        new IndustryPresenter(this).loadIndustries();
    }

    @Override
    public void showIndustryList(IndustryBean industryBean) {
        hideLoading();
        // A null bean is treated as a network failure.
        if (industryBean == null) {
            showToast2("网络错误");
        } else if (!industryBean.isSuccess()) {
            showToast2(industryBean.getMsg());
        } else {
            industries.clear();
            // The contents are replaced rather than appended, so a repeated load doesn't duplicate
            // rows.
            industries.addAll(industryBean.getList());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showIndustryFilter(Map<String, Object> result) {
    }

    @Override
    public void showLoading() {
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        progressDialog.dismiss();
    }
}
