/*
 * Drives the circle screens through Robolectric and checks what the UI did against the server's
 * own answers, read back through call. Each test first seeds data as other users through the API,
 * then logs in with a phone number no other test here uses and starts the screen under test. The
 * setup method puts a place into the location system properties and grants the runtime
 * permissions, and the teardown clears those properties again. The helpers circle, tab and texts
 * post a circle and return its id, switch a CircleActivity tab and wait for it to load, and read
 * row titles from either list bean type.
 */
package com.example.farmingmasterymaster.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.CircleBean;
import com.example.farmingmasterymaster.bean.CircleNearBean;
import com.example.farmingmasterymaster.ui.main.activity.CircleDetailActivity;
import com.example.farmingmasterymaster.ui.main.activity.CirclePostActivity;
import com.example.farmingmasterymaster.ui.main.activity.InterpersonalCircleActivity;
import com.example.farmingmasterymaster.ui.main.fragmentnew.AllCircleFragment;
import com.example.farmingmasterymaster.ui.home.MainActivity;
import com.example.farmingmasterymaster.ui.main.fragmentnew.AttentionCircleFragment;
import com.example.farmingmasterymaster.ui.main.fragmentnew.MainCircleFragment;
import com.example.farmingmasterymaster.ui.main.fragmentnew.NearCircleFragment;
import com.example.farmingmasterymaster.ui.mainnew.activity.CircleActivity;
import com.example.farmingmasterymaster.ui.mainnew.activity.CircleReportErrorActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Circles: the square, near and attention lists, posting, detail and reports. */
public class CircleTest extends CommunityTest {

