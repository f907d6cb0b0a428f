/*
 * Checks where each question list gets its rows and where tapped rows and buttons lead. One
 * account posts an illness and an other question, and a second account opens the experts' screen
 * and reads each pager tab in turn: all, illness only, other only, and an empty reward tab. Taps
 * are judged by the intent they fire, read with nextStarted for the extras or next for the class
 * name, without starting the target. The home question tab and the older tab fragments, hosted in
 * a bare activity, are checked the same way.
 */
package com.example.farmingmasterymaster.qa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.ui.home.MainActivity;
import com.example.farmingmasterymaster.ui.home.fragment.MainNewFragment;
import com.example.farmingmasterymaster.ui.main.activity.AnswerQuestionActivity;
import com.example.farmingmasterymaster.ui.main.activity.AskAnswerDetailActivity;
import com.example.farmingmasterymaster.ui.main.activity.KnowledgePersonRankingActivity;
import com.example.farmingmasterymaster.ui.main.activity.SearchHistoryForAskAnswerActivity;
import com.example.farmingmasterymaster.ui.main.fragment.AskAnswerIllnessFragment;
import com.example.farmingmasterymaster.ui.main.fragment.AskAnswerOfferRewardFragment;
import com.example.farmingmasterymaster.ui.main.fragment.AskAnswerOtherFragment;
import com.example.farmingmasterymaster.ui.main.fragmentnew.MainQAFragment;
import com.example.farmingmasterymaster.ui.mainnew.activity.AskAndQuestionNewActivity;
import com.example.farmingmasterymaster.ui.mainnew.activity.PostIllnessEventActivity;
import com.example.farmingmasterymaster.ui.mainnew.activity.QAIllnessEventDetailActivity;
import com.example.farmingmasterymaster.ui.mainnew.fragment.QAAllFragment;
import com.example.farmingmasterymaster.ui.mainnew.fragment.QAIllnessStateFragment;
import com.example.farmingmasterymaster.ui.mainnew.fragment.QAOtherFragment;
import com.example.farmingmasterymaster.ui.mainnew.fragment.QARewardFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.List;

/** The question lists: the tabs of the experts' screen and where their rows lead. */
@Config(qualifiers = "h2000dp")
public class QaListTest extends QaTestBase {

