/*
 * Wires the eight view fields of AddOfferErrorActivity to the views with matching ids under a
 * source view, and clears them again on unbind. The one-argument constructor uses the activity
 * window's decor view as that source, so the activity's layout must already be set when it runs.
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

public class AddOfferErrorActivity_ViewBinding implements Unbinder {
  private AddOfferErrorActivity target;

  public AddOfferErrorActivity_ViewBinding(AddOfferErrorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddOfferErrorActivity_ViewBinding(AddOfferErrorActivity target, View source) {
    // Only target is kept; the source view is searched once here and not stored.
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, and the quoted
    // text names the field in that error.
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
    AddOfferErrorActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once the bindings are
    // released.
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
