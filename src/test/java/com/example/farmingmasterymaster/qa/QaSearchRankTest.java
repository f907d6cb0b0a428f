/*
 * Exercises the ranking, search, history and report screens against the test server. The ranking
 * is set up by having two experts answer one reward question and the asker adopt an answer through
 * the give endpoint, before the ranking screen is opened. Search runs through the IME action and
 * keeps keywords in a server-side history that later screens read back. Intents are caught with
 * nextStarted or next, or built by hand when a test starts a screen mid-flow with its extras, and
 * a rejected token checks the redirect to login.
 */
package com.example.farmingmasterymaster.qa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.ui.loginnew.activity.LoginNewActivity;
import com.example.farmingmasterymaster.ui.main.activity.AskAndAnswerActivity;
import com.example.farmingmasterymaster.ui.main.activity.KnowledgePersonRankingActivity;
import com.example.farmingmasterymaster.ui.main.activity.SearchHistoryForAskAnswerActivity;
import com.example.farmingmasterymaster.ui.main.activity.SearchResultForAskAnswerActivity;
import com.example.farmingmasterymaster.ui.mainnew.activity.AskAndAnswerErrorActivity;
import com.example.farmingmasterymaster.ui.mainnew.activity.AskErrorActivity;
import com.example.farmingmasterymaster.ui.mainnew.activity.QAIllnessEventDetailActivity;
import com.example.farmingmasterymaster.ui.mycenternew.activity.UserInfoActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.List;

/** The experts' ranking, searching the questions, and reporting a question. */
@Config(qualifiers = "h2000dp")
public class QaSearchRankTest extends QaTestBase {

