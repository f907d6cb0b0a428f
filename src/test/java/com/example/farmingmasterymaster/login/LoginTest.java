/*
 * Drives each login, registration and account screen against the test server, and checks both the
 * screen and the outcome on the server. The outcome is a token stored through SpUtils, a toast,
 * the next started screen, or whether serverLogin succeeds with the old or the new password.
 * Before every test, phone-state and storage permissions are granted and the static tap throttle
 * is reset. Tests that tap a form's submit after an earlier tap call pause first. opened waits for
 * the wanted screen's intent and returns it, so a test can start that screen with the same extras.
 * SMS codes are read from the server with lastCode.
 */
package com.example.farmingmasterymaster.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.CheckBox;

import com.example.farmingmasterymaster.AppTest;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.ui.home.MainActivity;
import com.example.farmingmasterymaster.ui.login.actviity.BindPhoneActivity;
import com.example.farmingmasterymaster.ui.login.actviity.FindPasswordActivity;
import com.example.farmingmasterymaster.ui.loginnew.activity.LoginNewActivity;
import com.example.farmingmasterymaster.ui.loginnew.activity.LoginPhoneActivity;
import com.example.farmingmasterymaster.ui.loginnew.activity.PhoneLoginActivity;
import com.example.farmingmasterymaster.ui.loginnew.activity.PhoneLoginMessageActivity;
import com.example.farmingmasterymaster.ui.loginnew.activity.RegisteredActivity;
import com.example.farmingmasterymaster.ui.login.actviity.LoginActivity;
import com.example.farmingmasterymaster.ui.login.fragment.LoginFragment;
import com.example.farmingmasterymaster.ui.login.fragment.RegisterFragment;
import com.example.farmingmasterymaster.ui.loginnew.activity.UserAgreementActivity;
import com.example.farmingmasterymaster.utils.ClickUtils;
import com.google.gson.JsonObject;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Login, registration, SMS and one-key login, password reset, phone binding and the agreement. */
public class LoginTest extends AppTest {

