package lanroro.renrenbus.user.com.bean;

/** Response of OrderApi2.getOrderPayStatus: whether an order is paid. */
public class OrderPayStatusBean {
}
