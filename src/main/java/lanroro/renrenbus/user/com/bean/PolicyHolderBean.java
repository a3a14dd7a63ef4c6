package lanroro.renrenbus.user.com.bean;

/** Response of OrderApi2.getInsuranceInfoList: the user's policy holders. */
public class PolicyHolderBean {
}
