/*
 * Holds a referral summary response: counts of orders and people, a total money figure, and a
 * share title, share URL, applet user name and path. Each field is plain private storage. Its
 * getter and setter copy the value in and out with no check or conversion.
 */
package lanroro.renrenbus.user.com.bean;

import lanroro.renrenbus.user.com.net.base.BaseResult;

public class RecommendInfoBean extends BaseResult {
    /**
     * orderNum : 233
     * peopleNum : 213
     * totalMoney : 239
     * shareTitle : 测试名
     * shareUrl : https://www.baidu.com
     * appletUserName : 
     * path : 
     */

    private String appletUserName;
    /**
     * orderNum, peopleNum and totalMoney are ints, so an unset value reads as 0 and a fractional
     * amount cannot be held. The header sample shows only whole numbers, such as 239.
     */
    private int orderNum;
    private String path;
    private int peopleNum;
    private String shareTitle;
    private String shareUrl;
    private int totalMoney;

    public String getAppletUserName() {
        return appletUserName;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public String getPath() {
        return path;
    }

    public int getPeopleNum() {
        return peopleNum;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public int getTotalMoney() {
        return totalMoney;
    }

    public void setAppletUserName(String appletUserName) {
        this.appletUserName = appletUserName;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPeopleNum(int peopleNum) {
        this.peopleNum = peopleNum;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setTotalMoney(int totalMoney) {
        this.totalMoney = totalMoney;
    }
}
