/*
 * Binds eleven views of PostSellOrBuyActivity to its fields by id, among them two ClearEditText
 * fields and one RecyclerView, and nulls them in unbind. The single-argument constructor searches
 * the whole window. The two-argument form accepts any view that contains all these ids.
 */
package com.example.farmingmasterymaster.ui.mainnew.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.widget.ClearEditText;
import com.hjq.bar.TitleBar;

/**
 * Binds the form views of PostSellOrBuyActivity to their ids and clears them in unbind.
 */
public class PostSellOrBuyActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind, which nulls it to mark the binding as spent.
   */
  private PostSellOrBuyActivity target;

  @UiThread
  public PostSellOrBuyActivity_ViewBinding(PostSellOrBuyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: if any of the eleven ids is absent under source, construction stops
   * with an exception and the fields after it stay unset.
   */
  @UiThread
  public PostSellOrBuyActivity_ViewBinding(PostSellOrBuyActivity target, View source) {
    this.target = target;

    target.tbPost = Utils.findRequiredViewAsType(source, R.id.tb_post, "field 'tbPost'", TitleBar.class);
    target.tvPostTypes = Utils.findRequiredViewAsType(source, R.id.tv_post_types, "field 'tvPostTypes'", TextView.class);
    target.tvPostVariety = Utils.findRequiredViewAsType(source, R.id.tv_post_variety, "field 'tvPostVariety'", TextView.class);
    target.tvPostContactNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_post_contact_name_title, "field 'tvPostContactNameTitle'", TextView.class);
    target.etPostContact = Utils.findRequiredViewAsType(source, R.id.et_post_contact, "field 'etPostContact'", ClearEditText.class);
    target.tvContactPhoneTitle = Utils.findRequiredViewAsType(source, R.id.tv_contact_phone_title, "field 'tvContactPhoneTitle'", TextView.class);
    target.etPostContactPhone = Utils.findRequiredViewAsType(source, R.id.et_post_contact_phone, "field 'etPostContactPhone'", ClearEditText.class);
    target.tvPostLocation = Utils.findRequiredViewAsType(source, R.id.tv_post_location, "field 'tvPostLocation'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // rlvIamges is looked up under the id rlv_iamges, so renaming either the field or the id
    // requires changing this line.
    target.rlvIamges = Utils.findRequiredViewAsType(source, R.id.rlv_iamges, "field 'rlvIamges'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is already null.
    PostSellOrBuyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbPost = null;
    target.tvPostTypes = null;
    target.tvPostVariety = null;
    target.tvPostContactNameTitle = null;
    target.etPostContact = null;
    target.tvContactPhoneTitle = null;
    target.etPostContactPhone = null;
    target.tvPostLocation = null;
    target.tvSubmit = null;
    target.etContent = null;
    target.rlvIamges = null;
  }
}
