/*
 * Wraps one row of a multi-type price breakdown as a MultiItemEntity from the com.chad.library
 * adapter package, whose multi-item adapters call getItemType() to choose a row layout. The type
 * is fixed at construction. The row carries up to three payloads: a list of detail lines, a list
 * of attachment lines and a summary block. The payload fields use the classes nested in
 * OrderDetailBean.PriceDetailBean, so the same-named classes nested below are distinct types and
 * cannot be assigned to them. Nothing ties the item type to which payload is filled.
 */
package lanroro.renrenbus.user.com.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class ExpenseDetailBean implements MultiItemEntity {
    private int itemType;
    private List<OrderDetailBean.PriceDetailBean.PriceAttachInfoBean> priceAttachInfo;
    private OrderDetailBean.PriceDetailBean.PriceDetailAllInfoBean priceDetailAllInfo;
    private List<OrderDetailBean.PriceDetailBean.PriceDetailInfoBean> priceDetailInfo;
    /**
     * The codes 1, 2 and 3 relate to the detail list, the attachment list and the summary block by
     * name only. The constructor accepts any int, including codes outside these three.
     */
    public static final int priceDetailType=1;
    public static final int priceAttachType=2;
    public static final  int allInfoType=3;

    /**
     * The only constructor, so every row gets its type up front; all three payload fields start
     * null and must be set separately.
     */
    public  ExpenseDetailBean(int itemType){
        this.itemType=itemType;
    }

    /**
     * Returns whatever code was stored, so a row built with 4 reports 4 even though no constant
     * names that code.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public List<OrderDetailBean.PriceDetailBean.PriceAttachInfoBean> getPriceAttachInfo() {
        return priceAttachInfo;
    }

    public OrderDetailBean.PriceDetailBean.PriceDetailAllInfoBean getPriceDetailAllInfo() {
        return priceDetailAllInfo;
    }

    public List<OrderDetailBean.PriceDetailBean.PriceDetailInfoBean> getPriceDetailInfo() {
        return priceDetailInfo;
    }

    /**
     * Changing the type after construction changes what the next getItemType() call reports, and
     * leaves the payload fields as they were.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setPriceAttachInfo(List<OrderDetailBean.PriceDetailBean.PriceAttachInfoBean> priceAttachInfo) {
        this.priceAttachInfo = priceAttachInfo;
    }

    public void setPriceDetailAllInfo(OrderDetailBean.PriceDetailBean.PriceDetailAllInfoBean priceDetailAllInfo) {
        this.priceDetailAllInfo = priceDetailAllInfo;
    }

    public void setPriceDetailInfo(List<OrderDetailBean.PriceDetailBean.PriceDetailInfoBean> priceDetailInfo) {
        this.priceDetailInfo = priceDetailInfo;
    }

    /**
     * Holds a name, a price text, an image URL string and two colour strings, all as text with no
     * format check here.
     */
    public static class PriceAttachInfoBean {

        private String attachName;
        private String attachNameColor;
        private String attachPriceColor;
        private String attachPriceInfo;
        private String imgUrl;

        public String getAttachName() {
            return attachName;
        }

        public String getAttachNameColor() {
            return attachNameColor;
        }

        public String getAttachPriceColor() {
            return attachPriceColor;
        }

        public String getAttachPriceInfo() {
            return attachPriceInfo;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setAttachName(String attachName) {
            this.attachName = attachName;
        }

        public void setAttachNameColor(String attachNameColor) {
            this.attachNameColor = attachNameColor;
        }

        public void setAttachPriceColor(String attachPriceColor) {
            this.attachPriceColor = attachPriceColor;
        }

        public void setAttachPriceInfo(String attachPriceInfo) {
            this.attachPriceInfo = attachPriceInfo;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }

    /**
     * Four text fields, two of them colour strings; none is parsed or validated in this class.
     */
    public static class PriceDetailInfoBean {

        private String priceColor;
        private String priceInfo;
        private String priceInfoColor;
        private String priceName;

        public String getPriceColor() {
            return priceColor;
        }

        public String getPriceInfo() {
            return priceInfo;
        }

        public String getPriceInfoColor() {
            return priceInfoColor;
        }

        public String getPriceName() {
            return priceName;
        }

        public void setPriceColor(String priceColor) {
            this.priceColor = priceColor;
        }

        public void setPriceInfo(String priceInfo) {
            this.priceInfo = priceInfo;
        }

        public void setPriceInfoColor(String priceInfoColor) {
            this.priceInfoColor = priceInfoColor;
        }

        public void setPriceName(String priceName) {
            this.priceName = priceName;
        }
    }

    /**
     * priceAllCount is text, so any total shown is exactly the string that was set; no sum over
     * the detail lines is computed here.
     */
    public static class PriceDetailAllInfoBean {

        private String infoName;
        private String priceAllCount;
        private String priceAllCountColor;

        public String getInfoName() {
            return infoName;
        }

        public String getPriceAllCount() {
            return priceAllCount;
        }

        public String getPriceAllCountColor() {
            return priceAllCountColor;
        }

        public void setInfoName(String infoName) {
            this.infoName = infoName;
        }

        public void setPriceAllCount(String priceAllCount) {
            this.priceAllCount = priceAllCount;
        }

        public void setPriceAllCountColor(String priceAllCountColor) {
            this.priceAllCountColor = priceAllCountColor;
        }
    }
}
