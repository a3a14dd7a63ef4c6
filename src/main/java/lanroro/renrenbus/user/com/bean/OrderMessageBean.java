/*
 * Holds one page of order notifications, each naming the order it concerns by orderId.
 */
package lanroro.renrenbus.user.com.bean;

import java.util.List;

import lanroro.renrenbus.user.com.net.base.BaseBean;

/** GET /api/v3/message/system: one page of order notifications. */
public class OrderMessageBean extends BaseBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * A long, so the order id is taken exactly as sent.
         */
        private long orderId;
        private String title;
        private String content;
        /**
         * Kept as a number; the screen formats it.
         */
        private long createTime;
        /**
         * The type's name as text, shown with the notification.
         */
        private String typeName;

        public long getOrderId() {
            return orderId;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getTypeName() {
            return typeName;
        }
    }
}
