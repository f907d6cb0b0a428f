/*
 * Tests news, the farming wiki, its rules and the operators' notices against seeded server
 * content. Each test logs in, opens a screen directly or from a list, and checks titles, toasts or
 * HTML loaded into a WebView, which page() reads. Some results are confirmed through call() on the
 * server, such as like and collection flags or which wiki entries are listed. Navigation between
 * screens works by capturing the started Intent and starting the next activity from it.
 */
package com.example.farmingmasterymaster.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.InfoCommentsBean;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.ui.home.MainActivity;
import com.example.farmingmasterymaster.ui.main.activity.NoticeDetailActivity;
import com.example.farmingmasterymaster.ui.main.fragmentnew.MainNewsFragment;
import com.example.farmingmasterymaster.ui.mainnew.activity.AskAndQuestionNewActivity;
import com.example.farmingmasterymaster.ui.mainnew.activity.FarmingKnowledgeDetailActivity;
import com.example.farmingmasterymaster.ui.mainnew.activity.FarmingKnowledgeFeedbackActivity;
import com.example.farmingmasterymaster.ui.mainnew.activity.FarmingKnowledgeInfoCreateActivity;
import com.example.farmingmasterymaster.ui.mainnew.activity.FarmingKnowledgeReportErrorActivity;
import com.example.farmingmasterymaster.ui.mainnew.activity.NewsDetailActivity;
import com.example.farmingmasterymaster.ui.mainnew.activity.NewsDetailErrorActivity;
import com.example.farmingmasterymaster.ui.mainnew.activity.PostForumActivity;
import com.example.farmingmasterymaster.ui.mainnew.activity.WikiRulesActivity;
import com.example.farmingmasterymaster.ui.mainnew.fragment.QAFarmingKnowledgeFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** News with its comments and reports, the farming wiki, its rules and the operators' notices. */
public class NewsWikiTest extends CommunityTest {

    /**
     * Returns the HTML last passed to loadDataWithBaseURL. Before any such load there is no record
     * to read, which is why the rules check waits for one first.
     */
    private static String page(WebView web) {
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void newsFromTheHomeTabTakesCommentsAndLikes() throws Exception {
        loginAs("13900000151", "secret1");
        MainActivity main = start(MainActivity.class);
        RecyclerView news = fragment(main, MainNewsFragment.class).getView().findViewById(R.id.recyclerView);
        // The seeded news gives three rows. The first opens the feeding article checked below.
        waitFor("news", () -> rows(news).size() == 3);
        row(news, 0).performClick();
        Intent open = nextStarted();

        NewsDetailActivity detail = start(NewsDetailActivity.class, open);
        waitFor("detail", () -> ((TextView) detail.findViewById(R.id.tv_news_title)).getText().toString().equals("入冬后育肥牛饲喂要点"));
        // The article body is checked in the HTML handed to the WebView, not in a TextView.
        assertTrue(page(detail.findViewById(R.id.web_view)).contains("育肥牛维持需要增加"));
        type(detail, R.id.et_forum_comment_content, "很实用");
        click(detail, R.id.tv_forum_sumbit);
        RecyclerView comments = detail.findViewById(R.id.rlv_comments);
        waitFor("comment", () -> rows(comments).size() == 1);
        assertEquals("很实用", ((InfoCommentsBean.DataBean) rows(comments).get(0)).getPl());
        click(detail, R.id.tv_like);
        // After one like, news shows "1人点赞", not the forum's "1人已赞".
        waitFor("liked", () -> ((TextView) detail.findViewById(R.id.tv_like)).getText().toString().equals("1人点赞"));
    }

    @Test
    public void newsPlusButtonOffersOnlyPostingNews() throws Exception {
        loginAs("13900000157", "secret1");
        MainActivity main = start(MainActivity.class);
        fragment(main, MainNewsFragment.class).getView().findViewById(R.id.iv_post).performClick();
        // The plus button opens a popup window. Its entry list is read from the latest popup and
        // must hold exactly one entry.
        ViewGroup entries = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_main_list_pop);
        assertEquals(List.of("发资讯"), texts(entries));
        entries.getChildAt(0).performClick();
        assertEquals(PostForumActivity.class.getName(), nextScreen());
    }

