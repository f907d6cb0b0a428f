/*
 * Shared setup and user-style helpers for the market tests. Before each test it clears two static
 * fields by reflection, sets the location.* system properties to one district and its coordinates,
 * and grants location, phone and storage permissions on the Robolectric application. After each
 * test it clears those properties again. Most helpers find views by walking the view tree with
 * collect, then tap them or turn NumberPicker wheels; when nothing matches they fail with an
 * AssertionError naming what was sought. The rest log in a user, post price reports to the server,
 * and prepare intents, saved places and fragment hosts.
 */
package com.example.farmingmasterymaster.market;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.farmingmasterymaster.AppTest;
import com.example.farmingmasterymaster.service.LocationService;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.permissionx.guolindev.request.PermissionBuilder;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Shared steps of the supply, price and location tests: a located member-less user, pickers, dialogs. */
public abstract class MarketTestBase extends AppTest {

    @Before
    public void locateInJinan() throws Exception {
        // One process per run on a device: neither the app-wide location client nor a permission
        // request that an earlier test left unanswered may carry over.
        reset(LocationService.class, "client", null);
        reset(PermissionBuilder.class, "inRequestFlow", false);
        // These five keys are the same ones forgetPlace clears after the test.
        System.setProperty("location.province", "山东省");
        System.setProperty("location.city", "济南市");
        System.setProperty("location.district", "历城区");
        System.setProperty("location.latitude", "36.68");
        System.setProperty("location.longitude", "117.02");
        // Granted on the application shadow, so permission checks pass without a prompt dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Works only on static fields, since set is given null for the instance. A name missing from
     * the class throws NoSuchFieldException and fails the setup.
     */
    private static void reset(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    @After
    public void forgetPlace() {
        for (String key : new String[]{"province", "city", "district", "latitude", "longitude"}) {
            System.clearProperty("location." + key);
        }
    }

    /** Logs in as a user without membership, as the login screen stores it. */
    protected String farmer(String phone) throws Exception {
        // Returns the login token so the test can post reports as this user; the VIP type is saved
        // after login.
        String token = loginAs(phone, "secret1");
        SpUtils.saveVipType(0);
        return token;
    }

    /** Turns the open picker's wheels to the labels as a user would, then taps its confirm text. */
    protected static void pick(Activity activity, String... labels) throws Exception {
        List<NumberPicker> wheels = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), NumberPicker.class, wheels);
        assertTrue("no picker open", !wheels.isEmpty());
        // setValueInternal is a hidden NumberPicker method. Its boolean makes it notify the
        // value-change listener as a user's turn would, which a plain setValue does not.
        Method turn = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        turn.setAccessible(true);
        // Labels pair with wheels in view-tree order: the first label turns the first wheel found,
        // and so on. Wheels beyond the labels keep their value.
        for (int i = 0; i < labels.length; i++) {
            // Example: if a wheel shows [A, B, C] and the label is C, at is 2 and the wheel moves
            // to index 2.
            int at = Arrays.asList(wheels.get(i).getDisplayedValues()).indexOf(labels[i]);
            assertTrue(labels[i] + " not in " + Arrays.toString(wheels.get(i).getDisplayedValues()), at >= 0);
            turn.invoke(wheels.get(i), at, true);
        }
        // The confirm text is searched from the first wheel's grandparent, which must hold both
        // the wheels and the picker's buttons.
        View panel = (View) wheels.get(0).getParent().getParent();
        List<TextView> buttons = new ArrayList<>();
        collect(panel, TextView.class, buttons);
        for (TextView b : buttons) {
            // Either of two confirm labels is accepted, and the first matching text view in tree
            // order is clicked.
            if (b.getText().toString().equals("完成") || b.getText().toString().equals("确定")) {
                b.performClick();
                settle(300);
                return;
            }
        }
        throw new AssertionError("picker has no confirm button");
    }

    /**
     * Pre-order depth-first walk that also tests the root itself, so out is filled in view-tree
     * order.
     */
    protected static <T extends View> void collect(View view, Class<T> type, List<T> out) {
        if (type.isInstance(view)) out.add(type.cast(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, out);
            }
        }
    }

    /** The texts of the dialog shown last. */
    protected static List<String> dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no dialog shown", dialog != null && dialog.isShowing());
        return texts(dialog.getWindow().getDecorView());
    }

    protected static String text(View root, int id) {
        // Throws ClassCastException if the view is not a TextView, and NullPointerException if the
        // id is absent under root.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Scrolls the list to the row showing the text and taps it, as a user would. */
    protected static void tapRow(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Scrolling to each position makes RecyclerView lay out that row. Every attached child
            // is then checked, not only the one at i.
            list.scrollToPosition(i);
            settle(50);
            for (int c = 0; c < list.getChildCount(); c++) {
                if (texts(list.getChildAt(c)).contains(text)) {
                    list.getChildAt(c).performClick();
                    settle(200);
                    return;
                }
            }
        }
        // Reached only after every position was scrolled to without a match.
        throw new AssertionError("no row shows " + text);
    }

    /** Taps the text view under the root that shows the text. */
    protected static void tapText(View root, String text) {
        List<TextView> views = new ArrayList<>();
        collect(root, TextView.class, views);
        for (TextView v : views) {
            if (v.getText().toString().equals(text)) {
                v.performClick();
                settle(100);
                return;
            }
        }
        throw new AssertionError("nothing shows " + text);
    }

    /** Reports a price as the app's newer form does (type 1 cattle, 2 sheep, 3 feed). */
    protected void report(String token, int type, String kind, String price) throws Exception {
        // The price goes out as a JSON string in the field named by kind. Example: report(t, 1,
        // "ybeef", "12") sends type 1 with ybeef "12" for the fixed district.
        call("/api/offer/report", token, "{\"type\":" + type + ",\"sheng\":\"山东省\",\"city\":\"济南市\",\"qu\":\"历城区\",\""
                + kind + "\":\"" + price + "\"}");
    }

    /**
     * Saves the same district that locateInJinan sets, for screens that need a saved place.
     */
    protected static void saveJinan() {
        SpUtils.saveProvice("山东省");
        SpUtils.saveCity("济南市");
        SpUtils.saveRegion("历城区");
    }

    protected static Intent intent(Class<?> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // Extras go in as key, value pairs; with an odd count the last key is dropped, since i + 1
        // must stay below the length. Example: (screen, "id", "1", "type") adds only id = 1.
        for (int i = 0; i + 1 < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return intent;
    }

    /** Shows the fragment alone in a plain host, as the home page's pager would. */
    protected static FragmentActivity host(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment before returning, so its view exists by the time settle runs
        // and the test reads it.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        settle(300);
        return activity;
    }
}