    @Before
    public void grantPhonePermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The forms' tap throttle is static: a tap of the previous test must not count.
        ClickUtils.lastClickTime = 0;
    }

    /** Waits until the app asks for the screen and returns the intent it used. */
    static Intent opened(Class<?> type) {
        // A one-slot array lets the lambda keep the match, because locals captured by a lambda
        // must be effectively final.
        Intent[] found = new Intent[1];
        waitFor(type.getSimpleName() + " opened", () -> {
            // Intents for other screens, or with no component, are ignored, and polling goes on
            // until one for the wanted class appears.
            Intent next = nextStarted();
            if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                found[0] = next;
            }
            return found[0] != null;
        });
        // Holds the matching intent once the wait has succeeded.
        return found[0];
    }

    /** Lets the 800 ms tap throttle of the forms pass. */
    private static void pause() throws InterruptedException {
        // 850 ms leaves a 50 ms margin over the 800 ms throttle.
        Thread.sleep(850);
    }

    /**
     * Checks the credentials on the server directly, without the app, through the login endpoint.
     * A code of 200 counts as success.
     */
    private boolean serverLogin(String phone, String password) throws Exception {
        return call("/api/login/login", null, "{\"phone\":\"" + phone + "\",\"pwd\":\"" + password + "\"}")
                .get("code").getAsInt() == 200;
    }

    @Test
    public void wrongPasswordShowsServerMessageAndStays() throws Exception {
        // The account exists, so the refusal comes from the password check, and its toast is the
        // server's message.
        register("13900001501", "secret1");
        LoginNewActivity login = start(LoginNewActivity.class);
        type(login, R.id.et_phone, "13900001501");
        type(login, R.id.et_password, "wrong12");
        ((CheckBox) login.findViewById(R.id.cb_login)).setChecked(true);
        click(login, R.id.tv_login);
        waitFor("refusal", () -> "密码错误".equals(lastToast()));
        assertTrue(SpUtils.getToken().isEmpty());
        assertFalse(login.isFinishing());
        // No token, no finish and no started screen: the login screen must stay as it was.
        assertNull(nextStarted());
    }

    @Test
    public void smsCodeLoginFromPhoneLoginScreen() throws Exception {
        click(start(LoginNewActivity.class), R.id.tv_phone_vertify_code);
        // The phone login screen is started from the intent the first screen produced.
        PhoneLoginActivity phoneLogin = start(PhoneLoginActivity.class, opened(PhoneLoginActivity.class));
        type(phoneLogin, R.id.tv_phone_phone, "13900001502");
        ((CheckBox) phoneLogin.findViewById(R.id.cb_phone_login)).setChecked(true);
        click(phoneLogin, R.id.tv_phone_login);
        Intent intent = opened(PhoneLoginMessageActivity.class);
        // The typed number must reach the SMS screen as the phone extra.
        assertEquals("13900001502", intent.getStringExtra("phone"));

        PhoneLoginMessageActivity message = start(PhoneLoginMessageActivity.class, intent);
        click(message, R.id.tv_send_vertify_code);
        // lastCode is polled, because the code exists only after the send request has reached the
        // server.
        waitFor("code sent", () -> server.lastCode("13900001502") != null);
        type(message, R.id.et_vertify_code, server.lastCode("13900001502"));
        click(message, R.id.tv_login);
        opened(MainActivity.class);
        assertFalse(SpUtils.getToken().isEmpty());
    }

    @Test
    public void wrongSmsCodeIsRefused() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhoneLoginMessageActivity.class)
                .putExtra("phone", "13900001503");
        PhoneLoginMessageActivity message = start(PhoneLoginMessageActivity.class, intent);
        click(message, R.id.tv_send_vertify_code);
        waitFor("code sent", () -> server.lastCode("13900001503") != null);
        // Picks a code that must differ from the real one: "000000", or "111111" if the real code
        // is "000000".
        String wrong = server.lastCode("13900001503").equals("000000") ? "111111" : "000000";
        type(message, R.id.et_vertify_code, wrong);
        click(message, R.id.tv_login);
        waitFor("refusal", () -> "验证码错误".equals(lastToast()));
        assertTrue(SpUtils.getToken().isEmpty());
    }

    @Test
    public void registerThenLogIn() throws Exception {
        RegisteredActivity registered = start(RegisteredActivity.class);
        type(registered, R.id.et_phone, "13900001504");
        click(registered, R.id.tv_send_vertify_code);
        waitFor("code sent", () -> server.lastCode("13900001504") != null);
        type(registered, R.id.et_vertify_code, server.lastCode("13900001504"));
        type(registered, R.id.et_password, "secret4");
        type(registered, R.id.et_second_password, "secret4");
        // Waits out the tap throttle before the register tap, which follows the send-code tap.
        pause();
        click(registered, R.id.tv_register);
        // The screen finishing signals success. The server login then shows that the account
        // exists with this password.
        waitFor("registered", registered::isFinishing);
        assertEquals("注册成功", lastToast());
        assertTrue(serverLogin("13900001504", "secret4"));
    }

    @Test
    public void registerWithWrongCodeShowsServerMessage() throws Exception {
        RegisteredActivity registered = start(RegisteredActivity.class);
        type(registered, R.id.et_phone, "13900001505");
        // No code was sent, so the typed one cannot match. No pause is needed, because the
        // register tap is this test's first tap after the throttle was reset.
        type(registered, R.id.et_vertify_code, "123456");
        type(registered, R.id.et_password, "secret5");
        type(registered, R.id.et_second_password, "secret5");
        click(registered, R.id.tv_register);
        waitFor("refusal", () -> "注册失败:验证码错误".equals(lastToast()));
        assertFalse(registered.isFinishing());
        // The failed registration must not leave a usable account behind.
        assertFalse(serverLogin("13900001505", "secret5"));
    }

    @Test
    public void findPasswordThenLogInWithNewOne() throws Exception {
        register("13900001506", "oldpass");
        FindPasswordActivity find = start(FindPasswordActivity.class);
        type(find, R.id.et_phone, "13900001506");
        click(find, R.id.tv_send_vertify_code);
        waitFor("code sent", () -> server.lastCode("13900001506") != null);
        type(find, R.id.et_vertify_code, server.lastCode("13900001506"));
        type(find, R.id.et_password, "newpass");
        type(find, R.id.et_second_password, "newpass");
        pause();
        click(find, R.id.tv_sumbit);
        opened(LoginNewActivity.class);
        assertTrue(serverLogin("13900001506", "newpass"));
        // After the reset, the old password must no longer work.
        assertFalse(serverLogin("13900001506", "oldpass"));
    }

    @Test
    public void bindPhoneForWechatAccount() throws Exception {
        // A login with only a wechat id must come back with is_phone 2 and a token. The token is
        // stored, so the bind screen acts for that account.
        JsonObject data = call("/api/login/logins", null, "{\"wx\":\"openid-1507\",\"wxname\":\"wx\"}").getAsJsonObject("data");
        assertEquals(2, data.get("is_phone").getAsInt());
        SpUtils.saveToken(data.get("token").getAsString());
        // The id extra carries the same wechat id used for the login above.
        BindPhoneActivity bind = start(BindPhoneActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BindPhoneActivity.class).putExtra("id", "openid-1507"));
        type(bind, R.id.et_phone, "13900001507");
        click(bind, R.id.tv_send_vertify_code);
        waitFor("code sent", () -> server.lastCode("13900001507") != null);
        type(bind, R.id.et_vertify_code, server.lastCode("13900001507"));
        type(bind, R.id.et_password, "secret7");
        type(bind, R.id.et_second_password, "secret7");
        pause();
        click(bind, R.id.tv_sumbit);
        opened(LoginNewActivity.class);
        assertEquals("绑定手机号成功", lastToast());
        assertTrue(serverLogin("13900001507", "secret7"));
    }

    @Test
    public void bindPhoneRefusesConfirmationDifferingInSpaces() throws Exception {
        JsonObject data = call("/api/login/logins", null, "{\"wx\":\"openid-1510\",\"wxname\":\"wx\"}").getAsJsonObject("data");
        SpUtils.saveToken(data.get("token").getAsString());
        BindPhoneActivity bind = start(BindPhoneActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BindPhoneActivity.class).putExtra("id", "openid-1510"));
        type(bind, R.id.et_phone, "13900001510");
        click(bind, R.id.tv_send_vertify_code);
        waitFor("code sent", () -> server.lastCode("13900001510") != null);
        type(bind, R.id.et_vertify_code, server.lastCode("13900001510"));
        // The password has a trailing space and the confirmation does not, so the two differ only
        // in that space and must be refused.
        type(bind, R.id.et_password, "secret0 ");
        type(bind, R.id.et_second_password, "secret0");
        pause();
        click(bind, R.id.tv_sumbit);
        // The refusal toast is read without waiting, since it must already be shown.
        assertEquals("前后密码不一致", lastToast());
        // Gives any request that was still sent time to finish before the server is checked.
        settle(500);
        // The password with the space must not work on the server.
        assertFalse(serverLogin("13900001510", "secret0 "));
    }

    @Test
    public void userAgreementShowsServerText() throws Exception {
        // The agreement text is fetched from the server first, so the WebView data can be compared
        // with it exactly.
        String text = call("/api/login/user_agreement", null, "{}").get("data").getAsString();
        UserAgreementActivity agreement = start(UserAgreementActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserAgreementActivity.class).putExtra("type", "1"));
        WebView web = agreement.findViewById(R.id.web_view);
        waitFor("agreement", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertEquals(text, shadowOf(web).getLastLoadDataWithBaseURL().data);
        // The screen's title is looked for among all texts of the decor view.
        assertTrue(texts(agreement.getWindow().getDecorView()).contains("用户协议"));
    }

    @Test
    public void oneKeyLoginWithTheSimNumber() throws Exception {
        TelephonyManager tm = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        // The SIM number is set with the +86 prefix. The screen must show the local number masked
        // as "139****1508", keeping its first three and last four digits.
        shadowOf(tm).setLine1Number("+8613900001508");
        LoginPhoneActivity login = start(LoginPhoneActivity.class);
        assertTrue(texts(login.getWindow().getDecorView()).contains("139****1508"));
        ((CheckBox) login.findViewById(R.id.cb_phone_login)).setChecked(true);
        click(login, R.id.tv_phone_login);
        opened(MainActivity.class);
        assertFalse(SpUtils.getToken().isEmpty());
    }

    @Test
    public void wechatLoginReportsMissingClient() {
        LoginNewActivity login = start(LoginNewActivity.class);
        // Tapping the wechat button must only raise a toast, leaving the login screen open with
        // its form.
        click(login, R.id.iv_login_wechat);
        assertEquals("请安装微信！", lastToast());
        assertFalse(login.isFinishing());
        assertNotNull(login.findViewById(R.id.tv_login));
    }

    @Test
    public void olderLoginScreenRegistersThenLogsIn() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        ((ViewPager) login.findViewById(R.id.view_pager)).setCurrentItem(1);
        // Page 1 of the pager is the register form. The settle lets the pager attach that fragment
        // before page looks it up.
        settle(300);
        View form = page(login, RegisterFragment.class);
        ((TextView) form.findViewById(R.id.et_phone)).setText("13900001509");
        form.findViewById(R.id.tv_send_vertify_code).performClick();
        waitFor("code sent", () -> server.lastCode("13900001509") != null);
        ((TextView) form.findViewById(R.id.et_vertify_code)).setText(server.lastCode("13900001509"));
        ((TextView) form.findViewById(R.id.et_password)).setText("secret9");
        ((TextView) form.findViewById(R.id.et_second_password)).setText("secret9");
        pause();
        form.findViewById(R.id.tv_sumbit).performClick();
        // A successful registration must bring the pager back to page 0, the login tab.
        waitFor("back on the login tab", () -> ((ViewPager) login.findViewById(R.id.view_pager)).getCurrentItem() == 0);

        // The login form is a separate fragment, so its view is looked up again.
        form = page(login, LoginFragment.class);
        ((TextView) form.findViewById(R.id.et_phone)).setText("13900001509");
        ((TextView) form.findViewById(R.id.et_password)).setText("secret9");
        pause();
        form.findViewById(R.id.tv_sumbit).performClick();
        opened(MainActivity.class);
        assertFalse(SpUtils.getToken().isEmpty());
    }

    /**
     * Returns the view of the first fragment of the class in the activity's own fragment manager,
     * and fails the test when none is attached.
     */
    private static View page(LoginActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }
}
