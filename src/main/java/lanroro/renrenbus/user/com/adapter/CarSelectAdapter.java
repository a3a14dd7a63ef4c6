/*
 * Adapter for CarInfoBean items. Its convert binds nothing and its constructor passes layout id 0;
 * the protected constructor limits creation to subclasses and this package.
 */
package lanroro.renrenbus.user.com.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import lanroro.renrenbus.user.com.bean.CarInfoBean;

public class CarSelectAdapter extends BaseQuickAdapter<CarInfoBean, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, CarInfoBean item) {

    }

    protected CarSelectAdapter() {
        super(0);
    }
}
