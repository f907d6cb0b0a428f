/*
 * Opens each choice dialog, either from the screen that uses it or on a bare AppCompatActivity,
 * and checks where the choice ends up: a started intent, a toast, a listener call or the pick
 * marks on rows. dialogWith is given the id of the list the wanted dialog holds. The fodder test
 * sets the stored choice before it shows the dialog and feeds it the two beans from fodders. It
 * then reads the nested lists by row to see which fodder is marked and which id a delete reports.
 */
package com.example.farmingmasterymaster.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.analysis.AnalysisBase;
import com.example.farmingmasterymaster.bean.FooderListBean;
import com.example.farmingmasterymaster.ui.dialog.AddFodderDialog;
import com.example.farmingmasterymaster.ui.dialog.Fodder1ListDialog;
import com.example.farmingmasterymaster.ui.dialog.ShareDialog;
import com.example.farmingmasterymaster.ui.home.MainActivity;
import com.example.farmingmasterymaster.ui.mainnew.activity.AddOfferNewsActivity;
import com.example.farmingmasterymaster.ui.mainnew.activity.NewsDetailActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Choice dialogs, through the screens that open them: the choice goes back to the screen. */
public class DialogsTest extends AnalysisBase {

    @Test
    public void quoteTypeChoiceOpensOfferFormForThatKind() throws Exception {
        loginAs("13900000221", "secret1");
        MainActivity main = start(MainActivity.class);
        // Row 0 of the main module list opens the quote type dialog, here and again below.
        RecyclerView modules = main.findViewById(R.id.rlv_main_modul);
        tapRow(modules, 0);
        Dialog types = dialogWith(R.id.rlv_types);
        // Earlier started intents are forgotten, so the null check below sees only what closing
        // the dialog caused.
        forgetStarted();
        types.findViewById(R.id.iv_close).performClick();
        assertFalse(types.isShowing());
        assertNull(nextStarted());

        tapRow(modules, 0);
        types = dialogWith(R.id.rlv_types);
        // The chosen row decides the form's type extra: row 1 here must give "2", and picking it
        // must close the dialog.
        tapRow(types.findViewById(R.id.rlv_types), 1);
        assertFalse(types.isShowing());
        Intent next = nextStarted();
        assertEquals(AddOfferNewsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("type"));
    }

    @Test
    public void shareSheetSendsChosenPlatformToShare() throws Exception {
        loginAs("13900000222", "secret1");
        // Opens the news item with id "1" and waits for its title, so the share tap happens on a
        // loaded page.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class).putExtra("id", "1");
        NewsDetailActivity news = start(NewsDetailActivity.class, intent);
        waitFor("news", () -> ((TextView) news.findViewById(R.id.tv_news_title)).getText().length() > 0);
        click(news, R.id.tv_share);
        Dialog share = dialogWith(R.id.rlv_share_dialog);
        RecyclerView platforms = share.findViewById(R.id.rlv_share_dialog);
        // The sheet lists three platforms. Tapping row 1 must close the sheet and raise at least
        // one toast.
        assertEquals(3, platforms.getAdapter().getItemCount());
        int toasts = ShadowToast.shownToastCount();
        tapRow(platforms, 1);
        assertFalse(share.isShowing());
        assertTrue(ShadowToast.shownToastCount() > toasts);
    }

    @Test
    public void shareSheetTellsTheListenersAddedOnItsBuilder() {
        // A bare AppCompatActivity hosts the dialog, so no app screen or login is needed.
        FragmentActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<String> heard = new ArrayList<>();
        ShareDialog.Builder builder = new ShareDialog.Builder(host)
                .addOnCancelListener(d -> heard.add("cancel"))
                .addOnDismissListener(d -> heard.add("dismiss"));
        builder.show();
        settle(100);
        // cancel is used rather than dismiss, because Dialog.cancel calls the cancel listener and
        // then dismisses, so both listeners fire in that order.
        builder.getDialog().cancel();
        settle(100);
        assertEquals(Arrays.asList("cancel", "dismiss"), heard);
    }

    @Test
    public void fodderPickerOpensWithoutStoredChoice() {
        FragmentActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Null choice params mean no stored choice. The dialog only has to show without failing.
        AddFodderDialog.Builder builder = new AddFodderDialog.Builder(host).setChoiceParams(null);
        builder.show();
        assertTrue(builder.getDialog().isShowing());
    }

    @Test
    public void fodderListShowsRowsWithPicksAndCustomRowsDelete() {
        FragmentActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Fodder1ListDialog dialog = new Fodder1ListDialog(host, R.style.BottomDialog2);
        // Group "1" maps to a map holding key 1 with a null value. It is wrapped in a HashMap, so
        // the dialog gets a map it can change.
        Map<String, Map> choice = new HashMap<>();
        choice.put("1", new HashMap<>(Collections.singletonMap(1, null)));
        dialog.setChoiceParams(choice);
        List<String> deleted = new ArrayList<>();
        dialog.setOnClickListener(new Fodder1ListDialog.OnClickListener() {
            @Override public void choiceData(Map<String, Map> data, Dialog d) { }
            @Override public void postData(String type) { }
            @Override public void postDelItem(String id, int position, BaseQuickAdapter adapter) {
                deleted.add(id + "@" + position);
            }
        });
        dialog.showDialog();
        dialog.setData(fodders());
        // The outer list's first row holds the inner list with the two fodders.
        RecyclerView rows = row(dialog.findViewById(R.id.recyclerView), 0).findViewById(R.id.recycler_view);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("豆粕", text(row(rows, 1), R.id.tv_item_fooder_list_title));
        // Only position 1, the soy meal bean with id 12, is marked, which is the same number as
        // the key in the stored choice.
        assertFalse(row(rows, 0).findViewById(R.id.iv_item_fooder_list).isSelected());
        assertTrue(row(rows, 1).findViewById(R.id.iv_item_fooder_list).isSelected());

        // Title tab 5 switches to the custom list, whose rows have a delete menu. The data is set
        // again for that tab.
        tapRow(dialog.findViewById(R.id.rlv_title), 5);
        dialog.setData(fodders());
        RecyclerView custom = dialog.findViewById(R.id.swipe_recylerview);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ll_content_del).getVisibility());
        // The delete callback reports id and position, so the second row gives "12@1".
        tapMenu(row(custom, 1), "删除");
        assertEquals("[12@1]", deleted.toString());
    }

    /**
     * Parses two beans, ids 11 and 12, through a TypeToken, so Gson gets the generic list type
     * that erasure would otherwise lose.
     */
    private static List<FooderListBean> fodders() {
        return new Gson().fromJson("[{\"id\":11,\"name\":\"玉米\"},{\"id\":12,\"name\":\"豆粕\"}]",
                new TypeToken<List<FooderListBean>>() { }.getType());
    }
}
