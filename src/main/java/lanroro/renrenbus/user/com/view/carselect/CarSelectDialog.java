/*
 * Shows the fragment's selected cars in a bottom dialog with a count badge, a clear button and a
 * confirm button. The list and carCount belong to the fragment, and the dialog reads and changes
 * them directly. The constructor builds and wires the views. show() opens the dialog and slides
 * the panel up. Tapping the dismiss view calls dialog.dismiss, and the dialog's DismissListener
 * then slides the panel down and calls realDismiss once the animation ends. Static
 * refreshCarNumber updates the badge of the newest open dialog from outside.
 */
package lanroro.renrenbus.user.com.view.carselect;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.List;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.adapter.enjoyment.CarSelectListAdapter;
import lanroro.renrenbus.user.com.bean.CarInfoBean;
import lanroro.renrenbus.user.com.fragment.enjoyment.EnjoymentFragment;

/**
 * 封装选择车辆dialog
 * 复用：持久化数据（包括【总数 新标记的数量 总数据】）在快乐拼车fragment里面,只需要调用show()即可显示该dialog
 */
public class CarSelectDialog {
    /**
     * Created in setupViews and refreshed by the clear handler after the fragment's list is
     * emptied.
     */
    private CarSelectListAdapter adapter ;
    /**
     * fragment and carNumberView are static, so the most recently constructed dialog overwrites
     * them for every instance and for refreshCarNumber. They are cleared when that dialog closes.
     */
    private static EnjoymentFragment fragment;
    private static TextView carNumberView ;
    private List<CarInfoBean> cars;
    private TextView clearView ;
    private TextView confirmView ;
    private RecyclerView listView;
    private ConfirmListener listener;
    private String buttonText;     //确认按钮显示的文字
    Context context ;
    BottomDialog dialog;
    View contentView;
    View slideView;
    View dismissView ;

    //此构造器均为全局变量
    public CarSelectDialog(EnjoymentFragment fragment, Context context, List<CarInfoBean> cars, ConfirmListener listener, String buttonText) {
        this.context = context;
        this.fragment = fragment;
        this.cars = cars;
        this.buttonText = buttonText;
        this.listener = listener;
        // Must run after the fields above are set, since setupViews reads fragment, and buttonText
        // for the confirm label.
        setupViews(context);
    }

    private void animateDismiss() {
        // Moves the panel down by DensityUtil.px2dp(300) from where it sits; the dialog stays on
        // screen until the animation ends.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, DensityUtil.px2dp(300));
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The real dismissal waits for the end of the slide; closing earlier would hide
                // the panel before the animation shows.
                dialog.realDismiss();
                // The closed dialog lets go of its screen, unless a newer dialog holds the fields.
                if (carNumberView == contentView.findViewById(R.id.tv_car_number)) {
                    fragment = null;
                    carNumberView = null;
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        translateAnimation.setDuration(200);
        slideView.startAnimation(translateAnimation);
    }

    private void setupViews(Context context) {
        dialog = new BottomDialog(context, R.style.myDialog);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog, null);
        listView = contentView.findViewById(R.id.rv_select_list);
        clearView = contentView.findViewById(R.id.tv_clear_car);
        confirmView = contentView.findViewById(R.id.tv_confirm_order);
        // This writes the static badge field, so refreshCarNumber now targets this dialog's badge.
        carNumberView = contentView.findViewById(R.id.tv_car_number);
        confirmView.setText(buttonText);
        slideView = contentView.findViewById(R.id.rl_view);
        dialog.setContentView(contentView);
        dismissView = contentView.findViewById(R.id.v_dimiss);
        dismissView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setDismissListener(new BottomDialog.DismissListener() {
            @Override
            public void onDismiss() {
                animateDismiss();
            }
        });

        // A zero count leaves the badge as the layout defines it.
        if (fragment.carCount!=0){
            carNumberView.setVisibility(View.VISIBLE);
            carNumberView.setText(fragment.carCount+"");
        }

        // The window is made full size, transparent and bottom-aligned, so the inflated layout,
        // with its dismiss view, fills the screen.
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);
        window.setGravity(Gravity.BOTTOM);
        listView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter is handed the fragment's own selectedCars list, so clearing that list and
        // calling notifyDataSetChanged empties the shown rows.
        adapter = new CarSelectListAdapter(R.layout.item_select_car, fragment.selectedCars,fragment);
        listView.setAdapter(adapter);
        adapter.setNewData(fragment.selectedCars);
        clearView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empties the list and zeroes the count first, so updateCarCount and resetCars see
                // the cleared state.
                fragment.selectedCars.clear();
                fragment.carCount = 0;
                fragment.updateCarCount();
                carNumberView.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
                fragment.resetCars();
            }
        });
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only forwards the tap; the dialog is not closed here.
                listener.onConfirm(view);
            }
        });
    }

    private void animateIn() {
        // Mirrors animateDismiss: the same offset in reverse, over 300 ms instead of 200.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, DensityUtil.px2dp(300), 0);
        translateAnimation.setDuration(300);
        slideView.startAnimation(translateAnimation);
    }

    /**
     * Only valid while a dialog is open, since both static fields are null before that and after
     * it closes.
     */
    public static void refreshCarNumber(){
        // Both branches also write the count, so the text reads "0" while hidden.
        if (fragment.carCount!=0){
            carNumberView.setVisibility(View.VISIBLE);
            carNumberView.setText(fragment.carCount+"");
        }else{
            carNumberView.setVisibility(View.GONE);
            carNumberView.setText(fragment.carCount+"");
        }
    }
    public interface ConfirmListener{
        public void onConfirm(View v);
    }

    /**
     * Opens the dialog and then starts the slide-in; each call replays the animation.
     */
    public void show() {
        dialog.show();
        animateIn();
    }

}
