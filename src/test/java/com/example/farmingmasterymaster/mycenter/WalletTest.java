/*
 * Exercises the wallet screens for fresh accounts with no money. It seeds server state through API
 * calls where a screen needs it, and reads results back both from the UI and from the profile API.
 * Screen results are passed on by hand with receiveResult, so the caller screen reacts as if the
 * launched screen had returned. It also holds static helpers, imported by the other tests in this
 * package, for reading labels, counting list rows, finding text on screen and asserting which
 * screen was launched next.
 */
package com.example.farmingmasterymaster.mycenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.farmingmasterymaster.AppTest;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.ui.mycenter.activity.AddBankActivity;
import com.example.farmingmasterymaster.ui.mycenter.activity.BankListActivity;
import com.example.farmingmasterymaster.ui.mycenter.activity.BindAlipayActivity;
import com.example.farmingmasterymaster.ui.mycenter.activity.BindWechatActivity;
import com.example.farmingmasterymaster.ui.mycenter.activity.MyWalletActivity;
import com.example.farmingmasterymaster.ui.mycenter.activity.MyWalletNewsActivity;
import com.example.farmingmasterymaster.ui.mycenter.activity.SetPaymentPasswordActivity;
import com.example.farmingmasterymaster.ui.mycenter.activity.WalletIncomeWithdrawActivity;
import com.example.farmingmasterymaster.ui.mycenter.activity.WalletRechargeActivity;
import com.example.farmingmasterymaster.ui.mycenter.activity.WalletRechargeRecordActivity;
import com.example.farmingmasterymaster.ui.mycenter.activity.WithdrawCashesActivity;
import com.example.farmingmasterymaster.ui.mycenter.activity.WithdrawCashesHistoryActivity;
import com.example.farmingmasterymaster.ui.mycenternew.activity.MyBalanceActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The wallet: balance and history, recharge, withdrawal, bank cards, bound accounts, payment password. */
public class WalletTest extends AppTest {

    static String text(Activity activity, int id) {
        // The view is cast without any check, so the id must name a TextView present in the
        // activity.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static int rows(Activity activity, int id) {
        // The list must already have an adapter set before its rows can be counted.
        RecyclerView list = activity.findViewById(id);
        // Counts adapter items rather than laid-out children, so rows that are off screen are
        // still counted.
        return list.getAdapter().getItemCount();
    }

    static boolean shows(Activity activity, String text) {
        // Searches every text under the window's decor view, so the text can be anywhere on the
        // screen.
        return texts(activity.getWindow().getDecorView()).contains(text);
    }

    /** Taps the right part of the screen's title bar. */
    static void rightClick(Activity activity, int titleBar) {
        ((ViewGroup) activity.findViewById(titleBar)).getChildAt(2).performClick();
        settle(100);
    }

    static Intent started(Class<?> type) {
        Intent next = nextStarted();
        assertTrue("expected " + type.getSimpleName() + " to start", next != null
                && next.getComponent().getClassName().equals(type.getName()));
        // The intent is returned so that the caller can start that screen itself with the same
        // extras.
        return next;
    }

    private JsonObject me(String token) throws Exception {
        return call("/api/my/my", token, "{}").getAsJsonObject("data");
    }

    @Test
    public void walletShowsBalanceTeamAndEmptyHistory() throws Exception {
        String token = loginAs("13900000510", "secret1");
        // The invite code from this call is what the second account registers with, which brings
        // the wallet's team count to 1.
        String code = call("/api/banner/fen", token, "{}").getAsJsonObject("data").get("yqm").getAsString();
        call("/api/login/sendcode", null, "{\"phone\":\"13900000511\"}");
        call("/api/login/register", null, "{\"phone\":\"13900000511\",\"pwd\":\"secret1\",\"pwds\":\"secret1\",\"code\":\""
                + server.lastCode("13900000511") + "\",\"mobile\":\"" + code + "\"}");

        MyWalletNewsActivity wallet = start(MyWalletNewsActivity.class);
        // The header loads asynchronously, so the test waits on the team label before reading the
        // money fields.
        waitFor("wallet header", () -> text(wallet, R.id.tv_my_wallet_team).equals("我的团队(1)"));
        assertEquals("0", text(wallet, R.id.tv_over_money));
        assertEquals("0", text(wallet, R.id.tv_total_money));
        assertTrue(shows(wallet, "暂无数据"));

        click(wallet, R.id.ll_balance);
        Intent balanceIntent = started(MyBalanceActivity.class);
        // The balance is passed to the balance screen as a string extra, here 0.
        assertEquals("0", balanceIntent.getStringExtra("money"));
        MyBalanceActivity balance = start(MyBalanceActivity.class, balanceIntent);
        assertEquals("0", text(balance, R.id.tv_total_coin));
        waitFor("empty income page", () -> shows(balance, "暂无数据"));
        assertEquals(0, rows(balance, R.id.recyclerView));

        MyWalletActivity old = start(MyWalletActivity.class);
        // The older wallet screen shows the same team count as a bare number.
        waitFor("team count", () -> text(old, R.id.tv_total_person_numb).equals("1"));
    }

