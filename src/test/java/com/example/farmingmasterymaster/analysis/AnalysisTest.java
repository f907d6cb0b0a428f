/*
 * Tests of the analysis form itself, for both the cattle and sheep versions. Each test logs in a
 * fresh phone number through openTab, fills the form through the shared helpers and checks the
 * figures the form derives as values are typed. Where a test submits, it also checks the result
 * sections shown afterwards and the archives the server keeps. The free-run limit is covered by
 * submitting three times and expecting the fourth to be refused with a member dialog, even once
 * the archives are deleted. Expected values follow from the inputs typed in fillCow and in each
 * test, traced beside the assertions.
 */
package com.example.farmingmasterymaster.analysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.ui.home.MainActivity;
import com.example.farmingmasterymaster.ui.home.fragment.RecipeAnalysisNewFragment;
import com.example.farmingmasterymaster.ui.mycenter.activity.FileManagerActivity;
import com.example.farmingmasterymaster.ui.mycenter.activity.VipActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.List;

/** The feed-formula analysis tab, as a user fills and runs its cattle and sheep forms. */
public class AnalysisTest extends AnalysisBase {

    @Test
    public void cowFormRunsAnalysisAndKeepsArchive() throws Exception {
        View tab = openTab("13900000201", true);
        fillCow(tab);
        // fillCow enters 10 head with 1 dead, so the death rate reads 1 / 10 = 10.00%. Its fodders
        // take 30 and 3 a day for a total of 33, and the first is 30 / 33 = 90.91 percent.
        assertEquals("10.00%", text(tab, R.id.et_cow_dead_per));
        assertEquals("33", text(tab, R.id.et_fodder_total_dosage));
        assertEquals("90.91", text(row(tab.findViewById(R.id.rlv_fodder_info), 0), R.id.tv_fodder_percentage));

        submit(tab);
        List<String> shown = texts(tab.findViewById(R.id.ll_result));
        assertTrue(shown.toString(), shown.contains("当前牛价") && shown.contains("粗蛋白(%)") && shown.contains("钙磷比"));
        // The two fodders give two rows in the daily mix list, and 600 is the planned weight typed
        // in fillCow.
        assertEquals(2, ((RecyclerView) tab.findViewById(R.id.rlv_analysis_result4)).getAdapter().getItemCount());
        assertEquals("600", text(tab, R.id.et_analysis_result3_top_total));
        // A single submit keeps exactly one archive on the server.
        assertEquals(1, archives());
    }

