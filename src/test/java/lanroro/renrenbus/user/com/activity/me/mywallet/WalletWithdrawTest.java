/*
 * Tests withdrawing from a wallet funded with 100, opening the withdraw screen with the extras the
 * wallet screen would pass. Both expected charges equal 0.6% of the amount, and the screen shows
 * the net as amount minus charge; the bills then list the gross amount.
 */
package lanroro.renrenbus.user.com.activity.me.mywallet;

import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.EditText;

import java.math.BigDecimal;

import org.junit.Before;
import org.junit.Test;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.me.MoneyTestCase;

/** Job 53: withdraw from the wallet, with the service charge the server computes; the bill details list it. */
public class WalletWithdrawTest extends MoneyTestCase {

    private WalletWithDrawActivity withdraw;

    @Before
    public void openWithdraw() {
        server.state.walletMove(user, new BigDecimal("100"), "充值");
        // As the wallet screen opens it for a user with a real name: the auth type and the balance it shows.
        Intent intent = new Intent().putExtra("authType", 1).putExtra("withdrawalBalance", "100.00");
        withdraw = launch(WalletWithDrawActivity.class, intent).get();
        shown(withdraw, "可提现余额100.00元");
    }

    @Test
    public void withdrawingPartOfTheBalanceShowsTheChargeAndLowersTheBalance() {
        ((EditText) withdraw.findViewById(R.id.et_withdrawal_money)).setText("50");
        // 50 × 0.006 = 0.30 charge, and 50 − 0.30 = 49.70 paid out.
        shown(withdraw, "服务费¥0.30，实际到账¥49.70");
        click(shown(withdraw, "申请提现"));
        inDialog("¥49.70");
        inDialog("提现到支付宝");
        click(inDialog("确认提现"));
        alerted("提现申请已提交");
        waitUntil("the withdraw screen to close", withdraw::isFinishing);
        // The wallet drops by the full 50, charge included.
        assertWallet("50.00");

        BillDetailsActivity bills = launch(BillDetailsActivity.class, new Intent()).get();
        shown(bills, "提现到支付宝");
        // Bills list the gross amount as a negative entry.
        shown(bills, "-50.00元");
    }

    @Test
    public void moreThanTheBalanceIsRefused() {
        ((EditText) withdraw.findViewById(R.id.et_withdrawal_money)).setText("150");
        // 150 × 0.006 = 0.90 and 150 − 0.90 = 149.10; the screen works this out even though 150
        // exceeds the balance.
        shown(withdraw, "服务费¥0.90，实际到账¥149.10");
        click(shown(withdraw, "申请提现"));
        click(inDialog("确认提现"));
        // The refusal comes only after confirming, the screen stays open and the balance is still
        // 100.00.
        alerted("提现金额不能大于钱包余额");
        assertFalse(withdraw.isFinishing());
        assertWallet("100.00");
    }
}
