/*
 * Attaches H5PayActivity's views and click handlers to an inflated layout, and later detaches
 * them. The constructor looks up each view by id and casts it into the activity's fields. It keeps
 * the three clickable views so unbind can clear their listeners. Clicks on the right image, the
 * back button and the invite button all go to the activity's onViewClicked. unbind may be called
 * at most once after construction.
 */
package lanroro.renrenbus.user.com.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lanroro.renrenbus.user.com.R;

public class H5PayActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses a null value here to detect a second
     * call.
     */
    private H5PayActivity activity;
    private View rightImageView;
    private View backView;
    private View inviteEarnView;

    public H5PayActivity_ViewBinding(final H5PayActivity target, View view) {
        this.activity = target;
        target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // A required lookup throws if the layout lacks this id, and the description string is used
        // in the error message.
        View rightImage = Utils.findRequiredView(view, R.id.iv_img_right, "field 'iv_img_right' and method 'onViewClicked'");
        target.iv_img_right = Utils.castView(rightImage, R.id.iv_img_right, "field 'iv_img_right'", ImageView.class);
        this.rightImageView = rightImage;
        // Debouncing listeners ignore a click that arrives before the main thread has finished
        // with the previous click.
        rightImage.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.webView = Utils.findRequiredViewAsType(view, R.id.web_view, "field 'webView'", WebView.class);
        target.llInviteView = Utils.findRequiredViewAsType(view, R.id.ll_invite_view, "field 'llInviteView'", LinearLayout.class);
        View backButton = Utils.findRequiredView(view, R.id.iv_back, "method 'onViewClicked'");
        this.backView = backButton;
        backButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View inviteEarnButton = Utils.findRequiredView(view, R.id.btn_invite_earn_cash, "method 'onViewClicked'");
        this.inviteEarnView = inviteEarnButton;
        inviteEarnButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        H5PayActivity target = this.activity;
        // A second unbind throws instead of touching view references that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        target.tvTitle = null;
        target.iv_img_right = null;
        target.webView = null;
        target.llInviteView = null;

        // Removing the listeners means the views no longer hold anonymous classes that reference
        // the activity.
        rightImageView.setOnClickListener(null);
        rightImageView = null;
        backView.setOnClickListener(null);
        backView = null;
        inviteEarnView.setOnClickListener(null);
        inviteEarnView = null;
    }
}
