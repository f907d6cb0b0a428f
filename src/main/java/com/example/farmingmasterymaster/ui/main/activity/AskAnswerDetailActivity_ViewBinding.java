/*
 * Binds the views of the ask-answer detail screen in the same way: each id is looked up under a
 * root view, cast to the field's type and stored into the activity, and unbind later nulls each of
 * those fields. Construction needs the activity's layout to be in place, and any absent or
 * mistyped id stops binding with an exception. The binding keeps the activity only until unbind,
 * which may be called once.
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
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AskAnswerDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind; null afterwards is what makes a repeated
   * unbind throw.
   */
  private AskAnswerDetailActivity target;

  public AskAnswerDetailActivity_ViewBinding(AskAnswerDetailActivity target) {
    // Uses the decor view as the search root, so call it only after the detail layout has been set
    // on the window.
    this(target, target.getWindow().getDecorView());
  }

  public AskAnswerDetailActivity_ViewBinding(AskAnswerDetailActivity target, View source) {
    this.target = target;

    // The quoted label appears in the exception message when a required lookup fails, pointing to
    // the field whose id or type is wrong.
    target.tbAskAnswerDetailTitle = Utils.findRequiredViewAsType(source, R.id.tb_ask_answer_detail_title, "field 'tbAskAnswerDetailTitle'", TitleBar.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.tvAskAnswerDetailQuestion = Utils.findRequiredViewAsType(source, R.id.tv_ask_answer_detail_question, "field 'tvAskAnswerDetailQuestion'", TextView.class);
    target.tvAskAnswerDetailAnswer = Utils.findRequiredViewAsType(source, R.id.tv_ask_answer_detail_answer, "field 'tvAskAnswerDetailAnswer'", TextView.class);
    // rlFoot is cast to ConstraintLayout and rlKnow, below, to RelativeLayout; the prefixes do not
    // decide the cast, the class argument does.
    target.rlFoot = Utils.findRequiredViewAsType(source, R.id.rl_foot, "field 'rlFoot'", ConstraintLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvReward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'tvReward'", TextView.class);
    target.tvDetailName = Utils.findRequiredViewAsType(source, R.id.tv_detail_name, "field 'tvDetailName'", TextView.class);
    target.tvDetailTime = Utils.findRequiredViewAsType(source, R.id.tv_detail_time, "field 'tvDetailTime'", TextView.class);
    // Three separate RecyclerView fields are bound here and below; each needs its own adapter set
    // by the activity before it shows items.
    target.rlvPersons = Utils.findRequiredViewAsType(source, R.id.rlv_persons, "field 'rlvPersons'", RecyclerView.class);
    target.tvOnsetStage = Utils.findRequiredViewAsType(source, R.id.tv_onset_stage, "field 'tvOnsetStage'", TextView.class);
    target.tvOnsetNum = Utils.findRequiredViewAsType(source, R.id.tv_onset_num, "field 'tvOnsetNum'", TextView.class);
    target.tvOnsetTemp = Utils.findRequiredViewAsType(source, R.id.tv_onset_temp, "field 'tvOnsetTemp'", TextView.class);
    target.tvOnsetDesc = Utils.findRequiredViewAsType(source, R.id.tv_onset_desc, "field 'tvOnsetDesc'", TextView.class);
    target.tvOnsetMedicate = Utils.findRequiredViewAsType(source, R.id.tv_onset_medicate, "field 'tvOnsetMedicate'", TextView.class);
    // Field and id are both spelled rlvIamges, so the layout id must keep that spelling.
    target.rlvIamges = Utils.findRequiredViewAsType(source, R.id.rlv_iamges, "field 'rlvIamges'", RecyclerView.class);
    target.rlvComment = Utils.findRequiredViewAsType(source, R.id.rlv_comment, "field 'rlvComment'", RecyclerView.class);
    target.ivUserImage = Utils.findRequiredViewAsType(source, R.id.iv_user_image, "field 'ivUserImage'", CircleImageView.class);
    // The ll_content and smart_refresh ids are also bound by the ask-and-answer screen, but each
    // binding searches only its own activity's views.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.llReward = Utils.findRequiredViewAsType(source, R.id.ll_reward, "field 'llReward'", LinearLayout.class);
    target.rlKnow = Utils.findRequiredViewAsType(source, R.id.rl_know, "field 'rlKnow'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Takes the activity into a local, then clears the field, so nulling the views below still
    // works while a repeat call fails the guard.
    AskAnswerDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the detail activity no longer references its views, and any later
    // access through these fields sees null.
    target.tbAskAnswerDetailTitle = null;
    target.ivMore = null;
    target.tvAskAnswerDetailQuestion = null;
    target.tvAskAnswerDetailAnswer = null;
    target.rlFoot = null;
    target.tvContent = null;
    target.tvLocation = null;
    target.tvReward = null;
    target.tvDetailName = null;
    target.tvDetailTime = null;
    target.rlvPersons = null;
    target.tvOnsetStage = null;
    target.tvOnsetNum = null;
    target.tvOnsetTemp = null;
    target.tvOnsetDesc = null;
    target.tvOnsetMedicate = null;
    target.rlvIamges = null;
    target.rlvComment = null;
    target.ivUserImage = null;
    target.llContent = null;
    target.smartRefresh = null;
    target.llReward = null;
    target.rlKnow = null;
  }
}
