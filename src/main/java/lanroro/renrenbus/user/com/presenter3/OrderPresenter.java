/*
 * Sends order-related requests for a user or order id to a repository and hands each answer to one
 * attached DataResultView, held only through a weak reference. attachView must come first; each
 * fetch method returns silently when no live view is attached. Every fetch follows the same shape:
 * one model request, then a listener that rechecks the view when the answer arrives. Success is
 * forwarded as a BaseResult, and any failure becomes the same fixed message constant, so the view
 * cannot tell from the message which request failed.
 */
package lanroro.renrenbus.user.com.presenter3;

import java.lang.ref.WeakReference;

import lanroro.renrenbus.user.com.contract.ApiResultCallback;
import lanroro.renrenbus.user.com.contract.DataResultView;
import lanroro.renrenbus.user.com.contract.ResultRequestApi;
import lanroro.renrenbus.user.com.net.base.BaseResult;
import lanroro.renrenbus.user.com.presenter.StringRequestRepository;

public class OrderPresenter {
    private ResultRequestApi model;
    private WeakReference<DataResultView> view;

    // Конструктор класса OrderPresenter (инициализация переменных)
    public OrderPresenter() {
        // Создаем объект StringRequestRepository и присваиваем его переменной model
        this.model = new StringRequestRepository();
    }

    // Сохраняет слабую ссылку на переданный DataResultView (view)
    public void attachView(DataResultView view) {
        // Replaces any earlier view; listeners from earlier requests read this field when they
        // fire, so their answers reach the new view.
        this.view = new WeakReference<>(view);
    }

    // Очищает и обнуляет ссылку this.view
    public void detachView(DataResultView view) {
        if (this.view != null) this.view.clear();
        this.view = null;
    }

    /**
     * Sends the uid through requestOptions; a successful answer goes to showDetailResult.
     */
    public void fetchRefundList(String uid) {
        // Если view не подключено, дальнейшие операции не выполняем
        if (!isViewAttached()) return;
        // То же самое с моделью: если она отсутствует, операции с ней не производим
        if (model == null) return;
        // При ошибке view получает общее сообщение об ошибке сети, текст ошибки не используется
        model.requestOptions(uid, new ApiResultCallback() {
            @Override
            public void onSuccess(BaseResult result) {
                // Rechecked because the view may have been detached or collected while the request
                // was pending.
                if (!isViewAttached()) return;
                view.get().showDetailResult(result);
            }

            @Override
            public void onError(String error) {
                if (!isViewAttached()) return;
                view.get().showError7("\u7f51\u7edc\u9519\u8bef");
            }
        });
    }

    /**
     * Sends the uid through requestSummary; the nested-if checks in the listener behave like the
     * early returns in fetchRefundList.
     */
    public void fetchAddressList(String uid) {
        // Проверяет подключение view и model, и дальше только если они НЕ отсутствуют выполняет код
        if (!isViewAttached()) return;
        if (model == null) return;
        model.requestSummary(uid, new ApiResultCallback() {
            @Override
            public void onSuccess(BaseResult result) {
                if (isViewAttached()) {
                    view.get().showDetailResult(result);
                }
            }

            @Override
            public void onError(String error) {
                if (isViewAttached()) {
                    view.get().showError7("\u7f51\u7edc\u9519\u8bef");
                }
            }
        });
    }

    /**
     * Sends the uid through requestRecord and routes the answer exactly like fetchAddressList.
     */
    public void fetchOrderStatus(String uid) {
        if (isViewAttached()) {
            if (model != null) {
                model.requestRecord(uid, new ApiResultCallback() {
                    @Override
                    public void onSuccess(BaseResult result) {
                        if (isViewAttached()) {
                            view.get().showDetailResult(result);
                        }
                    }

                    @Override
                    public void onError(String error) {
                        if (isViewAttached()) {
                            view.get().showError7("\u7f51\u7edc\u9519\u8bef");
                        }
                    }
                });
            }
        }
    }

    // В отличие от остальных запросов, успешный результат передается в showResult()
    public void fetchOrderDetail(String storeOrderId) {
        // Uses requestStatus with the order id rather than a uid.
        if (isViewAttached()) {
            if (model != null) {
                model.requestStatus(storeOrderId, new ApiResultCallback() {
                    @Override
                    public void onSuccess(BaseResult result) {
                        if (isViewAttached()) {
                            view.get().showResult(result);
                        }
                    }

                    @Override
                    public void onError(String error) {
                        if (isViewAttached()) {
                            view.get().showError7("\u7f51\u7edc\u9519\u8bef");
                        }
                    }
                });
            }
        }
    }

    /**
     * Sends the uid through requestList, with the same routing as the other detail fetches.
     */
    public void fetchOrderInfo(String uid) {
        if (isViewAttached()) {
            if (model != null) {
                model.requestList(uid, new ApiResultCallback() {
                    @Override
                    public void onSuccess(BaseResult result) {
                        if (isViewAttached()) {
                            view.get().showDetailResult(result);
                        }
                    }

                    @Override
                    public void onError(String error) {
                        if (isViewAttached()) {
                            view.get().showError7("\u7f51\u7edc\u9519\u8bef");
                        }
                    }
                });
            }
        }
    }

    /**
     * Takes a phone number rather than a uid and passes it to requestCount; the answer still goes
     * to showDetailResult.
     */
    public void fetchOrderList(String userPhone) {
        if (isViewAttached()) {
            if (model != null) {
                model.requestCount(userPhone, new ApiResultCallback() {
                    @Override
                    public void onSuccess(BaseResult result) {
                        if (isViewAttached()) {
                            view.get().showDetailResult(result);
                        }
                    }

                    @Override
                    public void onError(String error) {
                        if (isViewAttached()) {
                            view.get().showError7("\u7f51\u7edc\u9519\u8bef");
                        }
                    }
                });
            }
        }
    }

    /**
     * Sends the uid through requestDetail, with the same routing as the other detail fetches.
     */
    public void fetchCouponList(String uid) {
        if (isViewAttached()) {
            if (model != null) {
                model.requestDetail(uid, new ApiResultCallback() {
                    @Override
                    public void onSuccess(BaseResult result) {
                        if (isViewAttached()) {
                            view.get().showDetailResult(result);
                        }
                    }

                    @Override
                    public void onError(String error) {
                        if (isViewAttached()) {
                            view.get().showError7("\u7f51\u7edc\u9519\u8bef");
                        }
                    }
                });
            }
        }
    }

    // Проверяет, что view подключено и объект по ссылке еще существует
    public boolean isViewAttached() {
        // Both the reference and its referent are checked, because detachView nulls the field and
        // the view can also be collected while the field is still set.
        return view != null && view.get() != null;
    }
}
