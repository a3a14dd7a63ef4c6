/*
 * Adds to BaseBean the membership products, each with an id, name, original and real price, and a
 * recommend flag. The server fields have only getters; check alone has a setter, so the screen can
 * mark a selection on the same objects.
 */
package lanroro.renrenbus.user.com.bean;

import java.util.List;

import lanroro.renrenbus.user.com.net.base.BaseBean;

/** Response of GET /api/v4/member/productList: the membership products on sale. */
public class InterestBean extends BaseBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /** A product; check is the screen's own selection mark. */
    public static class ListBean {
        private long id;
        private String productName;
        private double originalPrice;
        /**
         * Prices are doubles, unlike the string amounts of the bill beans, so arithmetic on them
         * is subject to binary rounding.
         */
        private double realPrice;
        private int isRecommend;
        /**
         * Reads false until setCheck is called.
         */
        private boolean check;

        public long getId() {
            return id;
        }

        public String getProductName() {
            return productName;
        }

        public double getOriginalPrice() {
            return originalPrice;
        }

        public double getRealPrice() {
            return realPrice;
        }

        public int getIsRecommend() {
            return isRecommend;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