    @Test
    public void walletHistoryShowsErrorPageWhenRequestFails() throws Exception {
        loginAs("13900000519", "secret1");
        MyWalletNewsActivity wallet = start(MyWalletNewsActivity.class);
        waitFor("empty history", () -> shows(wallet, "暂无数据"));
        server.stop();
        // Stopping the server after the first load makes the refresh request fail. Dragging the
        // refresh layout is what sends that request.
        drag(wallet.findViewById(R.id.smartRefresh), 10, 60, 400, 1000, 1000);
        waitFor("error page", () -> shows(wallet, "加载失败，点击重试"));
    }

    @Test
    public void rechargeIsRecordedButStaysUnpaid() throws Exception {
        String token = loginAs("13900000512", "secret1");
        WalletRechargeActivity recharge = start(WalletRechargeActivity.class);
        type(recharge, R.id.et_input, "50");
        click(recharge, R.id.rl_alipay);
        click(recharge, R.id.tv_sumbit);
        // The Alipay recharge ends with a failure toast and closes the screen, while the WeChat
        // recharge below leaves it open.
        waitFor("alipay answer", () -> "支付失败".equals(lastToast()));
        assertTrue(recharge.isFinishing());

        WalletRechargeActivity again = start(WalletRechargeActivity.class);
        type(again, R.id.et_input, "20");
        click(again, R.id.rl_wechat);
        click(again, R.id.tv_sumbit);
        settle(500);
        assertFalse(again.isFinishing());

        WalletRechargeRecordActivity record = start(WalletRechargeRecordActivity.class);
        // Both attempts are recorded as orders even though neither was paid, so the record lists
        // two rows and the profile's money stays 0.
        waitFor("two orders", () -> rows(record, R.id.recyclerView) == 2);
        assertTrue(shows(record, "支付宝充值") && shows(record, "50") && shows(record, "微信充值"));
        assertEquals("0", me(token).get("money").getAsString());
    }

    @Test
    public void withdrawalWithZeroBalanceIsRefused() throws Exception {
        String token = loginAs("13900000513", "secret1");
        // An Alipay account is bound through the API first, so the withdrawal form shows it
        // already filled in.
        call("/api/tx/adds", token, "{\"name\":\"张三\",\"car\":\"zs@example.com\"}");
        WithdrawCashesActivity withdraw = start(WithdrawCashesActivity.class);
        waitFor("bound alipay", () -> text(withdraw, R.id.et_alipay).equals("zs@example.com"));
        assertEquals("0", text(withdraw, R.id.tv_total_money));
        click(withdraw, R.id.rl_alipay_title);
        type(withdraw, R.id.et_money, "20");
        click(withdraw, R.id.btn_sumbit);
        // The same toast appears in the next test with no network at all, so this refusal does not
        // depend on a server answer.
        assertEquals("没有要提取的现金,继续努力", lastToast());

        rightClick(withdraw, R.id.tb_withdraw_cash_title);
        started(WithdrawCashesHistoryActivity.class);
        WithdrawCashesHistoryActivity history = start(WithdrawCashesHistoryActivity.class);
        waitFor("empty history", () -> shows(history, "暂无数据"));

        WalletIncomeWithdrawActivity income = start(WalletIncomeWithdrawActivity.class);
        // The income screen offers four preset amounts.
        waitFor("amount options", () -> rows(income, R.id.rlv_cash) == 4);
        type(income, R.id.et_money_num, "10");
        click(income, R.id.tv_sumbit_post);
        // Moving income to the balance is refused by the server, and the screen stays open.
        waitFor("refusal", () -> "收益提现到余额失败收益余额不足".equals(lastToast()));
        assertFalse(income.isFinishing());
        assertEquals("0", me(token).get("money").getAsString());
    }

    @Test
    public void withdrawalWithoutLoadedBalanceIsRefused() throws Exception {
        loginAs("13900000517", "secret1");
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        WithdrawCashesActivity withdraw = start(WithdrawCashesActivity.class);
        click(withdraw, R.id.rl_alipay_title);
        type(withdraw, R.id.et_alipay, "zs@example.com");
        type(withdraw, R.id.et_money, "20");
        click(withdraw, R.id.btn_sumbit);
        assertEquals("没有要提取的现金,继续努力", lastToast());
    }

