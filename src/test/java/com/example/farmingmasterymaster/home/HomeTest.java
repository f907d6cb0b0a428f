/*
 * Checks the home screen against the test server. The logged-in tests seed or read server data
 * through call, start MainActivity and wait until its fragments show that data. The device
 * location is given through system properties, which clearPlace removes after every test, so one
 * test's place cannot leak into the next. Fragments are found by class with fragment, and list
 * contents are read from the adapters' data rather than from row views.
 */
package com.example.farmingmasterymaster.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.farmingmasterymaster.AppTest;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.MainNewsBean;
import com.example.farmingmasterymaster.bean.MainPriceBean;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.ui.home.MainActivity;
import com.example.farmingmasterymaster.ui.home.fragment.MainNewFragment;
import com.example.farmingmasterymaster.ui.home.fragment.MyCenterNewsFragment;
import com.example.farmingmasterymaster.ui.home.fragment.RecipeAnalysisNewFragment;
import com.example.farmingmasterymaster.ui.loginnew.activity.LoginNewActivity;
import com.example.farmingmasterymaster.ui.main.fragmentnew.MainNewsFragment;
import com.google.gson.JsonObject;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Test;

import java.util.List;

/** The home screen: its tabs, the home tab's content, and an unknown token sending to login. */
public class HomeTest extends AppTest {

    @After
    public void clearPlace() {
        // All three keys are cleared even when a test set none. clearProperty on an absent key
        // just returns null.
        for (String key : new String[]{"location.province", "location.city", "location.district"}) {
            System.clearProperty(key);
        }
    }

    /**
     * Searches the activity's fragments and their direct children only, and returns the first
     * match in manager order. It returns null when no fragment of the class is attached.
     */
    private static <T extends Fragment> T fragment(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            for (Fragment c : f.getChildFragmentManager().getFragments()) {
                if (type.isInstance(c)) {
                    return type.cast(c);
                }
            }
        }
        return null;
    }

    private static List<?> rows(View root, int id) {
        RecyclerView list = root.findViewById(id);
        // A list that has no adapter yet reads as empty, so waits can poll before the fragment
        // binds it. Otherwise the adapter is cast to BaseQuickAdapter.
        return list.getAdapter() == null ? java.util.Collections.emptyList() : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    @Test
    public void homeTabShowsBannerPricesAndNews() throws Exception {
        String token = loginAs("13900001601", "secret1");
        // Reports a beef price of 32.5 for a district and sets that same place as the location, so
        // the home tab is expected to show "32.50" and the district name.
        call("/api/offer/report", token, "{\"sheng\":\"河南省\",\"city\":\"郑州市\",\"qu\":\"金水区\",\"type\":1,\"ybeef\":32.5}");
        System.setProperty("location.province", "河南省");
        System.setProperty("location.city", "郑州市");
        System.setProperty("location.district", "金水区");
        // The first news title is read from the server before the screen opens, to compare later
        // with the first row of the news list.
        String news = call("/api/index/news", token, "{\"page\":1}").getAsJsonObject("data")
                .getAsJsonArray("data").get(0).getAsJsonObject().get("title").getAsString();

        MainActivity main = start(MainActivity.class);
        Banner<?, ?> banner = main.findViewById(R.id.banner);
        waitFor("banners", () -> banner.getAdapter() != null && banner.getRealCount() > 0);
        View home = fragment(main, MainNewFragment.class).getView();
        // Waits until the price list holds eight entries, then checks the name of the first one.
        waitFor("prices", () -> rows(home, R.id.rlv_main_price).size() == 8);
        MainPriceBean first = (MainPriceBean) rows(home, R.id.rlv_main_price).get(0);
        assertEquals("品种牛", first.getName());
        // The settle lets the rows bind their text after the adapter has its data.
        settle(200);
        List<String> shown = texts(home);
        assertTrue(shown.toString(), shown.contains("32.50") && shown.contains("金水区"));

        // The news list lives in a child fragment, which fragment finds through its second loop.
        View newsPage = fragment(main, MainNewsFragment.class).getView();
        waitFor("news", () -> !rows(newsPage, R.id.recyclerView).isEmpty());
        assertEquals(news, ((MainNewsBean.DataBean) rows(newsPage, R.id.recyclerView).get(0)).getTitle());
    }

    @Test
    public void bottomTabsSwitchAndShowTheirServerData() throws Exception {
        String token = loginAs("13900001602", "secret2");
        // The expert name is read from the server, so the recipe tab can be checked without a
        // fixed name.
        String expert = call("/api/cow/title", token, "{}").getAsJsonObject("data").get("rname").getAsString();
        MainActivity main = start(MainActivity.class);

        click(main, R.id.rbt_collage_msg);
        RecipeAnalysisNewFragment recipe = fragment(main, RecipeAnalysisNewFragment.class);
        waitFor("expert", () -> texts(recipe.getView()).contains(expert));
        // Switching tabs hides the previous fragment, so the same instances are checked with
        // isHidden and isVisible.
        assertTrue(fragment(main, MainNewFragment.class).isHidden());

        click(main, R.id.rbt_collage_mycenter);
        MyCenterNewsFragment my = fragment(main, MyCenterNewsFragment.class);
        // The expected profile text ends in 1602, the last four digits of this test's phone.
        waitFor("profile", () -> texts(my.getView()).contains("用户1602"));
        assertTrue(recipe.isHidden());

        click(main, R.id.rbt_collage_main);
        assertTrue(my.isHidden());
        assertTrue(fragment(main, MainNewFragment.class).isVisible());
    }

    @Test
    public void unknownTokenSendsToLogin() {
        // A token the server does not know is stored with a user id. Starting the home screen must
        // then open login and clear the stored token.
        SpUtils.saveToken("not-a-token");
        SpUtils.saveUserId("1");
        start(MainActivity.class);
        // nextStarted is polled inside the wait, because login opens only after the server has
        // answered.
        waitFor("login opened", () -> {
            Intent next = nextStarted();
            return next != null && next.getComponent().getClassName().equals(LoginNewActivity.class.getName());
        });
        assertTrue(SpUtils.getToken().isEmpty());
    }
}
