package lanroro.renrenbus.user.com.application;

import lanroro.renrenbus.user.com.bean.CompanyInfoVo;

/**
 * Settings the app gets from the server at run time.
 */
public class AppConfig {

    /** The operator's contact details (company info of the app's start-up data); null until loaded. */
    public static CompanyInfoVo companyInfo;

    /** The server's Alipay mode for type-7 orders (AppInfoBean.meowPay); 0 until set. */
    public static int meowPay;
}
