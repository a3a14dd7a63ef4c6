/*
 * Adds to BaseBean the list of people who helped in the running campaign, each with a nickname,
 * phone, photo, price, time and an isMyself flag. Everything here is read-only.
 */
package lanroro.renrenbus.user.com.bean;

import java.util.List;

import lanroro.renrenbus.user.com.net.base.BaseBean;

/** Response of GET /api/v4/travel/activity/helpList: who helped the running campaign. */
public class HelpProgressBean extends BaseBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /** A helper; activityId 0 is an empty row (nobody yet). createTime in milliseconds. */
    public static class ListBean {
        /**
         * An empty row is told apart by this id being 0, so a row whose id was never filled also
         * looks empty.
         */
        private long activityId;
        private String nickName;
        private String phone;
        private String photo;
        private String price;
        private long createTime;
        /**
         * An int flag rather than a boolean; this class does not define its codes, and it reads 0
         * when absent.
         */
        private int isMyself;

        public long getActivityId() {
            return activityId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getPhone() {
            return phone;
        }

        public String getPhoto() {
            return photo;
        }

        public String getPrice() {
            return price;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getIsMyself() {
            return isMyself;
        }
    }
}
