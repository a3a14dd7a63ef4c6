/*
 * Declares seven id-keyed requests with identical signatures, each reporting a BaseResult or error
 * text through ApiResultCallback. Because the signatures match, calling the wrong one still
 * compiles, so only the method name selects the request.
 */
package lanroro.renrenbus.user.com.contract;

public interface ResultRequestApi {

    void requestDetail(
            String id,
            ApiResultCallback callback
    );

    void requestList(
            String id,
            ApiResultCallback callback
    );

    void requestSummary(
            String id,
            ApiResultCallback callback
    );

    void requestRecord(
            String id,
            ApiResultCallback callback
    );

    void requestCount(
            String id,
            ApiResultCallback callback
    );

    void requestStatus(
            String id,
            ApiResultCallback callback
    );

    void requestOptions(
            String id,
            ApiResultCallback callback
    );
}
