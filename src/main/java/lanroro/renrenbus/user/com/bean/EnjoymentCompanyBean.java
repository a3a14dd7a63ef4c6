/*
 * Holds one page of company entries: a ListBean list, a Page block and an int total, on top of the
 * BaseResult fields. Each ListBean is itself a BaseResult and Serializable, so a single entry can
 * be passed around or written out apart from the list. Entries mix numeric and text forms for
 * counts and rates, and pair the int depositStatus with the Boolean depositStatusBool. Nothing
 * keeps those pairs in agreement, so callers must choose one source. All members are plain
 * accessors.
 */
package lanroro.renrenbus.user.com.bean;

import java.io.Serializable;
import java.util.List;

import lanroro.renrenbus.user.com.net.base.BaseResult;

public class EnjoymentCompanyBean extends BaseResult {

  /**
   * list and page are null until set, and the getters return the stored references, so edits made
   * through getList() change this object.
   */
  private List<ListBean> list;
  private Page           page;
  /**
   * A primitive int, so it reads 0 when never set, the same as an empty result.
   */
  private int            total;

  public List<ListBean> getList() {
    return list;
  }

  public Page getPage() {
    return page;
  }

  public int getTotal() {
    return total;
  }

  public void setList(List<ListBean> list) {
    this.list = list;
  }

  public void setPage(Page page) {
    this.page = page;
  }

  public void setTotal(int total) {
    this.total = total;
  }

  /**
   * Implements Serializable without declaring serialVersionUID, so Java computes one from the
   * class shape. Adding, removing or retyping a field changes that value and stops older
   * serialized entries from being read back.
   */
  public static class ListBean extends BaseResult implements Serializable {

    private String  address;
    private int     carNum;
    private String  carPic;
    private String  carPicOss;
    /**
     * commentCount, orderRate, pageView and scorePercentage are stored as text, while carNum,
     * orderNum and seatNum are ints. Parse the text values before doing arithmetic with them or
     * sorting them by number.
     */
    private String  commentCount;
    private String  companyAbbreviation;
    private String  companyLogo;
    private String  companyName;
    private String  depositLabelImgUrl;
    /**
     * depositStatus and depositStatusBool are separate fields, so setting one does not update the
     * other.
     */
    private int     depositStatus;
    private Boolean depositStatusBool;
    private int     id;
    private int     isSpecial;
    private String  lable;
    private int     orderNum;
    private String  orderRate;
    private String  pageView;
    private String  range;
    private String  recommendImgUrl;
    /**
     * A boxed Boolean, as is depositStatusBool, so it is null when unset, and unboxing it in a
     * condition then throws NullPointerException.
     */
    private Boolean recommendStatus;
    /**
     * score is a double and scorePercentage holds a separate text form; neither is derived from
     * the other here.
     */
    private double  score;
    private String  scorePercentage;
    private int     seatNum;
    private int     userId;
    private String  ztPic;

    public String getAddress() {
      return address;
    }

    public int getCarNum() {
      return carNum;
    }

    public String getCarPic() {
      return carPic;
    }

    public String getCarPicOss() {
      return carPicOss;
    }

    public String getCommentCount() {
      return commentCount;
    }

    public String getCompanyAbbreviation() {
      return companyAbbreviation;
    }

    public String getCompanyLogo() {
      return companyLogo;
    }

    public String getCompanyName() {
      return companyName;
    }

    public String getDepositLabelImgUrl() {
      return depositLabelImgUrl;
    }

    public int getDepositStatus() {
      return depositStatus;
    }

    public Boolean getDepositStatusBool() {
      return depositStatusBool;
    }

    public int getId() {
      return id;
    }

    public int getIsSpecial() {
      return isSpecial;
    }

    public String getLable() {
      return lable;
    }

    public int getOrderNum() {
      return orderNum;
    }

    public String getOrderRate() {
      return orderRate;
    }

    public String getPageView() {
      return pageView;
    }

    public String getRange() {
      return range;
    }

    public String getRecommendImgUrl() {
      return recommendImgUrl;
    }

    public Boolean getRecommendStatus() {
      return recommendStatus;
    }

    public double getScore() {
      return score;
    }

    public String getScorePercentage() {
      return scorePercentage;
    }

    public int getSeatNum() {
      return seatNum;
    }

    public int getUserId() {
      return userId;
    }

    public String getZtPic() {
      return ztPic;
    }

    public void setAddress(String address) {
      this.address = address;
    }

    public void setCarNum(int carNum) {
      this.carNum = carNum;
    }

    public void setCarPic(String carPic) {
      this.carPic = carPic;
    }

    public void setCarPicOss(String carPicOss) {
      this.carPicOss = carPicOss;
    }

    public void setCommentCount(String commentCount) {
      this.commentCount = commentCount;
    }

    public void setCompanyAbbreviation(String companyAbbreviation) {
      this.companyAbbreviation = companyAbbreviation;
    }

    public void setCompanyLogo(String companyLogo) {
      this.companyLogo = companyLogo;
    }

    public void setCompanyName(String companyName) {
      this.companyName = companyName;
    }

    public void setDepositLabelImgUrl(String depositLabelImgUrl) {
      this.depositLabelImgUrl = depositLabelImgUrl;
    }

    public void setDepositStatus(int depositStatus) {
      this.depositStatus = depositStatus;
    }

    public void setDepositStatusBool(Boolean depositStatusBool) {
      this.depositStatusBool = depositStatusBool;
    }

    public void setId(int id) {
      this.id = id;
    }

    public void setIsSpecial(int isSpecial) {
      this.isSpecial = isSpecial;
    }

    public void setLable(String lable) {
      this.lable = lable;
    }

    public void setOrderNum(int orderNum) {
      this.orderNum = orderNum;
    }

    public void setOrderRate(String orderRate) {
      this.orderRate = orderRate;
    }

    public void setPageView(String pageView) {
      this.pageView = pageView;
    }

    public void setRange(String range) {
      this.range = range;
    }

    public void setRecommendImgUrl(String recommendImgUrl) {
      this.recommendImgUrl = recommendImgUrl;
    }

    public void setRecommendStatus(Boolean recommendStatus) {
      this.recommendStatus = recommendStatus;
    }

    public void setScore(double score) {
      this.score = score;
    }

    public void setScorePercentage(String scorePercentage) {
      this.scorePercentage = scorePercentage;
    }

    public void setSeatNum(int seatNum) {
      this.seatNum = seatNum;
    }

    public void setUserId(int userId) {
      this.userId = userId;
    }

    public void setZtPic(String ztPic) {
      this.ztPic = ztPic;
    }
  }
}
