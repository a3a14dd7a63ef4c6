/*
 * Holds a pricing result: a message, a success flag and one ResultBean whose fields carry base,
 * travel, insurance, margin, subsidy, mileage-feedback and coupon amounts, plus the total after
 * subsidies. Every member is a plain getter or setter, so the bean does no arithmetic, and any
 * relation between budget, subsidies and totalPayMoney comes from whoever fills it. Most money
 * values are strings while a few are double or Integer, so callers must parse the text fields
 * themselves before computing with them.
 */
package lanroro.renrenbus.user.com.bean;

public class ComputerMarginBean {

  private String msg;
  private ResultBean result;
  /**
   * success is a boxed Boolean, so it stays null when never set, and unboxing it in a condition
   * then throws NullPointerException.
   */
  private Boolean success;

  public String getMsg() {
    return msg;
  }

  public void setMsg(String msg) {
    this.msg = msg;
  }

  public ResultBean getResult() {
    return result;
  }

  public void setResult(ResultBean result) {
    this.result = result;
  }

  public Boolean getSuccess() {
    return success;
  }

  public void setSuccess(Boolean success) {
    this.success = success;
  }

  /**
   * Mixes value types: discountMoney is an Integer with a parallel String discountMoneyStr;
   * originalPrice, travelCanReducePrice and couponDeductionPrice are double; the remaining amounts
   * are text. When changing a field's type, keep its getter and setter types in step with it.
   */
  public static class ResultBean {
    /**
     * Boxed, so it is null when unset, and unboxing getDiscountMoney() to an int then throws
     * NullPointerException.
     */
    private Integer discountMoney;
    private String  discountMoneyStr;
    private double originalPrice;

    private String baseBudgetPrice; // 基准预算
    private String budgetPrice;
    private String predictTravelPrice;// 里程时间费用
    private String insurancePrice; // 超级安心
    private String payMarginMoney; // 支付代驾 保证金

    private String driverBudgetPrice;// 司机预算
    private String driverBudgetSubsidy;// 司机补贴
    private String margin; // 保证金
    /**
     * Integer here while driverSubsidyStatus is a primitive int, so the user flag can be null but
     * the driver flag defaults to 0.
     */
    private Integer userSubsidyStatus; // 是否有乘客补贴
    private int driverSubsidyStatus; // 是否有司机补贴
    private String userBudgetSubsidy;
    private String totalPayMoney; // 补贴之后实结费


    private String travelGoldPrice; // 里程回馈 金额
    private double travelCanReducePrice;// 里程回馈 还差多少钱抵扣
    private String travelDesc;// 里程回馈 描叙
    /**
     * A primitive boolean, so it is false unless set; its getter uses the "is" prefix
     * (isNotCanBack).
     */
    private boolean notCanBack;// 里程不可用预缴
    private String travelReducePrice;// 里程回馈用金额
    private String couponDesc;// 优惠券 描叙
    private double couponDeductionPrice;// 优惠券 抵扣金额



    /**
     * Stored as text with no format enforced, so callers parse it themselves.
     */
    private String howLong;


    public String getBaseBudgetPrice() {
      return baseBudgetPrice;
    }

    public String getBudgetPrice() {
      return budgetPrice;
    }

    public double getCouponDeductionPrice() {
      return couponDeductionPrice;
    }

    public String getCouponDesc() {
      return couponDesc;
    }

    public Integer getDiscountMoney() {
      return discountMoney;
    }

    public void setDiscountMoney(Integer discountMoney) {
      this.discountMoney = discountMoney;
    }

    public String getDiscountMoneyStr() {
      return discountMoneyStr;
    }

    public String getDriverBudgetPrice() {
      return driverBudgetPrice;
    }

    public String getDriverBudgetSubsidy() {
      return driverBudgetSubsidy;
    }

    public int getDriverSubsidyStatus() {
      return driverSubsidyStatus;
    }

    public String getHowLong() {
      return howLong;
    }

    public String getInsurancePrice() {
      return insurancePrice;
    }

