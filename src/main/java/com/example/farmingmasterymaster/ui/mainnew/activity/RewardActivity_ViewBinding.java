/*
 * Binds the eleven views RewardActivity uses for its title bar, six amount rows, submit button,
 * amount box, avatar and name, and clears them on unbind. Lookups throw when an id is missing or
 * holds a different view type, and unbind throws if called twice.
 */
package com.example.farmingmasterymaster.ui.mainnew.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.widget.CircleImageView;
import com.example.farmingmasterymaster.widget.ClearEditText;
import com.hjq.bar.TitleBar;

public class RewardActivity_ViewBinding implements Unbinder {
  private RewardActivity target;

  public RewardActivity_ViewBinding(RewardActivity target) {
    // The decor view is the search root, so this form works only after the activity's content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each field of RewardActivity marked with BindView gets the view with the same id here. Adding
   * a bound field there needs a matching line in this constructor and in unbind.
   */
  public RewardActivity_ViewBinding(RewardActivity target, View source) {
    this.target = target;

    target.tbReward = Utils.findRequiredViewAsType(source, R.id.tb_reward, "field 'tbReward'", TitleBar.class);
    target.llPrice1 = Utils.findRequiredViewAsType(source, R.id.ll_price1, "field 'llPrice1'", LinearLayout.class);
    target.llPrice2 = Utils.findRequiredViewAsType(source, R.id.ll_price2, "field 'llPrice2'", LinearLayout.class);
    target.llPrice3 = Utils.findRequiredViewAsType(source, R.id.ll_price3, "field 'llPrice3'", LinearLayout.class);
    target.llPrice4 = Utils.findRequiredViewAsType(source, R.id.ll_price4, "field 'llPrice4'", LinearLayout.class);
    target.llPrice5 = Utils.findRequiredViewAsType(source, R.id.ll_price5, "field 'llPrice5'", LinearLayout.class);
    target.llPrice6 = Utils.findRequiredViewAsType(source, R.id.ll_price6, "field 'llPrice6'", LinearLayout.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.etInputMoney = Utils.findRequiredViewAsType(source, R.id.et_input_money, "field 'etInputMoney'", ClearEditText.class);
    target.ivAraval = Utils.findRequiredViewAsType(source, R.id.iv_araval, "field 'ivAraval'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    RewardActivity target = this.target;
    // A cleared target marks an earlier unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the view fields read null, so RewardActivity's click handlers and
    // dialogs must not touch them.
    target.tbReward = null;
    target.llPrice1 = null;
    target.llPrice2 = null;
    target.llPrice3 = null;
    target.llPrice4 = null;
    target.llPrice5 = null;
    target.llPrice6 = null;
    target.tvSubmit = null;
    target.etInputMoney = null;
    target.ivAraval = null;
    target.tvName = null;
  }
}
