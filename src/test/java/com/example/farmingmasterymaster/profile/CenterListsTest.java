/*
 * Robolectric tests for the list screens of the user centre, run against the server that AppTest's
 * call, loginAs and register reach. Each test logs in, seeds posts, collections, follows or
 * answers through API calls made with the returned token, and then starts the screen. It waits
 * until the expected text appears in the window, taps a row or its swipe-menu action, and checks
 * both the screen and the server's own count. The row helpers find the RecyclerView that is on
 * screen and search its row views depth first. tapRow and swipeAction are static so that
 * CenterPagesTest can reuse them on its archive list.
 */
package com.example.farmingmasterymaster.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.farmingmasterymaster.AppTest;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.ui.main.activity.ForumDetailActivity;
import com.example.farmingmasterymaster.ui.mainnew.activity.ForumNewDetailActivity;
import com.example.farmingmasterymaster.ui.mainnew.activity.QAIllnessEventDetailActivity;
import com.example.farmingmasterymaster.ui.mycenter.activity.MyAnswerActivity;
import com.example.farmingmasterymaster.ui.mycenter.activity.MyAttentionActivity;
import com.example.farmingmasterymaster.ui.mycenter.activity.MyCollectionActivity;
import com.example.farmingmasterymaster.ui.mycenter.activity.MyFansActivity;
import com.example.farmingmasterymaster.ui.mycenter.activity.MyPostActivity;
import com.example.farmingmasterymaster.ui.mycenter.activity.MySupplyActivity;
import com.example.farmingmasterymaster.ui.mycenter.activity.NoticeMessageActivity;
import com.example.farmingmasterymaster.ui.mycenter.fragment.MyPostDraftFragment;
import com.example.farmingmasterymaster.ui.mycenternew.activity.MyCollectionNewsActivity;
import com.example.farmingmasterymaster.ui.mycenternew.activity.UserInfoActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.function.Predicate;

/** The lists of the user centre: collections, attention and fans, posts, answers, supply, notices. */
public class CenterListsTest extends AppTest {
    /**
     * Logged-in account for every test here; its number differs from those used by CenterPagesTest
     * and ProfileTest.
     */
    private static final String PHONE = "13900000211";
    /**
     * Second account, used as the followed user, the follower or the author of a question; its
     * expected display name carries the same last four digits.
     */
    private static final String OTHER = "13900000212";

    /** Registers another account and answers its login data (token, id) without keeping it. */
    private JsonObject other() throws Exception {
        // Registers OTHER on every call, and each test calls other() at most once.
        register(OTHER, "secret2");
        // Logs in without a token and returns the data object; callers read its token and id, and
        // pass the token to act as OTHER.
        return call("/api/login/login", null, "{\"phone\":\"" + OTHER + "\",\"pwd\":\"secret2\"}").getAsJsonObject("data");
    }

    private static boolean shows(Activity activity, String text) {
        // Searches the texts collected from the whole decor view, so text on any attached view
        // counts, not only the part a user can see.
        return texts(activity.getWindow().getDecorView()).contains(text);
    }

    private static void tab(Activity activity, int position) {
        ((TabLayout) activity.findViewById(R.id.tab)).getTabAt(position).select();
        // Gives the newly selected page time to attach and begin loading before the caller starts
        // waiting for its text.
        settle(300);
    }

