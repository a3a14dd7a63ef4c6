/*
 * Adapts an RxJava Observer so a request can show a LoadingDialog2 while it runs and turn any
 * error into a plain message string. onSubscribe opens the dialog, and onComplete or onError close
 * it. Subclasses receive data through onNext and error text through failure. The dialog is built
 * once per instance and reused if the same instance subscribes again.
 */
package lanroro.renrenbus.user.com.net.base;

import android.content.Context;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.net.data.ExceptionHandle;
import lanroro.renrenbus.user.com.util.LoadingDialog2;

public abstract class APIResponse<T> implements Observer<T>{
    /**
     * isShow decides whether onSubscribe shows the dialog at all. isCancel is passed to
     * setCancelable, so with the default true the user can dismiss the dialog.
     */
    private boolean isShow = true;
    private boolean isCancel = true;
    public Context context;
    private LoadingDialog2 progressDialog;

    protected APIResponse() {
    }
    protected APIResponse(Context context) {
        this.context = context;
    }
    public APIResponse(Context context, boolean isShow) {
        this.context = context;
        this.isShow = isShow;
    }
    public APIResponse(Context context, boolean isShow, boolean isCancel) {
        this.context = context;
        this.isShow = isShow;
        this.isCancel = isCancel;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (isShow) {
            if (progressDialog == null) {
                progressDialog = new LoadingDialog2(context, R.style.progressDialog);
            }
            progressDialog.setCancelable(isCancel);
            progressDialog.show();
        }
    }

    @Override
    public void onError(Throwable e) {

        // The dialog is null when isShow was false, since it is only built in onSubscribe.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        // Exceptions go through ExceptionHandle.handleException to get a message. Other
        // Throwables, such as Errors, pass their own message to failure, and the two branches
        // differ only in the code they tag it with.
        if (e instanceof Exception) {
            //访问获得对应的Exception
            ExceptionHandle.ResponeThrowable throwable = ExceptionHandle.handleException(e);
                failure(throwable.message);
        } else {
            if (e.getMessage().contains("当前网络不可用")){
                ExceptionHandle.ResponeThrowable throwable = new ExceptionHandle.ResponeThrowable(e,999);
                throwable.message = e.getMessage();
                failure(throwable.message);
            }else {
                ExceptionHandle.ResponeThrowable throwable = new ExceptionHandle.ResponeThrowable(e,1000);
                throwable.message = e.getMessage();
                failure(e.getMessage());
            }
        }
    }

    @Override
    public void onComplete() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * 成功后的回调方法
     *
     * @param t
     */
    @Override
    public abstract void onNext(T t);

    /**
     * 失败后的回调方法
     */
    protected abstract void failure(String message);
}
