/*
 * Walks the VIP purchase flow from the plan list to the purchase screen and through each payment
 * path, asserting after each attempt that the profile still reports vip 0. choosePlan taps a
 * primary plan and starts the purchase screen from the intent that tap produced. setPayPassword
 * sets a payment password through the API using an SMS code and a signed key. enterPassword fills
 * the password dialog after checking the amount it shows. Balance payments fail because new
 * accounts hold no money, and the provider paths end without any payment being made.
 */
package com.example.farmingmasterymaster.mycenter;

import static com.example.farmingmasterymaster.mycenter.WalletTest.rows;
import static com.example.farmingmasterymaster.mycenter.WalletTest.started;
import static com.example.farmingmasterymaster.mycenter.WalletTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.farmingmasterymaster.AppTest;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.ui.mycenter.activity.BuyVipActivity;
import com.example.farmingmasterymaster.ui.mycenter.activity.MyCouponActivity;
import com.example.farmingmasterymaster.ui.mycenter.activity.SetPaymentPasswordActivity;
import com.example.farmingmasterymaster.ui.mycenter.activity.VipActivity;
import com.example.farmingmasterymaster.utils.encrypt.SDMD5Util;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** VIP plans and their purchase: nothing here may make the user a member. */
public class VipTest extends AppTest {

    private int vip(String token) throws Exception {
        // Reads the vip field of the profile. Every test expects 0 here, meaning the user is not a
        // member.
        return call("/api/my/my", token, "{}").getAsJsonObject("data").get("vip").getAsInt();
    }

    /** Opens the plans, picks a primary plan and goes on to the purchase screen. */
    private BuyVipActivity choosePlan(int index) {
        VipActivity plans = start(VipActivity.class);
        // Both the primary and the senior lists must hold their two plans before a row is tapped.
        waitFor("plans", () -> rows(plans, R.id.rlv_primary_vip) == 2 && rows(plans, R.id.rlv_senior_vip) == 2);
        assertEquals("暂未开通会员", text(plans, R.id.tv_vip_time));
        ((RecyclerView) plans.findViewById(R.id.rlv_primary_vip)).getChildAt(index).performClick();
        click(plans, R.id.tv_sumbit);
        // The purchase screen is started from the exact intent the plan screen fired, so it
        // receives whatever extras the plan list put on that intent.
        return start(BuyVipActivity.class, started(BuyVipActivity.class));
    }

    private void setPayPassword(String phone, String token) throws Exception {
        call("/api/login/sendcode", null, "{\"phone\":\"" + phone + "\"}");
        String code = server.lastCode(phone);
        // The server receives the password as its MD5 hash, in both the password and the confirm
        // fields. The dialogs are later typed with the plain digits.
        String pass = SDMD5Util.getMd5Value("123456");
        JsonObject answer = call("/api/my/setPass", token, "{\"phone\":\"" + phone + "\",\"code\":\"" + code
                + "\",\"paycode\":\"" + pass + "\",\"paycodes\":\"" + pass + "\",\"key\":\""
                + SDMD5Util.getMd5Value("YOUR_SIGN_SALT" + code + phone) + "\"}");
        // The server's whole answer is used as the failure message, so a refused setup shows why
        // it failed.
        assertEquals(answer.toString(), 200, answer.get("code").getAsInt());
    }

