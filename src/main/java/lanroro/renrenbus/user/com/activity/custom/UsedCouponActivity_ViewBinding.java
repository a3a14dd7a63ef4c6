/*
 * Binds UsedCouponActivity's annotated views and sends its back and confirm clicks to the
 * activity's onClick. The constructor looks up each view under the given root and throws if one is
 * missing or of the wrong type. It keeps the two clickable views so that unbind can detach their
 * listeners. unbind clears everything once; a second call throws.
 */
package lanroro.renrenbus.user.com.activity.custom;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lanroro.renrenbus.user.com.R;

public class UsedCouponActivity_ViewBinding implements Unbinder { // 实现Unbinder接口
    private UsedCouponActivity target; // 保存目标Activity对象
    private View ivBackView;
    private View btnConfirmView;

    public UsedCouponActivity_ViewBinding(UsedCouponActivity target, View source) {
        this.target = target; // 保存目标Activity对象
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class); // 查找并绑定标题TextView
        target.tvDiscountMoney = Utils.findRequiredViewAsType(source, R.id.tv_discount_money, "field 'tvDiscountMoney'", TextView.class); // 查找并绑定折扣金额TextView
        target.rvCouponList = Utils.findRequiredViewAsType(source, R.id.rv_coupon_list, "field 'rvCouponList'", RecyclerView.class); // 查找并绑定优惠券列表RecyclerView
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'"); // 查找并绑定返回按钮
        ivBackView = view;
        // DebouncingOnClickListener ignores further clicks on any debounced view until the main
        // thread has run its posted re-enable, so a quick double tap calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() { // 设置返回按钮点击事件
            @Override
            public void doClick(View p0) {
                target.onClick(p0); // 调用目标Activity的onClick方法
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'"); // 查找并绑定确认按钮
        btnConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() { // 设置确认按钮点击事件
            @Override
            public void doClick(View p0) {
                target.onClick(p0); // 调用目标Activity的onClick方法
            }
        });
    }

    @Override
    public void unbind() {
        UsedCouponActivity target = this.target; // 获取目标Activity对象
        if (target == null) throw new IllegalStateException("Bindings already cleared."); // 如果目标Activity对象为空，抛出异常
        // Clearing target before the fields are released is what sends a repeated unbind into the
        // check above instead of running the cleanup twice.
        this.target = null; // 将目标Activity对象设置为空

        target.tvTitle = null; // 解绑标题TextView
        target.tvDiscountMoney = null; // 解绑折扣金额TextView
        target.rvCouponList = null; // 解绑优惠券列表RecyclerView

        ivBackView.setOnClickListener(null); // 解绑返回按钮点击事件
        ivBackView = null; // 解绑返回按钮

        btnConfirmView.setOnClickListener(null); // 解绑确认按钮点击事件
        btnConfirmView = null; // 解绑确认按钮
    }
}
