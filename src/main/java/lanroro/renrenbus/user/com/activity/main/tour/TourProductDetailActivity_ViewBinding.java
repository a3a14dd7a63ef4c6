/*
 * Connects TourProductDetailActivity's annotated fields and click handler to views in the inflated
 * layout. The constructor looks up each view by id, casting where a field needs a typed view. It
 * gives the five clickable views a listener that forwards to onViewClicked, and keeps them in
 * view2 to view6 so unbind can detach them. unbind clears the fields and listeners and throws on a
 * second call, because the first call nulls target.
 */
package lanroro.renrenbus.user.com.activity.main.tour;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lanroro.renrenbus.user.com.R;

public class TourProductDetailActivity_ViewBinding implements Unbinder {
    private TourProductDetailActivity target;

    public TourProductDetailActivity_ViewBinding(TourProductDetailActivity target, View source) {
        this.target = target;

        // The quoted strings name the field in the error raised when a required view is missing or
        // has another type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
        // One local reference is reused for each clickable id, and each value is copied into its
        // own view field before it is reassigned.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_give_up, "field 'tvGiveUp' and method 'onViewClicked'");
        target.tvGiveUp = Utils.castView(view, R.id.tv_give_up, "field 'tvGiveUp'", TextView.class);
        view2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'onViewClicked'");
        target.tvCollect = Utils.castView(view, R.id.tv_collect, "field 'tvCollect'", TextView.class);
        view3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
        target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
        view4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // iv_back and btn_consult have no field in the activity, so they are looked up only to
        // attach the click listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_consult, "method 'onViewClicked'");
        view6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TourProductDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target before clearing makes a second unbind hit the exception above.
        this.target = null;

        target.tvTitle = null;
        target.webView = null;
        target.tvGiveUp = null;
        target.tvCollect = null;
        target.tvShare = null;

        // Removing the listeners stops the kept views from forwarding clicks to the released
        // activity.
        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;
        view4.setOnClickListener(null);
        view4 = null;
        view5.setOnClickListener(null);
        view5 = null;
        view6.setOnClickListener(null);
        view6 = null;
    }

    private View view2;
    private View view3;
    private View view4;
    private View view5;
    private View view6;
}