    private void enterPassword(String money, String password) {
        // The dialog is matched by its password field, because other dialogs can also be the
        // latest one.
        waitFor("password dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.et_dialog_pay_password) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Checking the amount first ties this password step to the expected price.
        assertEquals(money, ((TextView) dialog.findViewById(R.id.tv_dialog_pay_password_money)).getText().toString());
        ((TextView) dialog.findViewById(R.id.et_dialog_pay_password)).setText(password);
        // No confirm button is pressed; the refusal waited for afterwards follows from setting the
        // text alone.
        settle(100);
    }

    @Test
    public void plansShowAndProviderPaymentsStayUnpaid() throws Exception {
        String token = loginAs("13900000520", "secret1");
        BuyVipActivity buy = choosePlan(0);
        assertEquals("初级会员-Vip月卡", text(buy, R.id.tv_title));
        click(buy, R.id.rl_alipay_title);
        click(buy, R.id.tv_sumbit);
        // The Alipay path answers with a failure toast and closes the purchase screen.
        waitFor("alipay answer", () -> "支付失败".equals(lastToast()));
        assertTrue(buy.isFinishing());

        BuyVipActivity wechat = choosePlan(0);
        click(wechat, R.id.rl_wechat_title);
        click(wechat, R.id.tv_sumbit);
        settle(500);
        // The WeChat path leaves the screen open instead.
        assertFalse(wechat.isFinishing());
        assertEquals(0, vip(token));
        VipActivity plans = start(VipActivity.class);
        waitFor("plans", () -> rows(plans, R.id.rlv_primary_vip) == 2);
        // Reopening the plans still shows no membership after both attempts.
        assertEquals("暂未开通会员", text(plans, R.id.tv_vip_time));
    }

    @Test
    public void balancePurchaseIsRefusedWithoutBalance() throws Exception {
        String token = loginAs("13900000521", "secret1");
        setPayPassword("13900000521", token);
        BuyVipActivity buy = choosePlan(0);
        click(buy, R.id.tv_sumbit);
        // The first primary plan costs 30, shown with the yuan sign.
        enterPassword("￥30", "123456");
        waitFor("refusal", () -> "余额不足".equals(lastToast()));
        assertTrue(buy.isFinishing());
        assertEquals(0, vip(token));
    }

    @Test
    public void wrongPayPasswordIsRefused() throws Exception {
        String token = loginAs("13900000522", "secret1");
        setPayPassword("13900000522", token);
        BuyVipActivity buy = choosePlan(0);
        click(buy, R.id.tv_sumbit);
        enterPassword("￥30", "654321");
        waitFor("refusal", () -> "支付密码错误".equals(lastToast()));
        // Unlike the balance refusal, a wrong password keeps the purchase screen open.
        assertFalse(buy.isFinishing());
        assertEquals(0, vip(token));
    }

    @Test
    public void couponTakesItsDeductionOffAPriceAtItsThreshold() throws Exception {
        String token = loginAs("13900000524", "secret1");
        setPayPassword("13900000524", token);
        // Receiving coupon 1 gives the account exactly one coupon, which is the only row in the
        // choosing list.
        call("/api/kf/receive", token, "{\"id\":\"1\"}");
        BuyVipActivity buy = choosePlan(1);
        // The second primary plan is priced at 298 before any coupon.
        assertEquals("298", text(buy, R.id.tv_real_price));
        click(buy, R.id.rl_coupon);
        Intent pick = started(MyCouponActivity.class);
        MyCouponActivity coupons = start(MyCouponActivity.class, pick);
        waitFor("coupon", () -> rows(coupons, R.id.recyclerView) == 1);
        ((RecyclerView) coupons.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        // The chooser's result is not delivered between activities here, so it is passed to the
        // purchase screen by hand with code 301.
        shadowOf(buy).receiveResult(pick, 301, shadowOf(coupons).getResultIntent());
        assertEquals("满100满减10", text(buy, R.id.tv_coupon));
        click(buy, R.id.tv_sumbit);
        // 298 minus the coupon's 10 gives 288, and the dialog shows it with two decimal places.
        enterPassword("￥288.00", "123456");
        waitFor("refusal", () -> "余额不足".equals(lastToast()));
        assertEquals(0, vip(token));
    }

    @Test
    public void balancePurchaseWithoutPayPasswordAsksToSetOne() throws Exception {
        loginAs("13900000523", "secret1");
        BuyVipActivity buy = choosePlan(0);
        click(buy, R.id.tv_sumbit);
        // Without a payment password, a balance purchase opens the set-password screen instead of
        // the password dialog.
        waitFor("password screen", () -> {
            Intent next = nextStarted();
            return next != null && next.getComponent().getClassName().equals(SetPaymentPasswordActivity.class.getName());
        });
    }
}
