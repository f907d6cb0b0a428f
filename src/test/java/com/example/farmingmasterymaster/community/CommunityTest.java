package com.example.farmingmasterymaster.community;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.farmingmasterymaster.AppTest;
import com.example.farmingmasterymaster.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** What the community tests share: other users, posts set up at the stand-in, and screen helpers. */
public abstract class CommunityTest extends AppTest {

    /** Registers another user and logs them in at the stand-in only, returning their token. */
    String otherUser(String phone) throws Exception {
        register(phone, "secret1");
        return call("/api/login/login", null, "{\"phone\":\"" + phone + "\",\"pwd\":\"secret1\"}")
                .getAsJsonObject("data").get("token").getAsString();
    }

    /** Publishes a post in the section at the stand-in as the given user and returns its id. */
    String publish(String token, String title, int section) throws Exception {
        return call("/api/forum/issue", token, "{\"title\":\"" + title + "\",\"content\":\"正文" + title
                + "\",\"type\":" + section + ",\"tid\":\"1\",\"status\":\"1\"}").get("data").getAsString();
    }

    static Intent with(Class<?> type, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int i = 0; i + 1 < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return intent;
    }

    /** The last view with the id in the activity's window (pickers are added on top). */
    static View last(Activity activity, int id) {
        List<View> found = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), id, found);
        return found.isEmpty() ? null : found.get(found.size() - 1);
    }

    private static void collect(View view, int id, List<View> out) {
        if (view.getId() == id) out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), id, out);
        }
    }

    /** Opens a picker with the view and confirms the option it offers first. */
    static void pick(Activity activity, int opener) {
        click(activity, opener);
        waitFor("picker", () -> last(activity, R.id.tv_finish) != null);
        last(activity, R.id.tv_finish).performClick();
    }

    /** Taps a view of the latest dialog. */
    static void tapDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
        settle(100);
    }

    /** Opens the title bar's menu and taps the entry at the position. */
    static void menu(Activity activity, int titleBar, int position) {
        ((ViewGroup) activity.findViewById(titleBar)).getChildAt(2).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ViewGroup) popup.getContentView().findViewById(R.id.ll_top_list_pop)).getChildAt(position).performClick();
        settle(100);
    }

    @SuppressWarnings("unchecked")
    static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return (F) f;
            for (Fragment c : f.getChildFragmentManager().getFragments()) {
                if (type.isInstance(c)) return (F) c;
            }
        }
        return null;
    }

    static List<?> rows(RecyclerView list) {
        return list.getAdapter() == null ? Collections.emptyList() : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    /** The view of a list's row, laid out so that it can be read and tapped. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, Math.max(list.getMeasuredHeight(), 1));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the add tile that a media grid shows after its pictures. */
    static void tapAddTile(RecyclerView grid) {
        ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getFooterLayout().getChildAt(0).performClick();
        settle(100);
    }

    /** True when the screen shows its empty page. */
    static boolean showsEmpty(View root) {
        return texts(root).contains("暂无数据");
    }

    /** Answers the gallery that the screen opened with one picture file. */
    static void pickPicture(Activity activity) throws Exception {
        Intent gallery = nextStarted();
        File png = File.createTempFile("pic", ".png");
        Files.write(png.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        LocalMedia media = new LocalMedia();
        media.setPath(png.getAbsolutePath());
        media.setRealPath(png.getAbsolutePath());
        media.setMimeType("image/png");
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
    }
}
