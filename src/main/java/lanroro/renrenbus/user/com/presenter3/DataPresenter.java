/*
 * Mediates between a DataRequestApi model, created as an InfoPresenter, and two views held through
 * weak references so the presenter does not keep them alive. Callers attach both views with
 * attachViews before loading: loadMapData feeds the first view and loadMapDetail feeds the second.
 * Each load returns silently when its view is missing. Every callback checks again that its view
 * is still present before touching it, because the response may arrive after detachViews or after
 * the view was collected.
 */
package lanroro.renrenbus.user.com.presenter3;

import java.lang.ref.WeakReference;
import java.util.Map;

import lanroro.renrenbus.user.com.contract.DataRequestApi;
import lanroro.renrenbus.user.com.contract.MapDataView;
import lanroro.renrenbus.user.com.contract.MapDisplayView;
import lanroro.renrenbus.user.com.contract.MapResponseView;
import lanroro.renrenbus.user.com.contract.MapView2;
import lanroro.renrenbus.user.com.presenter.InfoPresenter;

public class DataPresenter {

    private DataRequestApi dataModel;

    private WeakReference<MapDisplayView> view;

    private WeakReference<MapView2> secondView;

    public DataPresenter() {
        dataModel = new InfoPresenter();
    }

    public void attachViews(MapDisplayView view, MapView2 secondView) {
        this.view = new WeakReference<>(view);
        this.secondView = new WeakReference<>(secondView);
    }

    /**
     * Both parameters are ignored. Whatever views are held get cleared and the fields set to null,
     * so isViewAttached returns false and pending callbacks drop their results.
     */
    public void detachViews(MapDisplayView view, MapView2 secondView) {
        if (this.view != null) {
            this.view.clear();
        }
        this.view = null;
        if (this.secondView != null) {
            this.secondView.clear();
        }
        this.secondView = null;
    }

    public void loadMapData(String mapId) {
        if (!isViewAttached()) {
            return;
        }
        if (dataModel != null) {
            // The answer to requestLogin arrives through MapResponseView. onFailure discards msg
            // and shows a fixed message instead.
            dataModel.requestLogin(mapId, new MapResponseView() {
                @Override
                public void onResponse(Map<String, Object> resultMap) {
                    if (isViewAttached()) {
                        view.get().showDataMap(resultMap);
                    }
                }

                @Override
                public void onFailure(String msg) {
                    if (isViewAttached()) {
                        view.get().showMessage("网络错误");
                    }
                }
            });
        }
    }

    /**
     * True only while the first view is attached and not yet collected. loadMapDetail checks
     * secondView by itself rather than calling this.
     */
    public boolean isViewAttached() {
        return (view != null) && (view.get() != null);
    }

    public void loadMapDetail(String mapId) {
        if (secondView == null || secondView.get() == null) {
            return;
        }
        if (dataModel != null) {
            // Detail data goes to the second view through showMapData. Model errors replace msg
            // with the same fixed text used by loadMapData.
            dataModel.requestInfo(mapId, new MapDataView() {
                @Override
                public void showMapData(Map<String, Object> params) {
                    if (secondView == null || secondView.get() == null) return;
                    secondView.get().showMapData(params);
                }

                @Override
                public void showError(String msg) {
                    if (secondView == null || secondView.get() == null) return;
                    secondView.get().showError("网络错误");
                }
            });
        }
    }
}
