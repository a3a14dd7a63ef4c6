/*
 * A read-only holder of two strings, the hotline number and its description, with no setters.
 */
package lanroro.renrenbus.user.com.bean;

/**
 * The operator's contact details: the service hotline and the text shown before calling it.
 */
public class CompanyInfoVo {
    private String tele400;
    private String tele400Desc;

    public String getTele400() {
        return tele400;
    }

    public String getTele400Desc() {
        return tele400Desc;
    }
}
