/*
 * Drives the app's two chains of place pickers on Robolectric as a user would, and checks what
 * each chain leaves behind. choose waits for a picker's list to fill, taps the named row and
 * returns the intent the screen asked to start. Each test then starts the next picker from that
 * intent itself, so the province, city and district screens are all alive at once. The first chain
 * is checked through SpUtils, a LocationRefreshEvent on the default EventBus and the closing of
 * every picker. The second is checked through the three-name callback of a listener registered
 * with ListenerManager's shared instance.
 */
package com.example.farmingmasterymaster.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.event.LocationRefreshEvent;
import com.example.farmingmasterymaster.helper.IListener;
import com.example.farmingmasterymaster.helper.ListenerManager;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.ui.home.MainActivity;
import com.example.farmingmasterymaster.ui.main.activity.LocationForCityActivity;
import com.example.farmingmasterymaster.ui.main.activity.LocationForCountyActivity;
import com.example.farmingmasterymaster.ui.main.activity.LocationForProvinceActivity;
import com.example.farmingmasterymaster.ui.mainnew.activity.AnalysisAddressActivity;
import com.example.farmingmasterymaster.ui.mainnew.activity.AnalysisAddressCityActivity;
import com.example.farmingmasterymaster.ui.mainnew.activity.AnalysisAddressRegionActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Choosing a place: province, city, then district, each from the server's region list. */
public class LocationChooserTest extends MarketTestBase {

    /** Stands for the home page, which listens for the chosen place. */
    public static class Listener {
        /**
         * Events are kept in posting order, and the tests read them only after the picker chain
         * has run. An empty list means nothing was posted while the listener was registered.
         */
        final List<LocationRefreshEvent> events = new ArrayList<>();

        /**
         * With the default thread mode the handler runs on the posting thread, so an event posted
         * during a tap is in the list as soon as the post returns.
         */
        @Subscribe
        public void on(LocationRefreshEvent event) {
            events.add(event);
        }
    }

    /** Taps the row showing the place and returns the screen the app asked to open next. */
    private static Intent choose(android.app.Activity screen, String place) {
        RecyclerView rows = screen.findViewById(R.id.recyclerView);
        // The list fills only after the region list arrives, so tapping before this wait would
        // find no row.
        waitFor(place, () -> rows.getAdapter().getItemCount() > 0);
        tapRow(rows, place);
        return nextStarted();
    }

    @Test
    public void chosenDistrictIsSavedAndAnnouncedAndThePickersClose() throws Exception {
        farmer("13900000331");
        Listener home = new Listener();
        // Registered before the first picker opens, so the event posted by the district tap is
        // caught.
        EventBus.getDefault().register(home);
        LocationForProvinceActivity province = start(LocationForProvinceActivity.class);
        Intent toCity = choose(province, "山东省");
        // The province's name reaches the city screen as the name extra, and the city screen shows
        // it in its header.
        assertEquals("山东省", toCity.getStringExtra("name"));
        LocationForCityActivity city = start(LocationForCityActivity.class, toCity);
        assertEquals("山东省", text(city.getWindow().getDecorView(), R.id.tv_location_city_region));
        Intent toCounty = choose(city, "济南市");
        LocationForCountyActivity county = start(LocationForCountyActivity.class, toCounty);
        // Names are joined without a separator, province then city. The saved place below is read
        // back as province, city and district in that order.
        assertEquals("山东省济南市", text(county.getWindow().getDecorView(), R.id.tv_location_county_region));
        choose(county, "历城区");
        // Gives the district tap's work time to finish before the saved place, the event and the
        // closing screens are checked.
        settle(100);

        assertEquals("山东省济南市历城区", SpUtils.getProvice() + SpUtils.getCity() + SpUtils.getRegion());
        // Exactly one event must arrive, with type 3 and the chosen district.
        assertEquals(1, home.events.size());
        assertEquals(3, home.events.get(0).getType());
        assertEquals("历城区", home.events.get(0).getRegion());
        // One district tap closes all three pickers, not only the county screen.
        assertTrue(county.isFinishing() && city.isFinishing() && province.isFinishing());
        EventBus.getDefault().unregister(home);
    }

