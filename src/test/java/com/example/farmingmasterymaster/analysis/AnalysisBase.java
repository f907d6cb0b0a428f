package com.example.farmingmasterymaster.analysis;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.farmingmasterymaster.AppTest;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.ui.home.MainActivity;
import com.example.farmingmasterymaster.ui.home.fragment.RecipeAnalysisNewFragment;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Opens the analysis tab as a logged-in user and works its pickers, lists and fields. */
public abstract class AnalysisBase extends AppTest {
    String token;

    /** Logs in as the app's login does (token, user id, member level) and opens the analysis tab. */
    View openTab(String phone, boolean located) throws Exception {
        token = loginAs(phone, "secret1");
        SpUtils.saveVipType(0);
        System.setProperty("location.province", located ? "山东省" : "");
        System.setProperty("location.city", "济南市");
        System.setProperty("location.district", "历城区");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = start(MainActivity.class);
        click(main, R.id.rbt_collage_msg);
        settle(1000);
        return main.getSupportFragmentManager().findFragmentByTag(RecipeAnalysisNewFragment.class.getName()).getView();
    }

    @After
    public void forgetPlace() {
        System.clearProperty("location.province");
        System.clearProperty("location.city");
        System.clearProperty("location.district");
    }

    /** Drops the screens started so far (the start's permission requests among them). */
    public static void forgetStarted() {
        boolean more;
        do {
            more = nextStarted() != null;
        } while (more);
    }

    /** The newest dialog on screen that holds the view, waiting for it to show. */
    public static Dialog dialogWith(int id) {
        waitFor("dialog", () -> find(id) != null);
        return find(id);
    }

    private static Dialog find(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) return shown.get(i);
        }
        return null;
    }

    /** The row's view, after laying the list out as the screen would (every row, as if scrolled to). */
    public static View row(RecyclerView list, int position) {
        settle(50);
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getLayoutManager().canScrollHorizontally() ? 200 : 0,
                        list.getLayoutManager().canScrollHorizontally() ? View.MeasureSpec.AT_MOST : View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the row where it takes taps (a swipe list wraps the row in its menu layout). */
    public static void tapRow(RecyclerView list, int position) {
        clickable(row(list, position)).performClick();
        settle(50);
    }

    private static View clickable(View v) {
        if (v.hasOnClickListeners() || !(v instanceof ViewGroup)) return v.hasOnClickListeners() ? v : null;
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View c = clickable(((ViewGroup) v).getChildAt(i));
            if (c != null) return c;
        }
        return null;
    }

    /** Taps the swipe-menu item with the label in the row (as after swiping the row open). */
    public static void tapMenu(View row, String label) {
        menuItem(row, label).performClick();
        settle(300);
    }

    private static View menuItem(View v, String label) {
        if (v.hasOnClickListeners() && texts(v).contains(label)) return v;
        if (!(v instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View c = menuItem(((ViewGroup) v).getChildAt(i), label);
            if (c != null) return c;
        }
        return null;
    }

    /** Picks a row in one of the app's bottom pickers and taps its finish button. */
    public static void pick(int position) {
        Dialog d = dialogWith(R.id.rlv_supply_type);
        tapRow(d.findViewById(R.id.rlv_supply_type), position);
        d.findViewById(R.id.tv_finish).performClick();
        settle(100);
    }

    public static void tap(View root, int id) {
        root.findViewById(id).performClick();
        settle(300);
    }

    public static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Adds the first fodders of the add dialog's first tab and types each one's daily amount and price. */
    static void addFodders(View tab, String... amountsAndPrices) {
        tap(tab, R.id.tv_add_fodder);
        Dialog add = dialogWith(R.id.tb_fodder_list);
        RecyclerView fodders = add.findViewById(R.id.recyclerView);
        for (int i = 0; i < amountsAndPrices.length / 2; i++) tapRow(fodders, i);
        ((ViewGroup) add.findViewById(R.id.tb_fodder_list)).getChildAt(2).performClick();
        settle(300);
        RecyclerView rows = tab.findViewById(R.id.rlv_fodder_info);
        for (int i = 0; i < amountsAndPrices.length / 2; i++) {
            type(row(rows, i), R.id.et_fodder_dosage, amountsAndPrices[2 * i]);
            type(row(rows, i), R.id.et_fodder_price, amountsAndPrices[2 * i + 1]);
        }
    }

    static void fillCow(View tab) {
        tap(tab, R.id.tv_cow_kind);
        pick(0);
        type(tab, R.id.et_cow_num, "10");
        type(tab, R.id.et_cow_weight, "300");
        tap(tab, R.id.tv_cow_choice_store);
        pick(2);
        type(tab, R.id.et_cow_dead_num, "1");
        type(tab, R.id.et_cow_avg_price, "30");
        type(tab, R.id.et_cow_plan_weight, "600");
        tap(tab, R.id.ll_cow_target);
        pick(1);
        addFodders(tab, "30", "0.5", "3", "2.6");
    }

    /** Taps the submit button and waits for the result sections, naming the toast shown if none come. */
    static void submit(View tab) {
        tap(tab, R.id.tv_sumbit_analysis);
        try {
            waitFor("result", () -> tab.findViewById(R.id.ll_result).getVisibility() == View.VISIBLE);
        } catch (AssertionError e) {
            throw new AssertionError("no result, last toast: " + lastToast());
        }
    }

    int archives() throws Exception {
        return call("/api/file/index", token, "{\"page\":1}").getAsJsonObject("data").getAsJsonArray("data").size();
    }

}
