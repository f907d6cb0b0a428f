/*
 * Covers the question detail screens end to end. One account asks through the ask helper, another
 * logs in and opens the detail by id, answers through the screen that detail starts, and the asker
 * switches back to see the answer rows. Illness questions (kind 1) are opened in the reward detail
 * and answered with a diagnosis and a treatment. Other questions (kind 2) are opened in the plain
 * detail and answered with one text. Follow-ups, adoption and thread contents are set up both
 * through the UI and directly through the essay endpoints, and each check waits for the
 * asynchronous load before reading RecyclerView children.
 */
package com.example.farmingmasterymaster.qa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.ui.main.activity.AnswerActivity;
import com.example.farmingmasterymaster.ui.main.activity.AnswerForOtherActivity;
import com.example.farmingmasterymaster.ui.main.activity.AnswerQuestionActivity;
import com.example.farmingmasterymaster.ui.main.activity.AskAnswerDetailActivity;
import com.example.farmingmasterymaster.ui.main.activity.AskAnswerDetailForRewardActivity;
import com.example.farmingmasterymaster.ui.mainnew.activity.AskAnswerDetailForOtherActivity;
import com.example.farmingmasterymaster.ui.mainnew.activity.QAIllnessEventDetailActivity;
import com.example.farmingmasterymaster.ui.mainnew.activity.QAIllnessEventOtherDetailActivity;
import com.example.farmingmasterymaster.ui.mainnew.activity.QAIllnessEventRewardDetailActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.List;

/** A question's detail, answering it, following up on an answer and adopting one. */
@Config(qualifiers = "h2000dp")
public class QaDetailTest extends QaTestBase {

    @Test
    public void anExpertsAnswerShowsInTheIllnessDetail() throws Exception {
        // The asker's token is kept for ask; logging in the second account after it makes that
        // account the one the screens act as.
        String asker = loginAs("13900000321", "secret1");
        // Kind 1 with zero money posts a free illness question and returns its id as the string
        // the detail intents take.
        String id = ask(asker, 1, "牛拉稀三天", 0);
        loginAs("13900000322", "secret1");
        QAIllnessEventRewardDetailActivity detail = open(QAIllnessEventRewardDetailActivity.class, id);
        waitFor("question", () -> ((TextView) detail.findViewById(R.id.tv_title)).getText().toString().contains("牛拉稀三天"));
        assertEquals("河北省石家庄市长安区", ((TextView) detail.findViewById(R.id.tv_location)).getText().toString());
        // Under Robolectric the started screen is not launched by itself, so the intent is taken
        // with nextStarted, its target class is checked, and it is started by hand.
        click(detail, R.id.tv_ask_answer_detail_answer);
        Intent answerIntent = nextStarted();
        assertEquals(AnswerActivity.class.getName(), answerIntent.getComponent().getClassName());

        AnswerActivity answer = start(AnswerActivity.class, answerIntent);
        click(answer, R.id.btn_sumbit);
        assertEquals("请输入初步诊断结果", lastToast());
        type(answer, R.id.et_desc, "大肠杆菌感染");
        type(answer, R.id.et_user_medicine, "口服补液盐");
        click(answer, R.id.btn_sumbit);
        waitFor("answered", answer::isFinishing);
        assertEquals("回答成功", lastToast());

        switchTo("13900000321", "secret1");
        QAIllnessEventRewardDetailActivity mine = open(QAIllnessEventRewardDetailActivity.class, id);
        // Waits for at least one row. The answerer's display name ends with the account's last
        // four digits (0322 here), and the two answer fields carry their label prefixes.
        List<String> rows = rowTexts(mine.findViewById(R.id.rlv_comment), 1);
        assertTrue(rows.toString(), rows.contains("用户0322") && rows.contains("初步诊断:大肠杆菌感染") && rows.contains("治疗方案:口服补液盐"));
    }

