/*
 * Connects the views in AskQuestionForOtherActivity's layout to that activity's fields and later
 * disconnects them. The constructor looks up each resource id under a source view and stores the
 * match in the activity. unbind sets the same twelve fields back to null. Each instance must be
 * constructed before unbind is called, and unbind succeeds only once.
 */
package com.example.farmingmasterymaster.ui.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.hjq.bar.TitleBar;

public class AskQuestionForOtherActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind clears it, and that cleared value is how a second unbind call
   * is detected.
   */
  private AskQuestionForOtherActivity target;

  public AskQuestionForOtherActivity_ViewBinding(AskQuestionForOtherActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set,
    // or every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  public AskQuestionForOtherActivity_ViewBinding(AskQuestionForOtherActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not the given class. The
    // quoted field name goes into that error message, which points at the field to check.
    target.tbAskQuestionOther = Utils.findRequiredViewAsType(source, R.id.tb_ask_question_other, "field 'tbAskQuestionOther'", TitleBar.class);
    target.tvAskQuestionTagtitle = Utils.findRequiredViewAsType(source, R.id.tv_ask_question_tagtitle, "field 'tvAskQuestionTagtitle'", TextView.class);
    target.tvAskQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tv_ask_question_title, "field 'tvAskQuestionTitle'", TextView.class);
    target.rlvIamges = Utils.findRequiredViewAsType(source, R.id.rlv_iamges, "field 'rlvIamges'", RecyclerView.class);
    target.tvPhoneTitle = Utils.findRequiredViewAsType(source, R.id.tv_phone_title, "field 'tvPhoneTitle'", TextView.class);
    target.tvPhoneTitleNotice = Utils.findRequiredViewAsType(source, R.id.tv_phone_title_notice, "field 'tvPhoneTitleNotice'", TextView.class);
    target.tvRewardCoinUnit = Utils.findRequiredViewAsType(source, R.id.tv_reward_coin_unit, "field 'tvRewardCoinUnit'", TextView.class);
    target.btnSumbit = Utils.findRequiredViewAsType(source, R.id.btn_sumbit, "field 'btnSumbit'", Button.class);
    target.etAskQuestionTitle = Utils.findRequiredViewAsType(source, R.id.et_ask_question_title, "field 'etAskQuestionTitle'", EditText.class);
    target.etAskQuestionContent = Utils.findRequiredViewAsType(source, R.id.et_ask_question_content, "field 'etAskQuestionContent'", EditText.class);
    target.etAskQuestionPrice = Utils.findRequiredViewAsType(source, R.id.et_ask_question_price, "field 'etAskQuestionPrice'", EditText.class);
    target.tvAddOfferLocation = Utils.findRequiredViewAsType(source, R.id.tv_add_offer_location, "field 'tvAddOfferLocation'", TextView.class);
  }

  @Override
  public void unbind() {
    AskQuestionForOtherActivity target = this.target;
    // A repeated call fails loudly rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the activity reference first means a failure partway through still counts as
    // unbound.
    this.target = null;

    // After these assignments the activity no longer holds its views. Any later use of these
    // fields in the activity reads null, so unbind must come after the last view access.
    target.tbAskQuestionOther = null;
    target.tvAskQuestionTagtitle = null;
    target.tvAskQuestionTitle = null;
    target.rlvIamges = null;
    target.tvPhoneTitle = null;
    target.tvPhoneTitleNotice = null;
    target.tvRewardCoinUnit = null;
    target.btnSumbit = null;
    target.etAskQuestionTitle = null;
    target.etAskQuestionContent = null;
    target.etAskQuestionPrice = null;
    target.tvAddOfferLocation = null;
  }
}
