/*
 * Shows each travel agency row as two nested lists. In convert, the row's entries are split by
 * isMain: entries equal to 1 go to a vertical list backed by TravelRecommendAdapter, and all
 * others go to a two-column staggered grid backed by TravelHomeProductsAdapter. Each bind creates
 * new layout managers and adapters for both inner RecyclerViews.
 */
package lanroro.renrenbus.user.com.activity.main.mains;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.main.adapter.TravelRecommendAdapter;
import lanroro.renrenbus.user.com.bean.TravelAgencyBean;

public class TravelAgencyAdapter extends BaseQuickAdapter<TravelAgencyBean, BaseViewHolder> {

    /**
     * Both lists are replaced with new ones on every convert call, so they hold only the split of
     * the row bound most recently.
     */
    private     List<TravelAgencyBean.ListBean> mainList;
    private    List<TravelAgencyBean.ListBean> otherList;

     public TravelAgencyAdapter(int layoutId, List<TravelAgencyBean> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TravelAgencyBean travelAgencyBean) {

        List<TravelAgencyBean.ListBean> beanList = travelAgencyBean.getList();

        mainList = new ArrayList<>();
        otherList = new ArrayList<>();

        // getList() must not be null. Each entry lands in exactly one list, and an empty list
        // gives two empty inner lists.
        for (int i = 0; i < beanList.size(); i++) {

            if (beanList.get(i).getIsMain() == 1) {

                mainList.add(beanList.get(i));

            } else {

                otherList.add(beanList.get(i));

            }

        }

        final RecyclerView rvRecommendList = (RecyclerView) baseViewHolder.getView(R.id.rv_recommend_list);
        // The adapter receives mainList in its constructor and again through setNewData below, and
        // both calls pass the same list object.
        TravelRecommendAdapter travelRecommendAdapter = new TravelRecommendAdapter(R.layout.item_travel_recommend, mainList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rvRecommendList.setLayoutManager(linearLayoutManager);
        rvRecommendList.setAdapter(travelRecommendAdapter);

        travelRecommendAdapter.setNewData(mainList);

        travelRecommendAdapter.notifyDataSetChanged();



        final RecyclerView rvProductsList = (RecyclerView) baseViewHolder.getView(R.id.rv_products_list);

        // The grid has two columns and scrolls vertically, so products alternate between the
        // columns.
        StaggeredGridLayoutManager staggered = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        staggered.setGapStrategy(StaggeredGridLayoutManager.HORIZONTAL);

        // This adapter decides per position which placeholder image to use, so the two columns get
        // different default heights.
        final TravelHomeProductsAdapter travelHomeProductsAdapter = new TravelHomeProductsAdapter(R.layout.item_travel_products, otherList);

        rvProductsList.setLayoutManager(staggered);
        rvProductsList.setAdapter(travelHomeProductsAdapter);

        travelHomeProductsAdapter.setNewData(otherList);

        travelHomeProductsAdapter.notifyDataSetChanged();


    }
}
