/*
 * Carries a list of ListBean entries on top of the shared BaseResponse fields. Each entry pairs
 * text fields (dataTitle, dataDes, dataValue, parentTitle) with the numeric values id, pid,
 * dataType and sortNum. Entries also hold paging ints and loosely typed Object fields for times,
 * status and query parameters. Nothing here sorts, groups or validates entries, so any ordering by
 * sortNum is left to callers.
 */
package lanroro.renrenbus.user.com.bean;

import java.util.List;

import lanroro.renrenbus.user.com.net.data.BaseResponse;

public class ContractServiceEntity extends BaseResponse {
  /**
   * Null until set; getList() returns this same list reference, so changes made through it affect
   * the entity.
   */
  private List<ListBean> list;

  public List<ListBean> getList() {
    return list;
  }

  public void setList(List<ListBean> list) {
    this.list = list;
  }

  public static class ListBean {

    /**
     * Declared as Object, as are limit, offset, order, paginationType, queryKey, status and
     * updateTime, so the field can hold a value of any runtime type. Check that type before
     * casting rather than assuming a number or a string.
     */
    private Object createTime;
    private int currentPage;
    private String dataDes;
    private String dataTitle;
    private int dataType;
    private String dataValue;
    private int id;
    private Object limit;
    private Object offset;
    private Object order;
    /**
     * currentPage and pageSize are primitive ints, so they read 0 when never set.
     */
    private int pageSize;
    private Object paginationType;
    private String parentTitle;
    private int pid;
    private Object queryKey;
    private int sortNum;
    private Object status;
    private Object updateTime;
    /**
     * A primitive boolean, false by default. Its accessors are isOpen() and setOpen(), so
     * property-based tools see a property named open, while field-based mappers see the name
     * isOpen.
     */
    private boolean isOpen;

    public Object getCreateTime() {
      return createTime;
    }

    public void setCreateTime(Object createTime) {
      this.createTime = createTime;
    }

    public int getCurrentPage() {
      return currentPage;
    }

    public void setCurrentPage(int currentPage) {
      this.currentPage = currentPage;
    }

    public String getDataDes() {
      return dataDes;
    }

    public void setDataDes(String dataDes) {
      this.dataDes = dataDes;
    }

    public String getDataTitle() {
      return dataTitle;
    }

    public void setDataTitle(String dataTitle) {
      this.dataTitle = dataTitle;
    }

    public int getDataType() {
      return dataType;
    }

    public void setDataType(int dataType) {
      this.dataType = dataType;
    }

    public String getDataValue() {
      return dataValue;
    }

    public void setDataValue(String dataValue) {
      this.dataValue = dataValue;
    }

    public int getId() {
      return id;
    }

    public void setId(int id) {
      this.id = id;
    }

    public Object getLimit() {
      return limit;
    }

    public void setLimit(Object limit) {
      this.limit = limit;
    }

    public Object getOffset() {
      return offset;
    }

    public void setOffset(Object offset) {
      this.offset = offset;
    }

    public Object getOrder() {
      return order;
    }

    public void setOrder(Object order) {
      this.order = order;
    }

    public int getPageSize() {
      return pageSize;
    }

    public void setPageSize(int pageSize) {
      this.pageSize = pageSize;
    }

    public Object getPaginationType() {
      return paginationType;
    }

    public void setPaginationType(Object paginationType) {
      this.paginationType = paginationType;
    }

    public String getParentTitle() {
      return parentTitle;
    }

    public void setParentTitle(String parentTitle) {
      this.parentTitle = parentTitle;
    }

    public int getPid() {
      return pid;
    }

    public void setPid(int pid) {
      this.pid = pid;
    }

    public Object getQueryKey() {
      return queryKey;
    }

    public void setQueryKey(Object queryKey) {
      this.queryKey = queryKey;
    }

    public int getSortNum() {
      return sortNum;
    }

    public void setSortNum(int sortNum) {
      this.sortNum = sortNum;
    }

    public Object getStatus() {
      return status;
    }

    public void setStatus(Object status) {
      this.status = status;
    }

    public Object getUpdateTime() {
      return updateTime;
    }

    public void setUpdateTime(Object updateTime) {
      this.updateTime = updateTime;
    }

    public boolean isOpen() {
      return isOpen;
    }

    public void setOpen(boolean isOpen) {
      this.isOpen = isOpen;
    }
  }
}
