/*
 * Checks the wallet reached from the Me tab: the balance and bills after a 100 top-up, and the
 * withdraw entry. With authStatus 1 the withdraw row starts the withdraw screen with the balance
 * as an extra; without it a dialog sends the user to bind Alipay on the account-security screen.
 */
package lanroro.renrenbus.user.com.activity.me.mywallet;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import java.math.BigDecimal;

import org.junit.Test;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.me.MoneyTestCase;

/** Job 53: the wallet from the Me tab: balance, bill details, and the way to withdraw. */
public class MineWalletActivityTest extends MoneyTestCase {

    @Test
    public void theWalletShowsTheBalanceItsBillsAndOpensWithdraw() {
        // authStatus 1 is what lets the withdraw row open the withdraw screen instead of the
        // real-name dialog.
        server.state.users.get(user).authStatus = 1;
        server.state.walletMove(user, new BigDecimal("100"), "充值");

        MineWalletActivity wallet = fromMe(R.id.tv_mine_wallet, MineWalletActivity.class);
        shown(wallet, "100.00");

        click(wallet.findViewById(R.id.rl_wallet_detailed));
        BillDetailsActivity bills = launch(BillDetailsActivity.class, awaitStarted(BillDetailsActivity.class)).get();
        shown(bills, "充值");

        click(wallet.findViewById(R.id.rl_withdraw));
        Intent intent = awaitStarted(WalletWithDrawActivity.class);
        // The balance travels to the withdraw screen as a two-decimal string.
        assertEquals("100.00", intent.getStringExtra("withdrawalBalance"));
        shown(launch(WalletWithDrawActivity.class, intent).get(), "可提现余额100.00元");
    }

    @Test
    public void withoutARealNameWithdrawAsksToBindAlipay() {
        MineWalletActivity wallet = fromMe(R.id.tv_mine_wallet, MineWalletActivity.class);
        shown(wallet, "0.00");

        click(wallet.findViewById(R.id.rl_withdraw));
        inDialog("您未进行实名认证，请绑定支付宝账户进行实名认证");
        click(inDialog("去绑定"));
        awaitStarted(AccountSecurityActivity.class);
    }
}
