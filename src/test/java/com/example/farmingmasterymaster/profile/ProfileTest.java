/*
 * Robolectric tests for editing the profile: avatar, nickname, phone, password and real-name
 * verification, checked on screen and then against /api/my/my. SMS codes are read from the test
 * server with server.lastCode and typed in. Three static helpers support picture picking and are
 * shared with CenterPagesTest: grantPictures clears permission state, pause resets the double-tap
 * guards, and pick answers the gallery intent. A test calls grantPictures and pause before the tap
 * that opens the gallery, and pick after it. chooseInDialog taps a row and the confirm button of
 * the newest dialog.
 */
package com.example.farmingmasterymaster.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.example.farmingmasterymaster.AppTest;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.ui.home.MainActivity;
import com.example.farmingmasterymaster.ui.loginnew.activity.LoginNewActivity;
import com.example.farmingmasterymaster.ui.mycenter.activity.PersonInfoActivity;
import com.example.farmingmasterymaster.ui.mycenter.activity.PersonInfoChangeContractActivity;
import com.example.farmingmasterymaster.ui.mycenter.activity.PersonInfoChangeNicknameActivity;
import com.example.farmingmasterymaster.ui.mycenter.activity.PersonInfoChnagePwdActivity;
import com.example.farmingmasterymaster.ui.mycenter.activity.RealNameAuthenticationActivity;
import com.example.farmingmasterymaster.ui.mycenter.activity.RealNameAuthenticationResultActivity;
import com.example.farmingmasterymaster.utils.ClickUtils;
import com.google.gson.JsonObject;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.permissionx.guolindev.request.PermissionBuilder;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

/** The profile: avatar, nickname, phone and password. */
public class ProfileTest extends AppTest {
    /**
     * Logged-in account for these tests; the phone-change test moves it to a different number.
     */
    private static final String PHONE = "13900000201";

    private JsonObject me(String token) throws Exception {
        // Returns the data object of the current user's profile as the server holds it.
        return call("/api/my/my", token, "{}").getAsJsonObject("data");
    }

    /** Lets time pass for the double-tap guards of the app and the picture picker, as a user pauses. */
    static void pause() throws Exception {
        // Zeroing the last tap time makes the next tap look long after the previous one.
        // DoubleUtils keeps its value in a private static field, so reflection is needed, with
        // null as the target.
        ClickUtils.lastClickTime = 0;
        java.lang.reflect.Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
    }

    /** Answers the gallery the screen opened with one picked picture, as the picker does. */
    static void pick(Activity activity) throws Exception {
        // receiveResult must get the exact intent the screen started, so the result reaches that
        // activity's onActivityResult with the matching request code.
        Intent opened = nextStarted();
        assertTrue("gallery opened", opened != null);
        File file = File.createTempFile("pick", ".png");
        file.deleteOnExit();
        // The bytes are the first four of the PNG signature, enough for the file to exist with
        // content under a .png name.
        Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        LocalMedia media = new LocalMedia();
        // Path, real path and cut path all point at the same file, so any of them the screen reads
        // leads to it.
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        media.setCutPath(file.getPath());
        ArrayList<LocalMedia> list = new ArrayList<>();
        list.add(media);
        // The picked list is delivered under the extra key the picker uses for its result.
        shadowOf(activity).receiveResult(opened, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("extra_result_media", list));
    }

    /**
     * Grants what the picture picker asks for. A request another test's screen left unanswered
     * would hold PermissionX's one-flow-at-a-time flag, which a new process starts without.
     */
    static void grantPictures() throws Exception {
        // Grants storage and camera up front so the picker asks for nothing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // inRequestFlow is a private static field of PermissionBuilder, so it is set through
        // reflection with a null target.
        java.lang.reflect.Field flow = PermissionBuilder.class.getDeclaredField("inRequestFlow");
        flow.setAccessible(true);
        flow.setBoolean(null, false);
    }

    @Test
    public void avatarUploadReplacesThePicture() throws Exception {
        String token = loginAs(PHONE, "secret1");
        grantPictures();
        pause();
        PersonInfoActivity info = start(PersonInfoActivity.class);
        // The phone number appearing shows that the profile has loaded before the avatar is
        // tapped.
        waitFor("profile", () -> texts(info.getWindow().getDecorView()).contains(PHONE));
        click(info, R.id.iv_user_avaral);
        pick(info);
        waitFor("avatar saved", () -> "更新头像成功".equals(lastToast()));
        // The stored avatar address must point into the server's uploads.
        assertTrue(me(token).get("pic").getAsString().contains("/uploads/"));
    }

    @Test
    public void nicknameChangeShowsOnTheProfile() throws Exception {
        String token = loginAs(PHONE, "secret1");
        PersonInfoActivity info = start(PersonInfoActivity.class);
        click(info, R.id.rl_nickname);
        // The profile screen starts the editor; the test starts it from that same intent to type
        // into it.
        Intent next = nextStarted();
        PersonInfoChangeNicknameActivity edit = start(PersonInfoChangeNicknameActivity.class, next);
        type(edit, R.id.et_nickname, "牧场老王");
        click(edit, R.id.btn_save);
        // Waits on the profile screen, not the editor, since the new name must show there after
        // saving.
        waitFor("profile reloaded", () -> texts(info.getWindow().getDecorView()).contains("牧场老王"));
        assertTrue(edit.isFinishing());
        assertEquals("牧场老王", me(token).get("name").getAsString());
    }

