package lanroro.renrenbus.user.com.bean;

/** Response of OrderApi2.getOrderLabels: the quick remark labels. */
public class OrderRemarkBean {
}
