/*
 * Defines the contract for a presenter that is bound to a view and its Context through attachView
 * and released through detachView.
 */
package lanroro.renrenbus.user.com.net.base;

import android.content.Context;

public interface IPresenter<T>{
    /**
     * Binds View to presenter
     *
     * @param view
     */
    void attachView(T view, Context context);

    /**
     * Presenter should unbind View in this method.
     */
    void detachView();

}
