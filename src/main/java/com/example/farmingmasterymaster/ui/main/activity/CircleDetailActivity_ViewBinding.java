/*
 * Wires CircleDetailActivity's view fields to the views of its layout and clears them again on
 * unbind. Binding finds each id under a root view and casts the view to the type declared for its
 * field. These include the project's own CircleImageView and ClearEditText and the library
 * NineGridView. If any id is missing or holds another view class, findRequiredViewAsType throws
 * and reports the field named in the quoted string. unbind is allowed once; after it, every bound
 * field is null.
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
import com.lzy.ninegrid.NineGridView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CircleDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity this binding filled; set to null by unbind so that repeat calls can be detected.
   */
  private CircleDetailActivity target;

  public CircleDetailActivity_ViewBinding(CircleDetailActivity target) {
    // Uses the decor view as the lookup root, so the ids are searched across the whole window
    // content and not only inside one container.
    this(target, target.getWindow().getDecorView());
  }

  public CircleDetailActivity_ViewBinding(CircleDetailActivity target, View source) {
    // Keeps the target for unbind, then assigns each field in turn; the first lookup that fails
    // stops binding, and the fields after it stay unset.
    this.target = target;

    target.tvCircleDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_circle_detail_title, "field 'tvCircleDetailTitle'", TitleBar.class);
    // CircleImageView and ClearEditText come from the app's widget package, so the layout has to
    // use those classes or subclasses at these ids.
    target.ivCircleAvaral = Utils.findRequiredViewAsType(source, R.id.iv_circle_avaral, "field 'ivCircleAvaral'", CircleImageView.class);
    target.tvCircleDetailName = Utils.findRequiredViewAsType(source, R.id.tv_circle_detail_name, "field 'tvCircleDetailName'", TextView.class);
    target.tvCircleDetailContent = Utils.findRequiredViewAsType(source, R.id.tv_circle_detail_content, "field 'tvCircleDetailContent'", TextView.class);
    target.tvCircleDetailTime = Utils.findRequiredViewAsType(source, R.id.tv_circle_detail_time, "field 'tvCircleDetailTime'", TextView.class);
    target.tvCircleDetailShare = Utils.findRequiredViewAsType(source, R.id.tv_circle_detail_share, "field 'tvCircleDetailShare'", TextView.class);
    target.tvCircleDetailLike = Utils.findRequiredViewAsType(source, R.id.tv_circle_detail_like, "field 'tvCircleDetailLike'", TextView.class);
    target.rlvComment = Utils.findRequiredViewAsType(source, R.id.rlv_comment, "field 'rlvComment'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    // The id is spelled as rlv_iamges in both the field and the resource, but the view it expects
    // is a NineGridView, not a RecyclerView.
    target.rlvIamges = Utils.findRequiredViewAsType(source, R.id.rlv_iamges, "field 'rlvIamges'", NineGridView.class);
    target.etCircleComment = Utils.findRequiredViewAsType(source, R.id.et_circle_comment, "field 'etCircleComment'", ClearEditText.class);
    target.tvCircleReply = Utils.findRequiredViewAsType(source, R.id.tv_circle_reply, "field 'tvCircleReply'", TextView.class);
    target.tvCircleReplyNum = Utils.findRequiredViewAsType(source, R.id.tv_circle_reply_num, "field 'tvCircleReplyNum'", TextView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CircleDetailActivity target = this.target;
    // A cleared binding throws here instead of nulling the fields a second time; the local copy
    // keeps the target reachable while the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field bound in the constructor is reset here, so CircleDetailActivity must not read
    // these views after unbind.
    target.tvCircleDetailTitle = null;
    target.ivCircleAvaral = null;
    target.tvCircleDetailName = null;
    target.tvCircleDetailContent = null;
    target.tvCircleDetailTime = null;
    target.tvCircleDetailShare = null;
    target.tvCircleDetailLike = null;
    target.rlvComment = null;
    target.smartRefresh = null;
    target.llContent = null;
    target.rlvIamges = null;
    target.etCircleComment = null;
    target.tvCircleReply = null;
    target.tvCircleReplyNum = null;
    target.rlBottom = null;
    target.tvPosition = null;
    target.llTitle = null;
  }
}
