/*
 * An order result that adds id, orderId, seatNum, margin and howlong to the BaseResponse fields.
 * Here margin and howlong are double, while ComputerMarginBean keeps margin and howLong as text.
 */
package lanroro.renrenbus.user.com.bean;

import lanroro.renrenbus.user.com.net.data.BaseResponse;

public class EnjoyOrderBean extends BaseResponse {

  private double howlong;
  private int    id;
  private double margin;
  /**
   * orderId is text while id is an int; the two are separate fields, and nothing here links them.
   */
  private String orderId;
  private int    seatNum;

  public double getHowlong() {
    return howlong;
  }

  public int getId() {
    return id;
  }

  public double getMargin() {
    return margin;
  }

  public String getOrderId() {
    return orderId;
  }

  public int getSeatNum() {
    return seatNum;
  }

  public void setHowlong(double howlong) {
    this.howlong = howlong;
  }

  public void setId(int id) {
    this.id = id;
  }

  public void setMargin(double margin) {
    this.margin = margin;
  }

  public void setOrderId(String orderId) {
    this.orderId = orderId;
  }

  public void setSeatNum(int seatNum) {
    this.seatNum = seatNum;
  }
}
