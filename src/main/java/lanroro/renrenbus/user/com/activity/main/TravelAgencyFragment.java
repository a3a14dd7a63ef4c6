/*
 * Shows a paged, two-column staggered list of tour products for one title and city code, loaded
 * through HomePresenter and drawn by MultipleProductsItemAdapter. initView reads the arguments and
 * the user id and builds the footer, loading dialog, layout manager and adapter. initData then
 * calls loadData for page 1 and wires the listeners, which use the adapter and layout manager that
 * initView built. The presenter answers through the HomePageView callbacks, mainly
 * showTravelAgencies, which tags each item with a view type and fills the list shared with the
 * adapter. Load-more asks for 20 items per page until a response reports no next page, and scroll
 * states are posted as Flag events on the default EventBus.
 */
package lanroro.renrenbus.user.com.activity.main;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.main.adapter.MultipleProductsItemAdapter;
import lanroro.renrenbus.user.com.activity.main.tour.TourProductDetailActivity;
import lanroro.renrenbus.user.com.base.MvpFragment;
import lanroro.renrenbus.user.com.bean.H5UrlBean;
import lanroro.renrenbus.user.com.bean.HomeTypeBean;
import lanroro.renrenbus.user.com.bean.MainBannerBean;
import lanroro.renrenbus.user.com.bean.TravelAgencyBean;
import lanroro.renrenbus.user.com.contract.HomePageView;
import lanroro.renrenbus.user.com.event.Flag;
import lanroro.renrenbus.user.com.invite.stats.HomePresenter;
import lanroro.renrenbus.user.com.util.ActivityNavigator;
import lanroro.renrenbus.user.com.util.LoadingDialog2;
import lanroro.renrenbus.user.com.util.SessionHelper;
import lanroro.renrenbus.user.com.view.StaggeredLayoutManager;

public class TravelAgencyFragment extends MvpFragment implements  HomePageView {