    @Test
    public void homeKeepsThePricesOfTheChosenDistrictWhenItComesBack() throws Exception {
        String token = farmer("13900000335");
        // Two offers are posted in different places: the located district's at 28.5, and one in
        // another province's district with a numeric 32.5. The prices shown on home then reveal
        // which place it uses.
        report(token, 1, "ybeef", "28.5");
        call("/api/offer/report", token, "{\"type\":1,\"sheng\":\"河南省\",\"city\":\"郑州市\",\"qu\":\"金水区\",\"ybeef\":32.5}");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        View prices = main.get().findViewById(R.id.rlv_main_price);
        // Prices show with two decimals, so 28.5 reads 28.50; this proves home first used the
        // located district.
        waitFor("located prices", () -> texts(prices).contains("28.50"));
        ((ViewGroup) main.get().findViewById(R.id.tb_main_title)).getChildAt(0).performClick();
        assertEquals(LocationForProvinceActivity.class.getName(), nextScreen());
        // Home is paused and stopped while the pickers run, so the new place can only reach it
        // when it restarts.
        main.pause().stop();
        // Nested form of the same chain: each choose returns the intent that starts the next
        // picker.
        LocationForCityActivity city = start(LocationForCityActivity.class, choose(start(LocationForProvinceActivity.class), "河南省"));
        choose(start(LocationForCountyActivity.class, choose(city, "郑州市")), "金水区");
        settle(300);
        // Restarting home after the pickers lets it reload for the new district; the waits give
        // that reload time.
        main.restart().resume();
        settle(1000);
        assertTrue(texts(main.get().findViewById(R.id.tb_main_title)).contains("金水区"));
        // The failure message prints every text in the list, so a wrong price shows what was
        // listed instead.
        assertTrue(texts(prices).toString(), texts(prices).contains("32.50"));
    }

    @Test
    public void analysisPlaceGoesToListenersAndConfirmKeepsTheOldPlace() throws Exception {
        farmer("13900000332");
        List<String> heard = new ArrayList<>();
        // Only the three-name callback is recorded; the single-message one is left empty.
        IListener recipe = new IListener() {
            @Override
            public void notifyAllActivity(String message) {
            }

            @Override
            public void notifyAllActivity(String sheng, String city, String region) {
                heard.add(sheng + city + region);
            }
        };
        // ListenerManager holds one shared instance, so the listener is removed before the
        // assertions to keep it from hearing later steps.
        ListenerManager.getInstance().registerListtener(recipe);
        AnalysisAddressActivity province = start(AnalysisAddressActivity.class);
        Intent toCity = choose(province, "山东省");
        // Unlike the first chain, this province screen closes as soon as a province is tapped.
        assertTrue(province.isFinishing());
        AnalysisAddressCityActivity city = start(AnalysisAddressCityActivity.class, toCity);
        AnalysisAddressRegionActivity region = start(AnalysisAddressRegionActivity.class, choose(city, "济南市"));
        choose(region, "历城区");
        ListenerManager.getInstance().unRegisterListener(recipe);
        // Exactly one callback, with the names joined as province, city, district.
        assertEquals(List.of("山东省济南市历城区"), heard);
        assertEquals("历城区", SpUtils.getRegion());
        assertTrue(region.isFinishing());

        Listener home = new Listener();
        EventBus.getDefault().register(home);
        // Reuses the first city intent: confirming without tapping a city posts an event of type 4
        // and closes the screen.
        AnalysisAddressCityActivity again = start(AnalysisAddressCityActivity.class, toCity);
        click(again, R.id.tv_location_city_sure);
        EventBus.getDefault().unregister(home);
        assertEquals(4, home.events.get(0).getType());
        assertTrue(again.isFinishing());
    }
}
