/*
 * Connects the activity's annotated view fields to the views with matching ids, and later
 * disconnects them. The one-argument constructor searches the window's decor view. The
 * two-argument constructor looks up each id under source and assigns the typed view; the library's
 * required lookup fails if an id is absent or its view has another class. unbind nulls every field
 * and the stored target, so the activity's views are no longer referenced through them.
 */
package com.example.farmingmasterymaster.ui.mainnew.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.widget.CircleImageView;
import com.example.farmingmasterymaster.widget.ClearEditText;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AskAnswerDetailForOtherActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the binding as already cleared.
   */
  private AskAnswerDetailForOtherActivity target;

  public AskAnswerDetailForOtherActivity_ViewBinding(
      AskAnswerDetailForOtherActivity target) {
    // The decor view contains the whole window, so every id in the activity's layout can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  public AskAnswerDetailForOtherActivity_ViewBinding(AskAnswerDetailForOtherActivity target,
      View source) {
    this.target = target;

    // The quoted field name appears in the error raised when the id is missing or the view is of
    // another type.
    target.tbAskAnswerDetailTitle = Utils.findRequiredViewAsType(source, R.id.tb_ask_answer_detail_title, "field 'tbAskAnswerDetailTitle'", TitleBar.class);
    target.ivUserAvaral = Utils.findRequiredViewAsType(source, R.id.iv_user_avaral, "field 'ivUserAvaral'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserPosition = Utils.findRequiredViewAsType(source, R.id.tv_user_position, "field 'tvUserPosition'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAskTitle = Utils.findRequiredViewAsType(source, R.id.tv_ask_title, "field 'tvAskTitle'", TextView.class);
    target.tvAskContent = Utils.findRequiredViewAsType(source, R.id.tv_ask_content, "field 'tvAskContent'", TextView.class);
    target.rlvIamges = Utils.findRequiredViewAsType(source, R.id.rlv_iamges, "field 'rlvIamges'", RecyclerView.class);
    target.tvItemAdopt = Utils.findRequiredViewAsType(source, R.id.tv_item_adopt, "field 'tvItemAdopt'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.etAskDetailComment = Utils.findRequiredViewAsType(source, R.id.et_ask_detail_comment, "field 'etAskDetailComment'", ClearEditText.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AskAnswerDetailForOtherActivity target = this.target;
    // A second unbind call throws instead of silently running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, code such as clearRefreshAndLoadMoreState must check fields for null before
    // using them.
    target.tbAskAnswerDetailTitle = null;
    target.ivUserAvaral = null;
    target.tvUserName = null;
    target.tvUserPosition = null;
    target.tvTime = null;
    target.tvAskTitle = null;
    target.tvAskContent = null;
    target.rlvIamges = null;
    target.tvItemAdopt = null;
    target.recyclerView = null;
    target.llContent = null;
    target.smartRefresh = null;
    target.etAskDetailComment = null;
    target.rlBottom = null;
  }
}
