/*
 * Inflates dialog_travel_fund_activity and loads the picture at imgUrl into iv_share_pic with
 * Glide. The btn_save_pic tap goes to an optional ActionListener set later, and iv_close
 * dismisses. showDialog widens and centres the window, then shows it.
 */
package lanroro.renrenbus.user.com.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import lanroro.renrenbus.user.com.R;

/**
 * Shows the result picture of a travel-fund campaign; its action button (save the picture) is
 * reported to the listener.
 */
public class TravelFundActivityDialog extends Dialog {

    private ActionListener listener;

    public TravelFundActivityDialog(Context context, int themeResId, String imgUrl) {
        super(context, themeResId);
        setContentView(R.layout.dialog_travel_fund_activity);
        ImageView ivSharePic = findViewById(R.id.iv_share_pic);
        // Glide loads asynchronously, so the picture may appear after the dialog itself is already
        // showing.
        Glide.with(context).load(imgUrl).into(ivSharePic);
        findViewById(R.id.btn_save_pic).setOnClickListener(v -> {
            // The save tap does not dismiss; any closing is left to the listener.
            if (listener != null) {
                listener.onActionClick(v);
            }
        });
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    /** Shows the dialog centred, full width. */
    public void showDialog() {
        Window window = getWindow();
        // The attributes are applied before show, so the dialog opens full width and centred.
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.CENTER);
        show();
    }

    public interface ActionListener {
        void onActionClick(View view);
    }
}
