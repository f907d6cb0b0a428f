/*
 * Drives the supply-and-demand screens against the test server as a signed-in farmer who is not a
 * member. It checks that lists load empty, that each filter picker writes its choice back onto its
 * own label, that a failed load shows the retry page, and that posting is refused. Each test first
 * waits for the empty-list or error text, because lists load asynchronously and interacting
 * earlier would test a half-loaded screen. Pickers are driven through pick, which receives one
 * label per cascading level in order. The form tests submit several times so that each local check
 * is hit before the server's refusal.
 */
package com.example.farmingmasterymaster.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.ui.main.activity.BelongsToRelationActivity;
import com.example.farmingmasterymaster.ui.main.activity.PostSupplyAndDemandActivity;
import com.example.farmingmasterymaster.ui.main.activity.SupplyAndDemandActivity;
import com.example.farmingmasterymaster.ui.main.activity.SupplyAndDemandDetailActivity;
import com.example.farmingmasterymaster.ui.main.fragmentnew.MainSupplyFragment;
import com.example.farmingmasterymaster.ui.mainnew.activity.PostSellOrBuyActivity;
import com.example.farmingmasterymaster.ui.mainnew.activity.SupplyAndDemandNewActivity;
import com.example.farmingmasterymaster.ui.mainnew.activity.SupplyAndDemandNewDetailActivity;
import com.example.farmingmasterymaster.ui.mainnew.fragment.BuyingFragment;
import com.example.farmingmasterymaster.ui.mainnew.fragment.SellFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * Supply and demand: the lists and their filters, details, and posting, which the server keeps for
 * members. No account can become a member, so the lists stay empty and every post is refused.
 */
public class SupplyDemandTest extends MarketTestBase {

    @Test
    public void sellAndBuyTabsFilterByRegionClassAndType() throws Exception {
        farmer("13900000301");
        SupplyAndDemandNewActivity a = start(SupplyAndDemandNewActivity.class);
        // The sell page is found by using its fragment's class name as the tag. Its view is held
        // in a variable so that, after the tab switch, the same view can be checked for being
        // hidden.
        View sell = a.getSupportFragmentManager().findFragmentByTag(SellFragment.class.getName()).getView();
        // Filters are only applied once the first load has finished, which the empty-list text
        // marks.
        waitFor("empty sell list", () -> texts(sell).contains("暂无数据"));

        sell.findViewById(R.id.tv_filter_region).performClick();
        // Three levels are picked: province, then city, then district. The label keeps only the
        // last level, as the assertions below check.
        pick(a, "山东省", "济南市", "历城区");
        sell.findViewById(R.id.tv_filter_type).performClick();
        pick(a, "肉羊");
        sell.findViewById(R.id.tv_fitler_supply).performClick();
        pick(a, "繁育");
        assertEquals("历城区", text(sell, R.id.tv_filter_region));
        assertEquals("肉羊", text(sell, R.id.tv_filter_type));
        assertEquals("繁育", text(sell, R.id.tv_fitler_supply));
        // The filters only change the labels; the list still shows the empty-list text afterwards.
        assertTrue(texts(sell).contains("暂无数据"));

        ((TabLayout) a.findViewById(R.id.tab)).getTabAt(1).select();
        // The tab switch is not immediate, so the pause gives the buy fragment time to attach
        // before it is looked up.
        settle(300);
        Fragment buy = a.getSupportFragmentManager().findFragmentByTag(BuyingFragment.class.getName());
        // The buy fragment's view can still be null right after the switch, so the condition
        // checks for null before reading its texts.
        waitFor("empty buy list", () -> buy.getView() != null && texts(buy.getView()).contains("暂无数据"));
        // The sell page is hidden rather than removed, so the view held earlier reports GONE.
        assertEquals(View.GONE, sell.getVisibility());
    }

    @Test
    public void buyTabShowsEachChosenFilterOnItsOwnLabel() throws Exception {
        farmer("13900000307");
        SupplyAndDemandNewActivity a = start(SupplyAndDemandNewActivity.class);
        ((TabLayout) a.findViewById(R.id.tab)).getTabAt(1).select();
        settle(300);
        Fragment buy = a.getSupportFragmentManager().findFragmentByTag(BuyingFragment.class.getName());
        waitFor("empty buy list", () -> buy.getView() != null && texts(buy.getView()).contains("暂无数据"));

        buy.getView().findViewById(R.id.tv_filter_type).performClick();
        // Each picker gets time to open before an option is chosen from it.
        settle(300);
        pick(a, "肉羊");
        buy.getView().findViewById(R.id.tv_fitler_supply).performClick();
        settle(300);
        pick(a, "繁育");
        assertEquals("肉羊", text(buy.getView(), R.id.tv_filter_type));
        assertEquals("繁育", text(buy.getView(), R.id.tv_fitler_supply));
    }

