/*
 * Walks the price-offer screens against the server as one or two users. It covers both report
 * forms and their checks, the newest list, a price's detail with a trust vote, an offer's comments
 * and replies, feedback and the rules page. Each test logs in through farmer and often reports a
 * price first. It then drives a screen with click and type and waits for results in the view tree
 * or the last toast. Form checks are met one at a time: an early submit must show the check's
 * toast, and the forms shown close only after a complete submit. A second login switches users
 * mid-test, so one offer is seen by its author and by someone else.
 */
package com.example.farmingmasterymaster.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.event.PostPriceEvent;
import com.example.farmingmasterymaster.ui.main.activity.AddOfferActivity;
import com.example.farmingmasterymaster.ui.main.activity.NewestOfferActivity;
import com.example.farmingmasterymaster.ui.main.activity.NewestOfferDetailActivity;
import com.example.farmingmasterymaster.ui.mainnew.activity.AddOfferErrorActivity;
import com.example.farmingmasterymaster.ui.mainnew.activity.AddOfferNewsActivity;
import com.example.farmingmasterymaster.ui.mainnew.activity.AddOfferRuleActivity;
import com.example.farmingmasterymaster.ui.mainnew.activity.ForumNewDetailOfPriceActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Price offers: reporting a price, the newest list, a price's detail, an offer's comments, feedback, rules. */
public class PriceOfferTest extends MarketTestBase {

    @Test
    public void reportedPriceShowsInNewestList() throws Exception {
        farmer("13900000311");
        // The form gets its type as a string extra. Waiting for the region text confirms the form
        // filled in the located district before anything is submitted.
        AddOfferNewsActivity a = start(AddOfferNewsActivity.class, intent(AddOfferNewsActivity.class, "type", "1"));
        View form = a.getWindow().getDecorView();
        waitFor("located", () -> text(form, R.id.tv_add_offer_region).equals("山东省-济南市-历城区"));
        // Submitted empty first to see the check; one cattle price is enough to pass it.
        click(a, R.id.btn_sumbit);
        assertEquals("品种牛,土杂牛和犊牛价格需要选择一个", lastToast());
        type(a, R.id.et_goods_cow_price, "12.5");
        click(a, R.id.btn_sumbit);
        // Success closes the form, so waiting on isFinishing waits for the server's answer.
        waitFor("reported", a::isFinishing);
        assertEquals("发布报价成功", lastToast());

        // Saves the district before the list opens at tab position 0.
        saveJinan();
        NewestOfferActivity list = start(NewestOfferActivity.class, intent(NewestOfferActivity.class, "position", "0"));
        View rows = list.findViewById(R.id.recyclerView);
        waitFor("price listed", () -> texts(rows).contains("12.5元/斤"));
        assertTrue(texts(rows).contains("历城区"));
        // The tab row shows the kind of cattle the price was reported under.
        assertTrue(texts(list.findViewById(R.id.rlv_main_offer_title)).contains("品种牛"));
    }

    @Test
    public void reportFormWithAllTabsSendsTheChosenSheepTab() throws Exception {
        farmer("13900000309");
        // With the all extra set, tapping the sheep tab makes its price field the one that is
        // submitted.
        AddOfferNewsActivity a = start(AddOfferNewsActivity.class, intent(AddOfferNewsActivity.class, "type", "1", "all", "1"));
        View form = a.getWindow().getDecorView();
        waitFor("located", () -> text(form, R.id.tv_add_offer_region).equals("山东省-济南市-历城区"));
        click(a, R.id.tv_sleep);
        type(a, R.id.et_goods_sleep_price, "15");
        click(a, R.id.btn_sumbit);
        waitFor("reported", a::isFinishing);
        assertEquals("发布报价成功", lastToast());
    }

    @Test
    public void viewingPricesCostsPointsTheUserLacks() throws Exception {
        farmer("13900000312");
        saveJinan();
        NewestOfferActivity list = start(NewestOfferActivity.class, intent(NewestOfferActivity.class, "position", "0"));
        // A user without points is refused, shown both by the toast and by the list's retry text.
        waitFor("refused", () -> "积分不足".equals(lastToast()));
        assertTrue(texts(list.getWindow().getDecorView()).contains("加载失败，点击重试"));
    }

    @Test
    public void firstReportFormNeedsEveryCattlePrice() throws Exception {
        farmer("13900000313");
        AddOfferActivity a = start(AddOfferActivity.class);
        View form = a.getWindow().getDecorView();
        waitFor("located", () -> text(form, R.id.tv_add_offer_region).equals("山东省-济南市-历城区"));
        // Only one price is filled, so the toast asks for the next required price; every field
        // below must be set before the form submits.
        type(a, R.id.et_goods_cow_price, "12");
        click(a, R.id.btn_sumbit);
        assertEquals("请填写普通肥牛的价格", lastToast());
        type(a, R.id.et_normal_cow_price, "11");
        type(a, R.id.et_cow_corn_price, "1.2");
        type(a, R.id.et_cow_soybean_price, "1.8");
        type(a, R.id.et_phone, "13900000313");
        click(a, R.id.btn_sumbit);
        waitFor("reported", a::isFinishing);
        assertEquals("报价成功", lastToast());
        // A successful report leaves a sticky PostPriceEvent on the default bus, readable after
        // the form has closed.
        assertNotNull(EventBus.getDefault().getStickyEvent(PostPriceEvent.class));
    }

