/*
 * Connects an EditDraftForumActivity's view fields to the widgets in its layout, and later
 * disconnects them. The constructor looks up each of eight views by id under the source view and
 * assigns it to the matching field on the target. unbind nulls those same fields and drops the
 * target reference, so each binding can be unbound only once.
 */
package com.example.farmingmasterymaster.ui.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.widget.ClearEditText;
import com.hjq.bar.TitleBar;

public class EditDraftForumActivity_ViewBinding implements Unbinder {
  private EditDraftForumActivity target;

  public EditDraftForumActivity_ViewBinding(EditDraftForumActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // before this runs, or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public EditDraftForumActivity_ViewBinding(EditDraftForumActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the given class;
    // the quoted field name is used in that error message.
    target.tbPostTitle = Utils.findRequiredViewAsType(source, R.id.tb_post_title, "field 'tbPostTitle'", TitleBar.class);
    target.tvAddOfferRegion = Utils.findRequiredViewAsType(source, R.id.tv_add_offer_region, "field 'tvAddOfferRegion'", TextView.class);
    target.tvPostTitle = Utils.findRequiredViewAsType(source, R.id.tv_post_title, "field 'tvPostTitle'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", ClearEditText.class);
    target.etPostForumContent = Utils.findRequiredViewAsType(source, R.id.et_post_forum_content, "field 'etPostForumContent'", EditText.class);
    target.rlvIamges = Utils.findRequiredViewAsType(source, R.id.rlv_iamges, "field 'rlvIamges'", RecyclerView.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
    target.btnSumbit = Utils.findRequiredViewAsType(source, R.id.btn_sumbit, "field 'btnSumbit'", Button.class);
  }

  @Override
  public void unbind() {
    EditDraftForumActivity target = this.target;
    // A second unbind finds target already null and throws here, so callers must unbind each
    // binding exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding widgets after its views are torn down.
    target.tbPostTitle = null;
    target.tvAddOfferRegion = null;
    target.tvPostTitle = null;
    target.etTitle = null;
    target.etPostForumContent = null;
    target.rlvIamges = null;
    target.btnSave = null;
    target.btnSumbit = null;
  }
}
