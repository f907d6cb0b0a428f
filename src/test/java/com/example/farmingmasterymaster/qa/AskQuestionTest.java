/*
 * Drives the question-posting screens under Robolectric on a tall screen. Each test logs in a
 * fresh account, fills form fields, taps submit, and then checks the toast, whether the form
 * finishes, and which rows a list screen shows afterwards. The before and after hooks set and
 * clear three location system properties, so every form that reads the located area sees the same
 * province, city and district, and the area strings asserted later depend on them. Reward
 * questions go through the pay dialog, and the essay index query with status 4 is used to show
 * that no such question was recorded.
 */
package com.example.farmingmasterymaster.qa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.ui.main.activity.AskAndAnswerActivity;
import com.example.farmingmasterymaster.ui.main.activity.AskQuestionActivity;
import com.example.farmingmasterymaster.ui.main.activity.AskQuestionForOtherActivity;
import com.example.farmingmasterymaster.ui.mainnew.activity.AskAndQuestionNewActivity;
import com.example.farmingmasterymaster.ui.mainnew.activity.PostIllnessEventActivity;
import com.example.farmingmasterymaster.ui.mainnew.activity.PostIllnessEventNormalActivity;
import com.example.farmingmasterymaster.ui.mainnew.fragment.QAAllFragment;
import com.example.farmingmasterymaster.ui.mainnew.fragment.QAOtherFragment;
import com.example.farmingmasterymaster.utils.encrypt.SDMD5Util;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/** Asking the experts: the question forms, and paying for a reward question. */
@Config(qualifiers = "h2000dp")
public class AskQuestionTest extends QaTestBase {

    /**
     * Runs before each test so the posting forms read a fixed location; the area texts asserted
     * below are these three values joined.
     */
    @Before
    public void place() {
        System.setProperty("location.province", "河北省");
        System.setProperty("location.city", "石家庄市");
        System.setProperty("location.district", "长安区");
    }

    /**
     * Clears the same three properties so no later test inherits a location.
     */
    @After
    public void noPlace() {
        System.clearProperty("location.province");
        System.clearProperty("location.city");
        System.clearProperty("location.district");
    }

    @Test
    public void freeIllnessQuestionIsStoredAndListed() throws Exception {
        loginAs("13900000301", "secret1");
        PostIllnessEventActivity post = start(PostIllnessEventActivity.class);
        type(post, R.id.et_desc, "牛咳嗽不止");
        type(post, R.id.et_illness_num, "3");
        // This submit has text and a count but no category yet, so it must be refused with a toast
        // while the form stays open.
        click(post, R.id.tv_submit);
        assertEquals("请选择所属分类", lastToast());
        click(post, R.id.tv_types);
        click(post, R.id.tv_finish);
        // The form joins the three property values with hyphens, while the list row checked below
        // shows them run together.
        assertEquals("河北省-石家庄市-长安区", ((TextView) post.findViewById(R.id.tv_locatin)).getText().toString());
        click(post, R.id.tv_submit);
        // isFinishing only turns true once the post goes through, so waiting on it serves as the
        // success signal.
        waitFor("posted", post::isFinishing);

        AskAndQuestionNewActivity list = start(AskAndQuestionNewActivity.class);
        List<String> rows = rows(fragment(list, QAAllFragment.class));
        // The list row splits the post into description, a category tag, the head count with a
        // unit suffix (3 typed, 3 plus the suffix shown) and the area.
        assertTrue(rows.toString(), rows.containsAll(Arrays.asList("牛咳嗽不止", "#呼吸道疾病#", "3头", "河北省石家庄市长安区")));
    }

    @Test
    public void freeOtherQuestionIsListedUnderOtherQuestions() throws Exception {
        loginAs("13900000305", "secret1");
        PostIllnessEventNormalActivity post = start(PostIllnessEventNormalActivity.class);
        // Submitting the empty form first checks the empty-content toast.
        click(post, R.id.tv_submit);
        assertEquals("描述内容不能为空", lastToast());
        type(post, R.id.et_content, "母牛配种时间");
        click(post, R.id.tv_submit);
        waitFor("posted", post::isFinishing);
        assertEquals("发布病情提问成功", lastToast());

        AskAndQuestionNewActivity list = start(AskAndQuestionNewActivity.class);
        ((ViewPager) list.findViewById(R.id.view_pager)).setCurrentItem(2);
        List<String> rows = rows(fragment(list, QAOtherFragment.class));
        assertTrue(rows.toString(), rows.containsAll(Arrays.asList("母牛配种时间", "河北省石家庄市长安区")));
    }

    /** Fills the illness form with the first category and the located area. */
    private PostIllnessEventActivity illnessForm(String text, String money) {
        // The category is picked and the picker closed before the text is typed. Because a money
        // value is entered, submit leads into the payment dialog rather than finishing the form,
        // and the callers answer that dialog.
        PostIllnessEventActivity post = start(PostIllnessEventActivity.class);
        click(post, R.id.tv_types);
        click(post, R.id.tv_finish);
        type(post, R.id.et_desc, text);
        type(post, R.id.et_illness_num, "5");
        type(post, R.id.et_money, money);
        click(post, R.id.tv_submit);
        return post;
    }

