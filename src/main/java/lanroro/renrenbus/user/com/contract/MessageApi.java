/*
 * Loads a page of messages by page number and size through MessageCallback, or a single message by
 * its long id into a SingleMessageView.
 */
package lanroro.renrenbus.user.com.contract;

import retrofit2.http.Query;

public interface MessageApi {

    void loadMessagePage(
            @Query("currentPage") int currentPage,
            @Query("pageSize") int pageSize,
            MessageCallback callback
    );

    void loadMessageDetail(
            @Query("messageId") long messageId,
            SingleMessageView view
    );
}
