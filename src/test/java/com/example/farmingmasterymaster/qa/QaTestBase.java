package com.example.farmingmasterymaster.qa;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.farmingmasterymaster.AppTest;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Helpers of the question-and-answer tests: questions and answers set up on the stand-in, dialogs. */
abstract class QaTestBase extends AppTest {

    /** Posts a question as the user (status 1 illness, 2 other) and returns its id. */
    protected String ask(String token, int status, String text, int price) throws Exception {
        return call("/api/essay/issue", token, "{\"status\":" + status + ",\"type\":\"1\",\"sum\":\"3\",\"drug\":\""
                + text + "\",\"price\":" + price + ",\"sheng\":\"河北省\",\"city\":\"石家庄市\",\"qu\":\"长安区\"}").get("data").getAsString();
    }

    /** Answers the question as the user. */
    protected void answer(String token, String eid, String title, String cure) throws Exception {
        call("/api/essay/ping", token, "{\"eid\":" + eid + ",\"title\":\"" + title + "\",\"cure\":\"" + cure + "\"}");
    }

    /** Logs in again as a registered user, keeping the token where the app keeps it. */
    protected String switchTo(String phone, String password) throws Exception {
        JsonObject data = call("/api/login/login", null, "{\"phone\":\"" + phone + "\",\"pwd\":\"" + password + "\"}")
                .getAsJsonObject("data");
        SpUtils.saveToken(data.get("token").getAsString());
        SpUtils.saveUserId(data.get("id").getAsString());
        return data.get("token").getAsString();
    }

    /** The texts of the rows of a list once it shows at least the given number of rows. */
    protected static List<String> rowTexts(RecyclerView list, int atLeast) {
        waitFor("rows", () -> list.getAdapter() != null && list.getChildCount() >= atLeast);
        return texts(list);
    }

    /** The fragment of the given class among the activity's fragments. */
    protected static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            for (Fragment c : f.getChildFragmentManager().getFragments()) {
                if (type.isInstance(c)) {
                    return type.cast(c);
                }
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The texts of the fragment's question list, once it has loaded. */
    protected static List<String> rows(Fragment f) {
        RecyclerView list = f.getView().findViewById(R.id.recyclerView);
        waitFor("rows of " + f.getClass().getSimpleName(), () -> list.getAdapter() != null
                && (list.getAdapter().getItemCount() > 0 || texts(f.getView()).contains("暂无数据")));
        settle(100);
        return texts(list);
    }

    /** Starts the screen with the "id" extra, as the lists do. */
    protected <T extends Activity> T open(Class<T> type, String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        intent.putExtra("id", id);
        return start(type, intent);
    }

    /** The latest shown dialog that holds the view, or null. */
    protected static Dialog dialogWith(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** Waits for a dialog holding the view and taps the view. */
    protected static void tapInDialog(int id) {
        waitFor("dialog with " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id),
                () -> dialogWith(id) != null);
        dialogWith(id).findViewById(id).performClick();
        settle(200);
    }

    /** The class name of the next screen started, or "". */
    protected static String next() {
        Intent next = nextStarted();
        return next == null ? "" : next.getComponent().getClassName();
    }
}
