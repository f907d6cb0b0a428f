/*
 * Exercises the older forum screens through Robolectric: the tabbed forum list with its section
 * tags, the post detail, and posting with a camera photo. Data is seeded through the shared
 * CommunityTest helpers, and results are checked either in the UI or by calling the server
 * directly. Two tests open a screen from the intent that a tap produced: first nextStarted
 * captures the intent and its extras are checked, then start runs the target with that intent.
 * Other tests cover the report and feedback screens, the error the server returns for a listing
 * that does not exist, and the invite card's code and QR image.
 */
package com.example.farmingmasterymaster.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.ForumBean;
import com.example.farmingmasterymaster.bean.ForumDetailCommentBean;
import com.example.farmingmasterymaster.ui.main.activity.ForumActivity;
import com.example.farmingmasterymaster.ui.main.activity.ForumDetailActivity;
import com.example.farmingmasterymaster.ui.main.activity.ForumTagDetailActivity;
import com.example.farmingmasterymaster.ui.main.activity.MoreCommentActivity;
import com.example.farmingmasterymaster.ui.main.activity.PostActivity;
import com.example.farmingmasterymaster.ui.main.activity.ReportActivity;
import com.example.farmingmasterymaster.ui.main.activity.ReportForumActivity;
import com.example.farmingmasterymaster.ui.main.activity.ShareActivity;
import com.example.farmingmasterymaster.ui.main.fragment.AttentionFragment;
import com.example.farmingmasterymaster.ui.main.fragment.HotFragment;
import com.example.farmingmasterymaster.ui.main.fragment.NewestFragment;
import com.example.farmingmasterymaster.ui.mainnew.activity.ForumNewDetailActivity;
import com.example.farmingmasterymaster.ui.mainnew.activity.NewsReportErrorActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The first forum screens (tabs with section tags, detail, posting), the report screens and the first invite card. */
public class ForumClassicTest extends CommunityTest {

    @Test
    public void sectionTagOpensItsListWhichShowsEmptyForAnEmptySection() throws Exception {
        loginAs("13900000121", "secret1");
        ForumActivity forum = start(ForumActivity.class);
        View page = fragment(forum, AttentionFragment.class).getView();
        RecyclerView tags = page.findViewById(R.id.rlv_main_forum_tag);
        // The attention tab shows six section tags. Row 1 is expected to open the section list
        // with its title and type "2".
        waitFor("section tags", () -> rows(tags).size() == 6);
        row(tags, 1).performClick();
        Intent open = nextStarted();
        assertEquals("养羊交流", open.getStringExtra("title"));
        assertEquals("2", open.getStringExtra("type"));

        ForumTagDetailActivity list = start(ForumTagDetailActivity.class, open);
        // Nothing has been published in section 2 here, so the list shows its empty page, and the
        // title bar shows the section name from the extra.
        waitFor("empty page", () -> showsEmpty(list.findViewById(android.R.id.content)));
        assertTrue(texts(list.findViewById(R.id.tb_forum_tag_detail_title)).contains("养羊交流"));
    }

    @Test
    public void sectionTagListShowsThePostsOfItsSection() throws Exception {
        // The post goes into section 2, the same type the list below is opened with, so it must
        // appear there.
        publish(otherUser("13900000146"), "羊舍保温", 2);
        loginAs("13900000147", "secret1");
        ForumTagDetailActivity list = start(ForumTagDetailActivity.class,
                with(ForumTagDetailActivity.class, "status", "3", "type", "2", "title", "养羊交流"));
        RecyclerView posts = list.findViewById(R.id.recyclerView);
        waitFor("section posts", () -> rows(posts).size() == 1);
        assertEquals("羊舍保温", ((ForumBean.DataBean) rows(posts).get(0)).getTitle());
    }

    @Test
    public void classicTabsListTheFollowedAuthorsPost() throws Exception {
        String author = otherUser("13900000128");
        publish(author, "关注作者的帖子", 1);
        String me = loginAs("13900000129", "secret1");
        call("/api/forum/focus", me, "{\"uids\":\"" + call("/api/my/my", author, "{}").getAsJsonObject("data").get("id").getAsString() + "\"}");
        ForumActivity forum = start(ForumActivity.class);
        // One post by a followed author must head each of the attention, newest and hot tabs. Each
        // tab gets 300 ms to create its fragment before its list is read, and the tab's fragment
        // class name labels the wait.
        List<Class<? extends Fragment>> tabs = List.of(AttentionFragment.class, NewestFragment.class, HotFragment.class);
        for (int i = 0; i < tabs.size(); i++) {
            ((TabLayout) forum.findViewById(R.id.tab)).getTabAt(i).select();
            settle(300);
            RecyclerView posts = fragment(forum, tabs.get(i)).getView().findViewById(R.id.recyclerView);
            waitFor(tabs.get(i).getSimpleName(), () -> rows(posts).size() == 1);
            assertEquals("关注作者的帖子", ((ForumBean.DataBean) rows(posts).get(0)).getTitle());
        }
    }

