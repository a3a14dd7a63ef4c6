/*
 * Exercises the travel fund screens reached from the Me tab. Starting a campaign shows a dialog
 * and stores a campaign priced 30 on the server; a second tap on the same button opens the
 * campaign's progress instead. Extraction is refused below the threshold. After one helper adds
 * 20, the 30 + 20 = 50 total is offered, confirmed and credited to the fund, then listed in the
 * account.
 */
package lanroro.renrenbus.user.com.activity.me.travelfund;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import java.util.Map;

import org.junit.Test;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.me.MoneyTestCase;
import standin.TravelFundRoutes;

/** Job 58: the travel fund: account, campaign, friends' help, extraction. */
public class TravelFundTest extends MoneyTestCase {

    @Test
    public void startingACampaignShowsItAndASecondTapOpensItsProgress() {
        TravelFundAccountActivity account = fromMe(R.id.tv_travel_fund, TravelFundAccountActivity.class);
        shown(account, "暂无出行金记录");

        click(account.findViewById(R.id.tv_pay_for_travel));
        inDialog("30元");
        inDialog("再差20元即可提现，快邀请好友助力吧");
        // compareTo is used rather than equals so that 30 and 30.00 match, since BigDecimal.equals
        // also compares scale.
        assertEquals(0, new BigDecimal("30").compareTo((BigDecimal) server.state.travelCampaigns.get(user).get("price")));

        click(account.findViewById(R.id.tv_pay_for_travel));
        TravelFundOperateActivity operate = launch(TravelFundOperateActivity.class,
                awaitStarted(TravelFundOperateActivity.class)).get();
        shown(operate, "用户1234");
        shown(operate, "我自己");
        shown(operate, "待好友助力");
    }

    @Test
    public void aReachedGradeIsExtractedIntoTheFundAndBelowItIsRefused() {
        TravelFundOperateActivity operate = fromMe(R.id.ll_pay_for_travel, TravelFundOperateActivity.class);
        // A dialog shown on first opening is dismissed and the screen opened again before the
        // withdraw button is tapped.
        click(inDialog("知道了"));
        operate = fromMe(R.id.ll_pay_for_travel, TravelFundOperateActivity.class);
        click(shown(operate, "立即提现"));
        alerted("您未满足提现门槛哦");

        Map<String, Object> campaign = server.state.travelCampaigns.get(user);
        TravelFundRoutes.help(server.state, campaign, server.state.newUser("13900000002").id, new BigDecimal("20"));
        operate = fromMe(R.id.ll_pay_for_travel, TravelFundOperateActivity.class);
        click(shown(operate, "立即提现"));
        inDialog("确认提现50.0元吗?");
        click(inDialog("确认"));
        // Here equals is used, so the stored fund must be 50 with scale 0; 50.0 would never
        // satisfy the wait.
        waitUntil("the fund to hold 50", () -> new BigDecimal("50").equals(server.state.travelFunds.get(user)));

        TravelFundAccountActivity account = fromMe(R.id.tv_travel_fund, TravelFundAccountActivity.class);
        shown(account, "50");
        shown(account, "助力出行金提现");
    }
}
