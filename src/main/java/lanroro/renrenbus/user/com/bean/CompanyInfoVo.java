package lanroro.renrenbus.user.com.bean;

/**
 * The company details of the app's start-up information (AppInfoBean); the app reads none of them.
 */
public class CompanyInfoVo {
}
