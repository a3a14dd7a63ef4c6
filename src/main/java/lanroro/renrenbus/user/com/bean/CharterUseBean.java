/*
 * Pairs an int code with a display name and a mutable isCheck flag. The only constructor takes all
 * three values, so each instance starts fully set, and the setters can change any of them
 * afterwards.
 */
package lanroro.renrenbus.user.com.bean;

public class CharterUseBean {

    private int charterUseCode;
    private String charterUseName;
    private boolean isCheck;

    public CharterUseBean(int code, String name, boolean isCheck) {
        this.charterUseCode = code;
        this.charterUseName = name;
        this.isCheck = isCheck;
    }

    public int getCharterUseCode() {
        return charterUseCode;
    }

    public String getCharterUseName() {
        return charterUseName;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCharterUseCode(int charterUseCode) {
        this.charterUseCode = charterUseCode;
    }

    public void setCharterUseName(String charterUseName) {
        this.charterUseName = charterUseName;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
