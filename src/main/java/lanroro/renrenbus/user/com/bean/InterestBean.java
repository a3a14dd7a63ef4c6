package lanroro.renrenbus.user.com.bean;

/** Response of GET /api/v4/member/productList (MemberApi.getProductList): the membership products. */
public class InterestBean {
}