    private HomePresenter homePresenter;
    /**
     * The page this fragment's list has loaded up to; loadData resets it to 1.
     */
    private int page = 1;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_network_view)
    NestedScrollView rlNetworkView;
    private StaggeredLayoutManager layoutManager;
    public View footerView;
    private LoadingDialog2 loadingDialog;
    private int type;
    /**
     * Set from each response's page info; the load-more listener reads it to choose between
     * requesting the next page and turning load-more off.
     */
    private boolean hasNextPage = true;
    /**
     * Defaults stand when the arguments lack these keys; initView overwrites them, and every page
     * request sends them unchanged.
     */
    private String  title = "1";
    private String cityCode = "";
    private MultipleProductsItemAdapter adapter;
    /**
     * The adapter is built on this same instance; showTravelAgencies fills it in place and
     * loadData clears it, so click positions index it directly.
     */
    private List<TravelAgencyBean.ListBean> list = new ArrayList<>();
    public boolean userVisible = false;
    /**
     * Recomputed on every scroll by ScrollListener.onScrolled; while either is true, dragging or
     * settling posts no Flag.
     */
    private boolean atTop,atBottom;
    private String userId = "";
    /**
     * Mirrors the last value posted in a Flag: the idle state sets it false, and dragging or
     * settling posts true only after that.
     */
    private boolean isIdle = true;

    private void initListeners() {


        // The tapped item's id is passed as a string extra under "id" to the product detail
        // screen.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", "" + list.get(position).getId());
                ActivityNavigator.startWithExtras(getContext(), TourProductDetailActivity.class, bundle);
            }
        });

        // Gap handling is turned off in initView, so span assignments are invalidated on each
        // scroll state change to let items be re-placed across the two columns.
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                layoutManager.invalidateSpanAssignments();
            }
        });


        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

                // With another page available, page moves from, say, 1 to 2 and page 2 is
                // requested at size 20; otherwise load-more is switched off and marked as having
                // no more data.
                if (hasNextPage) {
                    page = ++page;
                    homePresenter.loadTravelAgencies(page, 20,title,cityCode,userId);
                } else {
                    refreshLayout.setNoMoreData(true);
                    refreshlayout.setEnableLoadMore(false);
                }
            }

        });

    }

    /**
     * Restarts from page 1: empties the shared list, creates the presenter on the first call only,
     * and requests the first 20 items. It runs from initData and from the reload button.
     */
    private void loadData() {
        page = 1;
        if (list != null) {
            list.clear();
            if (adapter != null) {
                adapter.notifyItemInserted(list.size());
            }
        }
        if(null == homePresenter){
            homePresenter = new HomePresenter(this);
        }


        homePresenter.loadTravelAgencies(page,20,title,cityCode,userId);
    }



    /**
     * Posts Flag(false) each time scrolling comes to rest, and Flag(true) at most once per drag or
     * settle, only after a rest and only while the list is at neither edge.
     */
    private class ScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE:
                    isIdle = false;
                    EventBus.getDefault().post(new Flag(isIdle));
                    break;
                case RecyclerView.SCROLL_STATE_DRAGGING:
                    if (!isIdle && !atBottom && !atTop) {
                        isIdle = true;
                        EventBus.getDefault().post(new Flag(isIdle));
                    }
                    break;
                case RecyclerView.SCROLL_STATE_SETTLING:
                    if (!isIdle && !atBottom && !atTop) {
                        isIdle = true;
                        EventBus.getDefault().post(new Flag(isIdle));
                    }
                    break;
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // A false canScrollVertically(1) means no content below and a false (-1) means none
            // above, so a list shorter than the view counts as both top and bottom.
            boolean isBottom = !recyclerView.canScrollVertically(1);
            boolean isTop = !recyclerView.canScrollVertically(-1);
            if (isBottom) {
                atBottom = true;
            } else {
                atBottom = false;
            }

            if (isTop) {
                atTop = true;
            } else {
                atTop = false;
            }
        }
    }


    @Override
    public void onRefreshComplete() {

        // The empty layout is shown by the adapter whenever the list holds no items.
        adapter.setEmptyView(R.layout.travel_agency_empty_view, rvList);
        adapter.notifyDataSetChanged();
    }

    /**
     * On success, the footer is removed first so it can never be added twice, then added at index
     * 0 only on the last page, where load-more is also disabled. A successful result must carry
     * non-null page info, as showTravelAgencies checks before calling.
     */
    public void onListLoaded(Boolean isSuccess, TravelAgencyBean result) {
        if (isSuccess) {
            Boolean hasNextPage = result.getPage().isHasNextPage();
            refreshLayout.setNoMoreData(!hasNextPage);
            adapter.removeFooterView(footerView);
            if (!hasNextPage) {
                adapter.setFooterView(footerView, 0);
                adapter.notifyDataSetChanged();
                refreshLayout.setEnableLoadMore(false);
            }
        } else {
            refreshLayout.finishLoadMore(false);
        }
        refreshLayout.finishLoadMore();
    }



    private TravelAgencyBean data;

    /**
     * initView reads the bundle keys "title", "cityCode" and "type".
     */
    public static TravelAgencyFragment newInstance(Bundle bundle) {
        TravelAgencyFragment fragment = new TravelAgencyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Page info, when present, updates hasNextPage and the footer before any items are handled. A
     * null or empty item list hides the list and shows the reload view. Otherwise each item with
     * isMain 1 gets view type 1 and any other value, for example 0 or 2, gets type 2.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void showTravelAgencies(TravelAgencyBean travelAgency) {
        if (travelAgency.getPage() != null) {
            hasNextPage = travelAgency.getPage().isHasNextPage();
            onListLoaded(true, travelAgency);
        }
        data = travelAgency;
        if (travelAgency.getList() == null || travelAgency.getList().isEmpty()) {
            refreshLayout.setVisibility(View.GONE);
            rlNetworkView.setVisibility(View.VISIBLE);
        } else {
            if (travelAgency.getList().size() != 0) {
                rlNetworkView.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);

                // The first page replaces the whole list; later pages append to it.
                if (page == 1) {
                    list.clear();
                }

                // This local name shadows the data field, which was already set to the whole
                // response above.
                List<TravelAgencyBean.ListBean> data = travelAgency.getList();

                for (int i = 0; i < data.size(); i++) {
                    TravelAgencyBean.ListBean listBean = data.get(i);

                    int isMain = data.get(i).getIsMain();
                    if(1 == isMain){

                        listBean.setItemType(1);
                        list.add(listBean);
                    } else {
                        TravelAgencyBean.ListBean listBean2 = data.get(i);
                        listBean2.setItemType(2);
                        list.add(listBean2);
                    }

                }
                // Passing the shared list keeps the adapter and this fragment on the same instance
                // for later appends and clears.
                adapter.setNewData(list);
                adapter.notifyItemInserted(list.size());
            }
        }
    }


    @Override
    public void showBanners(MainBannerBean bannerBean) {

    }

    @Override
    public void showHomeTypes(HomeTypeBean list) {

    }





    /**
     * loadData runs before the listeners are attached, and both rely on the views and adapter made
     * in initView.
     */
    @Override
    protected void initData() {

        loadData();

        initListeners();
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments the defaults stay: title "1", an empty city code and type 1.
            title = bundle.getString("title","1");
            cityCode = bundle.getString("cityCode","");
            type = bundle.getInt("type", 1);

        }


        // The user id is fetched once here and sent with every page request.
        userId = SessionHelper.getInstance(getContext()).getUserId();

        // Inflated against the list's parent for layout params but not attached; onListLoaded adds
        // it to the adapter on the last page.
        footerView = getLayoutInflater().inflate(R.layout.footer_view, (ViewGroup) rvList.getParent(), false);


        loadingDialog = new LoadingDialog2(getContext(), R.style.progressDialog);
        loadingDialog.setCanceledOnTouchOutside(true);
        // Pull-to-refresh is off, so only load-more and the reload button trigger requests.
        refreshLayout.setEnableRefresh(false);

        rvList.addOnScrollListener(new ScrollListener());
        layoutManager = new StaggeredLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        rvList.setLayoutManager(layoutManager);
        // With no item animator, the notify calls redraw items without change animations.
        rvList.setItemAnimator(null);
        rvList.setHasFixedSize(true);

        adapter = new MultipleProductsItemAdapter(list);
        adapter.openLoadAnimation();
        rvList.setAdapter(adapter);
        adapter.notifyItemInserted(list.size());

    }



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_travel_agency;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onResume() {
        super.onResume();

    }



    /**
     * Shown in the reload view when a response has no items; it restarts from page 1.
     */
    @OnClick(R.id.btn_reload)
    public void onViewClicked() {
        loadData();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // userVisible only records the hint; nothing shown here reads it.
        if (isVisibleToUser) {
            //相当于Fragment的onResume
            userVisible = true;
        } else {
            userVisible = false;
            //相当于Fragment的onPause
        }
    }






    @Override
    public void showLoading() {
        // The dialog exists only after initView, so calls made before that do nothing.
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

    }

    @Override
    public void showH5Url(H5UrlBean result) {

    }

    @Override
    public void showHomeParams(Map<String, Object> result) {

    }




}
