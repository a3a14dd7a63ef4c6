/*
 * Holds one page of a message type's list; each ResultBean is one message with a short text, an
 * optional picture and a link to its detail.
 */
package lanroro.renrenbus.user.com.bean;

import java.util.List;

import lanroro.renrenbus.user.com.net.base.BaseBean;

/** GET /api/v3/message/system/list: one page of the messages of a type. */
public class MessageTypeBean extends BaseBean {

    /**
     * Null rather than empty when the key is missing.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * Long ids and times are kept as numbers; createTime must be formatted by whoever shows
         * it.
         */
        private long id;
        private String title;
        private String shortContent;
        private String imgUrl;
        private long createTime;
        /**
         * The page to open for the full message.
         */
        private String detailUrl;

        public long getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getShortContent() {
            return shortContent;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getDetailUrl() {
            return detailUrl;
        }
    }
}
