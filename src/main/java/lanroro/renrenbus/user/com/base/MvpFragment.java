/*
 * Base fragment that inflates its layout once, reuses that view when the view is created again,
 * and ties an optional presenter to its lifecycle. On the first onCreateView it inflates
 * getLayoutId, binds ButterKnife fields, runs initView and then initData, and only then attaches
 * presenter. Subclasses must therefore assign presenter before that point for it to be attached.
 * onDestroy detaches it.
 */
package lanroro.renrenbus.user.com.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import lanroro.renrenbus.user.com.net.base.IPresenter;
import lanroro.renrenbus.user.com.util.LoadingDialog2;
import lanroro.renrenbus.user.com.util.ToastUtil;

public abstract class MvpFragment<T extends IPresenter> extends com.trello.rxlifecycle.components.support.RxFragment {
    private LoadingDialog2 loadingDialog;
    protected Context context;
    private View rootView;
    protected T presenter;

    /**
     * Dismisses the loading dialog when there is one, then shows msg as a toast.
     */
    public void showError3(String msg) {
        if (loadingDialog != null) loadingDialog.dismiss();
        ToastUtil.showToast(msg);
    }

    /**
     * find layout id
     *
     * @return the layout id
     */
    protected abstract int getLayoutId();

    /**
     * init view data
     */
    protected abstract void initView();

    protected abstract void initData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getContext();
        // A view can have only one parent, so the cached root is removed from its old container
        // before it is returned again. initView and initData are not rerun in this branch.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }

        } else {
            rootView = inflater.inflate(getLayoutId(), container, false);
            ButterKnife.bind(this, rootView);
            if (savedInstanceState != null) {
                onSaveInstanceState(savedInstanceState);
            }
            initView();
            initData();
            if (presenter!=null)
            presenter.attachView(this,getContext());
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter!=null)
        presenter.detachView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


}
