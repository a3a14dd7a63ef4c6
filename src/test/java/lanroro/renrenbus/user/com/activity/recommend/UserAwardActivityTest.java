/*
 * Opens the reward screen from the Me tab after giving the user a recommend record with one
 * invited friend. That friend has two orders, one done (2000) and one in progress (500). The tests
 * check the counts and income, the reward calculator, the income detail list and its way to the
 * wallet, the rules page, and sharing when WeChat is missing. Every reward figure fits a 3% rate:
 * 2000 gives 60, 500 gives 15.0 and the calculator turns 1000 into 30.
 */
package lanroro.renrenbus.user.com.activity.recommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import java.math.BigDecimal;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.me.MoneyTestCase;
import lanroro.renrenbus.user.com.activity.me.mywallet.MineWalletActivity;
import lanroro.renrenbus.user.com.base.WebViewActivity;
import standin.Recommend;

/** Job 60: recommend orders and earn rewards, from the Me tab. */
public class UserAwardActivityTest extends MoneyTestCase {

    private UserAwardActivity award;

    @Before
    public void openAward() {
        Recommend r = server.state.recommend(user);
        long friend = server.state.newUser("13900000001").id;
        // One invitee, so the recommend total shows 1.
        r.invitees.add(friend);
        r.addOrder(server.state.nextId(), "RO1001", friend, new BigDecimal("2000"), Recommend.DONE, 1700000000000L);
        r.addOrder(server.state.nextId(), "RO1002", friend, new BigDecimal("500"), Recommend.IN_PROGRESS, 1700000100000L);
        award = fromMe(R.id.ll_mine_invite_place, UserAwardActivity.class);
    }

    @Test
    public void theAwardScreenShowsTheUsersCountsAndIncome() {
        shown(award, "60");
        assertEquals("1", ((android.widget.TextView) award.findViewById(R.id.tv_recommend_total_count)).getText().toString());
        assertEquals("1", ((android.widget.TextView) award.findViewById(R.id.tv_dealers_number)).getText().toString());
    }

    @Test
    public void theCalculatorShowsTheRewardOfTheEnteredAmount() {
        ((EditText) award.findViewById(R.id.et_money)).setText("1000");
        click(award.findViewById(R.id.btn_calculation));
        shown(award, "30");

        ((EditText) award.findViewById(R.id.et_money)).setText("-5");
        click(award.findViewById(R.id.btn_calculation));
        alerted("请输入正确的订单金额");
    }

    @Test
    public void incomeDetailListsTheLinesAndLeadsToTheWallet() {
        click(award.findViewById(R.id.tv_income_details));
        InComeDetailActivity income = launch(InComeDetailActivity.class, awaitStarted(InComeDetailActivity.class)).get();
        // The done order's 60.0 is shown as earned, and the in-progress order shows its 15.0 under
        // the in-progress label.
        shown(income, "+60.0元");
        shown(income, "交易中");
        shown(income, "15.0元");

        click(income.findViewById(R.id.btn_go_withdrawal_cash));
        awaitStarted(MineWalletActivity.class);
    }

    @Test
    public void theRulesOpenTheirPage() {
        click(award.findViewById(R.id.tv_detail_rules));
        Intent page = awaitStarted(WebViewActivity.class);
        assertEquals("推荐规则", page.getStringExtra("title"));
        assertTrue(page.getStringExtra("linkUrl").contains("orderRecommendationRules"));
    }

    @Test
    public void sharingWithoutWeChatClosesItsLoadingAndStaysOnTheScreen() {
        shown(award, "60");
        // The share click needs the generated picture, so the test waits for it first.
        waitUntil("the share picture", () -> award.shareBitmap != null);
        click(award.findViewById(R.id.btn_invitation_award));

        // The SDK finds no WeChat to take the mini-program card; this screen has no message of its own for that.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(nextStarted());
        assertFalse(award.isFinishing());
    }
}
