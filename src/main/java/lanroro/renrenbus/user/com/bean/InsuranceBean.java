/*
 * Holds an insurance list response: a count and a list of InsuListBean entries, added on top of
 * BaseResult. Each entry carries display strings and a boolean isCheck flag that no other field
 * depends on.
 */
package lanroro.renrenbus.user.com.bean;

import java.util.List;

import lanroro.renrenbus.user.com.net.base.BaseResult;

/**
 * 获取保险列表
 */
public class InsuranceBean extends BaseResult{

    /**
     * Stored as given; nothing keeps it equal to insuList.size().
     */
    private int taotal;
    private List<InsuListBean> insuList;

    public int getTaotal() {
        return taotal;
    }

    public void setTaotal(int taotal) {
        this.taotal = taotal;
    }

    public List<InsuListBean> getInsuList() {
        return insuList;
    }

    public void setInsuList(List<InsuListBean> insuList) {
        this.insuList = insuList;
    }

    public static class InsuListBean {

        private String logo;
        private String info;
        private String insuranceType;
        /**
         * A String, so arithmetic needs parsing, which throws on null or non-numeric text.
         */
        private String price;
        private String insuranceTypeStr;
        /**
         * With accessors isCheck and setCheck, JavaBeans tools see this property as check, not
         * isCheck. The setter's parameter is named check, so its assignment needs no this prefix.
         */
        private boolean isCheck;

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public String getInsuranceType() {
            return insuranceType;
        }

        public void setInsuranceType(String insuranceType) {
            this.insuranceType = insuranceType;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getInsuranceTypeStr() {
            return insuranceTypeStr;
        }

        public void setInsuranceTypeStr(String insuranceTypeStr) {
            this.insuranceTypeStr = insuranceTypeStr;
        }
    }
}
