package lanroro.renrenbus.user.com.application;

import lanroro.renrenbus.user.com.bean.CompanyInfoVo;

/**
 * Settings the app gets from the server at run time.
 */
public class AppConfig {

    /** The most stop points a trip may have. */
    public static final int MAX_STOP_POINTS = 10;

    /** The operator's contact details (company info of the app's start-up data); null until loaded. */
    public static CompanyInfoVo companyInfo;

    /** The cost description the booking confirmation shows (AppInfoBean.expenseDescription). */
    public static String expenseDescription = "";

    /** The server's Alipay mode for type-7 orders (AppInfoBean.meowPay); 0 until set. */
    public static int meowPay;
}
