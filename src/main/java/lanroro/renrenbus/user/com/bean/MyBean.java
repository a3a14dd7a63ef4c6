/*
 * Holds the user-info answer, reduced to the success flag and the account's money, which is all
 * this class keeps.
 */
package lanroro.renrenbus.user.com.bean;

/** Response of GET /api/v3.1/user/userInfo as read by getMyInfo (wallet balance only). */
public class MyBean {
    /**
     * Boxed, so null when the key is absent.
     */
    private Boolean success;
    private SysAccountBean sysAccount;

    public Boolean getSuccess() {
        return success;
    }

    public SysAccountBean getSysAccount() {
        return sysAccount;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public void setSysAccount(SysAccountBean sysAccount) {
        this.sysAccount = sysAccount;
    }

    /** The `sysAccount` object. */
    public static class SysAccountBean {
        /**
         * A whole number; 0 when the key is missing, and sysAccount itself may be null.
         */
        private long money;

        public long getMoney() {
            return money;
        }

        public void setMoney(long money) {
            this.money = money;
        }
    }
}
