/*
 * Tests the forum's user flows on screen: the detail page, posting with pictures and video,
 * drafts, search with its history, and reporting. Each test seeds posts as another user, logs in,
 * starts activities, types and clicks, and waits for the view or a toast to change. Where a screen
 * opens another, nextStarted() captures the started Intent and the test starts that activity
 * itself. Some checks also query the server through call() with the user's token, to confirm state
 * the screen does not show.
 */
package com.example.farmingmasterymaster.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.ForumBean;
import com.example.farmingmasterymaster.bean.ForumDetailNewBean;
import com.example.farmingmasterymaster.bean.MainForumBean;
import com.example.farmingmasterymaster.ui.main.activity.ReportForumActivity;
import com.example.farmingmasterymaster.ui.main.activity.SearchHistoryActivity;
import com.example.farmingmasterymaster.ui.main.activity.SearchResultActivity;
import com.example.farmingmasterymaster.ui.mainnew.activity.ForumNewDetailActivity;
import com.example.farmingmasterymaster.ui.mainnew.activity.ForumNewsActivity;
import com.example.farmingmasterymaster.ui.mainnew.activity.PostForumActivity;
import com.example.farmingmasterymaster.ui.mainnew.fragment.ForumNewestFragment;
import com.example.farmingmasterymaster.ui.mycenter.activity.MyPostActivity;
import com.example.farmingmasterymaster.ui.mycenter.fragment.MyPostDraftFragment;
import com.example.farmingmasterymaster.ui.videoselect.VideoSelectActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/** The forum: posting, lists, detail, drafts, search and reports. */
public class ForumTest extends CommunityTest {

    /**
     * Walks one post through comment, like, follow and collect in order. Each step waits on its
     * own label before the next runs, and the follow and the collection are also confirmed from
     * the server.
     */
    @Test
    public void detailTakesCommentLikeFollowAndCollection() throws Exception {
        otherUser("13900000112");
        String author = otherUser("13900000102");
        String fid = publish(author, "犊牛腹泻怎么办", 1);
        String token = loginAs("13900000103", "secret1");
        ForumNewDetailActivity detail = start(ForumNewDetailActivity.class, with(ForumNewDetailActivity.class, "id", fid));
        TextView title = detail.findViewById(R.id.tv_title);
        // startsWith is used because the title view may hold more than the post's title.
        waitFor("detail", () -> title.getText().toString().startsWith("犊牛腹泻怎么办"));
        // The empty comments page is checked before commenting, so the single row counted later is
        // the new comment.
        waitFor("no comments yet", () -> showsEmpty(detail.findViewById(android.R.id.content)));
        assertTrue(title.isShown() && detail.findViewById(R.id.et_forum_comment_content).isShown());

        type(detail, R.id.et_forum_comment_content, "先补液");
        click(detail, R.id.tv_forum_sumbit);
        RecyclerView comments = detail.findViewById(R.id.rlv_comment);
        // Both a row and visibility are waited on, so the comment list must be shown as well as
        // filled once it has content.
        waitFor("comment listed", () -> rows(comments).size() == 1 && comments.isShown());
        assertEquals("先补液", ((ForumDetailNewBean.ClistBean.ListBean) rows(comments).get(0)).getPl());

        click(detail, R.id.tv_like);
        // The like label reads "1人已赞" after one like. The news detail screen uses a different
        // wording.
        waitFor("liked", () -> ((TextView) detail.findViewById(R.id.tv_like)).getText().toString().equals("1人已赞"));
        click(detail, R.id.tv_forum_reply_num_top);
        waitFor("followed", () -> ((TextView) detail.findViewById(R.id.tv_forum_reply_num)).getText().toString().equals("已关注"));
        // This is a server-side check of the follow: this user's index query with status 1 reports
        // a total of one.
        assertEquals(1, call("/api/forum/index", token, "{\"status\":1}").getAsJsonObject("data").get("total").getAsInt());
        // The collect action gives no label to wait on, so a fixed pause lets its request finish
        // before /api/my/sou is queried.
        menu(detail, R.id.tb_detail, 0);
        settle(500);
        JsonObject collected = call("/api/my/sou", token, "{}").getAsJsonObject("data");
        assertEquals(1, collected.get("total").getAsInt());
    }

    @Test
    public void blankCommentIsRefused() throws Exception {
        String fid = publish(otherUser("13900000118"), "母羊产后不吃料", 1);
        loginAs("13900000120", "secret1");
        ForumNewDetailActivity detail = start(ForumNewDetailActivity.class, with(ForumNewDetailActivity.class, "id", fid));
        // Whitespace alone counts as blank. The toast is read without waiting, so the refusal
        // happens before any request is made.
        type(detail, R.id.et_forum_comment_content, "   ");
        click(detail, R.id.tv_forum_sumbit);
        assertEquals("评论内容不能为空", lastToast());
    }

