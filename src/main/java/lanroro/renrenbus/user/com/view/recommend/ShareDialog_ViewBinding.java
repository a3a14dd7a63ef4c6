/*
 * ButterKnife binder for ShareDialog that binds no fields, only clicks. It finds five required
 * views in the dialog's root and routes each one through a debouncing listener to
 * ShareDialog.onClick, which switches on the view id. The views are held here so unbind can remove
 * their listeners.
 */
package lanroro.renrenbus.user.com.view.recommend;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lanroro.renrenbus.user.com.R;

public class ShareDialog_ViewBinding implements Unbinder {
  private ShareDialog target;

  private View wechatFriendView;

  private View wechatFriendCircleView;

  private View qrCodeView;

  private View shortMessageView;

  private View cancelView;

  public ShareDialog_ViewBinding(ShareDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing, so dialog_share_layout must contain all five ids,
    // including tv_short_message, even though ShareDialog only forwards that one to its listener.
    view = Utils.findRequiredView(source, R.id.tv_we_chat_friend, "method 'onClick'");
    wechatFriendView = view;
    // Debouncing keeps a fast double tap from firing two network requests or stacking two loading
    // dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_we_chat_friend_circle, "method 'onClick'");
    wechatFriendCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qr_code, "method 'onClick'");
    qrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_short_message, "method 'onClick'");
    shortMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ShareDialog target = this.target;
    // A second unbind throws because target is cleared on the first call; the listeners are then
    // set to null so the views stop calling into the dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    wechatFriendView.setOnClickListener(null);
    wechatFriendView = null;
    wechatFriendCircleView.setOnClickListener(null);
    wechatFriendCircleView = null;
    qrCodeView.setOnClickListener(null);
    qrCodeView = null;
    shortMessageView.setOnClickListener(null);
    shortMessageView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