    @Test
    public void sheepFormRunsAnalysis() throws Exception {
        View tab = openTab("13900000202", true);
        tap(tab, R.id.tv_analysis_type);
        // Row 0 of the type picker switches the form to sheep, which shows the sheep block and
        // hides the cattle block.
        pick(0);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.ll_sleep).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.ll_cow).getVisibility());
        tap(tab, R.id.tv_sleep_kind);
        pick(0);
        tap(tab, R.id.tv_sleep_sex);
        // Row 1 of the sex picker is the one whose label the next assertion expects.
        pick(1);
        assertEquals("公羊", text(tab, R.id.tv_sleep_sex));
        type(tab, R.id.et_sleep_num, "20");
        type(tab, R.id.et_sleep_dead_num, "1");
        type(tab, R.id.et_sleep_weiget_start, "20");
        type(tab, R.id.et_sleep_avg_price, "40");
        type(tab, R.id.et_sleep_feed_time, "30");
        type(tab, R.id.et_sleep_weight_mu_ce, "29");
        type(tab, R.id.et_sleep_weight_look, "30");
        // A start weight of 20, a measured 29 and 30 feeding days give (29 - 20) / 30 = 0.30 daily
        // gain, and 1 dead of 20 head gives the 5.00% below.
        assertEquals("0.30", text(tab, R.id.et_sleep_add_weight));
        assertEquals("33.50", text(tab, R.id.et_sleep_weight_about));
        assertEquals("5.00%", text(tab, R.id.et_sleep_dead_per));
        addFodders(tab, "1.5", "0.5", "0.3", "2.6");

        submit(tab);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.ll_result1_sleep).getVisibility());
        assertEquals("当前羊价", text(tab, R.id.tv_analysis_result3_bottom_title_left));
        assertEquals("14", text(tab, R.id.et_sleep_analysis_result1_middle_farm));
        assertEquals(1, archives());
    }

    @Test
    public void zeroFeedingDaysLeaveDailyGainEmpty() throws Exception {
        View tab = openTab("13900000232", true);
        tap(tab, R.id.tv_analysis_type);
        pick(0);
        type(tab, R.id.et_sleep_weiget_start, "20");
        type(tab, R.id.et_sleep_weight_mu_ce, "29");
        type(tab, R.id.et_sleep_feed_time, "0");
        // With 0 feeding days the daily gain stays blank, and the estimated weight shows the start
        // weight of 20.00.
        assertEquals("", text(tab, R.id.et_sleep_add_weight));
        assertEquals("20.00", text(tab, R.id.et_sleep_weight_about));
    }

    @Test
    public void zeroFodderAmountsBlankTheTotals() throws Exception {
        View tab = openTab("13900000233", true);
        // Both fodders are still added with amounts of 0, yet the total field stays blank instead
        // of showing 0.
        addFodders(tab, "0", "0.5", "0", "2.6");
        assertEquals(2, ((RecyclerView) tab.findViewById(R.id.rlv_fodder_info)).getAdapter().getItemCount());
        assertEquals("", text(tab, R.id.et_fodder_total_dosage));
    }

    @Test
    public void reopenedTabRestoresLastAnalysisWithoutNewRun() throws Exception {
        View tab = openTab("13900000203", true);
        fillCow(tab);
        submit(tab);

        // Starting MainActivity again builds a fresh tab. It must show the last analysis again
        // without a new submit, which the archive count of 1 confirms.
        MainActivity again = start(MainActivity.class);
        click(again, R.id.rbt_collage_msg);
        View restored = again.getSupportFragmentManager().findFragmentByTag(RecipeAnalysisNewFragment.class.getName()).getView();
        waitFor("replayed result", () -> restored.findViewById(R.id.ll_result).getVisibility() == View.VISIBLE);
        assertEquals("西门塔尔牛", text(restored, R.id.tv_cow_kind));
        // The target label comes from row 1 of the target picker in fillCow.
        assertEquals("日增重1.0千克", text(restored, R.id.tv_feed_plan_target));
        assertEquals(2, ((RecyclerView) restored.findViewById(R.id.rlv_fodder_info)).getAdapter().getItemCount());
        assertEquals(1, archives());
    }

    @Test
    public void herdSizeChangeRecomputesDailyMix() throws Exception {
        View tab = openTab("13900000204", true);
        fillCow(tab);
        submit(tab);
        RecyclerView mix = tab.findViewById(R.id.rlv_analysis_result4);
        // Typing 100 into the mix's herd field recomputes the rows: the first fodder's 30 a head
        // times 100 gives the awaited 3000.0.
        type(tab, R.id.et_analysis_result4_top_farm, "100");
        waitFor("new mix", () -> text(row(mix, 0), R.id.tv_every_each).equals("3000.0"));
        assertEquals("30.0", text(row(mix, 0), R.id.tv_every_all));
    }

    @Test
    public void usedUpFreeRunsAreRefusedWithMemberNotice() throws Exception {
        View tab = openTab("13900000205", true);
        fillCow(tab);
        // Each submit gets 500 ms so its request reaches the server, and three runs leave three
        // archives.
        for (int i = 0; i < 3; i++) {
            tap(tab, R.id.tv_sumbit_analysis);
            settle(500);
        }
        assertEquals(3, archives());
        // Earlier starts are drained so that nextStarted below reads the screen the dialog's
        // button opens.
        forgetStarted();
        tap(tab, R.id.tv_sumbit_analysis);
        Dialog notice = dialogWith(R.id.ll_open);
        assertTrue(texts(notice.getWindow().getDecorView()).contains("您的免费分析次数已用完，请开通会员，成为配料专家！"));
        // The open button starts VipActivity but does not make the user a member: the server still
        // reports vip 0, and no archive is added.
        notice.findViewById(R.id.ll_open).performClick();
        assertEquals(VipActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(3, archives());
        JsonObject me = call("/api/my/my", token, "{}").getAsJsonObject("data");
        assertEquals(0, me.get("vip").getAsInt());
    }

    @Test
    public void deletedArchivesGiveNoNewFreeRuns() throws Exception {
        View tab = openTab("13900000231", true);
        fillCow(tab);
        for (int i = 0; i < 3; i++) {
            tap(tab, R.id.tv_sumbit_analysis);
            settle(500);
        }
        RecyclerView list = start(FileManagerActivity.class).findViewById(R.id.recyclerView);
        // Rows are deleted one at a time from the top, waiting each time for the count to drop.
        // The copy n exists because the lambda needs an effectively final value.
        for (int left = 3; left > 0; left--) {
            int n = left;
            waitFor("archives", () -> list.getAdapter().getItemCount() == n);
            tapMenu(row(list, 0), "删除");
        }
        waitFor("deleted", () -> list.getAdapter().getItemCount() == 0);
        // With no archives left, the fourth submit still brings up the member dialog, so deleting
        // archives gives no runs back.
        tap(tab, R.id.tv_sumbit_analysis);
        assertTrue(dialogWith(R.id.ll_open).isShowing());
        assertEquals(0, archives());
    }

    @Test
    public void incompleteFormOrUnknownPlaceIsNotSent() throws Exception {
        // Passing false leaves no province, so each of the three taps below is stopped by a
        // different check, the place check last, and nothing reaches the archives.
        View tab = openTab("13900000206", false);
        tap(tab, R.id.tv_sumbit_analysis);
        assertEquals("请选择要计算的牛的品种", lastToast());
        fillCow(tab);
        // Clearing the second fodder's price is enough to fail the amount and price check.
        type(row(tab.findViewById(R.id.rlv_fodder_info), 1), R.id.et_fodder_price, "");
        tap(tab, R.id.tv_sumbit_analysis);
        assertEquals("请将饲料金额、用量填写完整", lastToast());
        type(row(tab.findViewById(R.id.rlv_fodder_info), 1), R.id.et_fodder_price, "2.6");
        tap(tab, R.id.tv_sumbit_analysis);
        assertEquals("获取位置和报价信息失败请重新定位", lastToast());
        assertEquals(0, archives());
    }

    @Test
    public void switchingBackToCattleOffersCattleRoughage() throws Exception {
        View tab = openTab("13900000207", true);
        // Switching to sheep and back to cattle must offer the cattle roughage again as the add
        // dialog's first row.
        tap(tab, R.id.tv_analysis_type);
        pick(0);
        tap(tab, R.id.tv_analysis_type);
        pick(1);
        settle(500);
        tap(tab, R.id.tv_add_fodder);
        Dialog add = dialogWith(R.id.tb_fodder_list);
        assertEquals("全株玉米青贮", text(row(add.findViewById(R.id.recyclerView), 0), R.id.tv_item_fooder_list_title));
    }

    @Test
    public void scoreAndBreedNotesOpenFromTheForm() throws Exception {
        View tab = openTab("13900000208", true);
        // The store control opens its notes dialog, and the first breed image opens a text dialog
        // about that breed.
        tap(tab, R.id.tv_cow_store_click);
        assertTrue(dialogWith(R.id.iv_store_desc).isShowing());
        tapRow(tab.findViewById(R.id.rlv_images), 0);
        assertTrue(text(dialogWith(R.id.tv_content).getWindow().getDecorView(), R.id.tv_content).startsWith("湖羊"));
    }

    @Test
    public void currentCattlePriceComesFromNearbyOffers() throws Exception {
        // A second account reports a cattle offer for the same province, city and district that
        // openTab sets, so the analysis takes its current price from that offer; the reported 16
        // shows as 32.
        register("13900000291", "secret1");
        String dealer = call("/api/login/login", null, "{\"phone\":\"13900000291\",\"pwd\":\"secret1\"}")
                .getAsJsonObject("data").get("token").getAsString();
        call("/api/offer/report", dealer, "{\"sheng\":\"山东省\",\"city\":\"济南市\",\"qu\":\"历城区\",\"type\":1,\"ybeef\":16}");
        View tab = openTab("13900000209", true);
        fillCow(tab);
        submit(tab);
        assertEquals("32", text(tab, R.id.et_analysis_result3_bottom_farm));
    }

    @Test
    public void removingFodderRecomputesTotals() throws Exception {
        View tab = openTab("13900000210", true);
        fillCow(tab);
        RecyclerView rows = tab.findViewById(R.id.rlv_fodder_info);
        // Deleting the first fodder, 30 a day, leaves only the 3-a-day fodder, so the total
        // becomes 3 and its share 100.
        row(rows, 0).findViewById(R.id.btnDelete).performClick();
        settle(300);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("苜蓿干草", text(row(rows, 0), R.id.tv_fooder_title));
        assertEquals("3", text(tab, R.id.et_fodder_total_dosage));
        assertEquals("100", text(tab, R.id.tv_fodder_total_percentage));
    }
}
