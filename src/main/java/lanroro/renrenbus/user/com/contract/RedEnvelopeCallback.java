/*
 * Each method takes a view or callback to report results to, so implementers start requests rather
 * than receive results.
 */
package lanroro.renrenbus.user.com.contract;

public interface RedEnvelopeCallback {
    void onCreateSuccess(RedPacketCallback callback);
    void onListLoaded(int red_id, int type, RedEnvelopesView callback);
    void onDetailLoaded(ResultCallback22 error);
    void onReceived(MarkerView callback);
    void onPageLoaded(int page, int per_page, DiscountRecordView callback);
}