    @Test
    public void rewardQuestionStaysUnpaid() throws Exception {
        String token = loginAs("13900000302", "secret1");
        // Twenty in the money field makes this a reward question, so submit opens the pay choice
        // dialog.
        PostIllnessEventActivity post = illnessForm("羊腹泻", "20");
        tapInDialog(R.id.tv_dialog_pay_alipay);
        // The Alipay path ends with the form closing and a payment-failure toast.
        waitFor("alipay answer", post::isFinishing);
        assertEquals("支付失败", lastToast());

        illnessForm("羊咳嗽", "20");
        tapInDialog(R.id.tv_dialog_pay_wechat);
        // The WeChat path has no signal to wait on, so the test lets queued work run for a fixed
        // settle before asking the server.
        settle(500);
        // A total of zero from the status-4 index query shows neither reward question was stored
        // that way.
        assertEquals(0, call("/api/essay/index", token, "{\"status\":4}").getAsJsonObject("data").get("total").getAsInt());
    }

    @Test
    public void balancePaymentIsRefusedWithoutBalance() throws Exception {
        String token = loginAs("13900000303", "secret1");
        // Setting a pay password needs a fresh code: sendcode makes the server issue one, and
        // lastCode reads it back for this phone.
        call("/api/login/sendcode", null, "{\"phone\":\"13900000303\"}");
        String code = server.lastCode("13900000303");
        // The pay password goes as the MD5 of its digits, sent twice for the confirm field, and
        // the key is the MD5 of salt, code and phone concatenated in that order.
        String pay = SDMD5Util.getMd5Value("654321");
        call("/api/my/setPass", token, "{\"phone\":\"13900000303\",\"code\":\"" + code + "\",\"paycode\":\"" + pay
                + "\",\"paycodes\":\"" + pay + "\",\"key\":\"" + SDMD5Util.getMd5Value("YOUR_SIGN_SALT" + code + "13900000303") + "\"}");

        PostIllnessEventNormalActivity post = start(PostIllnessEventNormalActivity.class);
        type(post, R.id.et_content, "饲料怎么配");
        type(post, R.id.et_money, "8");
        click(post, R.id.tv_submit);
        // Choosing balance opens a second dialog for the pay password, which appears later, hence
        // the wait before writing into its field.
        tapInDialog(R.id.tv_dialog_pay_balance);
        waitFor("password dialog", () -> dialogWith(R.id.et_dialog_pay_password) != null);
        ((EditText) dialogWith(R.id.et_dialog_pay_password).findViewById(R.id.et_dialog_pay_password)).setText("654321");
        // The right password is entered but the new account has no balance, so the refusal toast
        // is awaited and the status-4 total must stay zero.
        waitFor("refusal", () -> "余额不足".equals(lastToast()));
        assertEquals(0, call("/api/essay/index", token, "{\"status\":4}").getAsJsonObject("data").get("total").getAsInt());
    }

    @Test
    public void olderFormsPostQuestionsThatTheOlderListShows() throws Exception {
        loginAs("13900000304", "secret1");
        // The older illness form takes a stage from a dialog list (its second row here), then an
        // area from the location picker, before the four text fields are filled.
        AskQuestionActivity illness = start(AskQuestionActivity.class);
        click(illness, R.id.tv_add_offer_region);
        waitFor("stage dialog", () -> dialogWith(R.id.rlv_supply_type) != null);
        RecyclerView stages = dialogWith(R.id.rlv_supply_type).findViewById(R.id.rlv_supply_type);
        stages.getChildAt(1).performClick();
        tapInDialog(R.id.tv_finish);
        click(illness, R.id.tv_add_offer_location);
        click(illness, R.id.tv_finish);
        type(illness, R.id.et_morbidity_num, "4");
        type(illness, R.id.et_temperature, "40.5");
        type(illness, R.id.et_disease_desc, "猪不吃食");
        type(illness, R.id.et_disease_medication, "未用药");
        click(illness, R.id.btn_sumbit);
        waitFor("posted", illness::isFinishing);

        AskQuestionForOtherActivity other = start(AskQuestionForOtherActivity.class);
        type(other, R.id.et_ask_question_title, "猪舍通风");
        type(other, R.id.et_ask_question_content, "冬天怎么通风");
        click(other, R.id.btn_sumbit);
        // The older other-question form refuses submit until an area is picked, even with title
        // and content filled.
        assertEquals("请选择你发布的区域", lastToast());
        click(other, R.id.tv_add_offer_location);
        click(other, R.id.tv_finish);
        click(other, R.id.btn_sumbit);
        waitFor("posted", other::isFinishing);

        AskAndAnswerActivity list = start(AskAndAnswerActivity.class);
        RecyclerView rows = list.findViewById(R.id.recylerview);
        assertTrue(texts(rows).contains("猪不吃食"));
        ((TabLayout) list.findViewById(R.id.tab)).getTabAt(1).select();
        settle(300);
        assertTrue(texts(rows).contains("猪舍通风"));
    }
}