    @Test
    public void rankingPutsTheAdoptedExpertFirst() throws Exception {
        String first = loginAs("13900000341", "secret1");
        String second = loginAs("13900000342", "secret1");
        String asker = loginAs("13900000343", "secret1");
        // Ten in money makes this a reward question that two experts can answer.
        String id = ask(asker, 1, "牛瘤胃臌气", 10);
        answer(first, id, "臌气", "放气");
        answer(second, id, "积食", "灌药");
        // The first entry of the pl list is the one adopted; the assertions below expect it to be
        // the second expert's answer.
        String adopted = call("/api/essay/pl", asker, "{\"eid\":" + id + "}").getAsJsonObject("data")
                .getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString();
        // give marks answer eqid as adopted for question eid, done through the API so the ranking
        // screen loads it from the start.
        call("/api/essay/give", asker, "{\"eid\":" + id + ",\"eqid\":" + adopted + "}");

        KnowledgePersonRankingActivity ranking = start(KnowledgePersonRankingActivity.class);
        RecyclerView rows = ranking.findViewById(R.id.recyclerView);
        List<String> shown = rowTexts(rows, 2);
        assertEquals("用户0342", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_rank_name)).getText().toString());
        // The expected score of 10 matches the reward put on the question, and the other expert
        // still appears lower in the list.
        assertEquals("10", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_top4_rankstore)).getText().toString());
        assertTrue(shown.contains("用户0341"));
        rows.getChildAt(0).performClick();
        Intent profile = nextStarted();
        assertEquals(UserInfoActivity.class.getName(), profile.getComponent().getClassName());
    }

    @Test
    public void askScreenFillsItsFiveRankRowsFromALongerRanking() throws Exception {
        String asker = loginAs("13900000350", "secret1");
        String id = ask(asker, 1, "羊口疮", 0);
        // Loop i from 1 to 6 gives phones ending 351 to 356 and names 用户0351 to 用户0356, so six
        // experts are ranked, more than the five rank rows.
        for (int i = 1; i <= 6; i++) {
            answer(loginAs("1390000035" + i, "secret1"), id, "口疮", "碘甘油");
        }
        switchTo("13900000350", "secret1");
        AskAndAnswerActivity screen = start(AskAndAnswerActivity.class);
        TextView fifth = screen.findViewById(R.id.tv_top5_name);
        // The fifth name is filled only once the ranking loads, so a nonempty text marks all rows
        // ready; both checked names share the answerers' prefix.
        waitFor("rank rows", () -> !fifth.getText().toString().isEmpty());
        assertTrue(((TextView) screen.findViewById(R.id.tv_top_name)).getText().toString().startsWith("用户035"));
        assertTrue(fifth.getText().toString().startsWith("用户035"));
    }

    @Test
    public void rankingWithAStaleTokenSendsToLogin() {
        // A token the server rejects leads the screen to clear the saved token, finish, and start
        // the login screen.
        SpUtils.saveToken("stale");
        KnowledgePersonRankingActivity ranking = start(KnowledgePersonRankingActivity.class);
        assertEquals(LoginNewActivity.class.getName(), next());
        assertTrue(SpUtils.getToken().isEmpty() && ranking.isFinishing());
    }

    @Test
    public void searchFindsMatchingQuestionsAndKeepsTheKeyword() throws Exception {
        String other = loginAs("13900000344", "secret1");
        ask(other, 2, "奶牛乳房炎怎么治", 0);
        ask(other, 2, "羊口疮", 0);
        loginAs("13900000345", "secret1");
        SearchHistoryForAskAnswerActivity history = start(SearchHistoryForAskAnswerActivity.class);
        EditText field = history.findViewById(R.id.et_search);
        // Search fires on the IME search action; with the field empty it only toasts.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索的关键字", lastToast());
        field.setText("乳房炎");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent resultIntent = nextStarted();
        // The keyword reaches the result screen as the search extra.
        assertEquals("乳房炎", resultIntent.getStringExtra("search"));

        SearchResultForAskAnswerActivity result = start(SearchResultForAskAnswerActivity.class, resultIntent);
        RecyclerView rows = result.findViewById(R.id.recyclerView);
        List<String> shown = rowTexts(rows, 1);
        assertTrue(shown.contains("奶牛乳房炎怎么治") && !shown.contains("羊口疮"));
        rows.getChildAt(0).performClick();
        assertEquals(QAIllnessEventDetailActivity.class.getName(), next());

        // Reopening history shows the keyword, so the search was recorded.
        history = start(SearchHistoryForAskAnswerActivity.class);
        assertTrue(rowTexts(history.findViewById(R.id.rlv_history), 1).contains("乳房炎"));
    }

    @Test
    public void longPressDeletesAKeywordFromTheQuestionHistory() throws Exception {
        String token = loginAs("13900000347", "secret1");
        // sou records a keyword directly, giving the history one entry without using the search
        // screen.
        call("/api/essay/sou", token, "{\"name\":\"乳房炎\"}");
        SearchHistoryForAskAnswerActivity history = start(SearchHistoryForAskAnswerActivity.class);
        RecyclerView words = history.findViewById(R.id.rlv_history);
        assertTrue(rowTexts(words, 1).contains("乳房炎"));
        // The long press goes to the keyword's text view, not the row; an empty adapter is the
        // signal that the deletion went through.
        words.getChildAt(0).findViewById(R.id.tv_search_history).performLongClick();
        waitFor("deleted", () -> words.getAdapter().getItemCount() == 0);
        assertEquals("删除搜索历史记录成功", lastToast());
    }

    @Test
    public void pullingUpTheSearchResultsLoadsTheNextPage() throws Exception {
        String other = loginAs("13900000348", "secret1");
        // Eleven matches are one more than a first page of ten, so the second page adds exactly
        // one.
        for (int i = 1; i <= 11; i++) {
            ask(other, 2, "犊牛腹泻" + i, 0);
        }
        loginAs("13900000349", "secret1");
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), SearchResultForAskAnswerActivity.class);
        intent.putExtra("search", "犊牛腹泻");
        SearchResultForAskAnswerActivity result = start(SearchResultForAskAnswerActivity.class, intent);
        RecyclerView rows = result.findViewById(R.id.recyclerView);
        waitFor("first page", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 10);
        // Scrolling to position 9, the last row of page one, puts the list at its end so the pull
        // can load more.
        rows.scrollToPosition(9);
        settle(200);
        View results = result.findViewById(R.id.smartRefresh);
        float y = results.getHeight() / 2f;
        // Drags up 600 from mid-height of the refresh layout; with a height of 1000 that runs from
        // 500 to -100, and the last point is given twice.
        drag(results, y, y - 300, y - 600, y - 600);
        waitFor("second page", () -> rows.getAdapter().getItemCount() == 11);
    }

    @Test
    public void reportingAQuestionNeedsTextAndNamesTheReporter() throws Exception {
        String token = loginAs("13900000346", "secret1");
        String id = ask(token, 2, "草料发霉", 0);
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), AskErrorActivity.class);
        intent.putExtra("id", id);
        // Type 2 with the question id makes the report screen show its top card and load the
        // reporter's display name.
        intent.putExtra("type", "2");
        AskErrorActivity report = start(AskErrorActivity.class, intent);
        assertEquals(View.VISIBLE, report.findViewById(R.id.card_top).getVisibility());
        waitFor("reporter", () -> ((TextView) report.findViewById(R.id.tv_name)).getText().toString().equals("用户0346"));
        click(report, R.id.tv_submit);
        assertEquals("内容不能为空", lastToast());
        type(report, R.id.et_content, "标题与内容不符");
        click(report, R.id.tv_submit);
        waitFor("reported", report::isFinishing);
        assertEquals("报错成功", lastToast());
    }

    @Test
    public void errorPageShowsItsMessage() {
        // Started with no extras, the error page still shows its message.
        AskAndAnswerErrorActivity page = start(AskAndAnswerErrorActivity.class);
        assertTrue(texts(page.findViewById(android.R.id.content)).contains("出错了"));
    }
}
