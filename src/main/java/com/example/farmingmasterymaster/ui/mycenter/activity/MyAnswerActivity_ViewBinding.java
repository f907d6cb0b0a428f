/*
 * Wires the question-and-answer screen's views. Each required view is looked up by id in the
 * source view, or in the window's decor view when only the activity is passed, and assigned to the
 * activity's title bar, tab and pager fields. unbind releases them by nulling those fields.
 */
package com.example.farmingmasterymaster.ui.mycenter.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;

public class MyAnswerActivity_ViewBinding implements Unbinder {
  private MyAnswerActivity target;

  public MyAnswerActivity_ViewBinding(MyAnswerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyAnswerActivity_ViewBinding(MyAnswerActivity target, View source) {
    this.target = target;

    target.tbAskAnswerTitle = Utils.findRequiredViewAsType(source, R.id.tb_ask_answer_title, "field 'tbAskAnswerTitle'", TitleBar.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyAnswerActivity target = this.target;
    // target is cleared before the fields, so a repeated unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbAskAnswerTitle = null;
    target.tab = null;
    target.viewPager = null;
  }
}
