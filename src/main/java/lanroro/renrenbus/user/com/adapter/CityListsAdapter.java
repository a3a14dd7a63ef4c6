/*
 * Two-level city list. Each row shows an index letter and fills a nested RecyclerView with
 * CityTwoTypeListAdapter for that letter's cities. Taps in a nested list go to
 * OnCityItemClickListener with the outer row position and the inner city position.
 * getLetterPosition maps a letter to its outer row, for jumping by index.
 */
package lanroro.renrenbus.user.com.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.bean.HotCityBean;

public class CityListsAdapter extends BaseQuickAdapter<HotCityBean.cityBean, BaseViewHolder> {
    /**
     * The same list handed to the base adapter, kept here for getLetterPosition lookups.
     */
    private List<HotCityBean.cityBean> cityList;
    private OnCityItemClickListener itemClickListener;

    public CityListsAdapter(int layoutResId, List<HotCityBean.cityBean> cityList, OnCityItemClickListener itemClickListener) {
        super(layoutResId, cityList);
        this.cityList = cityList;
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, HotCityBean.cityBean item) {
        helper.setText(R.id.tv_letter_name, item.getLetter());

        RecyclerView rvCityList = helper.getView(R.id.rv_city_list);
        rvCityList.setLayoutManager(new LinearLayoutManager(this.mContext));


        // A new nested adapter and layout manager are created on every bind, so the nested list
        // always shows exactly this item's cities.
        CityTwoTypeListAdapter cityTwoTypeListAdapter = new CityTwoTypeListAdapter(R.layout.item_city_type_list, item.getListMap());
        rvCityList.setAdapter(cityTwoTypeListAdapter);
        cityTwoTypeListAdapter.setNewData(item.getListMap());
        cityTwoTypeListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The outer position is read at click time, so it reflects the row's current place
                // even after the outer list changes.
                itemClickListener.onItemClick2(view, helper.getLayoutPosition(), position);
            }
        });
        cityTwoTypeListAdapter.notifyDataSetChanged();
    }

    /**
     * Linear scan that returns the first row whose letter matches. An unknown letter returns 0,
     * the same result as a match in the first row, and letter must not be null.
     */
    public int getLetterPosition(String letter) {
        for (int i = 0; i < cityList.size(); i++) {
            if (letter.equals(cityList.get(i).getLetter())) {
                return i;
            }
        }
        return 0;
    }

    public interface OnCityItemClickListener {
        /**
         * pos2 is the outer letter row, and position is the city inside that row.
         */
        void onItemClick2(View view, int pos2, int position);
    }
}
