package lanroro.renrenbus.user.com.bean;

/** Response of the custom-order save routes (OrderApi2.saveCustomOrderWithInsurance, saveDownwindOrder). */
public class CustomOrderBean {
}
