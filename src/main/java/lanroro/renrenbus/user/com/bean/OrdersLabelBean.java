/*
 * Holds a label's name, its string value and a checked flag, all three set by the only
 * constructor. There is no no-argument constructor, and every field can still be changed later
 * through its setter.
 */
package lanroro.renrenbus.user.com.bean;

public class OrdersLabelBean {

    private String labelName;
    private String labelStr;
    private boolean isCheck;

    public OrdersLabelBean(String labelName, String labelStr, boolean isCheck) {
        this.labelName = labelName;
        this.labelStr = labelStr;
        this.isCheck = isCheck;
    }

    public String getLabelName() {
        return labelName;
    }

    public String getLabelStr() {
        return labelStr;
    }

    /**
     * Because this is named isCheck and paired with setCheck, JavaBeans-style introspection sees
     * the boolean as the property check, not isCheck.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public void setLabelStr(String labelStr) {
        this.labelStr = labelStr;
    }
}
