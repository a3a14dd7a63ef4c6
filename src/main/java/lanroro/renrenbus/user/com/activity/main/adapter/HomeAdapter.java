/*
 * Builds the home screen list, where each HomeEntity row is one of four types: a banner carousel,
 * a five-column grid of feature labels, a two-column grid of service cards, or a second carousel
 * of attached images. convert binds each type and wires its clicks. Every click handler reads the
 * fields of the tapped bean and passes them to dispatchJump. dispatchJump first enforces the login
 * requirement, then, based on jumpType, opens an H5 page, starts an activity by class name, or
 * hands the request to the OnItemActionListener. That listener must be set through setListener
 * before one named label or a type-3 jump is tapped, because both call it directly.
 */
package lanroro.renrenbus.user.com.activity.main.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.stx.xhb.xbanner.XBanner;

import java.util.List;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.H5PayActivity;
import lanroro.renrenbus.user.com.activity.login.LoginActivity;
import lanroro.renrenbus.user.com.activity.main.MainActivity;
import lanroro.renrenbus.user.com.bean.HomeEntity;
import lanroro.renrenbus.user.com.util.ActivityNavigator;
import lanroro.renrenbus.user.com.util.UserManager;
import lanroro.renrenbus.user.com.util.image.ImageLoader;

public class HomeAdapter extends BaseMultiItemQuickAdapter<HomeEntity, BaseViewHolder> {

    public OnItemActionListener listener;

    /**
     * Row types 1 to 4 map to the banner, label grid, service grid and attach-banner layouts, and
     * convert switches on the same numbers; a row of any other type gets no content bound.
     */
    public HomeAdapter(List<HomeEntity> data) {
        super(data);
        addItemType(1, R.layout.item_home_banner);
        addItemType(2, R.layout.item_home_label);
        addItemType(3, R.layout.item_home_service);
        addItemType(4, R.layout.item_home_default);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeEntity item) {
        switch (item.getItemType()) {
            case 1:
                //banner
                XBanner banner = helper.getView(R.id.banner);
                // The image lambda and the click lambda both capture this same list, so the
                // carousel position indexes straight into it.
                List<HomeEntity.BannerBean> bannerBeanList = item.getBanner();
                banner.setBannerData(bannerBeanList);
                banner.loadImage((XBanner.XBannerAdapter) (banner1, model, view, position) ->
                        loadBannerImage(bannerBeanList, banner1, model, view, position));
                banner.setOnItemClickListener((XBanner.OnItemClickListener) (banner2, model, view, position) ->
                        onBannerClick(bannerBeanList, banner2, model, view, position));
                break;
            case 2:
                //功能
                List<HomeEntity.UserInterfaceBean> userInterfaceBeanList = item.getUserInterface();
                RecyclerView recyclerView_label = helper.getView(R.id.rv_label_list);
                // A new grid manager and a new nested adapter are created every time this row
                // binds; with five columns, eight labels fill one full row and three cells of a
                // second row.
                recyclerView_label.setLayoutManager(new GridLayoutManager(mContext, 5));
                HomeLabelAdapter labelAdapter = new HomeLabelAdapter(R.layout.item_home_label_item, userInterfaceBeanList);
                recyclerView_label.setAdapter(labelAdapter);
                labelAdapter.setNewData(userInterfaceBeanList);
                labelAdapter.setOnItemClickListener((adapter, view, position) ->
                        onLabelClick(userInterfaceBeanList, adapter, view, position));
                break;
            case 3:
                //服务
                List<HomeEntity.ServiceExtraBean> serviceExtraBeans = item.getServiceExtra();
                RecyclerView recyclerView_service = helper.getView(R.id.rv_service_list);
                // Two columns means four service cards form a 2 by 2 grid; HomeServiceAdapter
                // picks each card's fallback icon by its position in that grid.
                recyclerView_service.setLayoutManager(new GridLayoutManager(mContext, 2));
                HomeServiceAdapter serviceAdapter = new HomeServiceAdapter(R.layout.item_home_service_item, serviceExtraBeans);
                recyclerView_service.setAdapter(serviceAdapter);
                serviceAdapter.setNewData(serviceExtraBeans);
                serviceAdapter.setOnItemClickListener((adapter, view, position) ->
                        onServiceCardClick(serviceExtraBeans, adapter, view, position));
                break;
            case 4:
                //广告
                XBanner defaultBanner = helper.getView(R.id.banner_default);
                List<HomeEntity.ServiceAttachBean> serviceAttachBeanList = item.getServiceAttach();
                defaultBanner.setBannerData(serviceAttachBeanList);
                defaultBanner.loadImage((XBanner.XBannerAdapter) (banner3, model, view, position) ->
                        loadServiceAttachImage(serviceAttachBeanList, banner3, model, view, position));
                defaultBanner.setOnItemClickListener((XBanner.OnItemClickListener) (banner4, model, view, position) ->
                        onServiceAttachClick(serviceAttachBeanList, banner4, model, view, position));
                break;
        }
    }