    @Test
    public void theAskerFollowsUpAndAdoptsAnAnswer() throws Exception {
        String expert = loginAs("13900000323", "secret1");
        String asker = loginAs("13900000324", "secret1");
        // Thirty in money makes this a reward question, the case where adopting is offered to the
        // asker.
        String id = ask(asker, 1, "羊跛行", 30);
        // The expert answers through the helper, so the detail opened next already has one answer.
        answer(expert, id, "腐蹄病", "修蹄消毒");
        QAIllnessEventRewardDetailActivity detail = open(QAIllnessEventRewardDetailActivity.class, id);
        RecyclerView answers = detail.findViewById(R.id.rlv_comment);
        // Called only to wait until the single answer row is laid out; its list is not used.
        rowTexts(answers, 1);

        // The follow-up button on the first answer opens an input dialog. The text is written into
        // its field and the send button posts it, after which the same row lists the follow-up.
        answers.getChildAt(0).findViewById(R.id.tv_ask_again).performClick();
        ((EditText) dialogWith(R.id.et_dialog_input_text_msg).findViewById(R.id.et_dialog_input_text_msg)).setText("要打针吗");
        tapInDialog(R.id.tv_dialog_input_text_msg_send);
        waitFor("follow-up", () -> texts(answers).contains("要打针吗"));

        View row = answers.getChildAt(0);
        // Adopt is visible while nothing is adopted. After tapping it, the adopted badge appears
        // and the adopt button hides.
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_item_adopt).getVisibility());
        row.findViewById(R.id.tv_item_adopt).performClick();
        waitFor("adopted", () -> answers.getChildAt(0).findViewById(R.id.iv_adaptor).getVisibility() == View.VISIBLE);
        assertEquals("采纳成功", lastToast());
        assertTrue(answers.getChildAt(0).findViewById(R.id.tv_item_adopt).getVisibility() != View.VISIBLE);

        switchTo("13900000323", "secret1");
        // With an answer adopted the question counts as ended, so the expert's further answer is
        // refused with a toast from the server.
        AnswerActivity late = open(AnswerActivity.class, id);
        type(late, R.id.et_desc, "补充");
        type(late, R.id.et_user_medicine, "补充");
        click(late, R.id.btn_sumbit);
        waitFor("refusal", () -> "问题已结束".equals(lastToast()));
    }

    @Test
    public void onlyTheAskerIsOfferedTheAdoptButton() throws Exception {
        // Here the asker logs in first and the expert last, so the detail is viewed as the expert,
        // who must not see adopt even on a reward question.
        String asker = loginAs("13900000325", "secret1");
        String id = ask(asker, 1, "猪咳嗽", 30);
        String expert = loginAs("13900000326", "secret1");
        answer(expert, id, "气喘病", "隔离");
        QAIllnessEventRewardDetailActivity detail = open(QAIllnessEventRewardDetailActivity.class, id);
        RecyclerView answers = detail.findViewById(R.id.rlv_comment);
        rowTexts(answers, 1);
        assertTrue(answers.getChildAt(0).findViewById(R.id.tv_item_adopt).getVisibility() != View.VISIBLE);
    }

    @Test
    public void anAnswerToAnOtherQuestionShowsInItsDetail() throws Exception {
        String asker = loginAs("13900000327", "secret1");
        // Kind 2 posts an other question, which opens in the plain detail and is answered through
        // AnswerForOtherActivity with a single content field.
        String id = ask(asker, 2, "青贮窖多大合适", 0);
        loginAs("13900000328", "secret1");
        QAIllnessEventDetailActivity detail = open(QAIllnessEventDetailActivity.class, id);
        waitFor("question", () -> ((TextView) detail.findViewById(R.id.tv_content)).getText().toString().equals("青贮窖多大合适"));
        click(detail, R.id.tv_ask_answer_detail_answer);
        Intent answerIntent = nextStarted();
        assertEquals(AnswerForOtherActivity.class.getName(), answerIntent.getComponent().getClassName());

        AnswerForOtherActivity answer = start(AnswerForOtherActivity.class, answerIntent);
        // An empty submit is refused before the content is typed.
        click(answer, R.id.btn_sumbit);
        assertEquals("回答内容不能为空", lastToast());
        type(answer, R.id.et_desc, "按存栏量算");
        click(answer, R.id.btn_sumbit);
        waitFor("answered", answer::isFinishing);

        switchTo("13900000327", "secret1");
        QAIllnessEventDetailActivity mine = open(QAIllnessEventDetailActivity.class, id);
        // Other answers show one content line with its label prefix.
        assertTrue(rowTexts(mine.findViewById(R.id.rlv_comment), 1).contains("回答内容:按存栏量算"));
    }

    @Test
    public void aRelatedQuestionOpenedInTheDetailShowsItsOwnAnswers() throws Exception {
        String expert = loginAs("13900000335", "secret1");
        String asker = loginAs("13900000336", "secret1");
        String first = ask(asker, 2, "羊圈怎么通风", 0);
        String second = ask(asker, 2, "牛槽多高合适", 0);
        // The treatment is left empty because other questions take only content.
        answer(expert, first, "开天窗", "");
        answer(expert, second, "六十公分", "");
        QAIllnessEventDetailActivity detail = open(QAIllnessEventDetailActivity.class, first);
        RecyclerView answers = detail.findViewById(R.id.rlv_comment);
        assertTrue(rowTexts(answers, 1).contains("回答内容:开天窗"));
        // The first question's related list holds the second question. Tapping it reloads the same
        // screen in place, which is why the title and answers are awaited on the existing views.
        RecyclerView related = detail.findViewById(R.id.rlv_like);
        assertTrue(rowTexts(related, 1).contains("牛槽多高合适"));
        related.getChildAt(0).performClick();
        waitFor("second question", () -> ((TextView) detail.findViewById(R.id.tv_content)).getText().toString().equals("牛槽多高合适"));
        waitFor("its answer", () -> texts(answers).contains("回答内容:六十公分"));
        // The first answer must be gone, so the answer list is replaced rather than appended to.
        assertTrue(!texts(answers).contains("回答内容:开天窗"));
    }

    @Test
    public void theMenuOfAQuestionThatCannotBeLoadedDoesNothing() throws Exception {
        loginAs("13900000337", "secret1");
        // Id 999 names no posted question, so the detail never gets data.
        QAIllnessEventDetailActivity detail = open(QAIllnessEventDetailActivity.class, "999");
        ((ViewGroup) detail.findViewById(R.id.tb_detail)).getChildAt(2).performClick();
        settle(100);
        assertTrue(!detail.isFinishing());
    }

    @Test
    public void olderAnswerScreenAndDetailShowDiagnosisAndTreatment() throws Exception {
        String asker = loginAs("13900000329", "secret1");
        String id = ask(asker, 1, "鸡冠发紫", 0);
        loginAs("13900000330", "secret1");
        // The older answer screen checks the treatment after the diagnosis, so a diagnosis alone
        // still gets the treatment toast.
        AnswerQuestionActivity answer = open(AnswerQuestionActivity.class, id);
        type(answer, R.id.et_answer_question_title, "新城疫");
        click(answer, R.id.btn_sumbit);
        assertEquals("请填写治疗方案", lastToast());
        type(answer, R.id.et_answer_question_curecontent, "紧急免疫");
        click(answer, R.id.btn_sumbit);
        waitFor("answered", answer::isFinishing);
        assertEquals("回答成功", lastToast());

        AskAnswerDetailActivity detail = open(AskAnswerDetailActivity.class, id);
        List<String> rows = rowTexts(detail.findViewById(R.id.rlv_comment), 1);
        assertTrue(rows.toString(), rows.contains("初步诊断:新城疫") && rows.contains("治疗方案:紧急免疫"));
        assertTrue(texts(detail.findViewById(R.id.tv_content)).toString().contains("鸡冠发紫"));
    }

    /** Follows up on the answer through the thread's bottom field and its dialog. */
    private static void followUpInThread(android.app.Activity thread, String text) {
        // Tapping the bottom comment field opens a dialog rather than editing in place; the text
        // goes into the dialog field and tv_reply sends it.
        click(thread, R.id.et_ask_detail_comment);
        ((EditText) dialogWith(R.id.et_ask_again_content).findViewById(R.id.et_ask_again_content)).setText(text);
        tapInDialog(R.id.tv_reply);
    }

    @Test
    public void anAnswersThreadShowsItsFollowUps() throws Exception {
        String expert = loginAs("13900000331", "secret1");
        String asker = loginAs("13900000332", "secret1");
        String id = ask(asker, 1, "兔子掉毛", 0);
        answer(expert, id, "螨虫", "伊维菌素");
        QAIllnessEventRewardDetailActivity detail = open(QAIllnessEventRewardDetailActivity.class, id);
        RecyclerView answers = detail.findViewById(R.id.rlv_comment);
        rowTexts(answers, 1);
        // For reward questions, tapping the answer row itself, not a button inside it, starts the
        // answer's thread.
        answers.getChildAt(0).performClick();
        Intent threadIntent = nextStarted();
        assertEquals(AskAnswerDetailForRewardActivity.class.getName(), threadIntent.getComponent().getClassName());

        AskAnswerDetailForRewardActivity thread = start(AskAnswerDetailForRewardActivity.class, threadIntent);
        // The thread header repeats the answer's diagnosis with its label.
        assertEquals("初步诊断:螨虫", ((TextView) thread.findViewById(R.id.tv_ask_title)).getText().toString());
        followUpInThread(thread, "多久能好");
        assertTrue(rowTexts(thread.findViewById(R.id.recycler_view), 1).contains("多久能好"));
    }

    @Test
    public void theOtherDetailOpensTheFullThreadOfAnAnswerWithManyFollowUps() throws Exception {
        String expert = loginAs("13900000333", "secret1");
        String asker = loginAs("13900000334", "secret1");
        String id = ask(asker, 2, "牛棚怎么保温", 0);
        answer(expert, id, "加草帘", "");
        // The answer id is the first entry of the pl list for the question. zpl then posts three
        // follow-ups with it as esid, all before any screen opens.
        String aid = call("/api/essay/pl", asker, "{\"eid\":" + id + "}").getAsJsonObject("data")
                .getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString();
        for (String text : new String[]{"一问", "二问", "三问"}) {
            call("/api/essay/zpl", asker, "{\"esid\":" + aid + ",\"title\":\"" + text + "\"}");
        }
        QAIllnessEventOtherDetailActivity detail = open(QAIllnessEventOtherDetailActivity.class, id);
        RecyclerView answers = detail.findViewById(R.id.rlv_comment);
        assertTrue(rowTexts(answers, 1).contains("回答内容:加草帘"));
        // tv_more on the answer row starts the full thread screen, whose intent is checked before
        // it is started by hand.
        answers.getChildAt(0).findViewById(R.id.tv_more).performClick();
        Intent threadIntent = nextStarted();
        assertEquals(AskAnswerDetailForOtherActivity.class.getName(), threadIntent.getComponent().getClassName());

        AskAnswerDetailForOtherActivity thread = start(AskAnswerDetailForOtherActivity.class, threadIntent);
        RecyclerView follows = thread.findViewById(R.id.recycler_view);
        // Waiting for three rows makes sure the follow-ups posted through the API are all shown
        // before the fourth is added through the dialog, after which four rows are awaited.
        assertTrue(rowTexts(follows, 3).containsAll(java.util.Arrays.asList("一问", "二问", "三问")));
        followUpInThread(thread, "四问");
        assertTrue(rowTexts(follows, 4).contains("四问"));
    }
}
