/*
 * Binds twenty-two view fields of SupplyAndDemandNewDetailActivity by id and nulls them all in
 * unbind. They include a title bar, a CircleImageView, a BGANinePhotoLayout, two RecyclerViews, a
 * SmartRefreshLayout and a VideoView. Every lookup is required, so construction throws at the
 * first id that is absent or holds a view of another class. unbind works once per instance and
 * afterwards leaves none of these fields pointing at a view.
 */
package com.example.farmingmasterymaster.ui.mainnew.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.dueeeke.videoplayer.player.VideoView;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.widget.CircleImageView;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the view fields of SupplyAndDemandNewDetailActivity to their ids and clears them in
 * unbind.
 */
public class SupplyAndDemandNewDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind tests it to refuse a second call.
   */
  private SupplyAndDemandNewDetailActivity target;

  @UiThread
  public SupplyAndDemandNewDetailActivity_ViewBinding(SupplyAndDemandNewDetailActivity target) {
    // Passes the window's decor view as the root, so it is valid only after the activity has set
    // its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupplyAndDemandNewDetailActivity_ViewBinding(SupplyAndDemandNewDetailActivity target,
      View source) {
    // Lookups proceed top to bottom; one failure aborts construction and leaves the earlier fields
    // set.
    this.target = target;

    target.tbDetail = Utils.findRequiredViewAsType(source, R.id.tb_detail, "field 'tbDetail'", TitleBar.class);
    target.ivAvaral = Utils.findRequiredViewAsType(source, R.id.iv_avaral, "field 'ivAvaral'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvVipName = Utils.findRequiredViewAsType(source, R.id.tv_vip_name, "field 'tvVipName'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // ivNineLayout must be a BGANinePhotoLayout and ivAvaral a CircleImageView; the type check
    // rejects any other class under these ids.
    target.ivNineLayout = Utils.findRequiredViewAsType(source, R.id.iv_nine_layout, "field 'ivNineLayout'", BGANinePhotoLayout.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvForumReplyNum = Utils.findRequiredViewAsType(source, R.id.tv_forum_reply_num, "field 'tvForumReplyNum'", TextView.class);
    target.rlvImages = Utils.findRequiredViewAsType(source, R.id.rlv_images, "field 'rlvImages'", RecyclerView.class);
    target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tv_contact_name, "field 'tvContactName'", TextView.class);
    target.tvContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_contact_phone, "field 'tvContactPhone'", TextView.class);
    target.rlvComments = Utils.findRequiredViewAsType(source, R.id.rlv_comments, "field 'rlvComments'", RecyclerView.class);
    target.tvSupplyAndDemandDetailComment = Utils.findRequiredViewAsType(source, R.id.tv_supply_and_demand_detail_comment, "field 'tvSupplyAndDemandDetailComment'", TextView.class);
    target.tvSupplyAndDemandDetailCallPhone = Utils.findRequiredViewAsType(source, R.id.tv_supply_and_demand_detail_call_phone, "field 'tvSupplyAndDemandDetailCallPhone'", TextView.class);
    target.llFoot = Utils.findRequiredViewAsType(source, R.id.ll_foot, "field 'llFoot'", LinearLayout.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    // The video field here is videoPlay, found under video_play, unlike the player field and id
    // used by the two QA detail bindings.
    target.videoPlay = Utils.findRequiredViewAsType(source, R.id.video_play, "field 'videoPlay'", VideoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local lets this.target be nulled before clearing, so a repeat call hits the
    // exception on the next line.
    SupplyAndDemandNewDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here; keep the two lists in step when adding or
    // removing a view.
    target.tbDetail = null;
    target.ivAvaral = null;
    target.tvName = null;
    target.tvVipName = null;
    target.tvTag = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.ivNineLayout = null;
    target.tvPosition = null;
    target.tvLocation = null;
    target.tvForumReplyNum = null;
    target.rlvImages = null;
    target.tvContactName = null;
    target.tvContactPhone = null;
    target.rlvComments = null;
    target.tvSupplyAndDemandDetailComment = null;
    target.tvSupplyAndDemandDetailCallPhone = null;
    target.llFoot = null;
    target.llInfo = null;
    target.smartRefresh = null;
    target.llContent = null;
    target.videoPlay = null;
  }
}