    /** The first view under the given one, depth first, that passes the test. */
    private static View first(View view, Predicate<View> test) {
        // Pre-order search: the view itself is tested before its children, and children are tested
        // in index order. Null means no match, and the callers dereference the result directly, so
        // a missing view surfaces as a NullPointerException in the test.
        if (test.test(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = first(((ViewGroup) view).getChildAt(i), test);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A row of the list on the page shown on screen (a pager keeps its other pages beside it). */
    private static View row(Activity activity, int position) {
        // A ViewPager keeps neighbouring pages attached, so several RecyclerViews can exist at
        // once; only the one with a non-empty global visible rect is on screen, and the first such
        // view in tree order is taken.
        RecyclerView rows = (RecyclerView) first(activity.getWindow().getDecorView(),
                v -> v instanceof RecyclerView && v.getGlobalVisibleRect(new Rect()));
        // Returns a holder only for a position that is currently laid out, so the row must already
        // be bound and on screen.
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the row where it listens for taps (its content, not its swipe menu). */
    static void tapRow(Activity activity, int position) {
        // The swipe menu's action views carry a SwipeMenuBridge tag, so excluding them leaves the
        // row content. Because the search is depth first, the outermost clickable view of the row
        // wins.
        first(row(activity, position), v -> v.hasOnClickListeners() && !(v.getTag() instanceof SwipeMenuBridge)).performClick();
        settle(100);
    }

    /** Taps the action of the row's swipe menu (delete, cancel...). */
    static void swipeAction(Activity activity, int position) {
        // Clicks the first tagged menu view without swiping the row open, which is enough to fire
        // the menu's listener.
        first(row(activity, position), v -> v.getTag() instanceof SwipeMenuBridge).performClick();
        settle(100);
    }

    private static String opened() {
        Intent next = nextStarted();
        // Result has the form "class#id". A missing id extra yields "class#null" through string
        // concatenation, which the notice test expects; null means nothing was started.
        return next == null ? null : next.getComponent().getClassName() + "#" + next.getStringExtra("id");
    }

    @Test
    public void collectedContentShowsInEachTab() throws Exception {
        // Seeds one item of each kind and collects each, then checks that the four tabs of the
        // collection screen show them in order.
        String token = loginAs(PHONE, "secret1");
        call("/api/forum/issue", token, "{\"title\":\"春季驱虫经验\",\"content\":\"先驱虫后免疫\",\"type\":1,\"status\":1}");
        call("/api/circle/issue", token, "{\"title\":\"今天的牛棚\"}");
        // The issue call answers the new essay's id in data, and the essay collection needs that
        // id as eid.
        String eid = call("/api/essay/issue", token, "{\"title\":\"犊牛腹泻怎么办\",\"status\":2}").get("data").getAsString();
        // Collects post 1 and circle entry 1, the ids expected for the first items issued on a
        // fresh server.
        call("/api/forum/sou", token, "{\"fid\":1}");
        call("/api/circle/sou", token, "{\"id\":1}");
        call("/api/essay/essaySou", token, "{\"eid\":" + eid + "}");
        // No encyclopedia entry is created here, so the fourth tab relies on the server already
        // holding entry 1 with the title checked below.
        call("/api/essay/cyclopediasSou", token, "{\"cyid\":1}");

        MyCollectionNewsActivity list = start(MyCollectionNewsActivity.class);
        waitFor("forum", () -> shows(list, "春季驱虫经验"));
        tab(list, 1);
        waitFor("circle", () -> shows(list, "今天的牛棚"));
        tab(list, 2);
        waitFor("question", () -> shows(list, "犊牛腹泻怎么办"));
        tab(list, 3);
        waitFor("wiki", () -> shows(list, "口蹄疫"));
    }

    @Test
    public void twoQuickCancelsRemoveTheirOwnRows() throws Exception {
        // Three posts are issued and each is collected at once, so the collection list holds three
        // rows.
        String token = loginAs(PHONE, "secret1");
        String[] titles = {"一号帖", "二号帖", "三号帖"};
        for (int i = 0; i < titles.length; i++) {
            call("/api/forum/issue", token, "{\"title\":\"" + titles[i] + "\",\"content\":\"内容\",\"type\":1,\"status\":1}");
            call("/api/forum/sou", token, "{\"fid\":" + (i + 1) + "}");
        }
        MyCollectionNewsActivity list = start(MyCollectionNewsActivity.class);
        // The RecyclerView is captured once and its adapter count is polled afterwards, because
        // the rows change while the cancels are in flight.
        RecyclerView rows = (RecyclerView) first(list.getWindow().getDecorView(),
                v -> v instanceof RecyclerView && v.getGlobalVisibleRect(new Rect()));
        waitFor("collected", () -> rows.getAdapter().getItemCount() == 3);
        // Lets the three rows lay out so that both positions have view holders.
        settle(300);
        // Both cancels go out before either answer comes back.
        for (int position = 0; position < 2; position++) {
            // The clicks use no settle between them, unlike swipeAction, so that the two requests
            // overlap.
            first(row(list, position), v -> v.getTag() instanceof SwipeMenuBridge).performClick();
        }
        // Only one row may remain; a wrong row removed twice would also leave one, which is why
        // the remaining title is checked against the server below.
        waitFor("cancelled rows gone", () -> rows.getAdapter().getItemCount() == 1);
        JsonArray left = call("/api/my/forum", token, "{\"page\":1}").getAsJsonObject("data").getAsJsonArray("data");
        assertEquals(1, left.size());
        // The single row left on screen must be the collection the server still holds.
        assertTrue(texts(row(list, 0)).contains(left.get(0).getAsJsonObject().get("title").getAsString()));
        assertEquals("取消了收藏", lastToast());
    }

    @Test
    public void recreatedCollectionScreenShowsOneList() throws Exception {
        loginAs(PHONE, "secret1");
        // setup runs create, start and resume, and recreate then destroys and rebuilds the
        // activity from its saved state.
        ActivityController<MyCollectionNewsActivity> screen = Robolectric.buildActivity(MyCollectionNewsActivity.class).setup();
        settle(300);
        screen.recreate();
        settle(300);
        // A fragment restored from saved state plus a freshly added one would both sit in
        // R.id.container; exactly one visible fragment is required.
        assertEquals(1, screen.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getId() == R.id.container && f.isVisible()).count());
    }

    @Test
    public void collectionListOpensAndCancelsTheCollectedPost() throws Exception {
        String token = loginAs(PHONE, "secret1");
        call("/api/forum/issue", token, "{\"title\":\"冬季保暖\",\"content\":\"封好窗户\",\"type\":1,\"status\":1}");
        call("/api/forum/sou", token, "{\"fid\":1}");
        // The older collection screen, which opens ForumDetailActivity rather than the newer
        // detail screen.
        MyCollectionActivity list = start(MyCollectionActivity.class);
        waitFor("collected", () -> shows(list, "冬季保暖"));
        tapRow(list, 0);
        // The post issued first is expected to have id 1.
        assertEquals(ForumDetailActivity.class.getName() + "#1", opened());
        swipeAction(list, 0);
        waitFor("cancelled", () -> !shows(list, "冬季保暖"));
        // The server's collection total must fall to zero, not just the row disappear.
        assertEquals(0, call("/api/my/sou", token, "{}").getAsJsonObject("data").get("total").getAsInt());
    }

    @Test
    public void followingShowsInAttentionAndFans() throws Exception {
        loginAs(PHONE, "secret1");
        JsonObject other = other();
        // The profile screen takes the user id as a string extra.
        UserInfoActivity user = start(UserInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                UserInfoActivity.class).putExtra("id", other.get("id").getAsString()));
        waitFor("profile", () -> shows(user, "+ 关注"));
        // After the tap, the follow button's text changes from the follow label to the followed
        // label.
        click(user, R.id.tv_attention);
        waitFor("followed", () -> shows(user, "已关注"));

        MyAttentionActivity attention = start(MyAttentionActivity.class);
        waitFor("attention", () -> shows(attention, "用户0212"));

        // Switches the stored token to OTHER, so the fans screen loads OTHER's fans, which should
        // include PHONE's account.
        SpUtils.saveToken(other.get("token").getAsString());
        MyFansActivity fans = start(MyFansActivity.class);
        waitFor("fans", () -> shows(fans, "用户0211"));
    }

    @Test
    public void myPostsAndDraftsAreListedAndDeleted() throws Exception {
        String token = loginAs(PHONE, "secret1");
        // Status 1 is published and status 2 is a draft; the draft must not show in the published
        // tab.
        call("/api/forum/issue", token, "{\"title\":\"秋季补饲\",\"content\":\"多喂青贮\",\"type\":1,\"status\":1}");
        call("/api/forum/issue", token, "{\"title\":\"没写完的帖子\",\"status\":2}");
        MyPostActivity posts = start(MyPostActivity.class);
        waitFor("post", () -> shows(posts, "秋季补饲"));
        assertTrue(!shows(posts, "没写完的帖子"));
        tapRow(posts, 0);
        // Published posts open the newer forum detail screen with the post's id.
        assertEquals(ForumNewDetailActivity.class.getName() + "#1", opened());

        ((ViewPager) posts.findViewById(R.id.view_pager)).setCurrentItem(1, false);
        // setCurrentItem(1, false) jumps to the drafts page without animation; the settle lets
        // that page load.
        settle(300);
        waitFor("draft", () -> shows(posts, "没写完的帖子"));
        swipeAction(posts, 0);
        waitFor("draft deleted", () -> !shows(posts, "没写完的帖子"));
        // The server's count of status-2 posts must reach zero after the swipe delete.
        assertEquals(0, call("/api/forum/my", token, "{\"status\":2}").getAsJsonObject("data").get("total").getAsInt());
    }

    @Test
    public void draftsComeBackFromTheFirstPageAfterTheEditor() throws Exception {
        String token = loginAs(PHONE, "secret1");
        // Twelve drafts: more than the ten the first page is expected to show, so a second page
        // holds the other two.
        for (int i = 1; i <= 12; i++) {
            call("/api/forum/issue", token, "{\"title\":\"草稿" + i + "\",\"status\":2}");
        }
        ActivityController<MyPostActivity> screen = Robolectric.buildActivity(MyPostActivity.class).setup();
        MyPostActivity posts = screen.get();
        ((ViewPager) posts.findViewById(R.id.view_pager)).setCurrentItem(1, false);
        settle(300);
        // Looks inside the draft fragment's own view, since the pager also keeps the published
        // page's list attached.
        View page = posts.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MyPostDraftFragment)
                .findFirst().get().getView();
        RecyclerView drafts = page.findViewById(R.id.recyclerView);
        waitFor("first page", () -> drafts.getAdapter().getItemCount() == 10);
        // The list must reach its end so that the drag on the refresh layout loads more rather
        // than refreshing.
        drafts.scrollToPosition(9);
        waitFor("list at its end", () -> !drafts.canScrollVertically(1));
        drag(page.findViewById(R.id.smartRefresh), 2000, 1900, 0, 0);
        waitFor("second page", () -> drafts.getAdapter().getItemCount() == 12);
        // Back from the editor: the screen stops and starts again.
        screen.pause().stop().restart().start().resume();
        settle(1000);
        assertEquals(10, drafts.getAdapter().getItemCount());
    }

    @Test
    public void myQuestionsAndAnswersAreListedAndDeleted() throws Exception {
        String token = loginAs(PHONE, "secret1");
        JsonObject other = other();
        call("/api/essay/issue", token, "{\"title\":\"羊羔不吃奶\",\"status\":2}").get("data").getAsString();
        // OTHER asks the question that PHONE answers, so PHONE owns one question and one answer.
        String theirs = call("/api/essay/issue", other.get("token").getAsString(), "{\"title\":\"牛咳嗽\",\"status\":2}").get("data").getAsString();
        // The ping call answers OTHER's question as PHONE, with eid set to the question's id.
        call("/api/essay/ping", token, "{\"eid\":" + theirs + ",\"title\":\"先量体温\"}");

        MyAnswerActivity answers = start(MyAnswerActivity.class);
        waitFor("question", () -> shows(answers, "羊羔不吃奶"));
        ((ViewPager) answers.findViewById(R.id.view_pager)).setCurrentItem(1, false);
        settle(300);
        waitFor("answer", () -> shows(answers, "牛咳嗽"));
        tapRow(answers, 0);
        // An answer row opens the detail of the question it answers, identified by that question's
        // id.
        assertEquals(QAIllnessEventDetailActivity.class.getName() + "#" + theirs, opened());
        swipeAction(answers, 0);
        waitFor("answer deleted", () -> !shows(answers, "牛咳嗽"));
        // Type 2 counts answers and type 1 counts questions in /api/essay/my.
        assertEquals(0, call("/api/essay/my", token, "{\"type\":2}").getAsJsonObject("data").get("total").getAsInt());

        ((ViewPager) answers.findViewById(R.id.view_pager)).setCurrentItem(0, false);
        settle(300);
        swipeAction(answers, 0);
        waitFor("question deleted", () -> !shows(answers, "羊羔不吃奶"));
        assertEquals(0, call("/api/essay/my", token, "{\"type\":1}").getAsJsonObject("data").get("total").getAsInt());
    }

    @Test
    public void mySupplyIsEmptyWithoutListings() throws Exception {
        loginAs(PHONE, "secret1");
        MySupplyActivity supply = start(MySupplyActivity.class);
        // A new account has no listings, so the screen must show its empty-state text.
        waitFor("empty page", () -> shows(supply, "暂无数据"));
    }

    @Test
    public void followNoticeIsListedAndOpensAttention() throws Exception {
        String token = loginAs(PHONE, "secret1");
        JsonObject other = other();
        // OTHER follows PHONE, using the user id that loginAs stored through SpUtils, so a follow
        // notice is created for PHONE.
        call("/api/forum/focus", other.get("token").getAsString(), "{\"uids\":" + SpUtils.getUserId() + "}");
        NoticeMessageActivity notices = start(NoticeMessageActivity.class);
        waitFor("notice", () -> shows(notices, "用户0212关注了你"));
        tapRow(notices, 0);
        // The notice opens the attention screen without an id extra. waitFor covers a start that
        // happens after the tap returns.
        waitFor("attention opened", () -> (MyAttentionActivity.class.getName() + "#null").equals(opened()));
        assertEquals(2, call("/api/message/on", token, "{}").get("data").getAsInt());
    }

    @Test
    public void unfollowingRemovesFromBothLists() throws Exception {
        String token = loginAs(PHONE, "secret1");
        JsonObject other = other();
        // PHONE follows OTHER through the API, so the attention list starts with OTHER.
        call("/api/forum/focus", token, "{\"uids\":" + other.get("id").getAsString() + "}");
        MyAttentionActivity attention = start(MyAttentionActivity.class);
        waitFor("attention", () -> shows(attention, "用户0212"));
        swipeAction(attention, 0);
        waitFor("unfollowed", () -> !shows(attention, "用户0212"));
        // Unfollowing must also empty OTHER's fan list on the server.
        assertEquals(0, call("/api/my/fs", other.get("token").getAsString(), "{}").getAsJsonObject("data").get("total").getAsInt());
    }
}
