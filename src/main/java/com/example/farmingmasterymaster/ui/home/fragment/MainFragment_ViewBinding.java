/*
 * Connects eleven views of the main home layout to fields of MainFragment and releases them.
 * Constructing the binding fills every field from the given root view, throwing if any id is
 * missing or has the wrong type, so the fragment can use its fields as soon as the binding exists.
 * unbind nulls the same fields and forgets the fragment, so the fragment no longer holds
 * references to those views; it can run only once per binding.
 */
package com.example.farmingmasterymaster.ui.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.widget.ClearEditText;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class MainFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; null after unbind, which is how a repeated call is detected.
   */
  private MainFragment target;

  @UiThread
  public MainFragment_ViewBinding(MainFragment target, View source) {
    this.target = target;

    // Each lookup checks the class named here, so changing a widget type in the layout needs the
    // same change in the field and on this line.
    target.tbMainTitle = Utils.findRequiredViewAsType(source, R.id.tb_main_title, "field 'tbMainTitle'", TitleBar.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rlvMainPrice = Utils.findRequiredViewAsType(source, R.id.rlv_main_price, "field 'rlvMainPrice'", RecyclerView.class);
    target.ivMainNoticeTag = Utils.findRequiredViewAsType(source, R.id.iv_main_notice_tag, "field 'ivMainNoticeTag'", ImageView.class);
    target.viewFlipperNotice = Utils.findRequiredViewAsType(source, R.id.view_flipper_notice, "field 'viewFlipperNotice'", ViewFlipper.class);
    target.ivMainNoticeMore = Utils.findRequiredViewAsType(source, R.id.iv_main_notice_more, "field 'ivMainNoticeMore'", ImageView.class);
    target.rlvMainModul = Utils.findRequiredViewAsType(source, R.id.rlv_main_modul, "field 'rlvMainModul'", RecyclerView.class);
    target.rlvMainForum = Utils.findRequiredViewAsType(source, R.id.rlv_main_forum, "field 'rlvMainForum'", RecyclerView.class);
    target.llForumContent = Utils.findRequiredViewAsType(source, R.id.ll_forum_content, "field 'llForumContent'", LinearLayout.class);
    target.etMainSearch = Utils.findRequiredViewAsType(source, R.id.et_main_search, "field 'etMainSearch'", ClearEditText.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragment target = this.target;
    // Throws on a second call because the line below already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here; a field added there needs a matching
    // line in this list.
    target.tbMainTitle = null;
    target.banner = null;
    target.rlvMainPrice = null;
    target.ivMainNoticeTag = null;
    target.viewFlipperNotice = null;
    target.ivMainNoticeMore = null;
    target.rlvMainModul = null;
    target.rlvMainForum = null;
    target.llForumContent = null;
    target.etMainSearch = null;
    target.smartRefresh = null;
  }
}
