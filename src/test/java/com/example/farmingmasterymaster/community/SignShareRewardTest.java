/*
 * Drives the sign-in, points rules, invite, share and tip screens under Robolectric, and checks
 * each screen against what the test server returns through call. Each test logs in with its own
 * phone number, so one test's points, posts or payment password cannot show up in another. The
 * sign and tip tests read labels and toasts after the server has answered. The share tests open a
 * bottom sheet and tap its rows by position. Toast counts are taken just before a tap, so only the
 * toasts that tap caused are counted.
 */
package com.example.farmingmasterymaster.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.ui.main.activity.IntroductionToIntegralActivity;
import com.example.farmingmasterymaster.ui.main.activity.ShareActivity;
import com.example.farmingmasterymaster.ui.main.activity.SignActivity;
import com.example.farmingmasterymaster.ui.mainnew.activity.InviteFriendFaceToFaceActivity;
import com.example.farmingmasterymaster.ui.mainnew.activity.RewardActivity;
import com.example.farmingmasterymaster.ui.mainnew.activity.ShareNewActivity;
import com.example.farmingmasterymaster.ui.mycenter.activity.SetPaymentPasswordActivity;
import com.example.farmingmasterymaster.utils.encrypt.SDMD5Util;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Daily sign-in and points, sharing and inviting, and tipping an author. */
public class SignShareRewardTest extends CommunityTest {

    /**
     * The view found by id is cast to TextView, so an id absent from the screen fails with a
     * NullPointerException. toString lets callers compare the text with equals.
     */
    private static String text(SignActivity sign, int id) {
        return ((TextView) sign.findViewById(id)).getText().toString();
    }

    @Test
    public void signingInOncePerDayAddsPointsAndShowsTheStreak() throws Exception {
        String token = loginAs("13900000161", "secret1");
        SignActivity sign = start(SignActivity.class);
        // Waits for the unsigned label with its 5-point offer, so the click below happens only
        // after the sign info has loaded from the server.
        waitFor("sign info", () -> text(sign, R.id.tv_sign).equals("立即签到\n领取5积分"));
        click(sign, R.id.tv_sign);
        waitFor("signed", () -> text(sign, R.id.tv_sign).equals("已签到"));
        assertEquals("已连续签到1天", text(sign, R.id.tv_sign_daysnum));
        // The server's points balance, read from the subjoin field, must be 5 after the first
        // sign, matching the offer on the label.
        assertEquals(5, call("/api/my/jf", token, "{}").get("subjoin").getAsInt());

        // A second tap on the same day must be refused with a toast and leave the balance at 5, so
        // a sign counts once per day.
        click(sign, R.id.tv_sign);
        waitFor("refused", () -> "今天已签到".equals(lastToast()));
        assertEquals(5, call("/api/my/jf", token, "{}").get("subjoin").getAsInt());
    }

    @Test
    public void postingTodayMarksTheDailyTaskDone() throws Exception {
        String token = loginAs("13900000162", "secret1");
        // The post is published through the API before the sign screen opens, so the daily post
        // task already reads as done when the task list loads.
        publish(token, "今日任务帖", 1);
        SignActivity sign = start(SignActivity.class);
        waitFor("tasks", () -> text(sign, R.id.tv_post_forum).equals("已完成"));
        assertEquals("点击看帖", text(sign, R.id.tv_reply_forum));
        // The forum row must start the forum news screen, whose class name is compared as a
        // string.
        click(sign, R.id.cl_forum);
        assertEquals("com.example.farmingmasterymaster.ui.mainnew.activity.ForumNewsActivity",
                nextStarted().getComponent().getClassName());
    }

    @Test
    public void pointsRulesAreShown() throws Exception {
        loginAs("13900000163", "secret1");
        IntroductionToIntegralActivity rules = start(IntroductionToIntegralActivity.class);
        WebView web = rules.findViewById(R.id.web_content);
        // The rules are loaded into the WebView with loadDataWithBaseURL, and the shadow records
        // that call once it has happened.
        waitFor("rules", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("签到"));
    }

    @Test
    public void invitePageShowsTheCodeAndSharingReportsTheMissingClient() throws Exception {
        String token = loginAs("13900000164", "secret1");
        // The invite code is read from the server first, so the label check below does not depend
        // on a fixed code.
        String code = call("/api/banner/fen", token, "{}").getAsJsonObject("data").get("yqm").getAsString();
        ShareNewActivity share = start(ShareNewActivity.class);
        waitFor("invite", () -> ((TextView) share.findViewById(R.id.tv_my_invite_code)).getText().toString().equals("我的邀请码：" + code));
        assertEquals("35.00元", ((TextView) share.findViewById(R.id.tv_total_money_reward)).getText().toString());
        // Copy must put the bare code on the clipboard, without the label's prefix.
        click(share, R.id.tv_copy);
        ClipboardManager clip = (ClipboardManager) share.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clip.getText().toString());

