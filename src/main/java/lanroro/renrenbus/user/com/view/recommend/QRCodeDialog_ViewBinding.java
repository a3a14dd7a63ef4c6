/*
 * ButterKnife binder for QRCodeDialog. The constructor finds each required view in the dialog's
 * root, writes the four view fields on the dialog, and attaches debouncing click listeners. These
 * forward to QRCodeDialog.onClick for the two share buttons, the save button and the cancel icon.
 * It keeps its own references to the clickable views so unbind can detach their listeners after
 * clearing the dialog's fields.
 */
package lanroro.renrenbus.user.com.view.recommend;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lanroro.renrenbus.user.com.R;

public class QRCodeDialog_ViewBinding implements Unbinder {
  private QRCodeDialog target;

  private View wechatFriendView;

  private View wechatFriendCircleView;

  private View saveLocalView;

  private View cancelView;

  public QRCodeDialog_ViewBinding(QRCodeDialog target, View source) {
    this.target = target;

    View view;
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    // findRequiredView throws if the id is absent, so every id used here must exist in
    // dialog_qr_code_layout or the dialog cannot be constructed.
    view = Utils.findRequiredView(source, R.id.tv_we_chat_friend, "field 'tvWeChatFriend' and method 'onClick'");
    target.tvWeChatFriend = Utils.castView(view, R.id.tv_we_chat_friend, "field 'tvWeChatFriend'", TextView.class);
    wechatFriendView = view;
    // The debouncing listener drops a second click that arrives in quick succession, so a double
    // tap does not start two shares.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_we_chat_friend_circle, "field 'tvWeChatFriendCircle' and method 'onClick'");
    target.tvWeChatFriendCircle = Utils.castView(view, R.id.tv_we_chat_friend_circle, "field 'tvWeChatFriendCircle'", TextView.class);
    wechatFriendCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_local, "field 'tvSaveLocal' and method 'onClick'");
    target.tvSaveLocal = Utils.castView(view, R.id.tv_save_local, "field 'tvSaveLocal'", TextView.class);
    saveLocalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The cancel icon has no field on the dialog and is bound only for its click, so this binder
    // holds the only reference used to unhook it.
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onClick'");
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
    QRCodeDialog target = this.target;
    // Clearing target first means a repeated unbind fails fast instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQrCode = null;
    target.tvWeChatFriend = null;
    target.tvWeChatFriendCircle = null;
    target.tvSaveLocal = null;

    wechatFriendView.setOnClickListener(null);
    wechatFriendView = null;
    wechatFriendCircleView.setOnClickListener(null);
    wechatFriendCircleView = null;
    saveLocalView.setOnClickListener(null);
    saveLocalView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
