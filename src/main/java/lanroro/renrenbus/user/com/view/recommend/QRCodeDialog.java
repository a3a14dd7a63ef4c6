/*
 * Shows a centred dialog with a QR code image loaded from a URL, and lets the user share it to
 * WeChat or save it to the gallery. The constructor inflates the layout, binds views through
 * ButterKnife, and then loads the same URL twice: once into the ImageView for display, and once as
 * a Bitmap kept for sharing. Button taps reach onClick through the binding class. The share
 * buttons show this dialog's own loading indicator and pass the cached bitmap, while saving works
 * from the URL and needs storage-write permission.
 */
package lanroro.renrenbus.user.com.view.recommend;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.util.LoadingDialog2;
import lanroro.renrenbus.user.com.util.ToastUtil;
import lanroro.renrenbus.user.com.util.image.ImageLoader;
import lanroro.renrenbus.user.com.util.share.GalleryImageSaver;
import lanroro.renrenbus.user.com.util.share.WxShare;

public class QRCodeDialog extends Dialog {
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.tv_we_chat_friend)
    TextView tvWeChatFriend;
    @BindView(R.id.tv_we_chat_friend_circle)
    TextView tvWeChatFriendCircle;
    @BindView(R.id.tv_save_local)
    TextView tvSaveLocal;
    private Context context;
    /**
     * Null until Glide delivers the decoded image; the share buttons pass whatever it holds at the
     * moment of the tap.
     */
    public Bitmap qrBitmap;
    private final String content;
    /**
     * Built once in the constructor and reused for every share tap, unlike ShareDialog, which
     * builds a new one for each action.
     */
    private LoadingDialog2 loadingDialog;

    public QRCodeDialog(Context context, int themeResId, String content) {
        super(context, themeResId);
        this.context = context;
        this.content = content;
        loadingDialog = new LoadingDialog2(context, R.style.common_dialog_theme, "正在生成二维码");
        initViews();
    }

    private void initViews() {
        // setContentView has to run before ButterKnife.bind so that the bound ids exist in the
        // dialog's window.
        setContentView(R.layout.dialog_qr_code_layout);
        ButterKnife.bind(this);
        ImageLoader.loadImageNoPlaceholder(context, content, ivQrCode, R.drawable.ic_qr_code);
        // Kept apart from the display load so the share path gets a Bitmap object of its own.
        Glide.with(context).asBitmap().load(content).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                qrBitmap = bitmap;
            }
        });
    }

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
            case R.id.iv_cancel:
                dismiss();
                break;
            case R.id.tv_we_chat_friend:
                if (loadingDialog != null) {
                    loadingDialog.showDialog();
                }
                WxShare.shareImage(loadingDialog, qrBitmap, 0);
                break;
            case R.id.tv_we_chat_friend_circle:
                if (loadingDialog != null) {
                    loadingDialog.showDialog();
                }
                WxShare.shareImage(loadingDialog, qrBitmap, 1);
                break;
            case R.id.tv_save_local:
                // Saving passes the URL, not qrBitmap, so it does not wait on the bitmap load;
                // without the permission, only a toast appears asking the user to grant read/write
                // access in settings.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    GalleryImageSaver.saveImage(context, content);
                } else {
                    ToastUtil.showToast("请在本地设置中手动获取读写权限");
                }
                break;
        }
    }
}