    @Test
    public void newsErrorReportIsSentFromTheDetailMenu() throws Exception {
        loginAs("13900000152", "secret1");
        // The news id is passed as the "id" extra.
        NewsDetailActivity detail = start(NewsDetailActivity.class, with(NewsDetailActivity.class, "id", "2"));
        waitFor("detail", () -> ((TextView) detail.findViewById(R.id.tv_news_title)).length() > 0);
        // Item 1 of the detail toolbar menu starts the error report screen, as the checked
        // Intent's class shows.
        menu(detail, R.id.tb_news_detail, 1);
        Intent open = nextStarted();
        assertEquals(NewsDetailErrorActivity.class.getName(), open.getComponent().getClassName());
        NewsDetailErrorActivity report = start(NewsDetailErrorActivity.class, open);
        click(report, R.id.tv_submit);
        // An empty report is refused at once with a toast, and the screen stays open until text is
        // given.
        assertEquals("内容不能为空", lastToast());
        type(report, R.id.et_content, "开窖时间写错了");
        click(report, R.id.tv_submit);
        waitFor("sent", report::isFinishing);
        assertEquals("报错成功", lastToast());
    }

    @Test
    public void wikiTabOpensAnEntryThatCanBeLikedAndCollected() throws Exception {
        String token = loginAs("13900000153", "secret1");
        // The user type is stored before the Q&A screen starts, so it is in place when that screen
        // first runs.
        SpUtils.saveUserType(1);
        AskAndQuestionNewActivity qa = start(AskAndQuestionNewActivity.class);
        ((TabLayout) qa.findViewById(R.id.tab)).getTabAt(4).select();
        settle(300);
        RecyclerView classes = fragment(qa, QAFarmingKnowledgeFragment.class).getView().findViewById(R.id.recyclerView);
        // The wiki tab lists six classes. Clicking the first class's title expands only its own
        // sub-list, and the second class stays collapsed.
        waitFor("wiki classes", () -> rows(classes).size() == 6);
        row(classes, 0).findViewById(R.id.ll_title).performClick();
        assertTrue(row(classes, 0).findViewById(R.id.rlv_sub).isShown());
        assertTrue(!row(classes, 1).findViewById(R.id.rlv_sub).isShown());
        RecyclerView entries = row(classes, 0).findViewById(R.id.rlv_sub);
        row(entries, 0).performClick();
        Intent open = nextStarted();
        // The first entry of the first class carries id "1", which the detail screen and the
        // server query below both use.
        assertEquals("1", open.getStringExtra("id"));

        FarmingKnowledgeDetailActivity detail = start(FarmingKnowledgeDetailActivity.class, open);
        waitFor("detail", () -> ((TextView) detail.findViewById(R.id.tv_desc)).getText().toString().equals("名称:口蹄疫"));
        // Toolbar items 1 and 2 like and collect the entry. Each waits for its toast, then the
        // server reports zan and is_sou as 1.
        menu(detail, R.id.tb_knowleadge_detail, 1);
        waitFor("liked", () -> "点赞成功".equals(lastToast()));
        menu(detail, R.id.tb_knowleadge_detail, 2);
        waitFor("collected", () -> "收藏成功".equals(lastToast()));
        JsonObject entry = call("/api/essay/cyclopedias", token, "{\"id\":1}").getAsJsonObject("data");
        assertEquals(1, entry.get("zan").getAsInt());
        assertEquals(1, entry.get("is_sou").getAsInt());
    }