        // Entry 0 is expected to end in exactly one toast, which reports that its client app
        // cannot be used on this device.
        int toasts = ShadowToast.shownToastCount();
        tapShareEntry(share, 0);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());

        // Entry 1 starts the face-to-face invite screen instead of sharing; that screen is then
        // started with the same intent so its text can be checked.
        tapShareEntry(share, 1);
        Intent face = nextStarted();
        assertEquals(InviteFriendFaceToFaceActivity.class.getName(), face.getComponent().getClassName());
        InviteFriendFaceToFaceActivity invite = start(InviteFriendFaceToFaceActivity.class, face);
        assertTrue(texts(invite.findViewById(android.R.id.content)).toString().contains("邀请好友注册并开通会员"));
    }

    /** Opens the share sheet and taps one of its entries (0 WeChat, 1 face to face, 2 QQ, 3 copy link). */
    private static void tapShareEntry(ShareNewActivity share, int position) {
        // The sheet is reopened on every call, and the latest dialog is taken as the sheet, so the
        // rows come from the sheet just shown. The settle lets the tap's work run before the
        // caller checks toasts or started intents.
        click(share, R.id.iv_share);
        RecyclerView entries = ShadowDialog.getLatestDialog().findViewById(R.id.rlv_share);
        row(entries, position).performClick();
        settle(200);
    }

    @Test
    public void sharingTheInviteCardReportsTheShareError() throws Exception {
        loginAs("13900000167", "secret1");
        // Storage and camera permissions are granted up front, so the card share runs without a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        // The title bar's third child is tapped as the share button, so this index depends on the
        // title bar's layout.
        ShareActivity share = start(ShareActivity.class);
        ((android.view.ViewGroup) share.findViewById(R.id.tb_share_title)).getChildAt(2).performClick();
        settle(100);
        // The card's sheet uses a different list id from the invite sheet. Row 2 is the entry
        // whose share error is expected.
        RecyclerView entries = ShadowDialog.getLatestDialog().findViewById(R.id.rlv_share_dialog);
        int toasts = ShadowToast.shownToastCount();
        row(entries, 2).performClick();
        // Waits for exactly one more toast than before the tap.
        waitFor("share error shown", () -> ShadowToast.shownToastCount() == toasts + 1);
    }

    @Test
    public void tipWithoutBalanceIsRefusedAndProvidersLeaveItUnpaid() throws Exception {
        // The author is a separate account, so the final balance check reads the money of someone
        // other than the payer.
        String author = otherUser("13900000165");
        String fid = publish(author, "值得打赏的帖子", 1);
        String token = loginAs("13900000166", "secret1");
        // The post id, type "1" and the author name are passed as extras built by with.
        RewardActivity reward = start(RewardActivity.class, with(RewardActivity.class, "id", fid, "type", "1", "name", "作者"));
        // Submitting before an amount is picked or typed must be refused before any pay dialog
        // opens.
        click(reward, R.id.tv_submit);
        assertEquals("请选择或者填写打赏金额", lastToast());

        // With an amount chosen but no payment password set, paying from balance must send the
        // user to the set-password screen.
        click(reward, R.id.ll_price2);
        click(reward, R.id.tv_submit);
        tapDialog(R.id.tv_dialog_pay_balance);
        assertEquals(SetPaymentPasswordActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Sets the payment password over the API. A type-4 SMS code is sent, then posted with the
        // MD5 of the password twice and a key, which is the MD5 of the salt string, the code and
        // the phone joined in that order.
        call("/api/login/sendcode", null, "{\"phone\":\"13900000166\",\"type\":4}");
        String sms = server.lastCode("13900000166");
        String pay = SDMD5Util.getMd5Value("123456");
        call("/api/my/setPass", token, "{\"phone\":\"13900000166\",\"code\":\"" + sms + "\",\"key\":\""
                + SDMD5Util.getMd5Value("YOUR_SIGN_SALT" + sms + "13900000166") + "\",\"paycode\":\"" + pay + "\",\"paycodes\":\"" + pay + "\"}");
        // A fresh tip screen is opened, now without the name extra, because the account has a
        // payment password.
        reward = start(RewardActivity.class, with(RewardActivity.class, "id", fid, "type", "1"));
        click(reward, R.id.ll_price2);
        click(reward, R.id.tv_submit);
        tapDialog(R.id.tv_dialog_pay_balance);
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.et_dialog_pay_password)).setText("123456");
        // After the password is typed, the test waits for a toast that mentions balance, since the
        // new account has no money.
        waitFor("refused", () -> lastToast() != null && lastToast().contains("余额"));

        // The two third-party payments are tried next. The wechat one gets only a fixed pause,
        // while the alipay one is waited on until its failure toast.
        click(reward, R.id.tv_submit);
        tapDialog(R.id.tv_dialog_pay_wechat);
        settle(500);
        click(reward, R.id.tv_submit);
        tapDialog(R.id.tv_dialog_pay_alipay);
        waitFor("alipay answered", () -> "支付失败".equals(lastToast()));
        // Whatever the providers answered, the author's total must stay 0.
        assertEquals(0, call("/api/my/money", author, "{}").getAsJsonObject("data").get("total").getAsInt());
    }
}
