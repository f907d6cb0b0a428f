/*
 * Binds NewsDetailErrorActivity's eight views from its layout and nulls them on unbind, following
 * ButterKnife's Unbinder contract. The title bar, avatar, name, position text, info row, input,
 * submit button and top card must all exist under the source view with the stated classes.
 * Otherwise construction stops with an exception naming the field.
 */
package com.example.farmingmasterymaster.ui.mainnew.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.widget.CircleImageView;
import com.hjq.bar.TitleBar;

public class NewsDetailErrorActivity_ViewBinding implements Unbinder {
  private NewsDetailErrorActivity target;

  /**
   * Searches the activity window's decor view, so it belongs after the content view is set.
   */
  public NewsDetailErrorActivity_ViewBinding(NewsDetailErrorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewsDetailErrorActivity_ViewBinding(NewsDetailErrorActivity target, View source) {
    this.target = target;

    target.tbReprot = Utils.findRequiredViewAsType(source, R.id.tb_reprot, "field 'tbReprot'", TitleBar.class);
    target.ivAvaral = Utils.findRequiredViewAsType(source, R.id.iv_avaral, "field 'ivAvaral'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.rlInfo = Utils.findRequiredViewAsType(source, R.id.rl_info, "field 'rlInfo'", LinearLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.cardTop = Utils.findRequiredViewAsType(source, R.id.card_top, "field 'cardTop'", CardView.class);
  }

  /**
   * Single use: the stored target is cleared first, so a repeated call sees null and throws
   * instead of nulling the fields twice.
   */
  @Override
  public void unbind() {
    NewsDetailErrorActivity target = this.target;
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
