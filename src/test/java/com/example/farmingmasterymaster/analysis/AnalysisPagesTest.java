/*
 * Checks that the analysis tab's secondary screens open from the right control and carry their
 * data back to the tab or the server. Each test logs in a fresh phone number through openTab and
 * drives the tab's views. It then uses follow to take the intent the app just started, check its
 * target class and build that activity with Robolectric, because nothing starts it on its own.
 * Outcomes are checked both on screen and by querying the stub server with the saved token:
 * ownFodders for custom fodder and archives for saved analyses.
 */
package com.example.farmingmasterymaster.analysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.ui.analysis.activity.AddFodderActivity;
import com.example.farmingmasterymaster.ui.analysis.activity.AnalysisDescActivity;
import com.example.farmingmasterymaster.ui.analysis.activity.ExpertDetailActivity;
import com.example.farmingmasterymaster.ui.home.activity.FodderListNewsActivity;
import com.example.farmingmasterymaster.ui.mainnew.activity.AnalysisAddressActivity;
import com.example.farmingmasterymaster.ui.mainnew.activity.AnalysisAddressCityActivity;
import com.example.farmingmasterymaster.ui.mainnew.activity.AnalysisAddressRegionActivity;
import com.example.farmingmasterymaster.ui.mycenter.activity.FileManagerActivity;
import com.example.farmingmasterymaster.ui.mycenter.activity.FileManagerDetailActivity;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/** The screens the analysis tab opens: own fodder, expert, description, place, archives, fodder list. */
public class AnalysisPagesTest extends AnalysisBase {

    /**
     * Takes the oldest intent still queued. It fails with a NullPointerException if the app
     * started nothing, and with an assertion if it started a different screen, so starts left over
     * from earlier steps would be read first.
     */
    private <T extends Activity> T follow(Class<T> type) {
        Intent next = nextStarted();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return start(type, next);
    }

    /**
     * Queries the server's fodder list with type 5 and status 2 under this test's token and
     * returns the data array; the tests read only its size or the first entry's name.
     */
    private JsonArray ownFodders() throws Exception {
        return call("/api/figure/feed", token, "{\"type\":5,\"status\":2}").getAsJsonArray("data");
    }

    /**
     * Puts 1 into each of the ten nutrient fields, so only the kind and the name decide whether
     * the save is accepted.
     */
    private static void fillOwnFodder(Activity page, String name) {
        for (int id : new int[]{R.id.et_fodder_protein, R.id.et_fodder_energy, R.id.et_fodder_calcium,
                R.id.et_fodder_phosphorus, R.id.et_fodder_salt, R.id.et_fodder_water, R.id.et_fodder_sodium,
                R.id.et_fodder_chlorine, R.id.et_fodder_Potassium, R.id.et_fodder_sulfur}) {
            type(page.getWindow().getDecorView(), id, "1");
        }
        type(page.getWindow().getDecorView(), R.id.et_fodder_name, name);
    }

    @Test
    public void ownFodderIsAddedFromCustomTab() throws Exception {
        View tab = openTab("13900000211", true);
        tap(tab, R.id.tv_add_fodder);
        Dialog add = dialogWith(R.id.tb_fodder_list);
        // Selects the sixth category row before pressing the dialog's add button; follow then
        // confirms that AddFodderActivity was the screen started.
        tapRow(add.findViewById(R.id.rlv_title), 5);
        add.findViewById(R.id.tb_add_fodder).performClick();
        AddFodderActivity page = follow(AddFodderActivity.class);
        click(page, R.id.tv_fooder_class);
        pick(1);
        fillOwnFodder(page, "自配精料");
        click(page, R.id.tv_sumbit);
        // Saving finishes the page, so waiting on isFinishing instead of a fixed delay lets the
        // server round trip complete first.
        waitFor("saved", page::isFinishing);
        assertEquals("自配精料", ownFodders().get(0).getAsJsonObject().get("name").getAsString());

        // Reselecting the same category reloads the swipe list, which must now show the new fodder
        // as its first row.
        tapRow(add.findViewById(R.id.rlv_title), 5);
        settle(500);
        assertEquals("自配精料", text(row(add.findViewById(R.id.swipe_recylerview), 0), R.id.tv_item_fooder_list_title));
    }

    @Test
    public void ownFodderNeedsKindAndEveryValue() throws Exception {
        openTab("13900000212", true);
        AddFodderActivity page = start(AddFodderActivity.class);
        // An empty name with every value filled isolates the two checks. Without a kind the kind
        // toast appears; after a kind is picked the name toast follows, and the server list stays
        // empty.
        fillOwnFodder(page, "");
        click(page, R.id.tv_sumbit);
        assertEquals("请选择饲料类型", lastToast());
        click(page, R.id.tv_fooder_class);
        pick(0);
        click(page, R.id.tv_sumbit);
        assertEquals("请输入饲料名称", lastToast());
        assertEquals(0, ownFodders().size());
    }

