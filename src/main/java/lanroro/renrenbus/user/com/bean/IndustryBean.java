package lanroro.renrenbus.user.com.bean;

/** Response of GET /api/v4//user/information/industryList; no caller reads it. */
public class IndustryBean {
}
