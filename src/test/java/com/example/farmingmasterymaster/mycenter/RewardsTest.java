/*
 * Checks the rewards screens by first creating server records through direct API calls and then
 * opening the screens that list them. Coins come from an asker adopting an expert's reply; points
 * come from posting a question. The team comes from registering a second account that names the
 * first one's phone, and coupons come from the home screen's offer dialog. Totals, row counts and
 * texts are read with the static helpers imported from WalletTest.
 */
package com.example.farmingmasterymaster.mycenter;

import static com.example.farmingmasterymaster.mycenter.WalletTest.rightClick;
import static com.example.farmingmasterymaster.mycenter.WalletTest.rows;
import static com.example.farmingmasterymaster.mycenter.WalletTest.shows;
import static com.example.farmingmasterymaster.mycenter.WalletTest.started;
import static com.example.farmingmasterymaster.mycenter.WalletTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.farmingmasterymaster.AppTest;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.MyCouponBean;
import com.example.farmingmasterymaster.ui.home.MainActivity;
import com.example.farmingmasterymaster.ui.mycenter.activity.MyCoinActivity;
import com.example.farmingmasterymaster.ui.mycenter.activity.MyCouponActivity;
import com.example.farmingmasterymaster.ui.mycenter.activity.MyStoreActivity;
import com.example.farmingmasterymaster.ui.mycenter.activity.MyTeamActivity;
import com.example.farmingmasterymaster.ui.mycenter.activity.WalletCoinRulesDescActivity;
import com.example.farmingmasterymaster.ui.mycenternew.activity.ServiceListActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Coins, coupons, points, the team and the service contacts. */
public class RewardsTest extends AppTest {

    @Test
    public void adoptedAnswerEarnsCoinsAndRulesShow() throws Exception {
        String asker = loginAs("13900000530", "secret1");
        // The expert signs in last, and the coin screen below shows the adopted-answer reward, so
        // it reflects the expert's account.
        String expert = loginAs("13900000531", "secret1");
        String eid = call("/api/essay/issue", asker, "{\"title\":\"牛不吃草怎么办\",\"status\":2}").get("data").getAsString();
        call("/api/essay/ping", expert, "{\"eid\":" + eid + ",\"title\":\"先查体温\"}");
        // Adopting the reply is what awards the coins; without this call the coin list would stay
        // empty.
        call("/api/essay/give", asker, "{\"eid\":" + eid + ",\"eqid\":1}");

        MyCoinActivity coins = start(MyCoinActivity.class);
        waitFor("coin record", () -> rows(coins, R.id.recyclerView) == 1);
        // One adoption is worth 10 coins, so both the total and the single row read 10.
        assertEquals("10", text(coins, R.id.tv_total_coin));
        assertTrue(shows(coins, "采纳问答获得") && shows(coins, "10牛币"));
        ((TabLayout) coins.findViewById(R.id.tab)).getTabAt(1).select();
        // The second tab holds no records for this account.
        assertTrue(shows(coins, "暂无数据"));

        // The right part of the title bar launches the rules screen. started only checks that
        // launch, so the rules screen is then started directly.
        rightClick(coins, R.id.tb_my_coin);
        started(WalletCoinRulesDescActivity.class);
        WalletCoinRulesDescActivity rules = start(WalletCoinRulesDescActivity.class);
        WebView web = rules.findViewById(R.id.web_view);
        // The rules are loaded into the WebView as HTML data, so the check reads the last data the
        // shadow recorded rather than on-screen text.
        waitFor("rules", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("回答问题被采纳"));
    }

    @Test
    public void homeOffersCouponsThatTheCouponListThenHolds() throws Exception {
        loginAs("13900000532", "secret1");
        start(MainActivity.class);
        // The offer dialog is recognised by its take button, because another dialog could be the
        // latest one while the home screen loads.
        waitFor("coupon dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_get) != null);
        Dialog offer = ShadowDialog.getLatestDialog();
        // Two coupons are offered, and the list opened below later holds the same two.
        assertEquals(2, ((RecyclerView) offer.findViewById(R.id.rl_dilaog_coupon)).getAdapter().getItemCount());
        offer.findViewById(R.id.tv_get).performClick();
        waitFor("coupons taken", () -> "获取优惠券成功".equals(lastToast()));

        // With a type extra of "1", tapping a row ends the screen with result code 301 and the
        // coupon parcelled under "data", as checked below.
        Intent choose = new Intent(RuntimeEnvironment.getApplication(), MyCouponActivity.class).putExtra("type", "1");
        MyCouponActivity coupons = start(MyCouponActivity.class, choose);
        waitFor("coupons", () -> rows(coupons, R.id.recyclerView) == 2);
        assertTrue(shows(coupons, "满100满减") && shows(coupons, "10") && shows(coupons, "去使用"));
        ((RecyclerView) coupons.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        assertEquals(301, shadowOf(coupons).getResultCode());
        MyCouponBean chosen = shadowOf(coupons).getResultIntent().getParcelableExtra("data");
        // The row order is not fixed by this test, so either offered price is accepted.
        assertTrue(chosen.getPrice().equals("10") || chosen.getPrice().equals("30"));
    }

    @Test
    public void pointsListShowsWhatTheUserEarned() throws Exception {
        String token = loginAs("13900000533", "secret1");
        // Posting one question earns 3 points, which gives a single row and a total of 3.
        call("/api/essay/issue", token, "{\"title\":\"羊咳嗽\",\"status\":2}");
        MyStoreActivity store = start(MyStoreActivity.class);
        waitFor("points record", () -> rows(store, R.id.recyclerView) == 1);
        assertEquals("3", text(store, R.id.tv_my_store_total_store));
        assertTrue(shows(store, "发问题所获积分") && shows(store, "+3积分"));
    }

    @Test
    public void teamListsInvitedFriends() throws Exception {
        String token = loginAs("13900000534", "secret1");
        call("/api/login/sendcode", null, "{\"phone\":\"13900000535\"}");
        // The new account puts the first account's phone in the mobile field, which places it in
        // that account's team.
        call("/api/login/register", null, "{\"phone\":\"13900000535\",\"pwd\":\"secret1\",\"pwds\":\"secret1\",\"code\":\""
                + server.lastCode("13900000535") + "\",\"mobile\":\"13900000534\"}");
        MyTeamActivity team = start(MyTeamActivity.class);
        waitFor("friend", () -> rows(team, R.id.recyclerView) == 1);
        // The listed name ends with the last four digits of the new phone number.
        assertTrue(shows(team, "用户0535"));
        ((TabLayout) team.findViewById(R.id.tab)).getTabAt(1).select();
        // The second tab of the team screen shows the empty text for this account.
        waitFor("no member friends", () -> shows(team, "暂无数据"));
    }

    @Test
    public void serviceContactsShowAndCopy() throws Exception {
        loginAs("13900000536", "secret1");
        ServiceListActivity service = start(ServiceListActivity.class);
        waitFor("contacts", () -> rows(service, R.id.rlv_service) == 2);
        assertTrue(shows(service, "客服微信") && shows(service, "farm_service01"));
        RecyclerView list = service.findViewById(R.id.rlv_service);
        // Copying the first contact puts its value on the system clipboard and shows a
        // confirmation toast. Both are read back below.
        list.getChildAt(0).findViewById(R.id.tv_service_copy).performClick();
        assertEquals("文本已复制，快去粘贴吧~", lastToast());
        ClipboardManager clip = (ClipboardManager) service.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("farm_service01", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
