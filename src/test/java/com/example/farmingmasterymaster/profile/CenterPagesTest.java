/*
 * Robolectric tests for the other pages of the user centre: the main activity's my-centre tab, the
 * archive list, feedback, settings, the about page and another user's profile. Each test logs in
 * through AppTest, seeds data through API calls where needed, and drives the screens by clicks,
 * typing and drags, then checks toasts, started activities, WebView loads or server answers. Row
 * taps and swipe deletes reuse CenterListsTest's helpers. Picture picking reuses ProfileTest's
 * grantPictures, pause and pick, which must run in that order around the tap that opens the
 * gallery.
 */
package com.example.farmingmasterymaster.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.farmingmasterymaster.AppTest;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.ui.home.MainActivity;
import com.example.farmingmasterymaster.ui.loginnew.activity.LoginNewActivity;
import com.example.farmingmasterymaster.ui.mycenter.activity.DescAboutAppActivity;
import com.example.farmingmasterymaster.ui.mycenter.activity.FileManagerActivity;
import com.example.farmingmasterymaster.ui.mycenter.activity.FileManagerDetailActivity;
import com.example.farmingmasterymaster.ui.mycenter.activity.HelpAppChangeActivity;
import com.example.farmingmasterymaster.ui.mycenter.activity.RealNameAuthenticationActivity;
import com.example.farmingmasterymaster.ui.mycenter.activity.SettingActivity;
import com.example.farmingmasterymaster.ui.mycenternew.activity.FileMangerSleepActivity;
import com.example.farmingmasterymaster.ui.mycenternew.activity.UserInfoActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The pages of the user centre: the tab, archives, feedback, settings, about, other users' pages. */
public class CenterPagesTest extends AppTest {
    /**
     * Logged-in account for these tests; the expected display name carries its last four digits.
     */
    private static final String PHONE = "13900000221";

    private static boolean shows(Activity activity, String text) {
        return texts(activity.getWindow().getDecorView()).contains(text);
    }

    private static String opened() {
        Intent next = nextStarted();
        // Only the class name of the started activity, or null when nothing was started.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void myCenterTabShowsTheUserAndOpensVerification() throws Exception {
        loginAs(PHONE, "secret1");
        MainActivity main = start(MainActivity.class);
        // Switches the main activity to the my-centre tab.
        click(main, R.id.rbt_collage_mycenter);
        waitFor("profile", () -> shows(main, "用户0221"));
        // A user who has not submitted verification sees the unverified label; ProfileTest checks
        // the pending case.
        assertTrue(shows(main, "未实名认证 >"));
        click(main, R.id.tv_position);
        assertEquals(RealNameAuthenticationActivity.class.getName(), opened());
    }

    @Test
    public void myCenterTabChangesTheBackground() throws Exception {
        String token = loginAs(PHONE, "secret1");
        MainActivity main = start(MainActivity.class);
        click(main, R.id.rbt_collage_mycenter);
        // Permissions and tap guards are prepared before the tap so that the gallery actually
        // opens; pick then answers the intent the tap started.
        ProfileTest.grantPictures();
        ProfileTest.pause();
        click(main, R.id.iv_edit_person_info);
        ProfileTest.pick(main);
        waitFor("background saved", () -> "修改背景图成功".equals(lastToast()));
        // The saved background address must point into the server's uploads, which shows the
        // picked file was uploaded.
        assertTrue(call("/api/my/my", token, "{}").getAsJsonObject("data").get("back").getAsString().contains("/uploads/"));
    }