    @Test
    public void draftIsSavedOnLeavingAndReopensFromTheDraftsList() throws Exception {
        loginAs("13900000104", "secret1");
        PostForumActivity post = start(PostForumActivity.class);
        // A section, title and body are filled so that leaving the screen offers to save a draft.
        // Pressing back raises the dialog, and ll_open in it saves the draft.
        pick(post, R.id.tv_post_section);
        type(post, R.id.et_post_title, "还没写完的帖子");
        type(post, R.id.et_input, "草稿内容");
        post.onBackPressed();
        tapDialog(R.id.ll_open);
        waitFor("draft saved", post::isFinishing);
        assertEquals("保存草稿成功", lastToast());

        MyPostActivity mine = start(MyPostActivity.class);
        ((TabLayout) mine.findViewById(R.id.tab)).getTabAt(1).select();
        // The drafts list is on tab 1 of MyPostActivity.
        RecyclerView drafts = fragment(mine, MyPostDraftFragment.class).getView().findViewById(R.id.recyclerView);
        waitFor("drafts list", () -> drafts.getAdapter().getItemCount() == 1);
        View row = row(drafts, 0);
        assertTrue(texts(row).contains("还没写完的帖子"));
        // The draft has no picture, so its row's clickable area is the no-image layout.
        row.findViewById(R.id.ll_content_no_image).performClick();
        Intent reopen = nextStarted();
        // Starting the editor with the captured Intent is what restores the draft's title and
        // body.
        PostForumActivity again = start(PostForumActivity.class, reopen);
        waitFor("draft restored", () -> ((TextView) again.findViewById(R.id.et_input)).getText().toString().equals("草稿内容"));
        assertEquals("还没写完的帖子", ((TextView) again.findViewById(R.id.et_post_title)).getText().toString());
    }

    @Test
    public void postWithoutTitleIsRefused() throws Exception {
        loginAs("13900000105", "secret1");
        PostForumActivity post = start(PostForumActivity.class);
        // The first submit has nothing filled and is refused for the missing section. After a
        // section and body are given, the missing title is reported next, so the section is
        // checked before the title.
        click(post, R.id.tv_submit);
        assertEquals("请选择板块", lastToast());
        pick(post, R.id.tv_post_section);
        type(post, R.id.et_input, "只有正文");
        click(post, R.id.tv_submit);
        assertEquals("标题不能为空", lastToast());
        assertTrue(!post.isFinishing());
    }

    @Test
    public void searchFindsPostsAndKeepsAHistoryThatCanBeDeleted() throws Exception {
        String author = otherUser("13900000106");
        publish(author, "青贮玉米收获时机", 3);
        publish(author, "母牛配种", 1);
        loginAs("13900000107", "secret1");
        SearchHistoryActivity history = start(SearchHistoryActivity.class);
        type(history, R.id.et_search, "青贮");
        ((ViewGroup) history.findViewById(R.id.tb_search_history_title)).getChildAt(2).performClick();
        // The search term reaches the result screen as the "search" extra.
        Intent search = nextStarted();
        assertEquals("青贮", search.getStringExtra("search"));

        SearchResultActivity result = start(SearchResultActivity.class, search);
        RecyclerView found = result.findViewById(R.id.recyclerView);
        // Only the post with "青贮" in its title matches. The other post is left out.
        waitFor("results", () -> rows(found).size() == 1);
        assertEquals("青贮玉米收获时机", ((MainForumBean.DataBean) rows(found).get(0)).getTitle());

        // A fresh history screen lists the term just searched. A long click on it deletes it.
        history = start(SearchHistoryActivity.class);
        RecyclerView words = history.findViewById(R.id.rlv_history);
        waitFor("history", () -> rows(words).size() == 1);
        row(words, 0).findViewById(R.id.tv_search_history).performLongClick();
        waitFor("deleted", () -> rows(words).isEmpty());
        assertEquals("删除搜索历史记录成功", lastToast());
    }

    @Test
    public void searchWithoutMatchesShowsTheEmptyPage() throws Exception {
        loginAs("13900000108", "secret1");
        SearchResultActivity result = start(SearchResultActivity.class, with(SearchResultActivity.class, "search", "没有的词"));
        waitFor("empty page", () -> showsEmpty(result.findViewById(android.R.id.content)));
    }

