/*
 * Serves as a base for Flowable subscribers that checks connectivity at start and reduces every
 * error to an ExceptionHandle.ResponeThrowable handed to onErrors. Subclasses implement onNext for
 * data and onErrors for failures, and onComplete does nothing by default. Unlike APIResponse, it
 * shows no dialog and passes the whole ResponeThrowable rather than only its message.
 */
package lanroro.renrenbus.user.com.net.base;

import io.reactivex.subscribers.DisposableSubscriber;

import lanroro.renrenbus.user.com.application.ProjectApplication;
import lanroro.renrenbus.user.com.net.data.ApiException;
import lanroro.renrenbus.user.com.net.data.BaseView;
import lanroro.renrenbus.user.com.net.data.ExceptionHandle;
import lanroro.renrenbus.user.com.util.NetworkUtils;

/**
 * ================================================
 * 基本网络请求类
 * ================================================
 */
public abstract class BaseSubscribers<T> extends DisposableSubscriber<T> {

    private BaseView baseView;
    public BaseSubscribers() {
    }
    protected BaseSubscribers(BaseView baseView) {
        this.baseView = baseView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // When the device reports no connection, onError runs with an ApiException(3) before any
        // item arrives, so subclasses see the failure through onErrors.
        if (!NetworkUtils.isConnected(ProjectApplication.getInstance())) {
            onError(new ApiException(3));
        }
    }

    @Override
    public void onError(Throwable e) {
        // Any Exception, including the ApiException raised in onStart, is mapped by
        // ExceptionHandle.handleException. Non-Exception Throwables get code 999 if their message
        // contains the network-unavailable text and 1000 otherwise.
        if (e instanceof Exception) {
            //访问获得对应的Exception
            onErrors(ExceptionHandle.handleException(e));
        } else {
            if (e.getMessage().contains("当前网络不可用")){
                ExceptionHandle.ResponeThrowable throwable = new ExceptionHandle.ResponeThrowable(e,999);
                throwable.message = e.getMessage();
                onErrors(throwable);
            }else {
                ExceptionHandle.ResponeThrowable throwable = new ExceptionHandle.ResponeThrowable(e,1000);
                throwable.message = e.getMessage();
                onErrors(throwable);
            }
        }
    }

    @Override
    public void onComplete() {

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
    public abstract void onErrors(ExceptionHandle.ResponeThrowable responeThrowable);
}