    @Test
    public void archivesAreListedOpenedAndDeleted() throws Exception {
        String token = loginAs(PHONE, "secret1");
        // Creates one archive from these feeding figures; the list screen below must show it.
        JsonObject run = call("/api/figure/figure", token,
                "{\"feed\":\"1\",\"kg\":\"2\",\"sum\":10,\"sums\":0,\"jkg\":20,\"ckg\":40,\"day\":60}");
        // The message carries the whole answer, so a refused request shows why.
        assertEquals(run.toString(), 200, run.get("code").getAsInt());
        FileManagerActivity files = start(FileManagerActivity.class);
        waitFor("archive", () -> shows(files, "育肥羊档案"));
        CenterListsTest.tapRow(files, 0);
        Intent next = nextStarted();
        assertEquals(FileManagerDetailActivity.class.getName(), next.getComponent().getClassName());
        FileManagerDetailActivity detail = start(FileManagerDetailActivity.class, next);
        // The detail screen passes the token and the archive id as the last query parameters of
        // the page it loads.
        String url = shadowOf((WebView) detail.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertTrue(url, url.endsWith("?token=" + token + "&id=" + next.getStringExtra("id")));

        CenterListsTest.swipeAction(files, 0);
        waitFor("deleted", () -> !shows(files, "育肥羊档案"));
        assertEquals(0, call("/api/file/index", token, "{}").getAsJsonObject("data").get("total").getAsInt());
        // The separate archive screen still shows its own heading after the list is emptied.
        assertTrue(shows(start(FileMangerSleepActivity.class), "羊只档案"));
    }

    @Test
    public void archivesListReloadsWhenPulledDown() throws Exception {
        String token = loginAs(PHONE, "secret1");
        String run = "{\"feed\":\"1\",\"kg\":\"2\",\"sum\":10,\"sums\":0,\"jkg\":20,\"ckg\":40,\"day\":60}";
        call("/api/figure/figure", token, run);
        FileManagerActivity files = start(FileManagerActivity.class);
        RecyclerView list = files.findViewById(R.id.recyclerView);
        // The second archive is created only after the first load, so it can appear only through
        // the pull-down reload.
        waitFor("archive", () -> list.getAdapter().getItemCount() == 1);
        call("/api/figure/figure", token, run);
        drag(files.findViewById(R.id.smartRefresh), 10, 60, 400, 1000, 1000);
        waitFor("second archive", () -> list.getAdapter().getItemCount() == 2);
    }

    @Test
    public void feedbackIsSent() throws Exception {
        loginAs(PHONE, "secret1");
        HelpAppChangeActivity help = start(HelpAppChangeActivity.class);
        // With no content, the screen refuses with a toast and sends nothing, so no wait is
        // needed.
        click(help, R.id.btn_sumbit);
        assertEquals("请填写你要反馈的内容", lastToast());
        type(help, R.id.et_feedback_content, "希望增加猪的配方");
        click(help, R.id.btn_sumbit);
        // The screen finishes only after the server accepts the feedback.
        waitFor("sent", () -> help.isFinishing());
        assertEquals("反馈问题提交成功", lastToast());
    }

    @Test
    public void logoutClearsTheLoginAndOpensLogin() throws Exception {
        loginAs(PHONE, "secret1");
        SettingActivity settings = start(SettingActivity.class);
        waitFor("name", () -> shows(settings, "用户0221"));
        click(settings, R.id.btn_exit);
        // The token is cleared at once on the tap, with no request to wait for.
        assertEquals("", SpUtils.getToken());
        assertEquals(LoginNewActivity.class.getName(), opened());
    }

    @Test
    public void checkForUpdateSaysTheAppIsCurrent() throws Exception {
        loginAs(PHONE, "secret1");
        SettingActivity settings = start(SettingActivity.class);
        click(settings, R.id.ll_update_app);
        waitFor("answer", () -> "已经是最新版本".equals(lastToast()));
    }

    @Test
    public void failedUpdateDownloadClosesItsProgress() throws Exception {
        loginAs(PHONE, "secret1");
        // Changes the installed version code so that the check, which reports the app as current
        // in the test above, offers an update here.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionCode = 6;
        // Storage permission is granted so the download can start and show its progress dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SettingActivity settings = start(SettingActivity.class);
        click(settings, R.id.ll_update_app);
        // The latest dialog must be the update offer, recognised by its update button.
        waitFor("update offer", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_update_app) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_update_app).performClick();
        waitFor("progress", () -> ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        // The stand-in has no file at the advertised address, so the download fails.
        waitFor("progress closed", () -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aboutShowsTheOperatorsText() throws Exception {
        loginAs(PHONE, "secret1");
        DescAboutAppActivity about = start(DescAboutAppActivity.class);
        WebView web = about.findViewById(R.id.web_view);
        // The about text is loaded as data with a base URL rather than from an address, so the
        // shadow records it there.
        waitFor("text", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("为养殖户提供行情报价"));
    }

    @Test
    public void otherUsersPageShowsTheirPostsCirclesAndQuestions() throws Exception {
        loginAs(PHONE, "secret1");
        // A second account is registered and logged in inline, and its content is issued with its
        // own token.
        register("13900000222", "secret2");
        JsonObject other = call("/api/login/login", null, "{\"phone\":\"13900000222\",\"pwd\":\"secret2\"}").getAsJsonObject("data");
        String token = other.get("token").getAsString();
        call("/api/forum/issue", token, "{\"title\":\"我家的西门塔尔\",\"content\":\"长得快\",\"type\":1,\"status\":1}");
        call("/api/circle/issue", token, "{\"title\":\"羊圈新修好了\"}");
        call("/api/essay/issue", token, "{\"title\":\"母羊产后瘫痪\",\"status\":2}");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class)
                .putExtra("id", other.get("id").getAsString());
        UserInfoActivity page = start(UserInfoActivity.class, intent);
        waitFor("name and post", () -> shows(page, "用户0222") && shows(page, "我家的西门塔尔"));
        // Tabs 0, 1 and 2 show the user's posts, circle entries and questions.
        TabLayout tabs = page.findViewById(R.id.tabs);
        tabs.getTabAt(1).select();
        waitFor("circle", () -> shows(page, "羊圈新修好了"));
        tabs.getTabAt(2).select();
        waitFor("question", () -> shows(page, "母羊产后瘫痪"));
    }
}