    @Test
    public void reportingAPostNeedsAValidPhoneAndThanksTheReporter() throws Exception {
        String fid = publish(otherUser("13900000109"), "可疑的帖子", 1);
        loginAs("13900000110", "secret1");
        ReportForumActivity report = start(ReportForumActivity.class, with(ReportForumActivity.class, "id", fid));
        type(report, R.id.et_report_person_name, "张三");
        type(report, R.id.et_reprort_person_phone, "12345");
        type(report, R.id.et_report_reason, "虚假信息");
        click(report, R.id.btn_sumbit);
        // A five-digit phone is refused with a toast and no dialog. An eleven-digit number is then
        // accepted.
        assertEquals("请填写正确的电话号码", lastToast());
        type(report, R.id.et_reprort_person_phone, "13912345678");
        click(report, R.id.btn_sumbit);
        // Success is recognised by the notice dialog's confirm button being present.
        waitFor("thanks shown", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_notice_success_sure) != null);
    }
    @Test
    public void postWithPictureAndVideoShowsAsAVideoPost() throws Exception {
        loginAs("13900000119", "secret1");
        // Storage and camera permissions are granted first, so picking media does not stop at a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        File video = File.createTempFile("calf", ".mp4");
        // A few bytes are written so the temp video is not empty. deviceHasVideo then makes it the
        // one entry the video picker lists, as the wait for one row confirms.
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        deviceHasVideo(video);
        PostForumActivity post = start(PostForumActivity.class);
        pick(post, R.id.tv_post_section);
        type(post, R.id.et_post_title, "犊牛吃奶视频");
        type(post, R.id.et_input, "看看吃得多好");
        RecyclerView grid = post.findViewById(R.id.rlv_iamges);
        // Each media choice starts from the grid's add tile and a choice dialog. The picture must
        // be uploaded, giving one grid row, before the video is added.
        tapAddTile(grid);
        tapDialog(R.id.tv_choice_image);
        pickPicture(post);
        waitFor("picture uploaded", () -> rows(grid).size() == 1);
        tapAddTile(grid);
        tapDialog(R.id.tv_choice_video);
        VideoSelectActivity videos = start(VideoSelectActivity.class, nextStarted());
        RecyclerView list = videos.findViewById(R.id.rv_video_select_list);
        waitFor("videos", () -> rows(list).size() == 1);
        row(list, 0).performClick();
        // The floating button confirms the chosen video. The grid then holds two rows, picture and
        // video.
        click(videos, R.id.fab_video_select_floating);
        waitFor("video uploaded", () -> rows(grid).size() == 2);
        click(post, R.id.tv_submit);
        waitFor("posted", post::isFinishing);

        ForumNewsActivity forum = start(ForumNewsActivity.class);
        RecyclerView newest = fragment(forum, ForumNewestFragment.class).getView().findViewById(R.id.recyclerView);
        waitFor("newest list", () -> rows(newest).size() == 1);
        ForumBean.DataBean row = (ForumBean.DataBean) rows(newest).get(0);
        // A post with one picture and an .mp4 file is listed with item type 2.
        assertEquals(2, row.getItemType());
        assertTrue(row.getFile().endsWith(".mp4"));
        assertEquals(1, row.getPics().size());
    }

    @Test
    public void postWithPictureShowsInNewestList() throws Exception {
        // The same flow with only a picture. The newest list must show the title on screen as well
        // as in its data, and the list's texts form the failure message.
        loginAs("13900000101", "secret1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        PostForumActivity post = start(PostForumActivity.class);
        pick(post, R.id.tv_post_section);
        type(post, R.id.et_post_title, "冬季育肥日记");
        type(post, R.id.et_input, "每天两次青贮");
        RecyclerView grid = post.findViewById(R.id.rlv_iamges);
        tapAddTile(grid);
        tapDialog(R.id.tv_choice_image);
        pickPicture(post);
        waitFor("picture uploaded", () -> rows(grid).size() == 1);
        click(post, R.id.tv_submit);
        waitFor("posted", post::isFinishing);
        assertEquals("发布帖子成功", lastToast());

        ForumNewsActivity forum = start(ForumNewsActivity.class);
        ForumNewestFragment newest = fragment(forum, ForumNewestFragment.class);
        RecyclerView list = newest.getView().findViewById(R.id.recyclerView);
        waitFor("newest list", () -> rows(list).size() == 1);
        ForumBean.DataBean row = (ForumBean.DataBean) rows(list).get(0);
        assertEquals("冬季育肥日记", row.getTitle());
        assertEquals(1, row.getPics().size());
        assertTrue(texts(list).toString(), texts(list).contains("冬季育肥日记"));
    }
}
