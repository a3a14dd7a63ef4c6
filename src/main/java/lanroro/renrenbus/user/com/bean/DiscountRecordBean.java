/*
 * Maps a paged list of money records, with Gson @SerializedName annotations fixing the JSON key of
 * every field. The top level holds msg, success, total, a Page block and a list of RecordList
 * entries. Page reports the position and size of the returned slice, and each RecordList entry is
 * one row with id, userId, money, status, remark and createTime. No member computes anything, so
 * page arithmetic and any summing of money are left to callers.
 */
package lanroro.renrenbus.user.com.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DiscountRecordBean {

  /**
   * The keys are pinned by the annotations, so a Java field can be renamed without changing the
   * JSON it reads; changing the annotation string changes the key.
   */
  @SerializedName("msg")
  private String msg;
  @SerializedName("page")
  private Page page;
  @SerializedName("recordList")
  private List<RecordList> recordList;
  @SerializedName("success")
  private Boolean success;
  /**
   * A primitive double, so if the key is missing from the JSON, Gson leaves it at 0.0, which
   * cannot be told apart from a real zero.
   */
  @SerializedName("total")
  private double total;

  public String getMsg() {
    return msg;
  }

  public void setMsg(String msg) {
    this.msg = msg;
  }

  public Page getPage() {
    return page;
  }

  public void setPage(Page page) {
    this.page = page;
  }

  public List<RecordList> getRecordList() {
    return recordList;
  }

  public void setRecordList(List<RecordList> recordList) {
    this.recordList = recordList;
  }

  public Boolean getSuccess() {
    return success;
  }

  public void setSuccess(Boolean success) {
    this.success = success;
  }

  public double getTotal() {
    return total;
  }

  public void setTotal(double total) {
    this.total = total;
  }

  /**
   * The numeric page fields are long and stay 0 when absent. hasNextPage and hasPrePage are boxed
   * Boolean and stay null instead, so test them with Boolean.TRUE.equals(...) rather than by
   * unboxing.
   */
  public static class Page {

    @SerializedName("beginIndex")
    private long beginIndex;
    @SerializedName("currentPage")
    private long currentPage;
    @SerializedName("everyPage")
    private long everyPage;
    @SerializedName("hasNextPage")
    private Boolean hasNextPage;
    @SerializedName("hasPrePage")
    private Boolean hasPrePage;
    @SerializedName("totalCount")
    private long totalCount;
    @SerializedName("totalPage")
    private long totalPage;

    public long getBeginIndex() {
      return beginIndex;
    }

    public void setBeginIndex(long beginIndex) {
      this.beginIndex = beginIndex;
    }

    public long getCurrentPage() {
      return currentPage;
    }

    public void setCurrentPage(long currentPage) {
      this.currentPage = currentPage;
    }

    public long getEveryPage() {
      return everyPage;
    }

    public void setEveryPage(long everyPage) {
      this.everyPage = everyPage;
    }

    public Boolean getHasNextPage() {
      return hasNextPage;
    }

    public void setHasNextPage(Boolean hasNextPage) {
      this.hasNextPage = hasNextPage;
    }

    public Boolean getHasPrePage() {
      return hasPrePage;
    }

    public void setHasPrePage(Boolean hasPrePage) {
      this.hasPrePage = hasPrePage;
    }

    public long getTotalCount() {
      return totalCount;
    }

    public void setTotalCount(long totalCount) {
      this.totalCount = totalCount;
    }

    public long getTotalPage() {
      return totalPage;
    }

    public void setTotalPage(long totalPage) {
      this.totalPage = totalPage;
    }
  }

  public static class RecordList {

    /**
     * A long with no unit recorded in this class.
     */
    @SerializedName("createTime")
    private long createTime;
    @SerializedName("id")
    private long id;
    @SerializedName("money")
    private double money;
    @SerializedName("remark")
    private String remark;
    /**
     * A raw int code whose meaning is not defined here; it stays 0 when the key is absent.
     */
    @SerializedName("status")
    private int status;
    @SerializedName("userId")
    private long userId;

    public long getCreateTime() {
      return createTime;
    }

    public void setCreateTime(long createTime) {
      this.createTime = createTime;
    }

    public long getId() {
      return id;
    }

    public void setId(long id) {
      this.id = id;
    }

    public double getMoney() {
      return money;
    }

    public void setMoney(double money) {
      this.money = money;
    }

    public String getRemark() {
      return remark;
    }

    public void setRemark(String remark) {
      this.remark = remark;
    }

    public int getStatus() {
      return status;
    }

    public void setStatus(int status) {
      this.status = status;
    }

    public long getUserId() {
      return userId;
    }

    public void setUserId(long userId) {
      this.userId = userId;
    }
  }
}
