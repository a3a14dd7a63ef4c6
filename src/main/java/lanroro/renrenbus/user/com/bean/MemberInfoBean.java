/*
 * Holds the membership answer, read only through getters because the class has no setters and its
 * fields are set directly when the JSON is parsed. The other response fields come from BaseBean.
 */
package lanroro.renrenbus.user.com.bean;

import lanroro.renrenbus.user.com.net.base.BaseBean;

/** Response of GET /api/v4/member/info (MemberApi.getMemberInfo): the user's membership. */
public class MemberInfoBean extends BaseBean {

    /**
     * Null when the answer has no member object, so check it before reading the status.
     */
    private MemberBean member;

    public MemberBean getMember() {
        return member;
    }

    /** status: 0 not a member, 1 member, 2 membership ended. */
    public static class MemberBean {
        /**
         * A primitive, so an absent value reads 0, the same as not a member.
         */
        private int status;
        private String memberPhone;
        private String startTimeStr;
        private String endTimeStr;

        public int getStatus() {
            return status;
        }

        public String getMemberPhone() {
            return memberPhone;
        }

        public String getStartTimeStr() {
            return startTimeStr;
        }

        public String getEndTimeStr() {
            return endTimeStr;
        }
    }
}