    @Test
    public void oldListFiltersByAreaFileAndVarietyAndOffersMembershipToPost() throws Exception {
        farmer("13900000302");
        // These saved area values are written before the activity starts, so the older list begins
        // with a region already set.
        SpUtils.saveProvice("山东省");
        SpUtils.saveCity("济南市");
        SpUtils.saveRegion("历城区");
        SupplyAndDemandActivity a = start(SupplyAndDemandActivity.class);
        View root = a.getWindow().getDecorView();
        waitFor("empty list", () -> texts(root).contains("暂无数据"));

        click(a, R.id.tv_filter_region);
        // Only two levels are picked here: province and city.
        pick(a, "河北省", "石家庄市");
        click(a, R.id.tv_filter_type);
        // The variety picker also has two levels: a category and then a breed.
        pick(a, "羊", "湖羊");
        waitFor("empty list after filters", () -> texts(root).contains("暂无数据"));

        // For a non-member, the post button opens a dialog instead of the post form. The dialog
        // text has a line break between its two sentences.
        click(a, R.id.iv_supply_demand_post);
        assertTrue(dialogTexts().contains("成为会员之后才能发布供求\n请去购买会员"));
    }

    @Test
    public void homeSupplyTabShowsEmptyListAndOffersMembershipToPost() throws Exception {
        farmer("13900000303");
        MainSupplyFragment f = MainSupplyFragment.newInstance();
        // The home tab fragment is hosted on its own rather than through the main activity.
        host(f);
        waitFor("empty list", () -> texts(f.getView()).contains("暂无数据"));
        f.getView().findViewById(R.id.iv_post).performClick();
        settle(100);
        assertTrue(dialogTexts().contains("成为会员之后才能发布供求\n请去购买会员"));
    }

    @Test
    public void homeSupplyTabShowsErrorPageWhenListFails() throws Exception {
        farmer("13900000339");
        MainSupplyFragment f = MainSupplyFragment.newInstance();
        // The server is stopped before hosting, so the very first list request fails and the
        // fragment must show its retry text instead of the empty text.
        server.stop();
        host(f);
        waitFor("error page", () -> texts(f.getView()).contains("加载失败，点击重试"));
    }

    @Test
    public void postOfNonMemberIsRefusedWithServerMessage() throws Exception {
        farmer("13900000304");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostSellOrBuyActivity.class).putExtra("type", "2");
        PostSellOrBuyActivity a = start(PostSellOrBuyActivity.class, intent);
        // The form is only submitted once the location label holds province, city and district
        // joined with hyphens, so the later checks run against a located form.
        waitFor("located", () -> text(a.getWindow().getDecorView(), R.id.tv_post_location).equals("山东省-济南市-历城区"));
        click(a, R.id.tv_submit);
        // With everything blank, the first field reported is the information category.
        assertEquals("请选择信息分类", lastToast());

        click(a, R.id.tv_post_variety);
        pick(a, "肉牛");
        click(a, R.id.tv_post_types);
        pick(a, "出栏");
        type(a, R.id.et_post_contact, "张三");
        type(a, R.id.et_post_contact_phone, "13900000304");
        // Content made only of spaces is treated as missing, so the form trims the text before
        // checking it.
        type(a, R.id.et_content, "  ");
        click(a, R.id.tv_submit);
        assertEquals("请完善信息描述", lastToast());
        type(a, R.id.et_content, "出栏西门塔尔二十头");
        click(a, R.id.tv_submit);
        // Every local check passes here, so the refusal comes from the server as a later toast.
        // The form stays open after it.
        waitFor("refusal", () -> "成为会员之后才能发布供求".equals(lastToast()));
        assertTrue(!a.isFinishing());
    }

    @Test
    public void oldPostFormChecksItsFieldsAndTakesRegionFromAreaFile() throws Exception {
        farmer("13900000305");
        PostSupplyAndDemandActivity a = start(PostSupplyAndDemandActivity.class);
        click(a, R.id.tv_submit);
        // With everything blank, the older form reports its title field first.
        assertEquals("请选择供求的标题", lastToast());
        type(a, R.id.et_post_supply_title, "出售肉牛");
        click(a, R.id.tv_post_supply_type);
        pick(a, "求购");
        click(a, R.id.tv_post_supply_region);
        pick(a, "山东省", "济南市", "历城区");
        assertEquals("求购", text(a.getWindow().getDecorView(), R.id.tv_post_supply_type));
        // The older form joins the three region levels with no separator, unlike the newer form's
        // hyphens.
        assertEquals("山东省济南市历城区", text(a.getWindow().getDecorView(), R.id.tv_post_supply_region));
        click(a, R.id.tv_submit);
        // With title, type and region filled in, the next field it asks for is the variety.
        assertEquals("请选择发布的品种", lastToast());

        BelongsToRelationActivity relation = start(BelongsToRelationActivity.class);
        // The relation screen only has to open and show its title bar.
        assertTrue(relation.findViewById(R.id.tb_belongs_to_relation_title).isShown());
    }

    @Test
    public void detailsOfMissingListingShowServerMessage() throws Exception {
        farmer("13900000306");
        // The same intent, carrying an id of 7 that matches no listing, is reused for both detail
        // screens.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SupplyAndDemandDetailActivity.class).putExtra("id", "7");
        start(SupplyAndDemandDetailActivity.class, intent);
        // The older detail screen reports the server's not-found message as a toast.
        waitFor("detail refused", () -> "内容不存在或已删除".equals(lastToast()));
        // The newer detail screen shows nothing for it and stays open.
        assertTrue(!start(SupplyAndDemandNewDetailActivity.class, intent.setClass(RuntimeEnvironment.getApplication(),
                SupplyAndDemandNewDetailActivity.class)).isFinishing());
    }
}
