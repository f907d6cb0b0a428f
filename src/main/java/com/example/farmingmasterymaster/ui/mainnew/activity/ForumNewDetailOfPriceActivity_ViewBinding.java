/*
 * Binds the 33 views of the price-post detail screen to ForumNewDetailOfPriceActivity. These
 * include the author header, follow, like, reward, share, store and VIP actions, a purchase notice
 * row, the like, comment and image lists, a comment input with its submit view, and several
 * content text views. The constructor looks each view up by id and assigns it to the activity.
 * unbind releases all of them and the activity, and it must be called at most once.
 */
package com.example.farmingmasterymaster.ui.mainnew.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.widget.CircleImageView;
import com.hjq.bar.TitleBar;

public class ForumNewDetailOfPriceActivity_ViewBinding implements Unbinder {
  /**
   * The activity receiving the views. unbind resets it to null, and a null value makes any further
   * unbind throw.
   */
  private ForumNewDetailOfPriceActivity target;

  /**
   * Uses the window decor view as the lookup root, so the layout has to be set on the window
   * before this binding is created.
   */
  public ForumNewDetailOfPriceActivity_ViewBinding(ForumNewDetailOfPriceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every view listed here is required. A layout missing any one of these 33 ids, or holding a
   * different view class under one, makes construction throw and leaves the remaining fields
   * unset.
   */
  public ForumNewDetailOfPriceActivity_ViewBinding(ForumNewDetailOfPriceActivity target,
      View source) {
    this.target = target;

    // The header fields use the same ids as the other forum detail binding, but they are looked up
    // only under this activity's own source view.
    target.ivUserName = Utils.findRequiredViewAsType(source, R.id.iv_user_name, "field 'ivUserName'", CircleImageView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", RelativeLayout.class);
    target.ivAvaral = Utils.findRequiredViewAsType(source, R.id.iv_avaral, "field 'ivAvaral'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.tvForumReplyNum = Utils.findRequiredViewAsType(source, R.id.tv_forum_reply_num, "field 'tvForumReplyNum'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    // The action row is bound view by view, one id per text view, so removing an action from the
    // layout also means removing its line here and in unbind.
    target.tvAttentionTop = Utils.findRequiredViewAsType(source, R.id.tv_attention_top, "field 'tvAttentionTop'", TextView.class);
    target.tvForumLike = Utils.findRequiredViewAsType(source, R.id.tv_forum_like, "field 'tvForumLike'", TextView.class);
    target.tvForumReward = Utils.findRequiredViewAsType(source, R.id.tv_forum_reward, "field 'tvForumReward'", TextView.class);
    target.tvForumShare = Utils.findRequiredViewAsType(source, R.id.tv_forum_share, "field 'tvForumShare'", TextView.class);
    target.tvForumStore = Utils.findRequiredViewAsType(source, R.id.tv_forum_store, "field 'tvForumStore'", TextView.class);
    target.tvForumVip = Utils.findRequiredViewAsType(source, R.id.tv_forum_vip, "field 'tvForumVip'", TextView.class);
    // llNoticeBuy is bound as a LinearLayout, and the id ll_notice_buy must point at that class or
    // a subclass.
    target.llNoticeBuy = Utils.findRequiredViewAsType(source, R.id.ll_notice_buy, "field 'llNoticeBuy'", LinearLayout.class);
    target.rlvLike = Utils.findRequiredViewAsType(source, R.id.rlv_like, "field 'rlvLike'", RecyclerView.class);
    target.rlvComment = Utils.findRequiredViewAsType(source, R.id.rlv_comment, "field 'rlvComment'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rlvImages = Utils.findRequiredViewAsType(source, R.id.rlv_images, "field 'rlvImages'", RecyclerView.class);
    // The title bar here comes from tb_detail_offer, not the tb_detail id used by the other detail
    // binding.
    target.tbDetailOffer = Utils.findRequiredViewAsType(source, R.id.tb_detail_offer, "field 'tbDetailOffer'", TitleBar.class);
    // The comment submit view and its EditText are bound as a pair, together with the rlBottom
    // container bound below.
    target.tvOfferCommentSumbit = Utils.findRequiredViewAsType(source, R.id.tv_offer_comment_sumbit, "field 'tvOfferCommentSumbit'", TextView.class);
    target.etOfferComment = Utils.findRequiredViewAsType(source, R.id.et_offer_comment, "field 'etOfferComment'", EditText.class);
    // tvBei is bound like the other text views. Its name is kept exactly as the activity declares
    // it.
    target.tvBei = Utils.findRequiredViewAsType(source, R.id.tv_bei, "field 'tvBei'", TextView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.tvTitleComment = Utils.findRequiredViewAsType(source, R.id.tv_title_comment, "field 'tvTitleComment'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    // tvContentTitle, tvContent1 and tvContent2 are three separate text views, distinct from
    // tvContent and tvTitle bound above.
    target.tvContentTitle = Utils.findRequiredViewAsType(source, R.id.tv_content_title, "field 'tvContentTitle'", TextView.class);
    target.tvContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'tvContent1'", TextView.class);
    target.tvContent2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'tvContent2'", TextView.class);
  }

  @Override
  public void unbind() {
    // A local copy keeps the activity reachable for clearing after this binding's own reference is
    // removed.
    ForumNewDetailOfPriceActivity target = this.target;
    // This check is what makes unbind one-shot. A second call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here in the same order, so the activity holds
    // no views after unbind.
    target.ivUserName = null;
    target.tvTitleName = null;
    target.llTitle = null;
    target.ivAvaral = null;
    target.tvName = null;
    target.tvPosition = null;
    target.llInfo = null;
    target.tvForumReplyNum = null;
    target.llTop = null;
    target.tvAttentionTop = null;
    target.tvForumLike = null;
    target.tvForumReward = null;
    target.tvForumShare = null;
    target.tvForumStore = null;
    target.tvForumVip = null;
    target.llNoticeBuy = null;
    target.rlvLike = null;
    target.rlvComment = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.rlvImages = null;
    target.tbDetailOffer = null;
    target.tvOfferCommentSumbit = null;
    target.etOfferComment = null;
    target.tvBei = null;
    target.rlBottom = null;
    target.rlContent = null;
    target.tvTitleComment = null;
    target.tvComment = null;
    target.llContent = null;
    target.tvContentTitle = null;
    target.tvContent1 = null;
    target.tvContent2 = null;
  }
}
