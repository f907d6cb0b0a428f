/*
 * Binds ForumNewsActivity's title bar, TabLayout and ViewPager from its layout, and clears those
 * three fields again in unbind. The activity's tab setup reads tab and viewPager, so binding has
 * to finish before that code runs. unbind can succeed only once per binding.
 */
package com.example.farmingmasterymaster.ui.mainnew.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;

public class ForumNewsActivity_ViewBinding implements Unbinder {
  private ForumNewsActivity target;

  /**
   * Uses the window decor view, so the activity's content layout must be set before this
   * constructor runs.
   */
  public ForumNewsActivity_ViewBinding(ForumNewsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each of the three lookups throws if its id is missing or the view has another class, and the
   * quoted field name appears in that error.
   */
  public ForumNewsActivity_ViewBinding(ForumNewsActivity target, View source) {
    this.target = target;

    target.tbForumTitle = Utils.findRequiredViewAsType(source, R.id.tb_forum_title, "field 'tbForumTitle'", TitleBar.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ForumNewsActivity target = this.target;
    // Throws on a repeated unbind, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbForumTitle = null;
    target.tab = null;
    target.viewPager = null;
  }
}
