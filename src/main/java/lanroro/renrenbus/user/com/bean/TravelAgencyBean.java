/*
 * Holds one page of the travel product list as parsed from a response: the success flag and
 * message, the paging object and the product rows. The ListBean rows also serve as items of a
 * multi-type list adapter, so the screen must set each row's itemType before showing it. PageBean
 * tells the caller whether another page can be asked for. All fields are plain getter and setter
 * pairs with no checks.
 */
package lanroro.renrenbus.user.com.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/** Response of GET /api/v4/travel/home/productList (UserApi.listTravelProducts). */
public class TravelAgencyBean {
    /**
     * A primitive boolean, so a response without the field reads as false rather than null.
     */
    private boolean success;
    private String msg;
    /**
     * Kept as the raw number from the response; nothing here interprets it.
     */
    private int nextType;
    /**
     * Null when the response has no page object, so check getPage() != null before calling
     * isHasNextPage().
     */
    private PageBean page;
    /**
     * May be null as well as empty when the response lists no products.
     */
    private List<ListBean> list;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public int getNextType() {
        return nextType;
    }

    public PageBean getPage() {
        return page;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setNextType(int nextType) {
        this.nextType = nextType;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /** The `page` object; callers read only hasNextPage. */
    public static class PageBean {
        /**
         * Defaults to false, so paging stops when the field is absent.
         */
        private boolean hasNextPage;

        public boolean isHasNextPage() {
            return hasNextPage;
        }

        public void setHasNextPage(boolean hasNextPage) {
            this.hasNextPage = hasNextPage;
        }
    }

    /** One travel product in `list`; itemType (1 main, 2 other) is set by the screen. */
    public static class ListBean implements MultiItemEntity {
        private String id;
        private String title;
        private String introduction;
        private String pageUrl;
        /**
         * The price is kept as text exactly as sent; no parsing or rounding happens here.
         */
        private String realPrice;
        /**
         * Height and width arrive as strings; a caller that sizes views from them has to parse
         * them itself.
         */
        private String high;
        private String width;
        /**
         * A flag from the server; itemType is the separate value the adapter reads, and nothing
         * here copies one into the other.
         */
        private int isMain;
        private int itemType;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getPageUrl() {
            return pageUrl;
        }

        public String getRealPrice() {
            return realPrice;
        }

        public String getHigh() {
            return high;
        }

        public String getWidth() {
            return width;
        }

        public int getIsMain() {
            return isMain;
        }

        /**
         * Implements MultiItemEntity: the multi-type adapter picks the item layout from this
         * value, so it must be set before the rows reach the adapter, and a row never set reads 0.
         */
        public int getItemType() {
            return itemType;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public void setPageUrl(String pageUrl) {
            this.pageUrl = pageUrl;
        }

        public void setRealPrice(String realPrice) {
            this.realPrice = realPrice;
        }

        public void setHigh(String high) {
            this.high = high;
        }

        public void setWidth(String width) {
            this.width = width;
        }

        public void setIsMain(int isMain) {
            this.isMain = isMain;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }
    }
}
