/*
 * Connects SetUpActivity to its layout with ButterKnife: the constructor looks up each required
 * view in source, assigns the activity's two TextView fields and attaches a
 * DebouncingOnClickListener that forwards to target.onClick on each of eight clickable views.
 * unbind reverses this by nulling the activity's fields, removing every listener and dropping its
 * own view references. The target reference doubles as the bound flag.
 */
package lanroro.renrenbus.user.com.activity.me.personaldata;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lanroro.renrenbus.user.com.R;

public class SetUpActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and a second unbind then throws.
   */
  private SetUpActivity target;

  /**
   * Kept so that unbind can detach the listener; there is one such field per clickable id.
   */
  private View backView;

  private View accountSecurityView;

  private View confirmFinishView;

  private View aboutUsView;

  private View legalProvisionsView;

  private View cleanCacheView;

  private View notifySettingView;

  private View privacySettingView;

  public SetUpActivity_ViewBinding(final SetUpActivity target, View source) {
    this.target = target;

    // The lookup fails if the id is absent from source or the view is not a TextView; the quoted
    // text names the member in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCacheName = Utils.findRequiredViewAsType(source, R.id.tv_cache_name, "field 'tvCacheName'", TextView.class);
    // All eight listeners pass the clicked View to the same onClick, which picks the action by the
    // view's id.
    backView = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    accountSecurityView = Utils.findRequiredView(source, R.id.ll_account_security, "method 'onClick'");
    accountSecurityView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Clicks on the logout view pass through this listener first and then through slot 0 of
    // isClickAllowed inside onClick.
    confirmFinishView = Utils.findRequiredView(source, R.id.tv_confirm_finish, "method 'onClick'");
    confirmFinishView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    aboutUsView = Utils.findRequiredView(source, R.id.ll_about_us, "method 'onClick'");
    aboutUsView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    legalProvisionsView = Utils.findRequiredView(source, R.id.ll_legal_provisions, "method 'onClick'");
    legalProvisionsView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    cleanCacheView = Utils.findRequiredView(source, R.id.ll_clean_cache, "method 'onClick'");
    cleanCacheView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    notifySettingView = Utils.findRequiredView(source, R.id.ll_notify_setting, "method 'onClick'");
    notifySettingView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    privacySettingView = Utils.findRequiredView(source, R.id.ll_privacy_setting, "method 'onClick'");
    privacySettingView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call; otherwise it clears the activity's bound
   * TextView fields so the activity holds no views after unbinding.
   */
  @Override
  public void unbind() {
    SetUpActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvTitle = null;
    target.tvCacheName = null;

    // Removing each listener drops the anonymous listener's reference to target before the field
    // is nulled.
    backView.setOnClickListener(null);
    backView = null;
    accountSecurityView.setOnClickListener(null);
    accountSecurityView = null;
    confirmFinishView.setOnClickListener(null);
    confirmFinishView = null;
    aboutUsView.setOnClickListener(null);
    aboutUsView = null;
    legalProvisionsView.setOnClickListener(null);
    legalProvisionsView = null;
    cleanCacheView.setOnClickListener(null);
    cleanCacheView = null;
    notifySettingView.setOnClickListener(null);
    notifySettingView = null;
    privacySettingView.setOnClickListener(null);
    privacySettingView = null;
  }
}