    private void onServiceAttachClick(List<HomeEntity.ServiceAttachBean> serviceAttachBeanList, XBanner banner, Object model, View view, int position) {
        // Each handler reads eight values from the bean at the tapped position; appending "" turns
        // a null title, android code or image code into the text "null", so dispatchJump never
        // receives null for those three.
        dispatchJump(serviceAttachBeanList.get(position).getJumpTitle() + "",
                serviceAttachBeanList.get(position).getAndroid() + "",
                serviceAttachBeanList.get(position).getServiceAttachJumpUrl(),
                serviceAttachBeanList.get(position).getIsLogin(),
                serviceAttachBeanList.get(position).getImgCode() + "",
                serviceAttachBeanList.get(position).getCloseType(),
                serviceAttachBeanList.get(position).getJumpType(),
                serviceAttachBeanList.get(position).getJumpTitleType());
    }

    private void loadServiceAttachImage(List<HomeEntity.ServiceAttachBean> serviceAttachBeanList, XBanner banner1, Object model1, View view1, int position1) {
        // Loads the attach image into the carousel cell, passing 12 to loadRoundedAll and using
        // the insurance banner mipmap as the fallback.
        ImageLoader.loadRoundedAll(mContext, serviceAttachBeanList.get(position1).getServiceAttachIcon(), (ImageView) view1, R.mipmap.bg_home_banner_insurance, 12);
    }

    private void onServiceCardClick(List<HomeEntity.ServiceExtraBean> serviceExtraBeans, BaseQuickAdapter adapter, View view, int position) {
        // Service cards take their link from getJumpH5Url, whereas banner and attach items use
        // their own URL getters.
        dispatchJump(serviceExtraBeans.get(position).getJumpTitle() + "",
                serviceExtraBeans.get(position).getAndroid() + "",
                serviceExtraBeans.get(position).getJumpH5Url(),
                serviceExtraBeans.get(position).getIsLogin(),
                serviceExtraBeans.get(position).getImgCode() + "",
                serviceExtraBeans.get(position).getCloseType(),
                serviceExtraBeans.get(position).getJumpType(),
                serviceExtraBeans.get(position).getJumpTitleType());
    }

    private void onLabelClick(List<HomeEntity.UserInterfaceBean> userInterfaceBeanList, BaseQuickAdapter adapter, View view, int position) {
        // The label whose name equals this literal skips dispatchJump entirely, including its
        // login check, and is handed to listener.onCharterClick with the tapped cell; getItemName
        // must be non-null here, or equals throws.
        if (userInterfaceBeanList.get(position).getItemName().equals("旅行社包车")) {
            listener.onCharterClick(view);
        } else {
            // Labels pass their item name as the page title, where the other three handlers pass
            // getJumpTitle.
            dispatchJump(userInterfaceBeanList.get(position).getItemName() + "",
                    userInterfaceBeanList.get(position).getAndroid() + "",
                    userInterfaceBeanList.get(position).getJumpH5Url(),
                    userInterfaceBeanList.get(position).getIsLogin(),
                    userInterfaceBeanList.get(position).getImgCode() + "",
                    userInterfaceBeanList.get(position).getCloseType(),
                    userInterfaceBeanList.get(position).getJumpType(),
                    userInterfaceBeanList.get(position).getJumpTitleType());
        }
    }

