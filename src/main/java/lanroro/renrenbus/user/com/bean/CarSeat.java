/*
 * Holds a list of car options, read from the JSON key list, on top of BaseResult. Each CarList
 * entry carries an image, code, description, a seat range and count, a same-model text and a
 * title, all read from annotated keys. It also has an unannotated isCheck flag. CarList implements
 * Serializable, while the outer class declares no Serializable of its own.
 */
package lanroro.renrenbus.user.com.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import lanroro.renrenbus.user.com.net.base.BaseResult;

public class CarSeat extends BaseResult {

    /**
     * The field is public, so callers may read it without the getter. It stays null when the reply
     * has no list key.
     */
    @SerializedName("list")
    public List<CarList> carList;
    public List<CarList> getCarList() {
        return carList;
    }

    public void setCarList(List<CarList> carList) {
        this.carList = carList;
    }

    public static class CarList implements Serializable {

        @SerializedName("carImg")
        private String carImg;
        @SerializedName("code")
        private String code;
        @SerializedName("description")
        private String description;
        /**
         * minSeat, maxSeat, realMaxSeat and seatNum are primitive ints, so a missing key reads as
         * 0. Nothing here checks that minSeat is at most maxSeat.
         */
        @SerializedName("maxSeat")
        private int maxSeat;
        @SerializedName("minSeat")
        private int minSeat;
        @SerializedName("realMaxSeat")
        private int realMaxSeat;
        @SerializedName("sameModel")
        private String sameModel;
        @SerializedName("seatNum")
        private int seatNum;
        @SerializedName("title")
        private String title;
        private boolean isCheck;

        public String getCarImg() {
            return carImg;
        }

        public String getCode() {
            return code;
        }

        public String getDescription() {
            return description;
        }

        public int getMaxSeat() {
            return maxSeat;
        }

        public int getMinSeat() {
            return minSeat;
        }

        public int getRealMaxSeat() {
            return realMaxSeat;
        }

        public String getSameModel() {
            return sameModel;
        }

        public int getSeatNum() {
            return seatNum;
        }

        public String getTitle() {
            return title;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCarImg(String carImg) {
            this.carImg = carImg;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setMaxSeat(int maxSeat) {
            this.maxSeat = maxSeat;
        }

        public void setMinSeat(int minSeat) {
            this.minSeat = minSeat;
        }

        public void setRealMaxSeat(int realMaxSeat) {
            this.realMaxSeat = realMaxSeat;
        }

        public void setSameModel(String sameModel) {
            this.sameModel = sameModel;
        }

        public void setSeatNum(int seatNum) {
            this.seatNum = seatNum;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
