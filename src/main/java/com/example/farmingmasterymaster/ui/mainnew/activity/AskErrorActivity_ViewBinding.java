/*
 * Fills AskErrorActivity's eight view fields from a view tree and clears them again on unbind. The
 * one-argument constructor searches the window's decor view, and the two-argument one searches any
 * given root. That root must contain every id with the expected view class, or binding throws.
 */
package com.example.farmingmasterymaster.ui.mainnew.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.widget.CircleImageView;
import com.hjq.bar.TitleBar;

public class AskErrorActivity_ViewBinding implements Unbinder {
  private AskErrorActivity target;

  @UiThread
  public AskErrorActivity_ViewBinding(AskErrorActivity target) {
    // The decor view is the search root, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AskErrorActivity_ViewBinding(AskErrorActivity target, View source) {
    this.target = target;

    // Each description string names the field in the exception raised when the id is absent or the
    // view has another class.
    target.tbReprot = Utils.findRequiredViewAsType(source, R.id.tb_reprot, "field 'tbReprot'", TitleBar.class);
    target.ivAvaral = Utils.findRequiredViewAsType(source, R.id.iv_avaral, "field 'ivAvaral'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.rlInfo = Utils.findRequiredViewAsType(source, R.id.rl_info, "field 'rlInfo'", LinearLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.cardTop = Utils.findRequiredViewAsType(source, R.id.card_top, "field 'cardTop'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AskErrorActivity target = this.target;
    // Unbinding works only once: the first call clears target, so a repeat call reaches this
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbReprot = null;
    target.ivAvaral = null;
    target.tvName = null;
    target.tvPosition = null;
    target.rlInfo = null;
    target.etContent = null;
    target.tvSubmit = null;
    target.cardTop = null;
  }
}
