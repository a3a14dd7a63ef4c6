/*
 * A mutable sort option holding a name, a type key and a checked flag, all set through the only
 * constructor, since there is no no-arg constructor.
 */
package lanroro.renrenbus.user.com.bean;

public class EnjoySortBean {

  private String sortName;
  private String sortType;
  /**
   * Exposed as isCheck() and setCheck(), so bean-style tools see the property as check.
   */
  private boolean isCheck;

  public EnjoySortBean(String sortName, String sortType, boolean isCheck) {
    this.sortName = sortName;
    this.sortType = sortType;
    this.isCheck = isCheck;
  }

  public String getSortName() {
    return sortName;
  }

  public String getSortType() {
    return sortType;
  }

  public boolean isCheck() {
    return isCheck;
  }

  public void setCheck(boolean check) {
    isCheck = check;
  }

  public void setSortName(String sortName) {
    this.sortName = sortName;
  }

  public void setSortType(String sortType) {
    this.sortType = sortType;
  }
}
