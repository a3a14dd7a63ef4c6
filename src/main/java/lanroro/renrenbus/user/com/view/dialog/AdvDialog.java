/*
 * Shows advertisements as a swipeable XBanner in a centered dialog and turns a tap on a page into
 * navigation or a callback. The list passed to the constructor feeds the banner, and both the
 * image loader and the tap handler index it by page position. Jump type 1 opens a web page when a
 * URL is set, and type 2 starts an activity named in a JSON string. Type 3 calls the
 * AdvActionListener, after a login check when the entry asks for one; other types do nothing.
 */
package lanroro.renrenbus.user.com.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.stx.xhb.xbanner.XBanner;

import java.util.List;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.login.LoginActivity;
import lanroro.renrenbus.user.com.base.WebViewActivity;
import lanroro.renrenbus.user.com.bean.AdvEntity;
import lanroro.renrenbus.user.com.util.ActivityNavigator;
import lanroro.renrenbus.user.com.util.UserManager;
import lanroro.renrenbus.user.com.util.image.ImageLoader;

public class AdvDialog extends Dialog {

    @BindView(R.id.banner)
    XBanner banner;
    private List<AdvEntity.ResultBean.AdvListBean> advList;
    private Context context;
    /**
     * Read only for jump type 3. If it is null there, the exception that results is caught in
     * onBannerItemClick.
     */
    public AdvActionListener listener;

    public AdvDialog(Context context, int themeResId, List<AdvEntity.ResultBean.AdvListBean> advList) {
        super(context, themeResId);
        this.context = context;
        this.advList = advList;
        initView();
    }

    private void initView() {
        setContentView(R.layout.dialog_adv_list);
        ButterKnife.bind(this);
        // Taps outside the dialog do not dismiss it; the back icon is the explicit way to close
        // it.
        setCanceledOnTouchOutside(false);
        banner.setBannerData(advList);
        banner.setBannerCurrentItem(0);
        // The callbacks receive the banner's page position and use it as an index into advList.
        // This works because the same list was passed to setBannerData.
        banner.loadImage((banner, model, view, position) -> {
            loadBannerImage(banner, model, view, position);
        });
        banner.setOnItemClickListener((banner, model, view, position) -> {
            onBannerItemClick(banner, model, view, position);
        });
        // 关闭自动轮播功能
        banner.setAutoPlayAble(false);
    }

    public static boolean isActivityUnavailable(Activity activity) {
        // True when there is no activity, when it is finishing, or, on API 17 and later where
        // isDestroyed exists, when it has been destroyed. Older devices get only the first two
        // checks.
        return activity == null || activity.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed());
    }

    // 加载banner
    private void loadBannerImage(XBanner banner, Object model, View view, int position) {
        // The cast requires the dialog's context to be an Activity. Loading is skipped once that
        // activity is going away, so no image is requested for a screen that is closing.
        if (isActivityUnavailable((Activity) context)) return;
        ImageLoader.loadImageNoPlaceholder(context, advList.get(position).getImgUrl(), (ImageView) view, R.color.white);
    }

    // banner点击事件
    private void onBannerItemClick(XBanner banner, Object model, View view, int position) {
        try {
            Bundle bundle = new Bundle();
            // Concatenating with an empty string turns a null title or URL into the text "null"
            // instead of a null extra.
            bundle.putString("title", "" + advList.get(position).getJumpTitle());
            bundle.putString("linkUrl", "" + advList.get(position).getJumpUrl());
            if (advList.get(position).getJumpType() == 1) {//H5跳转
                if (!TextUtils.isEmpty(advList.get(position).getJumpUrl())) {
                    ActivityNavigator.startWithExtras(context, WebViewActivity.class, bundle);
                }
            } else if (advList.get(position).getJumpType() == 2) {//原生跳转
                // The jump URL is parsed as a JSON object and its android key is taken as a class
                // name. For example, {"android":"a.b.MainActivity"} starts a.b.MainActivity with
                // the same bundle. A value that is not JSON throws and is caught below.
                String jumpUrl = (String) JSON.parseObject(advList.get(position).getJumpUrl()).get("android");
                ActivityNavigator.startActivityByClassName(context, jumpUrl, bundle);
            } else if (advList.get(position).getJumpType() == 3) {
                // If the entry needs login and no user is logged in, the login screen opens
                // instead and the listener is not called.
                if (advList.get(position).getIsLogin() == 1) {//需要登录跳转
                    if (!UserManager.getInstance().isLoggedIn()) {
                        ActivityNavigator.start(context, LoginActivity.class);
                    } else {
                        listener.onAdvAction(advList.get(position).getJumpTitle(), advList.get(position).getImgCode(), advList.get(position).getCloseType(), advList.get(position).getJumpTitleType());
                    }
                } else {
                    listener.onAdvAction(advList.get(position).getJumpTitle(), advList.get(position).getImgCode(), advList.get(position).getCloseType(), advList.get(position).getJumpTitleType());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setListener(AdvActionListener listener) {
        this.listener = listener;
    }

    /**
     * 中心展示
     */
    public void showCenter() {
        Window window = getWindow();
        // The dialog is sized to its content in both directions. If the window is missing, the
        // size and gravity changes are skipped but the dialog is still shown.
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
            window.setGravity(Gravity.CENTER);
        }
        show();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        dismiss();
    }

    // 广告点击监听
    public interface AdvActionListener {
        void onAdvAction(String actionStr, String imgCode, int isCloseDialog, int toActionType);
    }
}
