/*
 * Looks up a ForumActivity's title bar, tab layout and view pager by id and assigns them to its
 * fields, then nulls them again on unbind. Because unbind clears the target reference, a second
 * call throws.
 */
package com.example.farmingmasterymaster.ui.main.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;

public class ForumActivity_ViewBinding implements Unbinder {
  private ForumActivity target;

  public ForumActivity_ViewBinding(ForumActivity target) {
    // The search starts at the decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public ForumActivity_ViewBinding(ForumActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is of another type.
    target.tbForumTitle = Utils.findRequiredViewAsType(source, R.id.tb_forum_title, "field 'tbForumTitle'", TitleBar.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ForumActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbForumTitle = null;
    target.tab = null;
    target.viewPager = null;
  }
}
