/*
 * Binds each service entry to a row with title and icon resource, and shows an extra badge only
 * when the entry is not authorized.
 */
package lanroro.renrenbus.user.com.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.bean.MineServiceBean;

public class MineServiceAdapter extends BaseQuickAdapter<MineServiceBean, BaseViewHolder> {

    public MineServiceAdapter(int layoutResId, List<MineServiceBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineServiceBean item) {

        // Both branches set the badge explicitly, so recycled rows are always correct for the
        // current entry.
        if (item.isAuth()){
            helper.getView(R.id.tv_auth_view).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_auth_view).setVisibility(View.VISIBLE);
        }

        helper.setText(R.id.tv_name, item.getTitle());
        helper.setImageResource(R.id.iv_avatar, item.getPic());
    }
}