    /**
     * Runs before every test, so the location properties always hold this province, city and
     * district, and the granted storage, camera, location and phone-state permissions make
     * permission checks pass without a prompt.
     */
    @Before
    public void placeDevice() {
        System.setProperty("location.province", "河南省");
        System.setProperty("location.city", "郑州市");
        System.setProperty("location.district", "金水区");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE);
    }

    /**
     * Clears exactly the three properties set before the test, so a later test that does not set
     * them cannot inherit this place.
     */
    @After
    public void forgetPlace() {
        System.clearProperty("location.province");
        System.clearProperty("location.city");
        System.clearProperty("location.district");
    }

    /** Posts a circle at the stand-in as the user, from the given place. */
    String circle(String token, String text, String place) throws Exception {
        // The circle id is not read from the issue call. The helper fetches page 1 of the index
        // and takes the id of the first entry, which relies on the newest circle being listed
        // first. An empty place posts an empty city.
        call("/api/circle/issue", token, "{\"title\":\"" + text + "\",\"city\":\"" + place + "\"}");
        JsonObject first = call("/api/circle/index", token, "{\"page\":1}").getAsJsonObject("data")
                .getAsJsonArray("data").get(0).getAsJsonObject();
        return first.get("id").getAsString();
    }

    /**
     * Selects the tab at the position, settles 300 ms so the fragment can be created, then waits
     * until the list has rows or its page shows the empty text. It returns the list in both cases,
     * so callers still have to check what it holds.
     */
    private RecyclerView tab(CircleActivity circles, Class<? extends androidx.fragment.app.Fragment> type, int position) {
        ((TabLayout) circles.findViewById(R.id.tab)).getTabAt(position).select();
        settle(300);
        View page = fragment(circles, type).getView();
        RecyclerView list = page.findViewById(R.id.recyclerView);
        waitFor("list loaded", () -> !rows(list).isEmpty() || showsEmpty(page));
        return list;
    }

    /**
     * Square and attention rows are CircleBean.DataBean and near rows are CircleNearBean.DataBean.
     * Any other row type falls into the second cast and throws ClassCastException.
     */
    private static List<String> texts(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (Object row : rows(list)) {
            out.add(row instanceof CircleBean.DataBean ? ((CircleBean.DataBean) row).getTitle() : ((CircleNearBean.DataBean) row).getTitle());
        }
        return out;
    }

    @Test
    public void postedCircleWithPictureShowsInTheSquare() throws Exception {
        loginAs("13900000131", "secret1");
        CirclePostActivity post = start(CirclePostActivity.class);
        // Submits before any text is typed, to check the validation toast while the screen stays
        // open.
        click(post, R.id.btn_sumbit);
        assertEquals("圈子内容不能为空", lastToast());
        type(post, R.id.et_circle_post, "今天出栏二十头");
        RecyclerView grid = post.findViewById(R.id.rlv_image);
        // Tapping the add tile starts the gallery intent, and pickPicture answers that same intent
        // with one PNG file.
        tapAddTile(grid);
        pickPicture(post);
        click(post, R.id.btn_sumbit);
        // The activity finishes only after the post succeeds, so isFinishing marks success.
        waitFor("posted", post::isFinishing);
        assertEquals("圈子发布成功", lastToast());

        CircleActivity circles = start(CircleActivity.class);
        RecyclerView square = fragment(circles, AllCircleFragment.class).getView().findViewById(R.id.recyclerView);
        // Expects exactly one row, the circle just posted, which must carry its single picture.
        waitFor("square", () -> rows(square).size() == 1);
        CircleBean.DataBean row = (CircleBean.DataBean) rows(square).get(0);
        assertEquals("今天出栏二十头", row.getTitle());
        assertEquals(1, row.getPics().size());
    }

    @Test
    public void twoPicturesWithTheSameFileNameBothGoWithTheCircle() throws Exception {
        loginAs("13900000146", "secret1");
        CirclePostActivity post = start(CirclePostActivity.class);
        type(post, R.id.et_circle_post, "两个栏舍");
        tapAddTile(post.findViewById(R.id.rlv_image));
        ArrayList<LocalMedia> pictures = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            // A new temp directory for each picture gives both files the same name, pic.png, at
            // different paths. The last written byte is the loop index, 0 and then 1, so the two
            // files also differ in content.
            File png = new File(Files.createTempDirectory("album").toFile(), "pic.png");
            Files.write(png.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, (byte) i});
            LocalMedia media = new LocalMedia();
            media.setPath(png.getAbsolutePath());
            media.setRealPath(png.getAbsolutePath());
            media.setMimeType("image/png");
            pictures.add(media);
        }
        // Returns both pictures at once as the result of the gallery intent that the add tile
        // started.
        shadowOf(post).receiveResult(nextStarted(), Activity.RESULT_OK, PictureSelector.putIntentResult(pictures));
        click(post, R.id.btn_sumbit);
        waitFor("posted", post::isFinishing);

        CircleActivity circles = start(CircleActivity.class);
        RecyclerView square = fragment(circles, AllCircleFragment.class).getView().findViewById(R.id.recyclerView);
        waitFor("square", () -> rows(square).size() == 1);
        // Both pictures must survive even though their file names are the same.
        assertEquals(2, ((CircleBean.DataBean) rows(square).get(0)).getPics().size());
    }

    @Test
    public void squareLoadsItsNextPageWhenPulledUp() throws Exception {
        String author = otherUser("13900000147");
        // Twelve circles are more than the 10 rows the first page shows (see the wait below), so
        // exactly 2 are left for the second page.
        for (int i = 1; i <= 12; i++) {
            circle(author, "第" + i + "条动态", "");
        }
        loginAs("13900000148", "secret1");
        CircleActivity circles = start(CircleActivity.class);
        View page = fragment(circles, AllCircleFragment.class).getView();
        RecyclerView square = page.findViewById(R.id.recyclerView);
        waitFor("first page", () -> rows(square).size() == 10);
        settle(300);
        // Scrolls to row 9, the last row of page one, and waits until the list cannot scroll
        // further down, because the pull-up only loads more once the list is at its end.
        square.scrollToPosition(9);
        waitFor("list at its end", () -> !square.canScrollVertically(1));
        // The pull-up on the refresh layout must add the second page: 10 rows plus the 2 remaining
        // gives 12.
        drag(page.findViewById(R.id.smartRefresh), 2000, 1900, 0, 0);
        waitFor("second page", () -> rows(square).size() == 12);
    }

    @Test
    public void nearListShowsTheCitysCirclesAndTakesALike() throws Exception {
        otherUser("13900000142");
        String author = otherUser("13900000132");
        // One circle is posted in the same province, city and district as placeDevice sets and one
        // in another city. The near list must keep only the first.
        String here = circle(author, "郑州的牛市", "河南省郑州市金水区");
        circle(author, "兰州的羊市", "甘肃省兰州市城关区");
        String me = loginAs("13900000133", "secret1");
        CircleActivity circles = start(CircleActivity.class);
        RecyclerView near = tab(circles, NearCircleFragment.class, 2);
        assertEquals(List.of("郑州的牛市"), texts(near));
        // row() lays the list out first, so the row's like view exists and can be clicked.
        row(near, 0).findViewById(R.id.tv_main_item_noimage_like).performClick();
        waitFor("liked", () -> "点赞成功".equals(lastToast()));
        // Reads the like count back from the server, so the like is proven to be stored and not
        // only shown.
        JsonObject detail = call("/api/circle/details", me, "{\"cid\":" + here + "}").getAsJsonObject("data");
        assertEquals(1, detail.get("zan").getAsInt());
    }

    @Test
    public void homeCircleTabListsCirclesAndTakesALike() throws Exception {
        otherUser("13900000143");
        String author = otherUser("13900000144");
        String cid = circle(author, "首页看到的动态", "");
        String me = loginAs("13900000145", "secret1");
        MainActivity main = start(MainActivity.class);
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(2).select();
        settle(300);
        RecyclerView list = fragment(main, MainCircleFragment.class).getView().findViewById(R.id.recyclerView);
        waitFor("home circles", () -> rows(list).size() == 1);
        row(list, 0).findViewById(R.id.tv_main_item_noimage_like).performClick();
        waitFor("liked", () -> "点赞成功".equals(lastToast()));
        assertEquals(1, call("/api/circle/details", me, "{\"cid\":" + cid + "}").getAsJsonObject("data").get("zan").getAsInt());
    }

    @Test
    public void attentionListShowsFollowedAuthorsCircles() throws Exception {
        String followed = otherUser("13900000134");
        circle(followed, "关注的人的动态", "");
        circle(otherUser("13900000135"), "别人的动态", "");
        String me = loginAs("13900000136", "secret1");
        // The focus call needs the followed user's id, which is taken from that user's own profile
        // returned by /api/my/my.
        call("/api/forum/focus", me, "{\"uids\":\"" + call("/api/my/my", followed, "{}").getAsJsonObject("data").get("id").getAsString() + "\"}");
        CircleActivity circles = start(CircleActivity.class);
        // Position 0 is the attention tab. Only the followed author's circle may appear there, not
        // the other user's.
        assertEquals(List.of("关注的人的动态"), texts(tab(circles, AttentionCircleFragment.class, 0)));
    }

    @Test
    public void detailTakesCommentLikeFollowAndReport() throws Exception {
        String cid = circle(otherUser("13900000137"), "新建的牛棚", "");
        String me = loginAs("13900000138", "secret1");
        CircleDetailActivity detail = start(CircleDetailActivity.class, with(CircleDetailActivity.class, "id", cid));
        waitFor("detail", () -> ((TextView) detail.findViewById(R.id.tv_circle_detail_content)).getText().toString().equals("新建的牛棚"));
        // A new circle has no comments, so the detail page must show the empty text.
        waitFor("no comments yet", () -> showsEmpty(detail.findViewById(android.R.id.content)));
        assertTrue(detail.findViewById(R.id.tv_circle_detail_content).isShown() && detail.findViewById(R.id.tv_circle_reply).isShown());

        // The reply view opens the comment dialog. The text is set on the dialog's field directly
        // and then confirmed.
        click(detail, R.id.tv_circle_reply);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.tv_dialog_comment_content)).setText("很宽敞");
        tapDialog(R.id.tv_dialog_comment_sure);
        RecyclerView comments = detail.findViewById(R.id.rlv_comment);
        waitFor("comment", () -> rows(comments).size() == 1 && comments.isShown());
        click(detail, R.id.tv_circle_detail_like);
        // After the like, the like view shows the count, which goes from nothing to 1.
        waitFor("liked", () -> ((TextView) detail.findViewById(R.id.tv_circle_detail_like)).getText().toString().equals("1"));
        click(detail, R.id.tv_circle_reply_num);
        // The same reply-count view doubles as the follow button, and its text changes once the
        // author is followed.
        waitFor("followed", () -> ((TextView) detail.findViewById(R.id.tv_circle_reply_num)).getText().toString().equals("已关注"));

        // Menu entry 2 opens the error-report screen, which is expected to carry type "2".
        menu(detail, R.id.tv_circle_detail_title, 2);
        Intent open = nextStarted();
        assertEquals("2", open.getStringExtra("type"));
        CircleReportErrorActivity report = start(CircleReportErrorActivity.class, open);
        type(report, R.id.et_content, "图片与内容不符");
        click(report, R.id.tv_submit);
        waitFor("reported", report::isFinishing);
        assertEquals("举报成功", lastToast());
    }

    @Test
    public void interpersonalSquareTabListsCirclesAndFollowsTheAuthor() throws Exception {
        circle(otherUser("13900000141"), "别人的动态", "");
        String author = otherUser("13900000139");
        circle(author, "先发的动态", "");
        circle(author, "广场上的动态", "");
        String me = loginAs("13900000140", "secret1");
        InterpersonalCircleActivity circles = start(InterpersonalCircleActivity.class);
        RecyclerView list = circles.findViewById(R.id.recyclerView);
        // This user follows nobody yet, so the first tab is empty before the square tab is chosen.
        waitFor("attention tab empty", () -> showsEmpty(circles.findViewById(android.R.id.content)));
        ((TabLayout) circles.findViewById(R.id.tab)).getTabAt(1).select();
        // The square tab lists all three circles, including the one by the user who is never
        // followed.
        waitFor("square", () -> rows(list).size() == 3);
        row(list, 0).findViewById(R.id.tv_attention).performClick();
        // Row 0 is taken to be the author's newest circle. Its is_look flag turns "1" once the
        // author is followed.
        waitFor("followed", () -> "1".equals(((CircleBean.DataBean) rows(list).get(0)).getIs_look()));
        JsonObject mine = call("/api/circle/look", me, "{\"page\":1}").getAsJsonObject("data");
        // The author posted two circles, so the followed feed totals 2. The third circle belongs
        // to someone who is not followed.
        assertEquals(2, mine.get("total").getAsInt());
    }
}
