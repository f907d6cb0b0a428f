/*
 * Connects nine views of the newer home layout, including a TabLayout and NestedViewPager pair, to
 * fields of MainNewFragment, then releases them on unbind. The constructor resolves each id
 * against the root view and throws if one is missing or of another type, so all nine fields are
 * non-null once it returns. unbind drops the fragment reference first and then nulls each field,
 * and a second call throws.
 */
package com.example.farmingmasterymaster.ui.home.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.widget.ClearEditText;
import com.example.farmingmasterymaster.widget.NestedViewPager;
import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class MainNewFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; checked at the start of unbind.
   */
  private MainNewFragment target;

  @UiThread
  public MainNewFragment_ViewBinding(MainNewFragment target, View source) {
    this.target = target;

    target.tbMainTitle = Utils.findRequiredViewAsType(source, R.id.tb_main_title, "field 'tbMainTitle'", TitleBar.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rlvMainPrice = Utils.findRequiredViewAsType(source, R.id.rlv_main_price, "field 'rlvMainPrice'", RecyclerView.class);
    target.rlvMainModul = Utils.findRequiredViewAsType(source, R.id.rlv_main_modul, "field 'rlvMainModul'", RecyclerView.class);
    target.etMainSearch = Utils.findRequiredViewAsType(source, R.id.et_main_search, "field 'etMainSearch'", ClearEditText.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    // Looked up as NestedViewPager, so the layout must declare that class or a subclass at
    // view_pager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NestedViewPager.class);
    target.ivPost = Utils.findRequiredViewAsType(source, R.id.iv_post, "field 'ivPost'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbMainTitle = null;
    target.banner = null;
    target.rlvMainPrice = null;
    target.rlvMainModul = null;
    target.etMainSearch = null;
    target.smartRefresh = null;
    target.tabs = null;
    target.viewPager = null;
    // Nulling covers the same nine fields assigned in the constructor, keeping the two lists in
    // step.
    target.ivPost = null;
  }
}
