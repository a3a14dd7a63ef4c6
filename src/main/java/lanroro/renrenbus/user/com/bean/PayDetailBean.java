/*
 * Holds a total count and a list of payment records on top of BaseBean. Each ListBean row mixes
 * typed fields, such as ids, pay type, price and creation time, with fields declared as Object.
 * The runtime type of those Object fields depends on whatever populates them. All accessors store
 * and return values unchanged.
 */
package lanroro.renrenbus.user.com.bean;

import java.util.List;

import lanroro.renrenbus.user.com.net.base.BaseBean;

public class PayDetailBean extends BaseBean {

    /**
     * total is independent of list: nothing checks it against list.size(), and the list stays null
     * until setList is called.
     */
    private int total;
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Static nested class, so rows can be built and added without a PayDetailBean instance.
     */
    public static class ListBean {

        /**
         * createTime is a long while updateTime is an Object, so the two timestamps cannot be
         * handled the same way. updateTime needs a type check before any numeric use.
         */
        private long createTime;
        /**
         * currentPage and pageSize are stored on every row, with no link to total or to the list's
         * actual size.
         */
        private int currentPage;
        private int id;
        /**
         * limit, offset, order, paginationType and queryKey are typed Object. Reading them needs
         * an instanceof check or a cast, and a wrong cast fails with ClassCastException in the
         * caller.
         */
        private Object limit;
        private Object offset;
        private Object order;
        private int pageSize;
        private Object paginationType;
        private int payType;
        /**
         * price is a binary double, so sums can drift: 0.1 + 0.2 gives 0.30000000000000004. Round
         * or format the value before showing or comparing it.
         */
        private double price;
        private int productId;
        private String productName;
        private Object queryKey;
        private Object updateTime;
        private int userId;

        public long getCreateTime() {
            return createTime;
        }

        public int getCurrentPage() {
            return currentPage;
        }

        public int getId() {
            return id;
        }

        public Object getLimit() {
            return limit;
        }

        public Object getOffset() {
            return offset;
        }

        public Object getOrder() {
            return order;
        }

        public int getPageSize() {
            return pageSize;
        }

        public Object getPaginationType() {
            return paginationType;
        }

        public int getPayType() {
            return payType;
        }

        public double getPrice() {
            return price;
        }

        public int getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public Object getQueryKey() {
            return queryKey;
        }

        public Object getUpdateTime() {
            return updateTime;
        }

        public int getUserId() {
            return userId;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLimit(Object limit) {
            this.limit = limit;
        }

        public void setOffset(Object offset) {
            this.offset = offset;
        }

        public void setOrder(Object order) {
            this.order = order;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPaginationType(Object paginationType) {
            this.paginationType = paginationType;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setQueryKey(Object queryKey) {
            this.queryKey = queryKey;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
