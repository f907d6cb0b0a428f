/*
 * Tests the forum screen's list tabs against a running server. Each test publishes posts as other
 * users, logs in, and opens ForumNewsActivity on one tab through tab(). tab() then hands back that
 * tab's list once it has rows or shows its empty page, and titles() reads the rows' titles for
 * exact comparison. Some tests go on to drive the same list in place: choosing another section,
 * pulling it down to reload, or scrolling to its end to load more.
 */
package com.example.farmingmasterymaster.community;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.ForumBean;
import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.ui.mainnew.activity.ForumNewsActivity;
import com.example.farmingmasterymaster.ui.mainnew.fragment.ForumAttentionFragment;
import com.example.farmingmasterymaster.ui.mainnew.fragment.ForumHotestFragment;
import com.example.farmingmasterymaster.ui.mainnew.fragment.ForumSectionFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The forum's tabs: attention, hottest and sections, and the older forum screens. */
public class ForumListsTest extends CommunityTest {

    /** Opens the forum on the tab and returns that tab's list once it has loaded. */
    private <F extends MvpLazyFragment<?, ?>> RecyclerView tab(Class<F> type, int position) {
        // The pause after selecting the tab comes before getView, so the page is read only after
        // the tab switch has had time to run.
        ForumNewsActivity forum = start(ForumNewsActivity.class);
        ((TabLayout) forum.findViewById(R.id.tab)).getTabAt(position).select();
        settle(300);
        View page = fragment(forum, type).getView();
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // The wait ends on either rows or the empty page, so a tab with no matching posts still
        // returns, and its titles come back as an empty list instead of timing out.
        waitFor("list loaded", () -> !rows(list).isEmpty() || showsEmpty(page));
        return list;
    }

    /**
     * Every row is cast to ForumBean.DataBean, so this works only for lists whose adapter holds
     * that type.
     */
    private static List<String> titles(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (Object row : rows(list)) out.add(((ForumBean.DataBean) row).getTitle());
        return out;
    }

    @Test
    public void attentionListShowsOnlyFollowedAuthors() throws Exception {
        String followed = otherUser("13900000111");
        String stranger = otherUser("13900000112");
        // The last argument picks the section: posts given 1 show in the first section and posts
        // given 2 in the second, as the sections test shows.
        publish(followed, "关注的人的帖子", 1);
        publish(stranger, "陌生人的帖子", 1);
        String me = loginAs("13900000113", "secret1");
        // The follow takes the followed user's numeric id, fetched from /api/my/my with that
        // user's own token, sent as "uids". It happens before the tab opens, so the first load
        // already reflects it.
        call("/api/forum/focus", me, "{\"uids\":\"" + call("/api/my/my", followed, "{}").getAsJsonObject("data").get("id").getAsString() + "\"}");

        // Comparing the whole list proves the stranger's post is left out, not only that the
        // followed post is present.
        assertEquals(List.of("关注的人的帖子"), titles(tab(ForumAttentionFragment.class, 0)));
    }

    @Test
    public void hottestListPutsTheMostDiscussedFirst() throws Exception {
        String author = otherUser("13900000114");
        String quiet = publish(author, "少人讨论", 1);
        String busy = publish(author, "热烈讨论", 1);
        publish(author, "最新但冷清", 1);
        String me = loginAs("13900000115", "secret1");
        call("/api/forum/ping", me, "{\"fid\":" + busy + ",\"pl\":\"赞同\"}");
        call("/api/forum/zan", me, "{\"fid\":" + busy + "}");

        // busy has one comment and one like, while the other two posts have none. The cold post
        // published last would head a newest-first list, so finding busy first shows the order
        // follows discussion.
        assertEquals("热烈讨论", titles(tab(ForumHotestFragment.class, 2)).get(0));
    }

    @Test
    public void sectionsListTheChosenSectionsPosts() throws Exception {
        String author = otherUser("13900000116");
        publish(author, "养牛的帖子", 1);
        publish(author, "养羊的帖子", 2);
        loginAs("13900000117", "secret1");
        // Tab 4 opens on the first section, so only the post published with 1 is expected.
        RecyclerView posts = tab(ForumSectionFragment.class, 4);
        assertEquals(List.of("养牛的帖子"), titles(posts));

        // getRootView gives the root of the whole window, so the left section list is found even
        // though it sits outside the posts list's page.
        RecyclerView sections = ((View) posts.getParent().getParent()).getRootView().findViewById(R.id.rlv_left);
        row(sections, 1).performClick();
        // The same RecyclerView is polled, so the section switch reloads the existing list rather
        // than building a new one.
        waitFor("second section", () -> titles(posts).equals(List.of("养羊的帖子")));
    }

    @Test
    public void sectionsListReloadsWhenPulledDown() throws Exception {
        String author = otherUser("13900000186");
        publish(author, "养牛的帖子", 1);
        loginAs("13900000187", "secret1");
        RecyclerView posts = tab(ForumSectionFragment.class, 4);
        assertEquals(List.of("养牛的帖子"), titles(posts));

        publish(author, "又一个养牛的帖子", 1);
        // The new post is published before the drag on the list's parent, so only a reload can
        // make it appear.
        drag((View) posts.getParent(), 10, 60, 400, 1000, 1000);
        waitFor("refreshed section", () -> titles(posts).contains("又一个养牛的帖子"));
    }

    @Test
    public void hottestListShowsErrorPageWhenItFails() throws Exception {
        loginAs("13900000190", "secret1");
        // The server is stopped before the screen starts, so its first load fails. tab() is not
        // used because its wait ends only on rows or the empty page.
        server.stop();
        ForumNewsActivity forum = start(ForumNewsActivity.class);
        ((TabLayout) forum.findViewById(R.id.tab)).getTabAt(2).select();
        View page = fragment(forum, ForumHotestFragment.class).getView();
        waitFor("error page", () -> texts(page).contains("加载失败，点击重试"));
    }

    @Test
    public void hottestListOfAllTopicsReloadsAndPages() throws Exception {
        String author = otherUser("13900000188");
        // Ten posts are loaded first, and the assertion below expects exactly those ten rows.
        for (int i = 1; i <= 10; i++) publish(author, "帖子" + i, 1);
        loginAs("13900000189", "secret1");
        RecyclerView posts = tab(ForumHotestFragment.class, 2);
        assertEquals(10, titles(posts).size());

        publish(author, "新帖子", 1);
        drag((View) posts.getParent(), 10, 60, 400, 1000, 1000);
        waitFor("refreshed list", () -> titles(posts).contains("新帖子"));
        // After the refresh brings in an eleventh post, the list is scrolled to its last row until
        // it cannot scroll further. An upward drag there then asks for the next page, and the wait
        // expects all eleven titles.
        settle(300);
        posts.scrollToPosition(9);
        waitFor("list at its end", () -> !posts.canScrollVertically(1));
        drag((View) posts.getParent(), 2000, 1900, 0, 0);
        waitFor("second page", () -> titles(posts).size() == 11);
    }
}
