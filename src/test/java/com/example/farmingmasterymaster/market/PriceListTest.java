/*
 * Posts price reports to the server as one or two users, then opens the chart, near-offer and
 * offer-list screens and checks what they render. Tests report a cattle price for the fixed
 * district first. Because loading has not finished when a screen starts, they then wait for the
 * server's answer to appear in the view tree. A tap that leads elsewhere is checked through the
 * intent the screen asked to start: its target class and its id or type extras. Fragments are
 * shown alone in a plain activity through host.
 */
package com.example.farmingmasterymaster.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.ui.main.activity.ChartActivity;
import com.example.farmingmasterymaster.ui.main.activity.NewestOfferDetailActivity;
import com.example.farmingmasterymaster.ui.main.fragmentnew.MainQoitePriceFragment;
import com.example.farmingmasterymaster.ui.mainnew.activity.AddOfferNewsActivity;
import com.example.farmingmasterymaster.ui.mainnew.activity.AddPriceNearActivity;
import com.example.farmingmasterymaster.ui.mainnew.activity.ChartNewsActivity;
import com.example.farmingmasterymaster.ui.mainnew.activity.ForumNewDetailOfPriceActivity;
import com.example.farmingmasterymaster.ui.mainnew.activity.NearOfferActivity;
import com.example.farmingmasterymaster.ui.mainnew.fragment.ForumQuotedPriceFragment;
import com.example.farmingmasterymaster.chart.LineChartInViewPager;
import com.github.mikephil.charting.data.Entry;

import org.junit.Test;

import java.util.List;

/** Price offers by place: charts and averages, the offers near the user, and the offer tabs by province. */
public class PriceListTest extends MarketTestBase {

    /**
     * The reported district's province, city and district followed by the offer's kind, as offers
     * from that district are titled in lists.
     */
    private static final String TITLE = "山东省济南市历城区牛报价";

    @Test
    public void chartHoldsServerPointsAndProvinceAverage() throws Exception {
        // Two users report 10 and 14 for the same district. The first logs in without farmer, so
        // its VIP type is not reset.
        report(loginAs("13900000321", "secret1"), 1, "ybeef", "10");
        report(farmer("13900000322"), 1, "ybeef", "14");
        // Saves the reported district as the user's place before the chart screen starts.
        saveJinan();
        ChartNewsActivity c = start(ChartNewsActivity.class);
        LineChartInViewPager chart = c.findViewById(R.id.line_chart);
        waitFor("chart", () -> chart.getData() != null);
        List<Entry> points = chart.getData().getDataSets().get(0).getValues();
        // Of the seven points, the last is the average (10 + 14) / 2 = 12, and the first, with no
        // report behind it, is 0.
        assertEquals(7, points.size());
        assertEquals(12f, points.get(6).getY(), 0.001f);
        assertEquals(0f, points.get(0).getY(), 0.001f);
        // The district's price shows with one decimal, as 12.0.
        assertEquals("12.0", text(c.getWindow().getDecorView(), R.id.tv_location_price));
        View rows = c.findViewById(R.id.rlv_price_list);
        // The province row shows the same average of 12 with its unit.
        waitFor("province average", () -> texts(rows).contains("12元/斤"));
        assertTrue(texts(rows).contains("山东省"));
    }

    @Test
    public void firstChartListsKindsAndOpensPriceDetail() throws Exception {
        report(farmer("13900000323"), 1, "ybeef", "12.5");
        saveJinan();
        ChartActivity c = start(ChartActivity.class);
        waitFor("kinds", () -> texts(c.findViewById(R.id.rlv_type)).contains("豆粕"));
        RecyclerView rows = c.findViewById(R.id.rlv_price_list);
        // Exactly one price row, from the single report, must appear before it is tapped.
        waitFor("prices", () -> rows.getChildCount() == 1);
        rows.getChildAt(0).performClick();
        Intent next = nextStarted();
        assertEquals(NewestOfferDetailActivity.class.getName(), next.getComponent().getClassName());
        // The test's only report gets id 1, and type 1 is passed on as a string extra.
        assertEquals("1", next.getStringExtra("id"));
        assertEquals("1", next.getStringExtra("type"));
    }

    @Test
    public void nearOffersListTheLocatedProvince() throws Exception {
        report(farmer("13900000324"), 1, "ybeef", "12");
        NearOfferActivity a = start(NearOfferActivity.class);
        // No place is saved here, so the list must match the report through the located district
        // alone.
        waitFor("near offers", () -> texts(a.findViewById(R.id.recyclerView)).contains(TITLE));
        // A fresh offer shows zero replies.
        assertTrue(texts(a.findViewById(R.id.recyclerView)).contains("0回帖"));
    }

    @Test
    public void nearPricesOpenTheOfferDetail() throws Exception {
        report(farmer("13900000325"), 1, "ybeef", "12");
        AddPriceNearActivity a = start(AddPriceNearActivity.class);
        RecyclerView rows = a.findViewById(R.id.recyclerView);
        waitFor("near prices", () -> texts(rows).contains(TITLE));
        tapRow(rows, TITLE);
        Intent next = nextStarted();
        assertEquals(ForumNewDetailOfPriceActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("id"));
    }

    @Test
    public void homePriceTabListsOffersOfTappedProvince() throws Exception {
        report(farmer("13900000326"), 1, "ybeef", "12");
        MainQoitePriceFragment f = MainQoitePriceFragment.newInstance();
        host(f);
        // The first province in the title list has no offers, so the empty text shows until
        // another row is tapped.
        waitFor("first province empty", () -> texts(f.getView()).contains("暂无数据"));
        tapRow(f.getView().findViewById(R.id.rlv_title), "鲁");
        waitFor("offers of the province", () -> texts(f.getView().findViewById(R.id.recycler_view)).contains(TITLE));
        // The post button opens the newer report form with type 1.
        f.getView().findViewById(R.id.iv_post).performClick();
        Intent next = nextStarted();
        assertEquals(AddOfferNewsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("type"));
    }

    @Test
    public void forumPriceTabListsOffersOfTappedProvince() throws Exception {
        report(farmer("13900000327"), 1, "ybeef", "12");
        ForumQuotedPriceFragment f = ForumQuotedPriceFragment.newInstance();
        host(f);
        waitFor("first province empty", () -> texts(f.getView()).contains("暂无数据"));
        tapRow(f.getView().findViewById(R.id.rlv_title), "鲁");
        RecyclerView rows = f.getView().findViewById(R.id.recyclerView);
        waitFor("offers of the province", () -> texts(rows).contains(TITLE));
        tapRow(rows, TITLE);
        assertEquals(ForumNewDetailOfPriceActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