    @Test
    public void classicDetailTakesCommentLikeCollectionAndReport() throws Exception {
        String fid = publish(otherUser("13900000122"), "羊舍通风", 2);
        loginAs("13900000123", "secret1");
        ForumDetailActivity detail = start(ForumDetailActivity.class, with(ForumDetailActivity.class, "id", fid));
        TextView title = detail.findViewById(R.id.tv_forum_detail_title);
        waitFor("detail", () -> title.getText().toString().equals("羊舍通风"));

        // Tapping the comment field opens the dialog. The comment is typed into the dialog, and
        // the bean keeps its text in getPl.
        click(detail, R.id.et_forum_detail_comment);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.tv_dialog_comment_content)).setText("开窗要避风");
        tapDialog(R.id.tv_dialog_comment_sure);
        RecyclerView comments = detail.findViewById(R.id.rlv_comment);
        waitFor("comment", () -> rows(comments).size() == 1);
        assertEquals("开窗要避风", ((ForumDetailCommentBean.DataBean) rows(comments).get(0)).getPl());

        click(detail, R.id.tv_forum_detail_like);
        // The like and collection views change their own text once the server accepts the action.
        waitFor("liked", () -> ((TextView) detail.findViewById(R.id.tv_forum_detail_like)).getText().toString().equals("已点赞"));
        click(detail, R.id.tv_collection);
        waitFor("collected", () -> ((TextView) detail.findViewById(R.id.tv_collection)).getText().toString().equals("已收藏"));
        // The report view must start ReportForumActivity for this post, carrying the post id as
        // the "id" extra.
        click(detail, R.id.tv_report);
        Intent report = nextStarted();
        assertEquals(ReportForumActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(fid, report.getStringExtra("id"));
    }

    @Test
    public void classicPostWithACameraPhotoReachesTheForum() throws Exception {
        String token = loginAs("13900000124", "secret1");
        PostActivity post = start(PostActivity.class);
        RecyclerView grid = post.findViewById(R.id.rlv_iamges);
        tapAddTile(grid);
        // Choosing the camera in the picker dialog must start an ACTION_IMAGE_CAPTURE intent.
        tapDialog(R.id.tv_choice_camera);
        Intent camera = nextStarted();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera result is answered with a 40 by 30 bitmap in the "data" extra, the
        // small-thumbnail form of that intent's result. The grid takes it at once.
        shadowOf(post).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
        assertEquals(1, rows(grid).size());
        click(post, R.id.tv_add_offer_region);
        RecyclerView plates = ShadowDialog.getLatestDialog().findViewById(R.id.rlv_supply_type);
        // The plate dialog offers six plates. Row 2, the third, is chosen, and the test expects
        // the post to be listed under type 3.
        waitFor("plates", () -> rows(plates).size() == 6);
        row(plates, 2).performClick();
        tapDialog(R.id.tv_finish);
        type(post, R.id.et_title, "饲料配比分享");
        type(post, R.id.et_post_forum_content, "玉米六成");
        click(post, R.id.btn_sumbit);
        waitFor("posted", post::isFinishing);
        assertEquals("提交成功", lastToast());
        JsonObject page = call("/api/forum/indexs", token, "{\"type\":3}").getAsJsonObject("data");
        assertEquals("饲料配比分享", page.getAsJsonArray("data").get(0).getAsJsonObject().get("title").getAsString());
        assertEquals(1, page.getAsJsonArray("data").get(0).getAsJsonObject().getAsJsonArray("pics").size());
    }

    @Test
    public void feedbackOnAPostIsSentFromTheDetailMenu() throws Exception {
        String fid = publish(otherUser("13900000125"), "需要更正的帖子", 1);
        loginAs("13900000126", "secret1");
        ForumNewDetailActivity detail = start(ForumNewDetailActivity.class, with(ForumNewDetailActivity.class, "id", fid));
        waitFor("detail", () -> ((TextView) detail.findViewById(R.id.tv_title)).length() > 0);
        // In the new detail screen, menu entry 1 opens the feedback screen with type "1".
        menu(detail, R.id.tb_detail, 1);
        Intent open = nextStarted();
        assertEquals("1", open.getStringExtra("type"));

        NewsReportErrorActivity feedback = start(NewsReportErrorActivity.class, open);
        // Submitting with no text raises the empty-content toast and leaves the screen open.
        click(feedback, R.id.tv_submit);
        assertEquals("内容不能为空", lastToast());
        type(feedback, R.id.et_content, "标题有错字");
        click(feedback, R.id.tv_submit);
        waitFor("sent", feedback::isFinishing);
        assertEquals("反馈成功", lastToast());
    }

    @Test
    public void commentsAndReportOfAMissingListingTellTheServersAnswer() throws Exception {
        loginAs("13900000127", "secret1");
        // No listing with id 99 exists, so the server refuses it, and both screens must show the
        // server's error message as a toast.
        MoreCommentActivity comments = start(MoreCommentActivity.class, with(MoreCommentActivity.class, "id", "99"));
        waitFor("error", () -> "内容不存在或已删除".equals(lastToast()));

        ReportActivity report = start(ReportActivity.class, with(ReportActivity.class, "id", "99"));
        type(report, R.id.et_report_person_name, "李四");
        type(report, R.id.et_reprort_person_phone, "13912345678");
        type(report, R.id.et_report_reason, "重复发布");
        // Resets the toasts so that the same message, already shown by MoreCommentActivity, cannot
        // satisfy the wait below.
        org.robolectric.shadows.ShadowToast.reset();
        click(report, R.id.btn_sumbit);
        waitFor("refused", () -> "内容不存在或已删除".equals(lastToast()));
    }

    @Test
    public void classicInviteCardShowsTheInviteCodeAndQr() throws Exception {
        String token = loginAs("13900000130", "secret1");
        // The invite code is read from the server, and the card must show it after its label and
        // also load a QR image.
        String code = call("/api/banner/invite", token, "{}").getAsJsonObject("data").get("yqm").getAsString();
        ShareActivity share = start(ShareActivity.class);
        waitFor("code", () -> ((TextView) share.findViewById(R.id.tv_invite_code)).getText().toString().equals("我的邀请码：" + code));
        waitFor("qr", () -> ((ImageView) share.findViewById(R.id.iv_qr)).getDrawable() != null);
    }
}
