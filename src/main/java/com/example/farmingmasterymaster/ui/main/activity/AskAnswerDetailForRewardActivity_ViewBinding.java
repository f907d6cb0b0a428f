/*
 * Wires each @BindView field of AskAnswerDetailForRewardActivity to its view, and releases them
 * again. The two-argument constructor finds every id under the source view and casts it to the
 * field's type. The one-argument form searches the activity's decor view, so the layout must
 * already be set when it runs. unbind nulls the same fields and can be called only once.
 */
package com.example.farmingmasterymaster.ui.main.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.widget.CircleImageView;
import com.example.farmingmasterymaster.widget.ClearEditText;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AskAnswerDetailForRewardActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as cleared.
   */
  private AskAnswerDetailForRewardActivity target;

  public AskAnswerDetailForRewardActivity_ViewBinding(AskAnswerDetailForRewardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AskAnswerDetailForRewardActivity_ViewBinding(AskAnswerDetailForRewardActivity target,
      View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws an IllegalStateException naming the quoted field
    // when the id is missing or the view has another type, so the layout must contain all these
    // ids.
    target.tbAskAnswerDetailTitle = Utils.findRequiredViewAsType(source, R.id.tb_ask_answer_detail_title, "field 'tbAskAnswerDetailTitle'", TitleBar.class);
    target.ivUserAvaral = Utils.findRequiredViewAsType(source, R.id.iv_user_avaral, "field 'ivUserAvaral'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserPosition = Utils.findRequiredViewAsType(source, R.id.tv_user_position, "field 'tvUserPosition'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAskTitle = Utils.findRequiredViewAsType(source, R.id.tv_ask_title, "field 'tvAskTitle'", TextView.class);
    target.tvAskContent = Utils.findRequiredViewAsType(source, R.id.tv_ask_content, "field 'tvAskContent'", TextView.class);
    target.rlvIamges = Utils.findRequiredViewAsType(source, R.id.rlv_iamges, "field 'rlvIamges'", RecyclerView.class);
    target.tvItemAdopt = Utils.findRequiredViewAsType(source, R.id.tv_item_adopt, "field 'tvItemAdopt'", TextView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.etAskDetailComment = Utils.findRequiredViewAsType(source, R.id.et_ask_detail_comment, "field 'etAskDetailComment'", ClearEditText.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AskAnswerDetailForRewardActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so bindings count as released even before the fields are
    // nulled.
    this.target = null;

    // After this, code that still runs on the activity sees null views, which is why
    // clearRefreshAndLoadMoreState checks smartRefresh.
    target.tbAskAnswerDetailTitle = null;
    target.ivUserAvaral = null;
    target.tvUserName = null;
    target.tvUserPosition = null;
    target.tvTime = null;
    target.tvAskTitle = null;
    target.tvAskContent = null;
    target.rlvIamges = null;
    target.tvItemAdopt = null;
    target.smartRefresh = null;
    target.recyclerView = null;
    target.etAskDetailComment = null;
    target.rlBottom = null;
    target.llContent = null;
  }
}
