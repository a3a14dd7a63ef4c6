/*
 * Shows a list of choices in a RecyclerView inside a full-width dialog placed at a caller-given
 * gravity, with a cancel entry below it. Whether back press or an outside tap can close it is
 * fixed in the constructor before the views are built. showAtGravity applies width, height and the
 * gravity field just before showing. Picking a row dismisses the dialog first and then reports the
 * tapped view and its position to the listener; cancel only dismisses.
 */
package lanroro.renrenbus.user.com.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dou361.dialogui.bean.TieBean;

import java.util.List;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.adapter.CustomSelectAdapter;

public class CustomSelectDialog extends Dialog {
    private final Context context;
    private List<TieBean> items;
    /**
     * Read only in showAtGravity, so changing it before that call moves where the dialog appears.
     */
    public int gravity;
    private String title;
    private ItemClickListener itemClickListener;

    public CustomSelectDialog(Context context, int theme, List<TieBean> mlist, int gravity, String title, boolean canTouchCancel, boolean touchOutside, ItemClickListener itemClickListener) {
        super(context, theme);
        this.context = context;
        this.items = mlist;
        this.gravity = gravity;
        this.title = title;
        this.itemClickListener = itemClickListener;
        // These two are set before initView, so they hold from the first show.
        this.setCancelable(canTouchCancel);
        this.setCanceledOnTouchOutside(touchOutside);
        initView();
    }

    private void initView() {
        setContentView(R.layout.dialog_custom_select);
        RecyclerView recyclerView = findViewById(R.id.rv_list);
        TextView cancelView = findViewById(R.id.tv_cancel);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(manager);
        CustomSelectAdapter customSelectAdapter = new CustomSelectAdapter(R.layout.item_custom_select,items);
        recyclerView.setAdapter(customSelectAdapter);
        customSelectAdapter.openLoadAnimation();
        customSelectAdapter.setNewData(items);
        customSelectAdapter.notifyDataSetChanged();
        customSelectAdapter.setOnItemClickListener((adapter,view,position)->onItemClicked(adapter,view,position));
        cancelView.setOnClickListener(view -> onCancelClicked(view));
    }

    /**
     * The dialog is already dismissed when the listener runs. position is the row's index in the
     * list given to the constructor. The listener is called without a null check, so it must not
     * be null.
     */
    private void onItemClicked(BaseQuickAdapter adapter,View view, int position) {
        dismiss();
        itemClickListener.onItemClick(view,position);
    }

    private void onCancelClicked(View view) {
        dismiss();
    }

    public interface ItemClickListener{
        void onItemClick(View view,int position);
    }

    /**
     * Width fills the screen and height wraps the list. With Gravity.BOTTOM, for example, the list
     * sits along the bottom edge.
     */
    public void showAtGravity(){
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(gravity);
        show();
    }
}
