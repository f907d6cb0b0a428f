/*
 * Binds the six views of `ExpertDetailActivity` by id into its fields and nulls them on unbind.
 * Every lookup is required, so the layout must contain each id with the matching view type.
 * `unbind` may run only once.
 */
package com.example.farmingmasterymaster.ui.analysis.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.widget.RoundImageView;
import com.hjq.bar.TitleBar;

public class ExpertDetailActivity_ViewBinding implements Unbinder
{
  /**
   * The target is cleared on unbind, and its null value is what marks bindings as already
   * released.
   */
  private ExpertDetailActivity target;

  public ExpertDetailActivity_ViewBinding( ExpertDetailActivity target)
  {
    // Searches the whole window, so this constructor must run after the content view has been set.
    this( target,  target.getWindow().getDecorView());
  }

  public ExpertDetailActivity_ViewBinding( ExpertDetailActivity target,  View source)
  {
    this.target = target;

    // A missing id or a wrong view type raises an error that names the field given in the quoted
    // string.
    target.tbExpertDesc = Utils.findRequiredViewAsType(source, R.id.tb_expert_desc, "field 'tbExpertDesc'", TitleBar.class);
    target.ivExpertImage = Utils.findRequiredViewAsType(source, R.id.iv_expert_image, "field 'ivExpertImage'", RoundImageView.class);
    target.tvExpertName = Utils.findRequiredViewAsType(source, R.id.tv_expert_name, "field 'tvExpertName'", TextView.class);
    target.tvExpertDesc = Utils.findRequiredViewAsType(source, R.id.tv_expert_desc, "field 'tvExpertDesc'", TextView.class);
    target.expertDesc = Utils.findRequiredViewAsType(source, R.id.expert_desc, "field 'expertDesc'", ConstraintLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind()
  {
    // The local copy keeps the target usable for nulling after the field is cleared, and the null
    // check rejects a second call.
    ExpertDetailActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // The nulled fields let the layout be released. Any later access to one of these views throws.
    target.tbExpertDesc = null;
    target.ivExpertImage = null;
    target.tvExpertName = null;
    target.tvExpertDesc = null;
    target.expertDesc = null;
    target.webView = null;
  }
}
