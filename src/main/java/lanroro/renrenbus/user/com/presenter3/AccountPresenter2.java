/*
 * Bridges a weakly held SwitchStatusView to an AttachmentDownloadView that opens attachments,
 * cancels downloads and previews local files. A view is registered with bindStatusListener and
 * dropped with unbindStatusListener. Each action method does nothing unless the view is still
 * reachable when it is called. Each callback checks the reference again before forwarding, because
 * the view may be collected or unbound while work is in flight. Messages become toasts, status
 * changes become visibility updates, toggle results become switch updates, and errors go to the
 * view's showError.
 */
package lanroro.renrenbus.user.com.presenter3;

import android.content.Context;

import java.lang.ref.WeakReference;

import lanroro.renrenbus.user.com.contract.AttachmentDownloadView;
import lanroro.renrenbus.user.com.contract.BooleanStatusView;
import lanroro.renrenbus.user.com.contract.FileOpenView;
import lanroro.renrenbus.user.com.contract.SwitchStatusView;
import lanroro.renrenbus.user.com.contract.ToggleView;
import lanroro.renrenbus.user.com.presenter.WechatPayPresenter;

public class AccountPresenter2 implements FileOpenView {


    /**
     * Weak so the presenter never keeps a destroyed screen alive. Null means nothing is bound; a
     * reference whose get() is null means the view was unbound or collected.
     */
    private WeakReference<SwitchStatusView> accountModel;

    /**
     * Set to a WechatPayPresenter in the constructor; every action method delegates its work to
     * it.
     */
    private AttachmentDownloadView view;

    public AccountPresenter2() {
        if (view==null){
            view = new WechatPayPresenter();
        }
    }

    /**
     * True only when a view was bound and has not been cleared or garbage-collected. Action
     * methods check this first and return silently when it is false.
     */
    public boolean isViewAttached(){
        return accountModel!=null&&accountModel.get()!=null;
    }

    @Override
    public void bindStatusListener(SwitchStatusView switchStatusView) {
        // Replaces any previously bound view, so only one listener is held at a time.
        accountModel = new WeakReference<>(switchStatusView);
    }

    @Override
    public void unbindStatusListener(SwitchStatusView switchStatusView) {
        if(accountModel!=null){
            // Callbacks read this field again each time they fire, so clearing and nulling it here
            // makes any pending callback stop forwarding to the old view.
            accountModel.clear();
        }
        accountModel = null;
    }

    //打开文件
    @Override
    public void openFile(String url, Context context) {
        if(isViewAttached()){
            if(view!=null){
                // Passes two callbacks. The ToggleView carries messages and status changes; the
                // BooleanStatusView carries the toggle result and errors. Each forwards only if a
                // view is still bound when it fires.
                view.openAttachment(url, new ToggleView() {
                    @Override
                    public void onMessage(String msg) {
                        if(accountModel!=null&&accountModel.get()!=null){
                            // Concatenating with an empty string turns a null msg into the text
                            // "null" instead of passing null to the view.
                            accountModel.get().showToast(""+msg);
                        }
                    }

                    @Override
                    public void onStatusChanged(Boolean result, String message) {
                        if(accountModel!=null&&accountModel.get()!=null){
                            accountModel.get().showVisibleStatus(result,message);
                        }

                    }
                },context,new BooleanStatusView() {
                    @Override
                    public void showToggleResult(Boolean result, String message) {
                        if(accountModel!=null&&accountModel.get()!=null){
                            accountModel.get().showSwitchOn(result,message);
                        }
                    }

                    @Override
                    public void showError(String error) {
                        if(accountModel!=null&&accountModel.get()!=null){
                            accountModel.get().showError(error);
                        }
                    }

                });
            }else{
                // Reached only when view is null; the bound view then gets the fixed toast "网络错误".
                if(accountModel!=null&&accountModel.get()!=null){
                    accountModel.get().showToast("网络错误");
                }

            }
        }
    }

    //取消下载
    @Override
    public void showError(String url) {
        if(isViewAttached()){
            if(view!=null){
                // Cancels the download for url. Only the ToggleView message is forwarded, shown as
                // a status of false together with the message.
                view.cancelDownload(url, new ToggleView() {

                    @Override
                    public void onMessage(String msg) {
                        if(accountModel!=null&&accountModel.get()!=null){
                            accountModel.get().showVisibleStatus(false,msg);
                        }
                    }

                    @Override
                    public void onStatusChanged(Boolean result, String message) {

                    }
                });
            }else{
                if(isViewAttached()){
                    accountModel.get().showToast("网络错误");
                }
            }
        }
    }

    //预览本地文件
    @Override
    public void showToast(String localPath) {
        if(isViewAttached()){
            if(view!=null){
                // Previews the file at localPath. Toggle results go to showNotifyStatus and errors
                // go to the view's showError.
                view.previewAttachment(localPath, new BooleanStatusView() {
                    @Override
                    public void showToggleResult(Boolean result, String message) {
                        if(accountModel!=null&&accountModel.get()!=null){
                            accountModel.get().showNotifyStatus(result,message);
                        }
                    }

                    @Override
                    public void showError(String error) {
                        if(accountModel!=null&&accountModel.get()!=null){
                            accountModel.get().showError(error);
                        }
                    }
                });
            }else{
                if(isViewAttached()){
                    accountModel.get().showToast("网络错误");
                }
            }
        }
    }
}
