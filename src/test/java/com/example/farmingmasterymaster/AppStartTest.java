/*
 * Robolectric tests of app start. Each one builds SplashActivity, calls settle with 3500 and then
 * asks nextScreen which activity came next, all through helpers from AppTest. The second test
 * chains a fresh launch, a registration, a login through the login screen and a second launch, so
 * the login stored by the first part decides where the second launch goes.
 */
package com.example.farmingmasterymaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import com.example.farmingmasterymaster.bean.MainBannerBean;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.ui.SplashActivity;
import com.example.farmingmasterymaster.ui.home.MainActivity;
import com.example.farmingmasterymaster.ui.loginnew.activity.LoginNewActivity;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The start: splash, then login or home, as a user meets it. */
public class AppStartTest extends AppTest {

    private String launch() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        settle(3500);
        return nextScreen();
    }

    @Test
    public void backDuringSplashOpensNoScreen() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Backing out and destroying the splash before the wait must leave no screen opened after
        // it.
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        settle(3500);
        assertNull(nextScreen());
    }

    @Test
    public void freshStartGoesToLoginAndLoggedInStartGoesHome() throws Exception {
        assertEquals(LoginNewActivity.class.getName(), launch());

        register("13800000001", "secret1");
        LoginNewActivity login = start(LoginNewActivity.class);
        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_password, "secret1");
        ((CheckBox) login.findViewById(R.id.cb_login)).setChecked(true);
        click(login, R.id.tv_login);
        // Login counts as done once SpUtils holds a non-empty token; the second launch relies on
        // it.
        waitFor("login", () -> !SpUtils.getToken().isEmpty());
        waitFor("home opened", () -> MainActivity.class.getName().equals(nextScreen()));

        // With a token stored, the same launch must now lead to MainActivity instead of the login
        // screen.
        assertEquals(MainActivity.class.getName(), launch());
        MainActivity main = start(MainActivity.class);
        Banner<?, ?> banner = main.findViewById(R.id.banner);
        // Banners fill in asynchronously, so the test waits for an adapter with items before
        // reading item 0.
        waitFor("banners", () -> banner.getAdapter() != null && banner.getRealCount() > 0);
        MainBannerBean first = (MainBannerBean) banner.getAdapter().getData(0);
        assertTrue(first.getPic().startsWith("http://api.farming.example/files/banner"));
    }
}
