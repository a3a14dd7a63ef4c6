/*
 * Holds one message's detail answer, of which only the title is kept here.
 */
package lanroro.renrenbus.user.com.bean;

import lanroro.renrenbus.user.com.net.base.BaseBean;

/** GET /api/v3/message/system/messageDetail: one message, marked read by the server. */
public class MessageDetailBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    /**
     * The result object; its title is null when not sent.
     */
    public static class ResultBean {
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
