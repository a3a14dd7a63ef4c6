/*
 * Maps a paged list response onto Java objects through Gson, where each @SerializedName fixes the
 * exact JSON key, so renaming a Java field leaves parsing unchanged. The top level holds success,
 * msg and total, plus a Page object with paging flags and counts. It also holds recordList, with
 * one RecordList per entry carrying a time and an amount. It extends no base class, so its status
 * fields are declared here.
 */
package lanroro.renrenbus.user.com.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RedEnvelopesBean {
    /**
     * msg :
     * page : {"beginIndex":0,"currentPage":0,"everyPage":0,"hasNextPage":true,"hasPrePage":true,"totalCount":0,"totalPage":0}
     * recordList : [{"createTime":0,"money":0}]
     * success : true
     * total : 0
     */
    @SerializedName("msg")
    private String msg;
    /**
     * page is a nested object; if the key is absent Gson leaves it null, so check it before
     * reading any paging value.
     */
    @SerializedName("page")
    private Page page;
    @SerializedName("recordList")
    private List<RecordList> recordList;
    /**
     * success is a Boolean wrapper, so it is null when the key is missing, and unboxing it in a
     * condition such as if (bean.getSuccess()) then throws NullPointerException.
     */
    @SerializedName("success")
    private Boolean success;
    /**
     * total is a long, so counts above int's 2147483647 still fit; a missing key leaves 0.
     */
    @SerializedName("total")
    private long total;

    public String getMsg() {
        return msg;
    }

    public Page getPage() {
        return page;
    }

    public List<RecordList> getRecordList() {
        return recordList;
    }

    public Boolean getSuccess() {
        return success;
    }

    public long getTotal() {
        return total;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPage(Page page) {
        this.page = page;
    }

    public void setRecordList(List<RecordList> recordList) {
        this.recordList = recordList;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    /**
     * Paging state exactly as received; nothing is computed here, so currentPage, everyPage and
     * totalPage need not agree with each other or with the size of recordList.
     */
    public static class Page {
        /**
         * beginIndex : 0
         * currentPage : 0
         * everyPage : 0
         * hasNextPage : true
         * hasPrePage : true
         * totalCount : 0
         * totalPage : 0
         */
        @SerializedName("beginIndex")
        private long beginIndex;
        @SerializedName("currentPage")
        private long currentPage;
        @SerializedName("everyPage")
        private long everyPage;
        /**
         * hasNextPage and hasPrePage are Boolean wrappers and stay null when their keys are
         * missing. The long counters differ: they fall back to 0.
         */
        @SerializedName("hasNextPage")
        private Boolean hasNextPage;
        @SerializedName("hasPrePage")
        private Boolean hasPrePage;
        @SerializedName("totalCount")
        private long totalCount;
        @SerializedName("totalPage")
        private long totalPage;

        public long getBeginIndex() {
            return beginIndex;
        }

        public long getCurrentPage() {
            return currentPage;
        }

        public long getEveryPage() {
            return everyPage;
        }

        public Boolean getHasNextPage() {
            return hasNextPage;
        }

        public Boolean getHasPrePage() {
            return hasPrePage;
        }

        public long getTotalCount() {
            return totalCount;
        }

        public long getTotalPage() {
            return totalPage;
        }

        public void setBeginIndex(long beginIndex) {
            this.beginIndex = beginIndex;
        }

        public void setCurrentPage(long currentPage) {
            this.currentPage = currentPage;
        }

        public void setEveryPage(long everyPage) {
            this.everyPage = everyPage;
        }

        public void setHasNextPage(Boolean hasNextPage) {
            this.hasNextPage = hasNextPage;
        }

        public void setHasPrePage(Boolean hasPrePage) {
            this.hasPrePage = hasPrePage;
        }

        public void setTotalCount(long totalCount) {
            this.totalCount = totalCount;
        }

        public void setTotalPage(long totalPage) {
            this.totalPage = totalPage;
        }
    }

    /**
     * One entry: createTime is a long, so values above 2147483647 fit without overflow. money is a
     * double, so amounts such as 0.1 are binary approximations and sums can show rounding error.
     */
    public static class RecordList {
        /**
         * createTime : 0
         * money : 0.0
         */
        @SerializedName("createTime")
        private long createTime;
        @SerializedName("money")
        private double money;

        public long getCreateTime() {
            return createTime;
        }

        public double getMoney() {
            return money;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setMoney(double money) {
            this.money = money;
        }
    }
}