    @Test
    public void priceDetailTakesAnotherUsersTrustVote() throws Exception {
        // The reporter and the voter are different users, and the reporter logs in without farmer.
        report(loginAs("13900000314", "secret1"), 1, "ybeef", "12.5");
        farmer("13900000315");
        NewestOfferDetailActivity d = start(NewestOfferDetailActivity.class,
                intent(NewestOfferDetailActivity.class, "id", "1", "type", "1"));
        View page = d.getWindow().getDecorView();
        // Detail lines join a label and a value; waiting on one confirms the offer has loaded.
        waitFor("detail", () -> texts(page).contains("价格:12.5元/公斤(持平)"));
        assertTrue(texts(page).containsAll(java.util.Arrays.asList("品种:品种牛", "地区:山东省济南市历城区")));
        click(d, R.id.tv_newest_offer_detail_integrity);
        waitFor("voted", () -> "设置信息为可信成功".equals(lastToast()));
        // The count reads 1 after this single vote.
        waitFor("count", () -> text(page, R.id.tv_newest_offer_detail_integrity_num).equals("1"));
    }

    @Test
    public void authorCommentsOnOfferAndOthersAreAskedToBuy() throws Exception {
        String token = farmer("13900000316");
        // Type 2 with the ymutton field reports a price of 15 under the sheep tab.
        report(token, 2, "ymutton", "15");
        ForumNewDetailOfPriceActivity d = start(ForumNewDetailOfPriceActivity.class,
                intent(ForumNewDetailOfPriceActivity.class, "id", "1"));
        View page = d.getWindow().getDecorView();
        waitFor("detail", () -> texts(page).contains("山羊:15元/斤"));
        click(d, R.id.tv_offer_comment_sumbit);
        assertEquals("请填写评论", lastToast());
        type(d, R.id.et_offer_comment, "今天行情不错");
        click(d, R.id.tv_offer_comment_sumbit);
        waitFor("comment listed", () -> texts(d.findViewById(R.id.rlv_comment)).contains("今天行情不错"));

        // Logging in again switches the user for the second screen.
        farmer("13900000317");
        ForumNewDetailOfPriceActivity other = start(ForumNewDetailOfPriceActivity.class,
                intent(ForumNewDetailOfPriceActivity.class, "id", "1"));
        // For a user other than the author, the buy notice shows and the comments are hidden.
        waitFor("locked", () -> other.findViewById(R.id.ll_notice_buy).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, other.findViewById(R.id.rlv_comment).getVisibility());
    }

    @Test
    public void replyUnderOfferCommentIsSaved() throws Exception {
        String token = farmer("13900000310");
        report(token, 2, "ymutton", "15");
        ForumNewDetailOfPriceActivity d = start(ForumNewDetailOfPriceActivity.class,
                intent(ForumNewDetailOfPriceActivity.class, "id", "1"));
        RecyclerView comments = d.findViewById(R.id.rlv_comment);
        waitFor("detail", () -> texts(d.getWindow().getDecorView()).contains("山羊:15元/斤"));
        type(d, R.id.et_offer_comment, "今天行情不错");
        click(d, R.id.tv_offer_comment_sumbit);
        waitFor("comment listed", () -> texts(comments).contains("今天行情不错"));
        // The first row is the only comment, and its reply link opens a dialog.
        comments.getChildAt(0).findViewById(R.id.tv_main_item_forum_detail_reply).performClick();
        settle(100);
        // The reply dialog is the latest one shown; its content field takes the text directly.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.tv_dialog_comment_content)).setText("明天还会涨");
        dialog.findViewById(R.id.tv_dialog_comment_sure).performClick();
        waitFor("reply listed", () -> texts(comments).contains("明天还会涨"));
    }

    @Test
    public void feedbackOnOfferIsSentAndCloses() throws Exception {
        String token = farmer("13900000318");
        report(token, 1, "ybeef", "12");
        AddOfferErrorActivity a = start(AddOfferErrorActivity.class, intent(AddOfferErrorActivity.class, "id", "1", "type", "1"));
        // The title bar shows the feedback title for this id and type.
        assertTrue(texts(a.findViewById(R.id.tb_reprot)).contains("反馈"));
        click(a, R.id.tv_submit);
        assertEquals("内容不能为空", lastToast());
        type(a, R.id.et_content, "价格填错了");
        click(a, R.id.tv_submit);
        waitFor("sent", a::isFinishing);
    }

    @Test
    public void rulesOpenFromReportFormWithServerText() throws Exception {
        farmer("13900000319");
        AddOfferNewsActivity form = start(AddOfferNewsActivity.class, intent(AddOfferNewsActivity.class, "type", "0"));
        // The rules link is a text in the form's title bar.
        tapText(form.findViewById(R.id.tb_add_price_new), "规则");
        assertEquals(AddOfferRuleActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Robolectric only records the intent, so the rules screen is started here to check its
        // page.
        AddOfferRuleActivity rules = start(AddOfferRuleActivity.class);
        WebView web = rules.findViewById(R.id.web_view);
        // The rules arrive through loadDataWithBaseURL, and the shadow keeps the last call's data.
        waitFor("rules", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("每次报价可获得积分"));
    }
}
