/*
 * Binds the ask-and-answer screen's views by finding each one under a root view by resource id and
 * storing it into the matching field of the activity, then clears those fields again when unbound.
 * The one-argument constructor searches the activity window's decor view, so the layout must
 * already be set. A missing id or a view of the wrong type aborts the lookup with an exception.
 * unbind may run once per binding: it drops the activity reference and nulls each view field, and
 * a second call throws.
 */
package com.example.farmingmasterymaster.ui.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.widget.CircleImageView;
import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class AskAndAnswerActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields receive the views; set by the constructor and reset to null by unbind,
   * so null here means the bindings were already cleared.
   */
  private AskAndAnswerActivity target;

  /**
   * Delegates with the window's decor view as the search root, so the activity must have set its
   * content view before this runs or the first required lookup fails.
   */
  public AskAndAnswerActivity_ViewBinding(AskAndAnswerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source may be any view whose subtree holds every id listed below, such as a freshly inflated
   * layout; views are searched only under it.
   */
  public AskAndAnswerActivity_ViewBinding(AskAndAnswerActivity target, View source) {
    this.target = target;

    // Every lookup here is required, and the quoted text names the field in the exception if the
    // id is absent or the view cannot be cast. Binding stops at the first failure, leaving fields
    // assigned above it set and those below unset.
    target.tbAskAndAnswerTitle = Utils.findRequiredViewAsType(source, R.id.tb_ask_and_answer_title, "field 'tbAskAndAnswerTitle'", TitleBar.class);
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBackground'", ImageView.class);
    // Plain View lookup with no cast, so any element type in the layout is accepted for view_left
    // and, below, view_right.
    target.viewLeft = Utils.findRequiredView(source, R.id.view_left, "field 'viewLeft'");
    target.ivTop2Avaral = Utils.findRequiredViewAsType(source, R.id.iv_top2_avaral, "field 'ivTop2Avaral'", CircleImageView.class);
    target.ivTop2 = Utils.findRequiredViewAsType(source, R.id.iv_top2, "field 'ivTop2'", ImageView.class);
    target.tvTop2Name = Utils.findRequiredViewAsType(source, R.id.tv_top2_name, "field 'tvTop2Name'", TextView.class);
    target.ivTopAvaral = Utils.findRequiredViewAsType(source, R.id.iv_top_avaral, "field 'ivTopAvaral'", CircleImageView.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.tvTopName = Utils.findRequiredViewAsType(source, R.id.tv_top_name, "field 'tvTopName'", TextView.class);
    target.ivTopAvaral3 = Utils.findRequiredViewAsType(source, R.id.iv_top_avaral3, "field 'ivTopAvaral3'", CircleImageView.class);
    target.ivTop3 = Utils.findRequiredViewAsType(source, R.id.iv_top3, "field 'ivTop3'", ImageView.class);
    target.tvTopName3 = Utils.findRequiredViewAsType(source, R.id.tv_top_name3, "field 'tvTopName3'", TextView.class);
    target.viewRight = Utils.findRequiredView(source, R.id.view_right, "field 'viewRight'");
    target.tvTop4Ranknum = Utils.findRequiredViewAsType(source, R.id.tv_top4_ranknum, "field 'tvTop4Ranknum'", TextView.class);
    // Looked up as ImageView, so the element with this id, and its top-5 counterpart, must be an
    // ImageView or a subclass for the cast to succeed.
    target.tvTop4Rankavaral = Utils.findRequiredViewAsType(source, R.id.tv_top4_rankavaral, "field 'tvTop4Rankavaral'", ImageView.class);
    target.tvTop4Rankstoretag = Utils.findRequiredViewAsType(source, R.id.tv_top4_rankstoretag, "field 'tvTop4Rankstoretag'", TextView.class);
    target.tvTop4Rankstore = Utils.findRequiredViewAsType(source, R.id.tv_top4_rankstore, "field 'tvTop4Rankstore'", TextView.class);
    // The top-4 and top-5 rows are cast to ConstraintLayout while the enclosing llRank is cast to
    // LinearLayout, so each layout element must keep those types.
    target.llRankTop4 = Utils.findRequiredViewAsType(source, R.id.ll_rank_top4, "field 'llRankTop4'", ConstraintLayout.class);
    target.tvTop5Ranknum = Utils.findRequiredViewAsType(source, R.id.tv_top5_ranknum, "field 'tvTop5Ranknum'", TextView.class);
    target.tvTop5Rankavaral = Utils.findRequiredViewAsType(source, R.id.tv_top5_rankavaral, "field 'tvTop5Rankavaral'", ImageView.class);
    target.tvTop5Rankstoretag = Utils.findRequiredViewAsType(source, R.id.tv_top5_rankstoretag, "field 'tvTop5Rankstoretag'", TextView.class);
    target.tvTop5Rankstore = Utils.findRequiredViewAsType(source, R.id.tv_top5_rankstore, "field 'tvTop5Rankstore'", TextView.class);
    target.llRankTop5 = Utils.findRequiredViewAsType(source, R.id.ll_rank_top5, "field 'llRankTop5'", ConstraintLayout.class);
    target.llRank = Utils.findRequiredViewAsType(source, R.id.ll_rank, "field 'llRank'", LinearLayout.class);
    // TabLayout and Banner come from their libraries, so the layout must declare those exact
    // widget classes or subclasses of them.
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.ivAskAnkAnswerPost = Utils.findRequiredViewAsType(source, R.id.iv_ask_ank_answer_post, "field 'ivAskAnkAnswerPost'", ImageView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvAskAnkAnswerKnowleadge = Utils.findRequiredViewAsType(source, R.id.tv_ask_ank_answer_knowleadge, "field 'tvAskAnkAnswerKnowleadge'", TextView.class);
    target.tvTop2Reward = Utils.findRequiredViewAsType(source, R.id.tv_top2_reward, "field 'tvTop2Reward'", TextView.class);
    target.tvTopReward = Utils.findRequiredViewAsType(source, R.id.tv_top_reward, "field 'tvTopReward'", TextView.class);
    target.tvTop3Reward = Utils.findRequiredViewAsType(source, R.id.tv_top3_reward, "field 'tvTop3Reward'", TextView.class);
    target.tvTop4Name = Utils.findRequiredViewAsType(source, R.id.tv_top4_name, "field 'tvTop4Name'", TextView.class);
    target.tvTop5Name = Utils.findRequiredViewAsType(source, R.id.tv_top5_name, "field 'tvTop5Name'", TextView.class);
    // Field and id both use the spelling recylerview; renaming one without the other breaks the
    // lookup.
    target.recylerview = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'recylerview'", RecyclerView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    // rlSearch is the last lookup, so it is bound only if every earlier id was found.
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the reference into a local before clearing the field, so the fields below can still
    // be nulled after this binding no longer holds the activity.
    AskAndAnswerActivity target = this.target;
    // A second unbind on the same binding reaches here with null and throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the activity's references to the views; code touching these
    // fields after unbind will meet null.
    target.tbAskAndAnswerTitle = null;
    target.ivBackground = null;
    target.viewLeft = null;
    target.ivTop2Avaral = null;
    target.ivTop2 = null;
    target.tvTop2Name = null;
    target.ivTopAvaral = null;
    target.ivTop = null;
    target.tvTopName = null;
    target.ivTopAvaral3 = null;
    target.ivTop3 = null;
    target.tvTopName3 = null;
    target.viewRight = null;
    target.tvTop4Ranknum = null;
    target.tvTop4Rankavaral = null;
    target.tvTop4Rankstoretag = null;
    target.tvTop4Rankstore = null;
    target.llRankTop4 = null;
    target.tvTop5Ranknum = null;
    target.tvTop5Rankavaral = null;
    target.tvTop5Rankstoretag = null;
    target.tvTop5Rankstore = null;
    target.llRankTop5 = null;
    target.llRank = null;
    target.tab = null;
    target.ivAskAnkAnswerPost = null;
    target.banner = null;
    target.tvAskAnkAnswerKnowleadge = null;
    target.tvTop2Reward = null;
    target.tvTopReward = null;
    target.tvTop3Reward = null;
    target.tvTop4Name = null;
    target.tvTop5Name = null;
    target.recylerview = null;
    target.llContent = null;
    target.smartRefresh = null;
    target.rlSearch = null;
  }
}
