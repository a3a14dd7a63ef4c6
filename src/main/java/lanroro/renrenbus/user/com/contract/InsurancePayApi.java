/*
 * Declares the insurance operations. Paying, refunding, confirming and submitting share one
 * parameter shape and report through PayCallback and PayStatusCallback. Status checks answer with
 * a single message, and cancel, delete and remove answer through CancelCallback. Every call except
 * fetchInsuranceDetail carries the insurance type and insurance info id as query values. The
 * Retrofit marks name the header, query key or path segment each value is meant for, so arguments
 * must be passed in declared order.
 */
package lanroro.renrenbus.user.com.contract;

import android.content.Context;

import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface InsurancePayApi {

    /**
     * Only payInsurance, among the pay-shaped calls, also takes the Access-Token header. Its path
     * value is named paymentUrl but fills the id segment.
     */
    void payInsurance(
            @Header("Access-Token") String token,
            @Query("out_trade_no") String no,
            @Path("id") String paymentUrl,
            Context context,
            @Query("insuranceType") String type,
            @Query("insuranceInfoId") String infoId,
            PayCallback callback,
            PayStatusCallback statusCallback
    );

    /**
     * Status query keyed by out_trade_no. The result arrives as one string through
     * SimpleMessageCallback, which has no separate error method.
     */
    void getPayStatus(
            @Query("out_trade_no") String outTradeNo,
            @Query("insuranceType") String type,
            @Query("insuranceInfoId") String infoId,
            SimpleMessageCallback callback
    );

    /**
     * Same shape as payInsurance without the token header. The Context and both callbacks are
     * plain arguments with no Retrofit marks.
     */
    void refundInsurance(
            @Query("out_trade_no") String no,
            @Path("id") String payUrl,
            Context context,
            @Query("insuranceType") String type,
            @Query("insuranceInfoId") String infoId,
            PayCallback callback,
            PayStatusCallback statusCallback
    );

    /**
     * Keyed by an id query value rather than out_trade_no. The outcome arrives through
     * onCancelSuccess or onCancelError.
     */
    void cancelInsurance(
            @Query("id") String id,
            @Query("insuranceType") String insuranceType,
            @Query("insuranceInfoId") String infoId,
            CancelCallback callback
    );

    /**
     * Here the path value is named id, yet it fills the same id segment that the other pay-shaped
     * calls fill with url-named values.
     */
    void confirmInsurance(
            @Query("out_trade_no") String no,
            @Path("id") String id,
            Context context,
            @Query("insuranceType") String type,
            @Query("insuranceInfoId") String infoId,
            PayCallback callback,
            PayStatusCallback statusCallback
    );

    /**
     * Its parameter list matches getPayStatus and queryPayResult exactly, so the three differ only
     * by name.
     */
    void checkInsurance(
            @Query("out_trade_no") String no,
            @Query("insuranceType") String type,
            @Query("insuranceInfoId") String infoId,
            SimpleMessageCallback callback
    );

    /**
     * deleteInsurance and removeInsurance share cancelInsurance's parameter list and callback.
     */
    void deleteInsurance(
            @Query("id") String id,
            @Query("insuranceType") String type,
            @Query("insuranceInfoId") String infoId,
            CancelCallback callback
    );

    void removeInsurance(
            @Query("id") String id,
            @Query("insuranceType") String type,
            @Query("insuranceInfoId") String infoId,
            CancelCallback callback
    );

    void queryPayResult(
            @Query("out_trade_no") String no,
            @Query("insuranceType") String type,
            @Query("insuranceInfoId") String infoId,
            SimpleMessageCallback callback
    );

    /**
     * Same parameter shape as refundInsurance and confirmInsurance.
     */
    void submitInsurance(
            @Query("out_trade_no") String no,
            @Path("id") String submitUrl,
            Context context,
            @Query("insuranceType") String type,
            @Query("insuranceInfoId") String infoId,
            PayCallback callback,
            PayStatusCallback statusCallback
    );

    /**
     * The only call here without an insurance type or info id. It takes a token and a path value
     * and reports through PayStatusCallback alone.
     */
    void fetchInsuranceDetail(
            @Header("Access-Token") String token,
            @Path("id") String url,
            PayStatusCallback callback
    );
}
