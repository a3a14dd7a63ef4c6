package lanroro.renrenbus.user.com.bean;

import java.util.List;

import lanroro.renrenbus.user.com.net.base.BaseBean;

public class MessageBean extends BaseBean {

    private String detailUrl;
    private List<ListBean> list;

    public String getDetailUrl() {
        return detailUrl;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String content;
        private String icon;
        private int isNewMsg;
        private String message_type;
        private String time;
        private long timeValue;
        private String title;

        public String getContent() {
            return content;
        }

        public String getIcon() {
            return icon;
        }

        public int getIsNewMsg() {
            return isNewMsg;
        }

        public String getMessage_type() {
            return message_type;
        }

        public String getTime() {
            return time;
        }

        public long getTimeValue() {
            return timeValue;
        }

        public String getTitle() {
            return title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setIsNewMsg(int isNewMsg) {
            this.isNewMsg = isNewMsg;
        }

        public void setMessage_type(String message_type) {
            this.message_type = message_type;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setTimeValue(long timeValue) {
            this.timeValue = timeValue;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
