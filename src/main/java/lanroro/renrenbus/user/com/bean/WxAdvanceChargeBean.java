package lanroro.renrenbus.user.com.bean;

/** Response of POST /api/v4/member/weixin/pay (MemberApi.createWeixinPay): the WeChat payment order. */
public class WxAdvanceChargeBean {
}
