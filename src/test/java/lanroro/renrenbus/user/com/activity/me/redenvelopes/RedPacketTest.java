/*
 * Follows a user through the daily sign-in red packet. The packet screen, opened from the Me tab,
 * starts at a zero balance with no records. One claim adds 0.20, hides the claim button and adds a
 * record; that amount is then withdrawn into the wallet and shows in the withdrawal records. The
 * second test opens two packet screens before either claims. The server must refuse the stale
 * screen's claim and keep one claim for the user.
 */
package lanroro.renrenbus.user.com.activity.me.redenvelopes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.me.MoneyTestCase;
import lanroro.renrenbus.user.com.activity.me.mywallet.WalletWithDrawActivity;

/** Job 57: claim the daily sign-in red packet and withdraw it. */
public class RedPacketTest extends MoneyTestCase {

    @Test
    public void claimingTodaysRedPacketAddsARecordAndItsCashGoesToTheWallet() {
        MineRedPacketActivity packet = fromMe(R.id.ll_mine_sign_red_packet, MineRedPacketActivity.class);
        shown(packet, "0.00");
        shown(packet, "暂无数据");

        click(packet.findViewById(R.id.iv_imm_receive));
        toasted("签到成功，获得0.20元红包");
        shown(packet, "0.20");
        shown(packet, "+0.20");
        shown(packet, "0.2");
        // INVISIBLE rather than GONE is expected, so the button keeps its space in the layout.
        assertEquals(View.INVISIBLE, packet.findViewById(R.id.iv_imm_receive).getVisibility());

        click(shown(packet, "去提现"));
        WalletWithDrawActivity withdraw = launch(WalletWithDrawActivity.class, awaitStarted(WalletWithDrawActivity.class)).get();
        shown(withdraw, "可提现余额0.20元");
        ((EditText) withdraw.findViewById(R.id.et_withdrawal_money)).setText("0.20");
        click(shown(withdraw, "申请提现"));
        click(inDialog("确认提现"));
        alerted("提现成功，已存入钱包");
        waitUntil("the withdraw screen to close", withdraw::isFinishing);
        assertWallet("0.20");

        click(shown(packet, "提现记录"));
        WithdrawalRecordActivity records = launch(WithdrawalRecordActivity.class, awaitStarted(WithdrawalRecordActivity.class)).get();
        shown(records, "提现成功");
        shown(records, "-0.2");
    }

    @Test
    public void aSecondClaimTheSameDayIsRefused() {
        MineRedPacketActivity first = launch(MineRedPacketActivity.class, new Intent()).get();
        // Both screens finish loading before any claim, so the stale screen still shows its claim
        // button and its tap reaches the server on a day already claimed.
        MineRedPacketActivity stale = launch(MineRedPacketActivity.class, new Intent()).get();
        shown(first, "0.00");
        shown(stale, "0.00");

        click(first.findViewById(R.id.iv_imm_receive));
        toasted("签到成功，获得0.20元红包");
        click(stale.findViewById(R.id.iv_imm_receive));
        toasted("今日已签到");
        assertEquals(1, server.state.redPacketClaims.get(user).size());

        MineRedPacketActivity again = launch(MineRedPacketActivity.class, new Intent()).get();
        shown(again, "+0.20");
        // A freshly opened screen must read the claimed state from the server: claim button not
        // shown, check-money view shown.
        assertFalse(again.findViewById(R.id.iv_imm_receive).isShown());
        assertTrue(again.findViewById(R.id.ll_check_money_view).isShown());
    }
}
