/*
 * Centred dialog that displays a poster image from a URL and shares it to WeChat as an image. The
 * constructor inflates and binds the layout, shows the poster through ImageLoader, and separately
 * decodes the same URL into posterBitmap with Glide. The share button does nothing until that
 * bitmap is ready; cancel just closes the dialog.
 */
package lanroro.renrenbus.user.com.view.recommend;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.util.LoadingDialog2;
import lanroro.renrenbus.user.com.util.image.ImageLoader;
import lanroro.renrenbus.user.com.util.share.WxShare;

public class WeChatCircleDialog extends Dialog {
    @BindView(R.id.iv_poster)
    ImageView ivPoster;
    private Context context;
    private String posterUrl;
    /**
     * Set only by the Glide callback in initViews; while it is null, share taps are ignored.
     */
    private Bitmap posterBitmap;
    private LoadingDialog2 loadingDialog;

    public WeChatCircleDialog(Context context, int themeResId, String posterUrl) {
        super(context, themeResId);
        this.context = context;
        this.posterUrl = posterUrl;
        // Created once and reused on every share tap.
        loadingDialog = new LoadingDialog2(context, R.style.common_dialog_theme, "正在生成二维码");
        initViews();
    }

    private void initViews() {
        setContentView(R.layout.dialog_circle_poster_layout);
        ButterKnife.bind(this);
        ImageLoader.loadImageNoPlaceholder(context, posterUrl, ivPoster, R.mipmap.bg_poster);
        Glide.with(context).asBitmap().load(posterUrl)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        posterBitmap = bitmap;
                    }
                });
    }

    /**
     * Makes the window full width and as tall as its content, centred on screen, and then shows
     * it.
     */
    public void showCentered() {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
        show();
    }

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_share_circle:
                // Guards against a tap before Glide has produced the bitmap; such a tap is
                // dropped, not queued for later.
                if (posterBitmap == null) {
                    break;
                }
                if (loadingDialog != null) {
                    loadingDialog.showDialog();
                }
                // This call runs inside the click handler, so the loading dialog is shown and
                // dismissed within the same tap.
                WxShare.shareImageAndRemember(posterBitmap);
                // The share request has been handed to WeChat.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                break;
            case R.id.iv_cancel:
                dismiss();
                break;
        }
    }
}
