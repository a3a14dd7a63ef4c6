/*
 * Carries one coupon choice from the coupon list to the screens that listen for it. All three
 * values are final and set only in the constructor, so no listener can change an event that other
 * listeners also receive.
 */
package lanroro.renrenbus.user.com.event;

/**
 * Posted when a coupon is ticked or unticked in the coupon list: its amount ("0" when unticked),
 * whether it excludes the travel fund, and its id ("" when unticked).
 */
public class CouponSelectEvent {

    private final String money;
    private final int mutexScenario;
    private final String couponId;

    public CouponSelectEvent(String money, int mutexScenario, String couponId) {
        this.money = money;
        this.mutexScenario = mutexScenario;
        this.couponId = couponId;
    }

    public String getMoney() {
        return money;
    }

    public int getMutexScenario() {
        return mutexScenario;
    }

    public String getCouponId() {
        return couponId;
    }
}