    @Test
    public void expertCardOpensExpertPage() throws Exception {
        View tab = openTab("13900000213", true);
        assertEquals("配料专家组", text(tab, R.id.tv_expert_name));
        tap(tab, R.id.expert_desc);
        ExpertDetailActivity page = follow(ExpertDetailActivity.class);
        // The detail page fills the expert name after a request, so the test waits for it to match
        // the card before reading the HTML the web view loaded.
        waitFor("expert", () -> text(page.getWindow().getDecorView(), R.id.tv_expert_name).equals("配料专家组"));
        WebView body = page.findViewById(R.id.web_view);
        assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains("营养"));
    }

    @Test
    public void titleButtonOpensAnalysisDescription() throws Exception {
        View tab = openTab("13900000214", true);
        ((ViewGroup) tab.findViewById(R.id.tb_analysis)).getChildAt(2).performClick();
        AnalysisDescActivity page = follow(AnalysisDescActivity.class);
        WebView body = page.findViewById(R.id.web_view);
        // The description HTML arrives after a request, so the last loadDataWithBaseURL stays null
        // until then.
        waitFor("description", () -> shadowOf(body).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains("干物质"));
    }

    @Test
    public void placeChosenByHandReplacesMissingFix() throws Exception {
        // Passing false leaves the province property empty, so the tab starts without a place and
        // must get one by hand through three screens.
        View tab = openTab("13900000215", false);
        ((ViewGroup) tab.findViewById(R.id.tb_analysis)).getChildAt(0).performClick();
        Activity page = follow(AnalysisAddressActivity.class);
        tapRow(page.findViewById(R.id.recyclerView), 0);
        page = follow(AnalysisAddressCityActivity.class);
        tapRow(page.findViewById(R.id.recyclerView), 0);
        page = follow(AnalysisAddressRegionActivity.class);
        RecyclerView regions = page.findViewById(R.id.recyclerView);
        String region = text(row(regions, 0), R.id.tv_item_location);
        tapRow(regions, 0);
        // The chosen region's name must become the first text in the tab's title bar, and a full
        // analysis must then go through with that place.
        assertEquals(region, texts(tab.findViewById(R.id.tb_analysis)).get(0));

        fillCow(tab);
        submit(tab);
    }

    @Test
    public void archivesListAnalysesAndOpenDetail() throws Exception {
        View tab = openTab("13900000216", true);
        fillCow(tab);
        submit(tab);

        FileManagerActivity archives = start(FileManagerActivity.class);
        RecyclerView list = archives.findViewById(R.id.recyclerView);
        // One submitted analysis must give exactly one archive row; the list loads after a
        // request, hence the wait.
        waitFor("archives", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("育肥牛档案", text(row(list, 0), R.id.tv_item_file_manager_title));
        tapRow(list, 0);
        FileManagerDetailActivity detail = follow(FileManagerDetailActivity.class);
        // The detail URL must end with the id of the first archive the server lists, which shows
        // the row opened its own archive.
        String url = shadowOf((WebView) detail.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertTrue(url, url.endsWith("&id=" + call("/api/file/index", token, "{\"page\":1}").getAsJsonObject("data")
                .getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString()));
    }

    @Test
    public void fodderListPageHandsPicksBack() throws Exception {
        openTab("13900000217", true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FodderListNewsActivity.class);
        // The page reads a params map, a type and a status from the intent; an empty map means
        // nothing starts out picked.
        intent.putExtra("params", (Serializable) new HashMap<String, Map>());
        intent.putExtra("type", "1");
        intent.putExtra("status", "2");
        FodderListNewsActivity page = start(FodderListNewsActivity.class, intent);
        ((ViewGroup) page.findViewById(R.id.tb_fodder_list)).getChildAt(2).performClick();
        assertEquals("请先选择饲料", lastToast());
        RecyclerView list = page.findViewById(R.id.recyclerView);
        waitFor("fodders", () -> list.getAdapter().getItemCount() > 0);
        tapRow(list, 0);
        // Tapping rows 0 and 2 picks two fodders, so the returned map must hold two entries.
        tapRow(list, 2);
        ((ViewGroup) page.findViewById(R.id.tb_fodder_list)).getChildAt(2).performClick();
        // Finishing hands back result code 302 with the picks under params, keyed by the type
        // extra, here "1", and the type echoed back.
        assertEquals(302, shadowOf(page).getResultCode());
        Map<String, Map> picks = (Map<String, Map>) shadowOf(page).getResultIntent().getSerializableExtra("params");
        assertEquals(2, picks.get("1").size());
        assertEquals("1", shadowOf(page).getResultIntent().getStringExtra("type"));
    }

    @Test
    public void ownFodderIsDeletedFromCustomTab() throws Exception {
        View tab = openTab("13900000218", true);
        // The fodder is created directly on the server instead of through the add page, so this
        // test covers only deletion.
        call("/api/cow/afeed", token, "{\"name\":\"自配精料\",\"water\":12,\"glair\":16,\"energy\":7}");
        tap(tab, R.id.tv_add_fodder);
        Dialog add = dialogWith(R.id.tb_fodder_list);
        tapRow(add.findViewById(R.id.rlv_title), 5);
        RecyclerView own = add.findViewById(R.id.swipe_recylerview);
        waitFor("own fodder", () -> own.getAdapter().getItemCount() == 1);
        // tapMenu clicks the row's delete item directly, with no swipe gesture; both the list and
        // the server must then be empty.
        tapMenu(row(own, 0), "删除");
        waitFor("deleted", () -> own.getAdapter().getItemCount() == 0);
        assertEquals(0, ownFodders().size());
    }

    @Test
    public void archiveIsDeletedFromList() throws Exception {
        View tab = openTab("13900000219", true);
        fillCow(tab);
        submit(tab);
        FileManagerActivity archives = start(FileManagerActivity.class);
        RecyclerView list = archives.findViewById(R.id.recyclerView);
        waitFor("archives", () -> list.getAdapter().getItemCount() == 1);
        tapMenu(row(list, 0), "删除");
        // Deletion is confirmed first by its toast and then by the server's archive count, not by
        // the list's size.
        waitFor("deleted", () -> "删除档案成功".equals(lastToast()));
        assertEquals(0, archives());
    }
}
