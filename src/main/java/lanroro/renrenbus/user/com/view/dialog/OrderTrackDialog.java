/*
 * Shows the progress steps of one order in a full-width sheet at the bottom of the screen, each
 * with the time it was reached. During construction it reads five timestamps from the order detail
 * in a fixed order: submitted, paid, accepted, departed and finished. It adds a track entry for
 * each timestamp that is set and hands the list to an OrderTrackAdapter in a vertical
 * RecyclerView. Steps without a time are left out, so the list holds between zero and five
 * entries. Callers call showBottom, and the close icon dismisses the sheet.
 */
package lanroro.renrenbus.user.com.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.adapter.OrderTrackAdapter;
import lanroro.renrenbus.user.com.bean.OrderDetailBean;
import lanroro.renrenbus.user.com.bean.OrderTrackBean;

public class OrderTrackDialog extends Dialog {

    public Context context;

    @BindView(R.id.rv_order_track_list)
    RecyclerView rvOrderTrackList;
    /**
     * Must match the number of branches in the loop below; the loop adds nothing for indices past
     * 4.
     */
    private int trackCount = 5;
    private OrderDetailBean orderDetail;
    private List<OrderTrackBean> trackList = new ArrayList<>();
    /**
     * Reused as a temporary for each step. A new bean is created before each add, so list entries
     * are never shared.
     */
    private OrderTrackBean currentTrack;

    public OrderTrackDialog(Context context, int themeResId, OrderDetailBean orderDetail) {
        super(context, themeResId);
        this.context = context;
        this.orderDetail = orderDetail;
        initView();
    }

    private void initView() {
        setContentView(R.layout.dialog_order_track);
        ButterKnife.bind(this);

        // The loop index picks the step, so entries always come out in step order 0 to 4, whatever
        // the timestamp values are.
        for (int i = 0; i < trackCount; i++) {
            if (i == 0) {
                // Appending an empty string turns any value into text, so one check covers both a
                // missing value ("null") and a zero time ("0"). For example, a createTime of 0 and
                // a null payMarginTime give no submitted entry and no paid entry. getResult() must
                // not return null.
                String time = orderDetail.getResult().getCreateTime() + "";
                if (!time.equals("null") && !time.equals("0")) {
                    currentTrack = new OrderTrackBean();
                    currentTrack.setOrderTrackName("订单已提交");
                    // The stored time is the raw value as text, so 1700000000000 becomes
                    // "1700000000000"; no formatting happens here.
                    currentTrack.setOrderTrackTime(String.valueOf(orderDetail.getResult().getCreateTime()));
                    trackList.add(currentTrack);
                }
            } else if (i == 1) {
                String time = orderDetail.getResult().getPayMarginTime() + "";
                if (!time.equals("null") && !time.equals("0")) {
                    currentTrack = new OrderTrackBean();
                    currentTrack.setOrderTrackName("已付款");
                    currentTrack.setOrderTrackTime(String.valueOf(orderDetail.getResult().getPayMarginTime()));
                    trackList.add(currentTrack);
                }
            } else if (i == 2) {
                String time = orderDetail.getResult().getGetOrderTime() + "";
                if (!time.equals("null") && !time.equals("0")) {
                    currentTrack = new OrderTrackBean();
                    currentTrack.setOrderTrackName("已接单");
                    currentTrack.setOrderTrackTime(String.valueOf(orderDetail.getResult().getGetOrderTime()));
                    trackList.add(currentTrack);
                }
            } else if (i == 3) {
                String time = orderDetail.getResult().getGetClientTime() + "";
                if (!time.equals("null") && !time.equals("0")) {
                    currentTrack = new OrderTrackBean();
                    currentTrack.setOrderTrackName("已出发");
                    currentTrack.setOrderTrackTime(String.valueOf(orderDetail.getResult().getGetClientTime()));
                    trackList.add(currentTrack);
                }
            } else if (i == 4) {
                String time = orderDetail.getResult().getFinishTime() + "";
                if (!time.equals("null") && !time.equals("0")) {
                    currentTrack = new OrderTrackBean();
                    currentTrack.setOrderTrackName("已完成");
                    currentTrack.setOrderTrackTime(String.valueOf(orderDetail.getResult().getFinishTime()));
                    trackList.add(currentTrack);
                }
            }
        }

        rvOrderTrackList.setLayoutManager(new LinearLayoutManager(context));
        // The adapter receives the list at construction and again through setNewData, followed by
        // a full refresh.
        OrderTrackAdapter adapter = new OrderTrackAdapter(R.layout.item_order_track, trackList);
        rvOrderTrackList.setAdapter(adapter);
        adapter.setNewData(trackList);
        adapter.notifyDataSetChanged();
    }

    /**
     * 底部展示
     */
    public void showBottom() {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.BOTTOM);
        show();
    }

    @OnClick(R.id.iv_close)
    public void onClick(View v) {
        int i = v.getId();
        // Only the close icon is bound to this handler; any other id falls through and does
        // nothing.
        if (i == R.id.iv_close) {
            dismiss();
        }
    }
}
