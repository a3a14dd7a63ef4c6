/*
 * Carries the travel-fund campaign answer: the success, message and page fields inherited from
 * BaseBean, the user's current campaign, and the grade list behind the progress bar. The
 * campaign's fields are read-only once parsed. Each grade row also takes a price and a valueGrade
 * from the screen after parsing.
 */
package lanroro.renrenbus.user.com.bean;

import java.util.List;

import lanroro.renrenbus.user.com.net.base.BaseBean;

/** Response of GET /api/v4/travel/activity/activityInfo: the user's travel-fund campaign and its grades. */
public class TravelFundActivityBean extends BaseBean {

    /**
     * Null when the response has no activity object; check it before reading status.
     */
    private ActivityBean activity;
    private List<ListMapBean> listMap;

    public ActivityBean getActivity() {
        return activity;
    }

    public List<ListMapBean> getListMap() {
        return listMap;
    }

    /** status: 0 none started, 1 running, 2 extracted, 3 ended without extracting. leftSecond: seconds until it ends. */
    public static class ActivityBean {
        /**
         * There are no setters, so these private fields get their values only through reflection,
         * as a JSON parser does.
         */
        private long id;
        private int status;
        private double price;
        private double receivePrice;
        private double nowGrade;
        private double nextGrade;
        /**
         * A plain count of seconds; the screen has to turn it into a countdown itself.
         */
        private long leftSecond;

        public long getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public double getPrice() {
            return price;
        }

        public double getReceivePrice() {
            return receivePrice;
        }

        public double getNowGrade() {
            return nowGrade;
        }

        public double getNextGrade() {
            return nextGrade;
        }

        public long getLeftSecond() {
            return leftSecond;
        }
    }

    /** One grade of the progress bar; price and valueGrade are filled in by the screen. */
    public static class ListMapBean {
        private double nowGrade;
        private double nextGrade;
        private double secondGrade;
        /**
         * Stays 0 after parsing until the screen calls setValueGrade.
         */
        private double valueGrade;
        private double price;

        public double getNowGrade() {
            return nowGrade;
        }

        public double getNextGrade() {
            return nextGrade;
        }

        public double getSecondGrade() {
            return secondGrade;
        }

        public double getValueGrade() {
            return valueGrade;
        }

        public void setValueGrade(double valueGrade) {
            this.valueGrade = valueGrade;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }
    }
}