    @Test
    public void createdWikiEntryWaitsForReviewAndIsNotListed() throws Exception {
        String token = loginAs("13900000154", "secret1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        FarmingKnowledgeInfoCreateActivity create = start(FarmingKnowledgeInfoCreateActivity.class,
                with(FarmingKnowledgeInfoCreateActivity.class, "id", "1", "cid", ""));
        click(create, R.id.tv_submit);
        assertEquals("名称不能为空", lastToast());
        // All fifteen text fields get the same disease name, so the check later can search the
        // listing for it.
        int[] fields = {R.id.et_wikipedia_name, R.id.et_wikipedia_alias, R.id.et_wikipedia_cause_disease,
                R.id.et_wikipedia_incubation_period, R.id.et_wikipedia_way_spread, R.id.et_wikipedia_infectious,
                R.id.et_wikipedia_onse_stage, R.id.et_wikipedia_clinical_performance, R.id.et_wikipedia_anatomy_pathology,
                R.id.et_wikipedia_case_reason, R.id.et_wikipedia_ill_winter, R.id.et_wikipedia_confirmation_method,
                R.id.et_wikipedia_treatment_programs, R.id.et_wikipedia_immunization_program, R.id.et_comprehensive_control};
        for (int field : fields) type(create, field, "牛流行热");
        // The class picker is used only after the categories label has text, that is, once the
        // classes have loaded.
        waitFor("classes", () -> ((TextView) create.findViewById(R.id.tv_wikipedia_cates)).length() > 0);
        pick(create, R.id.tv_wikipedia_class);
        // Both image grids, clinical performance and anatomy pathology, get one uploaded picture
        // before submitting.
        for (int grid : new int[]{R.id.rlv_wikipedia_clinical_performance, R.id.rlv_wikipedia_anatomy_pathology}) {
            RecyclerView images = create.findViewById(grid);
            Thread.sleep(800); // the gallery ignores a second open within 800 ms, as a double tap
            tapAddTile(images);
            pickPicture(create);
            waitFor("picture uploaded", () -> rows(images).size() == 1);
        }
        click(create, R.id.tv_submit);
        waitFor("sent", create::isFinishing);
        assertEquals("发布百科成功", lastToast());

        // Page 1 of the listing still shows the seeded entry but not the new one, so a created
        // entry is not listed after submission.
        String listed = call("/api/essay/cyclopedia", token, "{\"page\":1}").toString();
        assertTrue(listed.contains("口蹄疫"));
        assertTrue(!listed.contains("牛流行热"));
    }

    @Test
    public void wikiFeedbackAndErrorReportAreSent() throws Exception {
        loginAs("13900000155", "secret1");
        FarmingKnowledgeFeedbackActivity feedback = start(FarmingKnowledgeFeedbackActivity.class,
                with(FarmingKnowledgeFeedbackActivity.class, "id", "2"));
        // Feedback needs only its text. The error report is refused empty with its own message,
        // then accepted once text is typed.
        type(feedback, R.id.et_feedback_content, "希望补充用药剂量");
        click(feedback, R.id.tv_submit);
        waitFor("feedback", feedback::isFinishing);
        assertEquals("反馈成功", lastToast());

        FarmingKnowledgeReportErrorActivity report = start(FarmingKnowledgeReportErrorActivity.class,
                with(FarmingKnowledgeReportErrorActivity.class, "id", "2"));
        click(report, R.id.tv_submit);
        assertEquals("请填写要纠错的内容", lastToast());
        type(report, R.id.et_content, "潜伏期有误");
        click(report, R.id.tv_submit);
        waitFor("report", report::isFinishing);
        assertEquals("报错成功", lastToast());
    }

    @Test
    public void wikiRulesAndNoticesShowTheirTexts() throws Exception {
        loginAs("13900000156", "secret1");
        WikiRulesActivity rules = start(WikiRulesActivity.class);
        // The wait requires a recorded load, since page() cannot read the HTML before one exists.
        // Any non-empty rules page passes.
        waitFor("rules", () -> shadowOf((WebView) rules.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL() != null);
        assertTrue(page(rules.findViewById(R.id.web_view)).length() > 0);

        NoticeDetailActivity notice = start(NoticeDetailActivity.class, with(NoticeDetailActivity.class, "id", "1"));
        // Notice 1 is matched by its seeded title and a phrase from its HTML body.
        waitFor("notice", () -> ((TextView) notice.findViewById(R.id.tv_title)).getText().toString().equals("平台报价规则更新"));
        assertTrue(page(notice.findViewById(R.id.web_view)).contains("如实报价"));
    }
}
