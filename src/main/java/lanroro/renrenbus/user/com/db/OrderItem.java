/*
 * Mutable data holder for one order entry: a long id, three int amounts (quantity, price, score)
 * and string fields for order number, title, address, remark, status, image location and code. It
 * has no logic of its own; values are set through the full constructor or the setters and read
 * back through the getters.
 */
package lanroro.renrenbus.user.com.db;

public class OrderItem {
    private long id;
    private String title;
    private int quantity;
    private int price;
    private int score;
    private String imageUrl;
    private String remark;
    private String status;
    private String address;
    private String orderNo;
    private String code;

    /**
     * Parameters come in a different order from the field declarations, and quantity, price and
     * score are separated by a String, so callers must pass them positionally with care; swapping
     * two ints or two Strings still compiles.
     */
    public OrderItem(long id, String orderNo, String title, String address, String remark, String status, int quantity, String imageUrl, int price, int score, String code) {
        this.id = id;
        this.orderNo = orderNo;
        this.title = title;
        this.address = address;
        this.remark = remark;
        this.status = status;
        this.quantity = quantity;
        this.imageUrl = imageUrl;
        this.price = price;
        this.score = score;
        this.code = code;
    }

    /**
     * Leaves id, quantity, price and score at 0 and every String field null until the setters are
     * called.
     */
    public OrderItem() {

    }

    public String getTitle() {
        return title;
    }

    public int getPrice() {
        return price;
    }

    public int getScore() {
        return score;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getRemark() {
        return remark;
    }

    public long getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getStatus() {
        return status;
    }

    public String getAddress() {
        return address;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getCode() {
        return code;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