    public String getMargin() {
      return margin;
    }

    public double getOriginalPrice() {
      return originalPrice;
    }

    public String getPayMarginMoney() {
      return payMarginMoney;
    }

    public String getPredictTravelPrice() {
      return predictTravelPrice;
    }

    public String getTotalPayMoney() {
      return totalPayMoney;
    }

    public double getTravelCanReducePrice() {
      return travelCanReducePrice;
    }

    public String getTravelDesc() {
      return travelDesc;
    }

    public String getTravelGoldPrice() {
      return travelGoldPrice;
    }

    public String getTravelReducePrice() {
      return travelReducePrice;
    }

    public String getUserBudgetSubsidy() {
      return userBudgetSubsidy;
    }

    public Integer getUserSubsidyStatus() {
      return userSubsidyStatus;
    }

    public boolean isNotCanBack() {
      return notCanBack;
    }

    public void setBaseBudgetPrice(String baseBudgetPrice) {
      this.baseBudgetPrice = baseBudgetPrice;
    }

    public void setBudgetPrice(String budgetPrice) {
      this.budgetPrice = budgetPrice;
    }

    public void setCouponDeductionPrice(double couponDeductionPrice) {
      this.couponDeductionPrice = couponDeductionPrice;
    }

    public void setCouponDesc(String couponDesc) {
      this.couponDesc = couponDesc;
    }

    public void setDiscountMoneyStr(String discountMoneyStr) {
      this.discountMoneyStr = discountMoneyStr;
    }

    public void setDriverBudgetPrice(String driverBudgetPrice) {
      this.driverBudgetPrice = driverBudgetPrice;
    }

    public void setDriverBudgetSubsidy(String driverBudgetSubsidy) {
      this.driverBudgetSubsidy = driverBudgetSubsidy;
    }

    public void setDriverSubsidyStatus(int driverSubsidyStatus) {
      this.driverSubsidyStatus = driverSubsidyStatus;
    }

    public void setHowLong(String howLong) {
      this.howLong = howLong;
    }

    public void setInsurancePrice(String insurancePrice) {
      this.insurancePrice = insurancePrice;
    }

    public void setMargin(String margin) {
      this.margin = margin;
    }

    public void setNotCanBack(boolean notCanBack) {
      this.notCanBack = notCanBack;
    }

    public void setOriginalPrice(double originalPrice) {
      this.originalPrice = originalPrice;
    }

    public void setPayMarginMoney(String payMarginMoney) {
      this.payMarginMoney = payMarginMoney;
    }

    public void setPredictTravelPrice(String predictTravelPrice) {
      this.predictTravelPrice = predictTravelPrice;
    }

    public void setTotalPayMoney(String totalPayMoney) {
      this.totalPayMoney = totalPayMoney;
    }

    public void setTravelCanReducePrice(double travelCanReducePrice) {
      this.travelCanReducePrice = travelCanReducePrice;
    }

    public void setTravelDesc(String travelDesc) {
      this.travelDesc = travelDesc;
    }

    public void setTravelGoldPrice(String travelGoldPrice) {
      this.travelGoldPrice = travelGoldPrice;
    }

    public void setTravelReducePrice(String travelReducePrice) {
      this.travelReducePrice = travelReducePrice;
    }

    public void setUserBudgetSubsidy(String userBudgetSubsidy) {
      this.userBudgetSubsidy = userBudgetSubsidy;
    }

    /**
     * Two overloads write the same field. A call with an int argument, such as
     * setUserSubsidyStatus(1), binds to the int version; an Integer argument, including null,
     * binds to this one.
     */
    public void setUserSubsidyStatus(Integer userSubsidyStatus) {
      this.userSubsidyStatus = userSubsidyStatus;
    }

    /**
     * Autoboxes status into the Integer field, so a value stored through this overload always
     * reads back as non-null.
     */
    public void setUserSubsidyStatus(int status) {
      this.userSubsidyStatus = status;
    }
  }
}