    private void onBannerClick(List<HomeEntity.BannerBean> bannerBeanList, XBanner banner, Object model, View view, int position) {
        dispatchJump(bannerBeanList.get(position).getJumpTitle() + "",
                bannerBeanList.get(position).getAndroid() + "",
                bannerBeanList.get(position).getBannerJumpUrl(),
                bannerBeanList.get(position).getIsLogin(),
                bannerBeanList.get(position).getImgCode() + "",
                bannerBeanList.get(position).getCloseType(),
                bannerBeanList.get(position).getJumpType(),
                bannerBeanList.get(position).getJumpTitleType());
    }

    private void loadBannerImage(List<HomeEntity.BannerBean> bannerBeanList, XBanner banner, Object model, View view, int position) {
        // Same loading path as the attach carousel, but with icon_default_banner as the fallback
        // image.
        ImageLoader.loadRoundedAll(mContext, bannerBeanList.get(position).getBannerIcon(), (ImageView) view, R.mipmap.icon_default_banner, 12);
    }

    private void dispatchJump(String title, String androidCode, String jumpH5Url, int isLogin, String imgCode, int closeType, int jumpType, int jumpTitleType) {
        // For a target that requires login (isLogin 1), a logged-out user is only sent to
        // LoginActivity and the method returns without jumping.
        if (isLogin == 1 && !UserManager.getInstance().isLoggedIn()) {
            //需要登录，但未登录就跳登录
            ActivityNavigator.start(mContext, LoginActivity.class);
            return;
        }

        // jumpType 1 opens H5PayActivity with the page extras, but only when the URL is non-empty;
        // a null or empty URL makes the tap do nothing.
        if (jumpType == 1) {
            if (!TextUtils.isEmpty(jumpH5Url)) {
                Bundle bundle = new Bundle();
                bundle.putString("title", title);
                bundle.putString("linkUrl", jumpH5Url);
                bundle.putInt("jumpTitleType", jumpTitleType);
                bundle.putString("code", imgCode);
                bundle.putInt("closeType", closeType);
                ActivityNavigator.startWithExtras(mContext, H5PayActivity.class, bundle);
            }
        } else if (jumpType == 2) {
            Bundle bundle = new Bundle();
            bundle.putString("title", title);
            // androidCode is used as a fully qualified activity class name; the static
            // MainActivity.isOutbound is set false only for the TrainAirReturnActivity name and
            // true for every other target, so each type-2 jump overwrites the previous value.
            switch (androidCode) {
                case "lanroro.renrenbus.user.com.activity.trainplane.TrainAirReturnActivity":
                    MainActivity.isOutbound = false;
                    break;
                default:
                    MainActivity.isOutbound = true;
                    break;
            }
            ActivityNavigator.startActivityByClassName(mContext, androidCode, bundle);
        } else if (jumpType == 3) {
            // jumpType 3 passes imgCode as the listener's second argument, together with title,
            // closeType and jumpTitleType; any jumpType other than 1, 2 or 3 does nothing.
            listener.onJumpRequested(title, imgCode, closeType,jumpTitleType);
        }

    }

    /**
     * Replaces any earlier listener; it is the only route for the named label's taps and for
     * type-3 jumps.
     */
    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }


    /**
     * Callbacks for the two actions this adapter does not carry out itself.
     */
    public interface OnItemActionListener {

        void onCharterClick(View view);

        void onJumpRequested(String title, String jumpUrl, int diffF, int jumpTitleType);
    }

}
