/*
 * Loads red-packet data from a RedPacketPresenter model and forwards it to a RedPacketView held by
 * weak reference. That data is the red-packet home summary, paged red envelopes, paged discount
 * records and a status result. The PagedListView methods act as request triggers: showLoading
 * requests the status result, onPageChanged loads a page of envelopes, and hideLoading calls the
 * model's onReceived with an empty MarkerView. addLoadListener must run first, since every request
 * returns early when no view is attached. Callbacks check the reference again before forwarding.
 */
package lanroro.renrenbus.user.com.presenter3;

import java.lang.ref.WeakReference;

import lanroro.renrenbus.user.com.bean.DiscountRecordBean;
import lanroro.renrenbus.user.com.bean.RedEnvelopesBean;
import lanroro.renrenbus.user.com.bean.RedPacketHomeBean;
import lanroro.renrenbus.user.com.contract.DiscountRecordView;
import lanroro.renrenbus.user.com.contract.MarkerView;
import lanroro.renrenbus.user.com.contract.PagedListView;
import lanroro.renrenbus.user.com.contract.RedEnvelopeCallback;
import lanroro.renrenbus.user.com.contract.RedEnvelopesView;
import lanroro.renrenbus.user.com.contract.RedPacketCallback;
import lanroro.renrenbus.user.com.contract.RedPacketView;
import lanroro.renrenbus.user.com.contract.ResultCallback22;
import lanroro.renrenbus.user.com.presenter.RedPacketPresenter;

public class RedPacketListPresenter implements PagedListView {

    /**
     * Created in the constructor, so it is non-null on every instance.
     */
    private RedEnvelopeCallback model;
    /**
     * Set by addLoadListener and cleared by removeLoadListener; being weak, it lets the view be
     * collected while a request is pending.
     */
    private WeakReference<RedPacketView> viewRef;

    public RedPacketListPresenter() {
        if (model == null) {
            model = new RedPacketPresenter();
        }
    }

    @Override
    public void showLoading() {
        if (isViewAttached()) {
            if (model != null) {
                // The model's reply carries a Boolean and a message, which are passed to
                // onStatusChanged unchanged.
                model.onDetailLoaded(new ResultCallback22() {
                    @Override
                    public void onResult(Boolean code, String msg) {
                        if (viewRef != null && viewRef.get() != null) {
                            viewRef.get().onStatusChanged(code, msg);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void hideLoading() {
        if (isViewAttached()) {
            if (model != null) {
                // The MarkerView passed here declares no methods, so nothing from this call
                // reaches the view.
                model.onReceived(new MarkerView() {
                });
            }
        }
    }

    @Override
    public void onPageChanged(int pageIndex, int pageSize) {
        if (isViewAttached()) {
            if (model != null) {
                // pageIndex and pageSize go to the model unchanged; a loaded page is shown with
                // onRedEnvelopesLoaded.
                model.onListLoaded(pageIndex, pageSize, new RedEnvelopesView() {
                    @Override
                    public void showRedEnvelopes(RedEnvelopesBean redEnvelopesBean) {
                        if (viewRef != null && viewRef.get() != null) {
                            viewRef.get().onRedEnvelopesLoaded(redEnvelopesBean);
                        }
                    }

                    @Override
                    public void showError(String reason) {
                        if (viewRef != null && viewRef.get() != null) {
                            viewRef.get().onError(reason);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void addLoadListener(RedPacketView view) {
        viewRef = new WeakReference<>(view);
    }

    @Override
    public void removeLoadListener(RedPacketView view) {
        // The argument is ignored; whichever listener is bound is cleared and dropped.
        if (viewRef != null) viewRef.clear();
        viewRef = null;
    }

    public void loadRedPacketHome() {
        if (isViewAttached()) {
            if (model != null) {
                // The model's onCreateSuccess answers through onRedPacketHome, which is shown with
                // onHomeLoaded.
                model.onCreateSuccess(new RedPacketCallback() {
                    @Override
                    public void onRedPacketHome(RedPacketHomeBean redPacketHomeBean) {
                        if (viewRef != null && viewRef.get() != null) {
                            viewRef.get().onHomeLoaded(redPacketHomeBean);
                        }
                    }

                    @Override
                    public void onError(String reason) {
                        if (viewRef != null && viewRef.get() != null) {
                            viewRef.get().onError(reason);
                        }
                    }
                });
            }
        }
    }

    /**
     * 折扣券分页加载
     */
    public void loadDiscountRecords(int pageIndex, int pageSize) {
        if (isViewAttached()) {
            if (model != null) {
                model.onPageLoaded(pageIndex, pageSize, new DiscountRecordView() {
                    @Override
                    public void showDiscountRecords(DiscountRecordBean discountRecordBean) {
                        if (viewRef != null && viewRef.get() != null) {
                            viewRef.get().onDiscountRecordLoaded(discountRecordBean);
                        }
                    }

                    @Override
                    public void showLoadFailure(String reason) {
                        // Load failures go to the same onError used by the envelope and home
                        // requests, so the view cannot tell from this callback alone which request
                        // failed.
                        if (viewRef != null && viewRef.get() != null) {
                            viewRef.get().onError(reason);
                        }
                    }
                });
            }
        }
    }

    /**
     * Also gates every request method in this class.
     */
    public boolean isViewAttached() {
        return viewRef != null && viewRef.get() != null;
    }

}
