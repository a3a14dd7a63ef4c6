/*
 * Issues two id-keyed requests: one answers to a MapResponseView and the other to a MapDataView.
 */
package lanroro.renrenbus.user.com.contract;

public interface DataRequestApi {

    void requestLogin(
            String id,
            MapResponseView view
    );

    void requestInfo(
            String id,
            MapDataView view
    );
}