    @Test
    public void phoneChangeNeedsTheSmsCode() throws Exception {
        String token = loginAs(PHONE, "secret1");
        PersonInfoChangeContractActivity edit = start(PersonInfoChangeContractActivity.class);
        type(edit, R.id.et_phone, "13900000202");
        click(edit, R.id.tv_send_vertify_code);
        // The code request is confirmed on the server side, not by a toast.
        waitFor("code sent", () -> server.lastCode("13900000202") != null);
        // A code of "0" is expected to be wrong and refused.
        type(edit, R.id.et_vertify_code, "0");
        click(edit, R.id.tv_sumbit);
        waitFor("wrong code refused", () -> "验证码错误".equals(lastToast()));

        // Retries with the real code the server recorded for the new number.
        type(edit, R.id.et_vertify_code, server.lastCode("13900000202"));
        click(edit, R.id.tv_sumbit);
        waitFor("phone changed", () -> edit.isFinishing());
        assertEquals("13900000202", me(token).get("phone").getAsString());
    }

    @Test
    public void passwordChangeSendsBackToLogin() throws Exception {
        loginAs(PHONE, "secret1");
        PersonInfoChnagePwdActivity edit = start(PersonInfoChnagePwdActivity.class);
        type(edit, R.id.et_phone, PHONE);
        click(edit, R.id.tv_send_vertify_code);
        waitFor("code sent", () -> "发送验证码成功".equals(lastToast()));
        // The send and submit buttons share the app's double-tap guard, so it is reset before the
        // next tap.
        pause();
        type(edit, R.id.et_vertify_code, server.lastCode(PHONE));
        type(edit, R.id.et_password, "newpass1");
        type(edit, R.id.et_second_password, "newpass2");
        click(edit, R.id.tv_sumbit);
        // Mismatched passwords are refused on the screen with no request, so the toast is there at
        // once.
        assertEquals("前后密码不一致", lastToast());
        pause();
        type(edit, R.id.et_second_password, "newpass1");
        click(edit, R.id.tv_sumbit);
        // Polls started intents until the login screen has been opened.
        waitFor("login opened", () -> {
            Intent next = nextStarted();
            return next != null && next.getComponent().getClassName().equals(LoginNewActivity.class.getName());
        });
        // The new password must work for a fresh login.
        assertEquals(200, call("/api/login/login", null,
                "{\"phone\":\"" + PHONE + "\",\"pwd\":\"newpass1\"}").get("code").getAsInt());
    }

    /** Taps a row of the list in the dialog on top. */
    static void chooseInDialog(int list, int row, int confirm) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView rows = dialog.findViewById(list);
        // Lets the dialog's list lay out so that the row has a view holder.
        settle(100);
        rows.findViewHolderForAdapterPosition(row).itemView.performClick();
        dialog.findViewById(confirm).performClick();
        settle(100);
    }

    @Test
    public void realNameRequestWaitsForReview() throws Exception {
        loginAs(PHONE, "secret1");
        grantPictures();
        RealNameAuthenticationActivity form = start(RealNameAuthenticationActivity.class);
        // Each empty required part is refused with its own toast: first the type, and later the ID
        // card pictures.
        click(form, R.id.btn_sumbit);
        assertEquals("请选择认证的类型", lastToast());
        click(form, R.id.tv_add_offer_region);
        // Picks the first verification type in the dialog and confirms it.
        chooseInDialog(R.id.rlv_supply_type, 0, R.id.tv_finish);
        type(form, R.id.et_name_card, "王大牛");
        type(form, R.id.et_phone, PHONE);
        type(form, R.id.et_id_card, "11010119900307123X");
        type(form, R.id.et_region, "河北省保定市");
        click(form, R.id.btn_sumbit);
        assertEquals("请上传身份证正面图片", lastToast());
        pause();
        click(form, R.id.iv_idcards_front);
        pick(form);
        // A dialog shows while each picture uploads, and it is closed once the upload returns.
        waitFor("front uploaded", () -> !ShadowDialog.getLatestDialog().isShowing());
        pause();
        click(form, R.id.iv_idcards_back);
        pick(form);
        waitFor("back uploaded", () -> !ShadowDialog.getLatestDialog().isShowing());
        click(form, R.id.btn_sumbit);
        // On success, the form finishes and opens the result screen.
        waitFor("result opened", () -> form.isFinishing());
        Intent next = nextStarted();
        assertEquals(RealNameAuthenticationResultActivity.class.getName(), next.getComponent().getClassName());

        RealNameAuthenticationResultActivity result = start(RealNameAuthenticationResultActivity.class, next);
        waitFor("request shown", () -> texts(result.getWindow().getDecorView()).contains("正在审核中"));
        // The result screen shows what was submitted, together with the pending state and the type
        // chosen.
        assertTrue(texts(result.getWindow().getDecorView()).containsAll(java.util.Arrays.asList(
                "王大牛", "11010119900307123X", "河北省保定市", "个人实名认证")));
    }

    @Test
    public void pendingVerificationOpensTheResultFromTheTab() throws Exception {
        String token = loginAs(PHONE, "secret1");
        // Submits verification straight through the API, so the account is pending before the tab
        // is opened.
        call("/api/my/real", token, "{\"type\":1,\"name\":\"王大牛\",\"phone\":\"" + PHONE + "\"}");
        MainActivity main = start(MainActivity.class);
        click(main, R.id.rbt_collage_mycenter);
        waitFor("state", () -> texts(main.getWindow().getDecorView()).contains("待审核 >"));
        // With a pending request, the same link opens the result screen instead of the form.
        click(main, R.id.tv_position);
        assertEquals(RealNameAuthenticationResultActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