    @Test
    public void bankCardIsAddedAndChosen() throws Exception {
        loginAs("13900000514", "secret1");
        BankListActivity list = start(BankListActivity.class);
        waitFor("empty list", () -> shows(list, "暂无数据"));
        click(list, R.id.rl_add_bank_card);
        Intent add = started(AddBankActivity.class);

        AddBankActivity form = start(AddBankActivity.class, add);
        type(form, R.id.et_name, "张三");
        type(form, R.id.et_bank, "农业银行");
        type(form, R.id.et_bank_card, "6228481234567890");
        click(form, R.id.btn_sumbit);
        // The form closes itself once the card is added.
        waitFor("card added", form::isFinishing);
        assertEquals("添加银行卡成功", lastToast());
        // The add form finishes with result 171, which is then replayed to the list so it reloads.
        assertEquals(171, shadowOf(form).getResultCode());

        shadowOf(list).receiveResult(add, 171, new Intent());
        // The list masks the card number and keeps the first and last four digits:
        // 6228481234567890 shows as 6228 **** **** 7890.
        waitFor("card listed", () -> shows(list, "6228 **** **** 7890"));
        assertTrue(shows(list, "农业银行"));
        RecyclerView cards = list.findViewById(R.id.recyclerView);
        cards.getChildAt(0).performClick();
        // Choosing a card finishes the list with result 159, the code a caller would receive.
        assertEquals(159, shadowOf(list).getResultCode());
        assertTrue(list.isFinishing());
    }

    @Test
    public void paymentAccountsAreBound() throws Exception {
        String token = loginAs("13900000515", "secret1");
        BindAlipayActivity bind = start(BindAlipayActivity.class);
        type(bind, R.id.et_name, "李四");
        click(bind, R.id.btn_sumbit);
        // A name alone is not enough; the account field is checked next.
        assertEquals("请填写您的支付宝账号", lastToast());
        type(bind, R.id.et_bank_card, "ls@example.com");
        click(bind, R.id.btn_sumbit);
        waitFor("bound", bind::isFinishing);
        assertEquals(160, shadowOf(bind).getResultCode());
        // After binding, the server's account data holds the same Alipay account under zfb.
        assertEquals("ls@example.com", call("/api/tx/index", token, "{}").getAsJsonObject("data").get("zfb").getAsString());

        WithdrawCashesActivity withdraw = start(WithdrawCashesActivity.class);
        waitFor("account shown", () -> text(withdraw, R.id.et_alipay).equals("ls@example.com"));
        assertEquals(View.GONE, withdraw.findViewById(R.id.iv_wechat_del).getVisibility());
        click(withdraw, R.id.et_wechat);
        // With no WeChat account bound, its delete icon is hidden and tapping the field shows a
        // failure toast. The server's wx field is asserted below to equal the empty string.
        assertEquals("失败", lastToast());
        assertEquals("", call("/api/tx/index", token, "{}").getAsJsonObject("data").get("wx").getAsString());
        start(BindWechatActivity.class);

        BindAlipayActivity again = start(BindAlipayActivity.class);
        // Reopening the Alipay form fills in both the saved account and the saved name.
        waitFor("form filled", () -> text(again, R.id.et_bank_card).equals("ls@example.com"));
        assertEquals("李四", text(again, R.id.et_name));
    }

    @Test
    public void paymentPasswordIsSetWithTheSmsCode() throws Exception {
        String token = loginAs("13900000516", "secret1");
        SetPaymentPasswordActivity set = start(SetPaymentPasswordActivity.class);
        type(set, R.id.et_phone, "13900000516");
        click(set, R.id.tv_send_vertify_code);
        waitFor("code sent", () -> "发送验证码成功".equals(lastToast()));
        Thread.sleep(850);
        type(set, R.id.et_vertify_code, server.lastCode("13900000516"));
        type(set, R.id.et_password, "123456");
        type(set, R.id.et_second_password, "123457");
        click(set, R.id.tv_sumbit);
        // Two different entries are refused locally with a mismatch toast before anything is sent.
        assertEquals("前后支付密码不一致", lastToast());
        Thread.sleep(850);
        type(set, R.id.et_second_password, "123456");
        click(set, R.id.tv_sumbit);
        waitFor("password set", set::isFinishing);
        // Once the password is set, the check call answers "1".
        assertEquals("1", call("/api/my/check", token, "{}").get("data").getAsString());
    }
}
