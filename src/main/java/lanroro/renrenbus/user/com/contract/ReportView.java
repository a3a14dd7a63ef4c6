/*
 * Report contract on ApiResult: submits a resource type, an id, the content and an image URL
 * string.
 */
package lanroro.renrenbus.user.com.contract;

import lanroro.renrenbus.user.com.net.data.ApiResult;

/**
 *
 * 举报
 */
public interface ReportView extends ApiResult {
    void submitReport(int resourceType, int id, String content, String imageUrls);

}
