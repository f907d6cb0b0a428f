/*
 * Binds 23 view fields of a PostSupplyAndDemandActivity to views looked up by id under a root
 * view, and later clears them. The one-argument constructor picks the activity window's decor view
 * as the root and hands off to the two-argument constructor, which does all the lookups. Every
 * lookup must succeed or construction throws. Call unbind once, after which the activity's fields
 * are null and a second call fails.
 */
package com.example.farmingmasterymaster.ui.main.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.widget.ClearEditText;
import com.hjq.bar.TitleBar;

public class PostSupplyAndDemandActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields were filled; null means unbind has already run.
   */
  private PostSupplyAndDemandActivity target;

  @UiThread
  public PostSupplyAndDemandActivity_ViewBinding(PostSupplyAndDemandActivity target) {
    // The decor view is the top of the window's hierarchy, so any id in the activity's layout can
    // be found from it, but only once the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostSupplyAndDemandActivity_ViewBinding(PostSupplyAndDemandActivity target, View source) {
    // Stored before the lookups so that unbind has the activity to clear later.
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the hierarchy or the view is not of
    // the given class, and its message names the quoted field, so a layout change that drops or
    // retypes a view fails here at bind time.
    target.tbPostSupplyTitle = Utils.findRequiredViewAsType(source, R.id.tb_post_supply_title, "field 'tbPostSupplyTitle'", TitleBar.class);
    target.tvPostSupplyType = Utils.findRequiredViewAsType(source, R.id.tv_post_supply_type, "field 'tvPostSupplyType'", TextView.class);
    target.tvPostSupplyRegion = Utils.findRequiredViewAsType(source, R.id.tv_post_supply_region, "field 'tvPostSupplyRegion'", TextView.class);
    target.tvPostVariety = Utils.findRequiredViewAsType(source, R.id.tv_post_variety, "field 'tvPostVariety'", TextView.class);
    target.tvPostPriceCow = Utils.findRequiredViewAsType(source, R.id.tv_post_price_cow, "field 'tvPostPriceCow'", TextView.class);
    // The price input must be a ClearEditText in the layout; a plain EditText there would make
    // this cast fail.
    target.etPostPrice = Utils.findRequiredViewAsType(source, R.id.et_post_price, "field 'etPostPrice'", ClearEditText.class);
    target.tvPostPriceTag = Utils.findRequiredViewAsType(source, R.id.tv_post_price_tag, "field 'tvPostPriceTag'", TextView.class);
    target.tvPostNum = Utils.findRequiredViewAsType(source, R.id.tv_post_num, "field 'tvPostNum'", TextView.class);
    target.etPostNum = Utils.findRequiredViewAsType(source, R.id.et_post_num, "field 'etPostNum'", ClearEditText.class);
    target.tvPostNumTag = Utils.findRequiredViewAsType(source, R.id.tv_post_num_tag, "field 'tvPostNumTag'", TextView.class);
    target.tvPostContactNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_post_contact_name_title, "field 'tvPostContactNameTitle'", TextView.class);
    target.etPostContact = Utils.findRequiredViewAsType(source, R.id.et_post_contact, "field 'etPostContact'", ClearEditText.class);
    target.tvContactPhoneTitle = Utils.findRequiredViewAsType(source, R.id.tv_contact_phone_title, "field 'tvContactPhoneTitle'", TextView.class);
    target.tvPostType = Utils.findRequiredViewAsType(source, R.id.tv_post_type, "field 'tvPostType'", TextView.class);
    target.etPostDesc = Utils.findRequiredViewAsType(source, R.id.et_post_desc, "field 'etPostDesc'", ClearEditText.class);
    target.rlvIamges = Utils.findRequiredViewAsType(source, R.id.rlv_iamges, "field 'rlvIamges'", RecyclerView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.etPostContactPhone = Utils.findRequiredViewAsType(source, R.id.et_post_contact_phone, "field 'etPostContactPhone'", ClearEditText.class);
    target.rlBelongToRelation = Utils.findRequiredViewAsType(source, R.id.rl_belong_to_relation, "field 'rlBelongToRelation'", RelativeLayout.class);
    target.tvPostTitle = Utils.findRequiredViewAsType(source, R.id.tv_post_title, "field 'tvPostTitle'", TextView.class);
    target.etPostSupplyTitle = Utils.findRequiredViewAsType(source, R.id.et_post_supply_title, "field 'etPostSupplyTitle'", ClearEditText.class);
    target.tvPostWeightCow = Utils.findRequiredViewAsType(source, R.id.tv_post_weight_cow, "field 'tvPostWeightCow'", TextView.class);
    target.etPostWeight = Utils.findRequiredViewAsType(source, R.id.et_post_weight, "field 'etPostWeight'", ClearEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostSupplyAndDemandActivity target = this.target;
    // A second unbind, or unbind after a failed construction, ends here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first so this object no longer holds the activity, whatever happens
    // to the field clearing below.
    this.target = null;

    // Nulling each field keeps the activity from holding views after unbind; any code that reads
    // these fields afterwards gets null.
    target.tbPostSupplyTitle = null;
    target.tvPostSupplyType = null;
    target.tvPostSupplyRegion = null;
    target.tvPostVariety = null;
    target.tvPostPriceCow = null;
    target.etPostPrice = null;
    target.tvPostPriceTag = null;
    target.tvPostNum = null;
    target.etPostNum = null;
    target.tvPostNumTag = null;
    target.tvPostContactNameTitle = null;
    target.etPostContact = null;
    target.tvContactPhoneTitle = null;
    target.tvPostType = null;
    target.etPostDesc = null;
    target.rlvIamges = null;
    target.tvSubmit = null;
    target.etPostContactPhone = null;
    target.rlBelongToRelation = null;
    target.tvPostTitle = null;
    target.etPostSupplyTitle = null;
    target.tvPostWeightCow = null;
    target.etPostWeight = null;
  }
}
