/*
 * Bottom sheet that offers four ways to share: a WeChat mini-program link, a poster for the friend
 * circle, a QR code, or a text message handled by the caller. The constructor builds RecommendApi
 * from the shared Retrofit instance, inflates and binds the layout, and starts loading the share
 * image into posterBitmap. Each network action closes the sheet and shows a fresh loading dialog.
 * On a successful response it opens WeChatCircleDialog or QRCodeDialog with the returned URL. Each
 * callback first closes the loading dialog, if one exists, before acting on the result.
 */
package lanroro.renrenbus.user.com.view.recommend;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.util.LoadingDialog2;
import lanroro.renrenbus.user.com.bean.RecommendPosterBean;
import lanroro.renrenbus.user.com.bean.RecommendQrBean;
import lanroro.renrenbus.user.com.bean.ShareProceduresBean;
import lanroro.renrenbus.user.com.network.ApiClient;
import lanroro.renrenbus.user.com.api.RecommendApi;
import lanroro.renrenbus.user.com.util.ToastUtil;
import lanroro.renrenbus.user.com.util.share.WxShare;

public class ShareDialog extends Dialog {
    private Context context;
    /**
     * Stays null until the Glide request in initViews delivers; the mini-program share passes
     * whatever it holds at the moment of the tap.
     */
    public Bitmap posterBitmap;
    private ShareProceduresBean shareProcedures;
    private RecommendApi shareApi;
    /**
     * Replaced on every showLoading call and read by the Retrofit callbacks, so a callback closes
     * only the most recently created loading dialog.
     */
    private LoadingDialog2 loadingDialog;
    private QRCodeDialog qrCodeDialog;
    private WeChatCircleDialog circleDialog;
    private ShareMessageListener messageListener;

    public ShareDialog(Context context, int themeResId, ShareProceduresBean shareProcedures, ShareMessageListener messageListener) {
        super(context, themeResId);
        this.context = context;
        this.messageListener = messageListener;
        this.shareProcedures = shareProcedures;
        shareApi = ApiClient.getRetrofit().create(RecommendApi.class);
        initViews();
    }

    /**
     * 加载海报
     */
    private void loadPoster() {
        shareApi.getShareUrl().enqueue(new Callback<RecommendPosterBean>() {
            @Override
            public void onFailure(Call<RecommendPosterBean> call, Throwable t) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                ToastUtil.showToast("网络错误");
            }

            @Override
            public void onResponse(Call<RecommendPosterBean> call, Response<RecommendPosterBean> response) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                // A null body shows the generic network-error toast. A body whose success flag is
                // null or false shows the server's own message instead.
                if (response.body() != null) {
                    if (response.body().getSuccess() != null && response.body().getSuccess()) {
                        // The sheet is already dismissed at this point; the poster dialog is shown
                        // on its own and cannot be closed by an outside touch.
                        circleDialog = new WeChatCircleDialog(context, R.style.common_dialog_theme,
                                response.body().getUrl());
                        circleDialog.setCanceledOnTouchOutside(false);
                        circleDialog.showCentered();
                    } else {
                        ToastUtil.showToast(response.body().getMsg());
                    }
                } else {
                    ToastUtil.showToast("网络错误");
                }
            }
        });
    }

    /**
     * 加载二维码
     */
    private void loadQrCode() {
        shareApi.getQrCode().enqueue(new Callback<RecommendQrBean>() {
            @Override
            public void onFailure(Call<RecommendQrBean> call, Throwable t) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                ToastUtil.showToast("网络错误");
            }

            @Override
            public void onResponse(Call<RecommendQrBean> call, Response<RecommendQrBean> response) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                if (response.body() != null) {
                    // Same success rule as loadPoster: the server flag must be non-null and true
                    // before a QRCodeDialog is built from the returned URL.
                    if (response.body().getSuccess() != null && response.body().getSuccess()) {
                        qrCodeDialog = new QRCodeDialog(context, R.style.common_dialog_theme,
                                response.body().getUrl());
                        qrCodeDialog.setCanceledOnTouchOutside(false);
                        qrCodeDialog.showCentered();
                    } else {
                        ToastUtil.showToast(response.body().getMsg());
                    }
                } else {
                    ToastUtil.showToast("网络错误");
                }
            }
        });
    }

    private void initViews() {
        setContentView(R.layout.dialog_share_layout);
        ButterKnife.bind(this);
        // getImgUrl is read immediately, so shareProcedures must be non-null when the dialog is
        // constructed.
        Glide.with(context).asBitmap().load(shareProcedures.getImgUrl())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        posterBitmap = bitmap;
                    }
                });
    }

    /**
     * Closes this sheet first so the loading dialog takes its place. A new LoadingDialog2 is made
     * on every call, and the field keeps only the latest.
     */
    private void showLoading(String msg) {
        dismiss();
        loadingDialog = new LoadingDialog2(context, R.style.common_dialog_theme, msg);
        loadingDialog.showDialog();
    }

    /**
     * Makes the window full width and as tall as its content, anchored to the bottom of the
     * screen, and then shows it.
     */
    public void showAtBottom() {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
        show();
    }

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_we_chat_friend:
                // showLoading runs first so the loading dialog handed to WxShare is the one just
                // created; 0 is the scene argument for this button.
                showLoading("正在创建链接");
                WxShare.shareMiniProgramWithDialog(loadingDialog, 0, shareProcedures, posterBitmap);
                break;
            case R.id.tv_we_chat_friend_circle:
                dismiss();
                showLoading("正在生成二维码");
                loadPoster();
                break;
            case R.id.tv_short_message:
                // The text-message option is left to the caller; the sheet stays open, and the tap
                // does nothing when no listener was supplied.
                if (messageListener != null) {
                    messageListener.onShareClick(view);
                }
                break;
            case R.id.tv_qr_code:
                showLoading("正在生成二维码");
                loadQrCode();
                break;
            case R.id.cancel:
                dismiss();
                break;
        }
    }

    /**
     * Implemented by whoever opens the sheet to handle the text-message option; it receives the
     * tapped view.
     */
    public interface ShareMessageListener {
        void onShareClick(View view);
    }
}
