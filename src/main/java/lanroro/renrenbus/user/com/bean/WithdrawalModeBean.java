/*
 * Holds one selectable withdrawal option as mutable state: a name, a description, an int picture
 * value, a selection flag and two int markers. Each is read and written through a direct accessor
 * with no checks.
 */
package lanroro.renrenbus.user.com.bean;

public class WithdrawalModeBean {
    private String modeName;
    private int modePic;
    private String modeDes;
    /**
     * Under JavaBeans naming, the isCheck()/setCheck pair exposes this as a property called check;
     * it starts false.
     */
    private boolean isCheck;
    private int isBinding;


    private int flag;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getIsBinding() {
        return isBinding;
    }

    public void setIsBinding(int isBinding) {
        this.isBinding = isBinding;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getModeName() {
        return modeName;
    }

    public void setModeName(String modeName) {
        this.modeName = modeName;
    }

    public int getModePic() {
        return modePic;
    }

    public void setModePic(int modePic) {
        this.modePic = modePic;
    }

    public String getModeDes() {
        return modeDes;
    }

    public void setModeDes(String modeDes) {
        this.modeDes = modeDes;
    }


}
