/*
 * Describes one car entry beside the BaseResult fields: brand, pictures, code, remark, seat and
 * selection counts, and two int status fields. It can go through Java serialization. Its only
 * logic is equals, which treats two instances as equal when they are the same class and share a
 * nid.
 */
package lanroro.renrenbus.user.com.bean;

import java.io.Serializable;

import lanroro.renrenbus.user.com.net.base.BaseResult;

public class CarInfoBean extends BaseResult implements Serializable {

    private int APPLY_STATUS;
    private int IS_DELETE;
    private String brandName;
    private String carPic;
    private String carPicOss;
    private String code;
    private int count;
    /**
     * This is the only key used by equals. Changing it on an object already held in a collection
     * changes which objects that object matches.
     */
    private int nid;
    private String remark;
    private int seatsNum;
    private int selectNum;

    /**
     * Identity is nid alone: two beans with nid 7 are equal even if brandName or seatsNum differ,
     * so List.contains, indexOf and remove match on nid. The getClass test keeps a subclass
     * instance from ever equaling a CarInfoBean.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CarInfoBean carInfoBean = (CarInfoBean) o;
        return nid == carInfoBean.nid;
    }

    public int getAPPLY_STATUS() {
        return APPLY_STATUS;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getCarPic() {
        return carPic;
    }

    public String getCarPicOss() {
        return carPicOss;
    }

    public String getCode() {
        return code;
    }

    public int getCount() {
        return count;
    }

    public int getIS_DELETE() {
        return IS_DELETE;
    }

    public int getNid() {
        return nid;
    }

    public String getRemark() {
        return remark;
    }

    public int getSeatsNum() {
        return seatsNum;
    }

    public int getSelectNum() {
        return selectNum;
    }

    public void setAPPLY_STATUS(int APPLY_STATUS) {
        this.APPLY_STATUS = APPLY_STATUS;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setCarPic(String carPic) {
        this.carPic = carPic;
    }

    public void setCarPicOss(String carPicOss) {
        this.carPicOss = carPicOss;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setIS_DELETE(int IS_DELETE) {
        this.IS_DELETE = IS_DELETE;
    }

    public void setNid(int nid) {
        this.nid = nid;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSeatsNum(int seatsNum) {
        this.seatsNum = seatsNum;
    }

    public void setSelectNum(int selectNum) {
        this.selectNum = selectNum;
    }
}
