/*
 * Binds the seven views of the report-error screen to fields of
 * FarmingKnowledgeReportErrorActivity, and clears them again later. A constructor finds each view
 * by id under a source view and assigns it to the activity. unbind then nulls the same fields and
 * drops its activity reference, so each binding can be unbound only once.
 */
package com.example.farmingmasterymaster.ui.mainnew.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.widget.CircleImageView;
import com.hjq.bar.TitleBar;

public class FarmingKnowledgeReportErrorActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. A null value means unbind has already run.
   */
  private FarmingKnowledgeReportErrorActivity target;

  /**
   * Uses the activity window's decor view as the lookup root, so the content layout must already
   * be set on the window when this runs.
   */
  public FarmingKnowledgeReportErrorActivity_ViewBinding(FarmingKnowledgeReportErrorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if no view with that id exists under source, or if the view is not of the
   * given class. The quoted field name goes into that error message.
   */
  public FarmingKnowledgeReportErrorActivity_ViewBinding(FarmingKnowledgeReportErrorActivity target,
      View source) {
    this.target = target;

    target.tbReprot = Utils.findRequiredViewAsType(source, R.id.tb_reprot, "field 'tbReprot'", TitleBar.class);
    target.ivAvaral = Utils.findRequiredViewAsType(source, R.id.iv_avaral, "field 'ivAvaral'", CircleImageView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.rlInfo = Utils.findRequiredViewAsType(source, R.id.rl_info, "field 'rlInfo'", LinearLayout.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    FarmingKnowledgeReportErrorActivity target = this.target;
    // A second unbind call stops here with an exception rather than nulling the fields of an
    // activity that is no longer held.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbReprot = null;
    target.ivAvaral = null;
    target.tvPosition = null;
    target.rlInfo = null;
    target.tvSubmit = null;
    target.etContent = null;
    target.tvName = null;
  }
}
