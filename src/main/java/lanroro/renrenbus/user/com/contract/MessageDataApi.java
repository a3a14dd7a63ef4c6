/*
 * Declares paged message loading, deletion by long id, marking as read, and detail loading.
 * Marking and detail loading report to a MessageDetailView, while loadMessages and deleteMessage
 * take no callback.
 */
package lanroro.renrenbus.user.com.contract;

import retrofit2.http.Query;

public interface MessageDataApi {

    void loadMessages(
            @Query("currentPage") int currentPage,
            @Query("pageSize") int pageSize
    );

    void markMessageRead(MessageDetailView view);

    void deleteMessage(
            @Query("messageId") long messageId
    );

    void loadMessageDetail(MessageDetailView view);
}
