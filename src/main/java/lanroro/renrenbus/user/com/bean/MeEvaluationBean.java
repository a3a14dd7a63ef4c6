/*
 * Holds the evaluation list, which both the list call and the delete call return in the same
 * shape. The data nests three deep: each ResultBean is one evaluation, its list holds ListBeanX
 * platform replies, and each of those holds ListBean user replies. The thumb count and whether the
 * user has thumbed it up live on the evaluation, and setters exist for every field so a screen can
 * change a row in place.
 */
package lanroro.renrenbus.user.com.bean;

import java.util.List;

/** Response of GET /api/v4/driver/scoreList and POST /api/v4/delete/comment. */
public class MeEvaluationBean {
    /**
     * Boxed, so null when the key is absent.
     */
    private Boolean success;
    private String msg;
    /**
     * Shares PageInfo with the coupon list; null when the key is absent.
     */
    private PageInfo page;
    /**
     * Null, not empty, when absent.
     */
    private List<ResultBean> result;

    public Boolean getSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public PageInfo getPage() {
        return page;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPage(PageInfo page) {
        this.page = page;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /** One evaluation in `result`. */
    public static class ResultBean {
        private String id;
        private String orderId;
        private String companyName;
        private String nickname;
        private String comment;
        /**
         * A double, so fractional scores pass through unchanged.
         */
        private double score;
        private String startStr;
        /**
         * May be null when an evaluation has no pictures.
         */
        private List<String> imageUrlList;
        /**
         * The thumb count and the thumbed-up flag describe the same state; changing one through
         * its setter leaves the other as it was.
         */
        private int thumbNumber;
        private boolean whetherThumbUp;
        /**
         * The nested replies; null when none were sent, so check before showing a reply thread.
         */
        private List<ListBeanX> list;

        public String getId() {
            return id;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getNickname() {
            return nickname;
        }

        public String getComment() {
            return comment;
        }

        public double getScore() {
            return score;
        }

        public String getStartStr() {
            return startStr;
        }

        public List<String> getImageUrlList() {
            return imageUrlList;
        }

        public int getThumbNumber() {
            return thumbNumber;
        }

        public boolean isWhetherThumbUp() {
            return whetherThumbUp;
        }

        public List<ListBeanX> getList() {
            return list;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public void setScore(double score) {
            this.score = score;
        }

        public void setStartStr(String startStr) {
            this.startStr = startStr;
        }

        public void setImageUrlList(List<String> imageUrlList) {
            this.imageUrlList = imageUrlList;
        }

        public void setThumbNumber(int thumbNumber) {
            this.thumbNumber = thumbNumber;
        }

        public void setWhetherThumbUp(boolean whetherThumbUp) {
            this.whetherThumbUp = whetherThumbUp;
        }

        public void setList(List<ListBeanX> list) {
            this.list = list;
        }

        /** One platform reply in the evaluation's `list`. */
        public static class ListBeanX {
            private String companyName;
            private String comment;
            /**
             * Per reply, not per evaluation, so one evaluation can have some replies that allow
             * answering and some that do not.
             */
            private boolean canReply;
            /**
             * The user replies under this platform reply; may be null.
             */
            private List<ListBean> list;

            public String getCompanyName() {
                return companyName;
            }

            public String getComment() {
                return comment;
            }

            public boolean isCanReply() {
                return canReply;
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public void setComment(String comment) {
                this.comment = comment;
            }

            public void setCanReply(boolean canReply) {
                this.canReply = canReply;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /** One user reply in the platform reply's `list`. */
            public static class ListBean {
                private String nickname;
                private String comment;

                public String getNickname() {
                    return nickname;
                }

                public String getComment() {
                    return comment;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public void setComment(String comment) {
                    this.comment = comment;
                }
            }
        }
    }
}
