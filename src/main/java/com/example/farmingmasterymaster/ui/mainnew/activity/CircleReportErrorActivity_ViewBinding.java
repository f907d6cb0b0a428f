/*
 * Binds the eight view fields that a CircleReportErrorActivity reads to the views with matching
 * ids, and clears them again. All lookups run when the binding is built, so the target's fields
 * are usable as soon as the constructor returns. unbind() may run once; after it, every bound
 * field on the target is null.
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

public class CircleReportErrorActivity_ViewBinding implements Unbinder {
  private CircleReportErrorActivity target;

  /**
   * Uses the activity window's decor view as the root, so each id is searched across the whole
   * content hierarchy the activity has set.
   */
  public CircleReportErrorActivity_ViewBinding(CircleReportErrorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CircleReportErrorActivity_ViewBinding(CircleReportErrorActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view is not of the given
    // class. A layout change that drops one of these ids therefore fails at binding time, not
    // later.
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
  public void unbind() {
    CircleReportErrorActivity target = this.target;
    // Reading target and then nulling it makes a second unbind() throw instead of silently doing
    // nothing.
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
