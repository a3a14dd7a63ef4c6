/*
 * Wraps a list of telephone entries in a BaseResult subclass. The outer class only stores and
 * returns that list. Each OrderTelephone is a mutable holder of a status flag, alert text, name,
 * name colour and number.
 */
package lanroro.renrenbus.user.com.bean;

import java.io.Serializable;
import java.util.List;

import lanroro.renrenbus.user.com.net.base.BaseResult;

public class OrderTelephoneResult extends BaseResult {

    /**
     * The list is kept by reference and is null until setListOrderPhone is called, so callers need
     * a null check before iterating it.
     */
    private List<OrderTelephone> listOrderPhone;

    public List<OrderTelephone> getListOrderPhone() {
        return listOrderPhone;
    }

    public void setListOrderPhone(List<OrderTelephone> listOrderPhone) {
        this.listOrderPhone = listOrderPhone;
    }

    /**
     * OrderTelephone is an inner class, not a static one, so each instance is tied to an enclosing
     * OrderTelephoneResult. Code outside this class must create it as result.new
     * OrderTelephone(...).
     */
    public class OrderTelephone implements Serializable{

        /**
         * telephoneStatus is a boxed Boolean and can be null. Unboxing it, as in if
         * (entry.getTelephoneStatus()), throws NullPointerException in that case.
         */
        private Boolean telephoneStatus;
        private String alertMsg;
        private String telePhoneName;
        private String telePhoneNameColor;
        private String telephone;

        public OrderTelephone() {
        }

        public String getAlertMsg() {
            return alertMsg;
        }

        public String getTelePhoneName() {
            return telePhoneName;
        }

        public String getTelePhoneNameColor() {
            return telePhoneNameColor;
        }

        public String getTelephone() {
            return telephone;
        }

        public Boolean getTelephoneStatus() {
            return telephoneStatus;
        }

        public void setAlertMsg(String alertMsg) {
            this.alertMsg = alertMsg;
        }

        public void setTelePhoneName(String telePhoneName) {
            this.telePhoneName = telePhoneName;
        }

        public void setTelePhoneNameColor(String telePhoneNameColor) {
            this.telePhoneNameColor = telePhoneNameColor;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public void setTelephoneStatus(Boolean telephoneStatus) {
            this.telephoneStatus = telephoneStatus;
        }

        /**
         * Assigns all five fields in one call. The no-argument constructor above instead leaves
         * every String and the Boolean null.
         */
        public OrderTelephone(Boolean telephoneStatus, String alertMsg, String telePhoneName, String telePhoneNameColor, String telephone) {
            this.telephoneStatus = telephoneStatus;
            this.alertMsg = alertMsg;
            this.telePhoneName = telePhoneName;
            this.telePhoneNameColor = telePhoneNameColor;
            this.telephone = telephone;
        }
    }
}