    @Test
    public void tabsListQuestionsByKindAndRowsOpenTheirDetail() throws Exception {
        String other = loginAs("13900000311", "secret1");
        ask(other, 1, "牛发烧", 0);
        String otherQuestion = ask(other, 2, "青贮怎么做", 0);
        loginAs("13900000312", "secret1");
        AskAndQuestionNewActivity screen = start(AskAndQuestionNewActivity.class);
        ViewPager pager = screen.findViewById(R.id.view_pager);

        List<String> all = rows(fragment(screen, QAAllFragment.class));
        assertTrue(all.toString(), all.contains("牛发烧") && all.contains("青贮怎么做"));
        // Each tab's fragment is looked up after the pager moves to it, so its rows are loaded
        // before being read: page 1 is illness, 2 other, 3 reward.
        pager.setCurrentItem(1);
        List<String> illness = rows(fragment(screen, QAIllnessStateFragment.class));
        assertTrue(illness.contains("牛发烧") && !illness.contains("青贮怎么做"));
        pager.setCurrentItem(2);
        QAOtherFragment otherTab = fragment(screen, QAOtherFragment.class);
        List<String> others = rows(otherTab);
        assertTrue(others.contains("青贮怎么做") && !others.contains("牛发烧"));
        pager.setCurrentItem(3);
        // No question carries money, so the reward tab has no rows and shows its empty-state text.
        assertTrue(rows(fragment(screen, QARewardFragment.class)).isEmpty());
        assertTrue(texts(fragment(screen, QARewardFragment.class).getView()).contains("暂无数据"));

        RecyclerView list = otherTab.getView().findViewById(R.id.recyclerView);
        // The other tab's only row is the other question, so the id extra must equal the id ask
        // returned.
        list.getChildAt(0).performClick();
        android.content.Intent detail = nextStarted();
        assertEquals(QAIllnessEventDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(otherQuestion, detail.getStringExtra("id"));

        pager.setCurrentItem(0);
        fragment(screen, QAAllFragment.class).getView().findViewById(R.id.rl_rank).performClick();
        // rl_rank in the all tab opens the ranking, and the search field opens the search history;
        // next yields just the started class name.
        assertEquals(KnowledgePersonRankingActivity.class.getName(), next());
        click(screen, R.id.et_search);
        assertEquals(SearchHistoryForAskAnswerActivity.class.getName(), next());
    }

    @Test
    public void homeQuestionTabListsAllAndItsPostButtonOffersTheQuestionKinds() throws Exception {
        String token = loginAs("13900000313", "secret1");
        String id = ask(token, 2, "母猪产后不吃", 0);
        MainActivity home = start(MainActivity.class);
        ViewPager pager = fragment(home, MainNewFragment.class).getView().findViewById(R.id.view_pager);
        // Home pager page 3 holds the question tab.
        pager.setCurrentItem(3);
        MainQAFragment tab = fragment(home, MainQAFragment.class);
        assertTrue(rows(tab).contains("母猪产后不吃"));
        RecyclerView list = tab.getView().findViewById(R.id.recyclerView);
        list.getChildAt(0).performClick();
        android.content.Intent detail = nextStarted();
        assertEquals(QAIllnessEventDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(id, detail.getStringExtra("id"));

        tab.getView().findViewById(R.id.iv_post).performClick();
        android.content.Intent post = nextStarted();
        assertEquals(AskAndQuestionNewActivity.class.getName(), post.getComponent().getClassName());
        // The post button only starts the new Q&A screen, which shows a dialog of question kinds
        // when started; its sick option leads to the illness form.
        start(AskAndQuestionNewActivity.class, post);
        tapInDialog(R.id.tv_post_ask_sick);
        assertEquals(PostIllnessEventActivity.class.getName(), next());
    }

    @Test
    public void olderTabFragmentsListTheirKind() throws Exception {
        String token = loginAs("13900000314", "secret1");
        String illness = ask(token, 1, "羊流鼻涕", 0);
        String other = ask(token, 2, "羊圈消毒", 0);
        // A bare AppCompatActivity hosts the older fragments. Each is added with commitNow so its
        // view exists before titles reads it.
        FragmentActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Fragment[] tabs = {AskAnswerIllnessFragment.newInstance(), AskAnswerOtherFragment.newInstance(), AskAnswerOfferRewardFragment.newInstance()};
        for (Fragment f : tabs) {
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        }
        assertEquals("[羊流鼻涕]", titles(tabs[0]));
        assertEquals("[羊圈消毒]", titles(tabs[1]));
        // The older reward tab is empty because both questions were posted with zero money.
        assertEquals("[]", titles(tabs[2]));

        RecyclerView list = tabs[0].getView().findViewById(R.id.recyclerView);
        list.getChildAt(0).performClick();
        android.content.Intent detail = nextStarted();
        assertEquals(AskAnswerDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(illness, detail.getStringExtra("id"));
        // The answer button inside a row starts the older answer screen; in the other tab the same
        // button's intent carries the other question's id.
        list.getChildAt(0).findViewById(R.id.tv_main_main_recomment).performClick();
        assertEquals(AnswerQuestionActivity.class.getName(), next());
        RecyclerView others = tabs[1].getView().findViewById(R.id.recyclerView);
        others.getChildAt(0).findViewById(R.id.tv_main_main_recomment).performClick();
        assertEquals(other, nextStarted().getStringExtra("id"));
    }

    private static String titles(Fragment f) {
        // Waits until the adapter has items or the empty text shows, then settles so rows are laid
        // out. Only the laid-out children's titles are read, so an empty tab yields "[]".
        RecyclerView list = f.getView().findViewById(R.id.recyclerView);
        waitFor("rows", () -> list.getAdapter() != null && (list.getAdapter().getItemCount() > 0 || texts(f.getView()).contains("暂无数据")));
        settle(100);
        List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((android.widget.TextView) list.getChildAt(i).findViewById(R.id.tv_main_item_ask_title_normal)).getText().toString());
        }
        return out.toString();
    }
}
