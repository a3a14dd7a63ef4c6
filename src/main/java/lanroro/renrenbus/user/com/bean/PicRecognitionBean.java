/*
 * Holds the answer of the picture recognition call: a success flag and message, and the company
 * name, code and legal person read from the picture. All of them are strings or a boxed Boolean,
 * so any that the server leaves out stay null and the form filled from them must allow for that.
 */
package lanroro.renrenbus.user.com.bean;

/** Response of GET /api/v4/guestEnterprise/img/identify (UserApi2.identifyPicture). */
public class PicRecognitionBean {
    /**
     * Boxed, so null when the key is absent.
     */
    private Boolean success;
    private String msg;
    /**
     * These three are null when the picture could not be read or the key was left out.
     */
    private String companyName;
    private String companyCode;
    private String legalPerson;

    public Boolean getSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public String getLegalPerson() {
        return legalPerson;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public void setLegalPerson(String legalPerson) {
        this.legalPerson = legalPerson;
    }
}
