/*
 * Shows comment image thumbnails loaded from URL strings, passing error_img to the loader. Tapping
 * a thumbnail opens that image in a full-screen BigPicDialog.
 */
package lanroro.renrenbus.user.com.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.util.image.ImageLoader;
import lanroro.renrenbus.user.com.view.dialog.BigPicDialog;

public class CommentPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public CommentPicAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    private void showPicDialog(String url, View view) {
        // A new dialog is built for each tap, holding the tapped URL, and is shown full screen.
        BigPicDialog bigPicDialog = new BigPicDialog(mContext, R.style.common_dialog_theme, url);
        bigPicDialog.showFullScreen();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageLoader.loadImageNoPlaceholder(mContext, item, helper.getView(R.id.iv_comment_pic), R.mipmap.error_img);
        // The lambda captures this row's URL, and each bind replaces the listener, so a recycled
        // view opens its current item.
        helper.getView(R.id.iv_comment_pic).setOnClickListener(view -> showPicDialog(item, view));
    }


}
