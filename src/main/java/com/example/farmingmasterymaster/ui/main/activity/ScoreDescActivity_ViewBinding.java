/*
 * Binds the single title bar field of a ScoreDescActivity by id, using the window's decor view
 * when no root is given, and nulls it on unbind; construction throws if the view is missing or not
 * a TitleBar, and a second unbind throws IllegalStateException.
 */
package com.example.farmingmasterymaster.ui.main.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.hjq.bar.TitleBar;

public class ScoreDescActivity_ViewBinding implements Unbinder {
  private ScoreDescActivity target;

  @UiThread
  public ScoreDescActivity_ViewBinding(ScoreDescActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScoreDescActivity_ViewBinding(ScoreDescActivity target, View source) {
    this.target = target;

    target.tbScoreDescTitle = Utils.findRequiredViewAsType(source, R.id.tb_score_desc_title, "field 'tbScoreDescTitle'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreDescActivity target = this.target;
    // Makes a repeated unbind throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbScoreDescTitle = null;
  }
}
