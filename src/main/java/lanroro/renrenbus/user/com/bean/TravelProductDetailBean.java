/*
 * Wraps the product detail answer: the success flag and message, and the product with its contact
 * person and the user's like and favourite flags. Every field has a setter, so a caller can change
 * any value after parsing.
 */
package lanroro.renrenbus.user.com.bean;

/** Response of GET /api/v4/travel/home/productDetail (UserApi.getTravelProductDetail). */
public class TravelProductDetailBean {
    /**
     * Primitive, so a missing field reads as false.
     */
    private boolean success;
    private String msg;
    /**
     * Null when the answer has no travelProduct object; check it before reading its fields.
     */
    private TravelProductBean travelProduct;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public TravelProductBean getTravelProduct() {
        return travelProduct;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTravelProduct(TravelProductBean travelProduct) {
        this.travelProduct = travelProduct;
    }

    /** The `travelProduct` object; isLike and isCollect are 1 when set. */
    public static class TravelProductBean {
        private String id;
        private String contactPerson;
        /**
         * A field missing from the response leaves 0 here.
         */
        private int isCollect;
        private int isLike;

        public String getId() {
            return id;
        }

        public String getContactPerson() {
            return contactPerson;
        }

        public int getIsCollect() {
            return isCollect;
        }

        public int getIsLike() {
            return isLike;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setContactPerson(String contactPerson) {
            this.contactPerson = contactPerson;
        }

        public void setIsCollect(int isCollect) {
            this.isCollect = isCollect;
        }

        public void setIsLike(int isLike) {
            this.isLike = isLike;
        }
    }
}
