/*
 * Binds the 14 views of `AddFodderActivity` by resource id into its fields and clears them again
 * on unbind. The constructor looks up each id in a root view and casts it to the field's type.
 * `unbind` may run once, and it nulls every field that the constructor set.
 */
package com.example.farmingmasterymaster.ui.analysis.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.widget.ClearEditText;
import com.hjq.bar.TitleBar;

public class AddFodderActivity_ViewBinding implements Unbinder
{
  /**
   * The activity whose fields are bound. It is set to null on unbind, which is how a second unbind
   * is detected.
   */
  private AddFodderActivity target;

  /**
   * Uses the window's decor view as the search root, so the content view must be set before this
   * constructor runs or the lookups fail.
   */
  public AddFodderActivity_ViewBinding( AddFodderActivity target)
  {
    this( target,  target.getWindow().getDecorView());
  }

  public AddFodderActivity_ViewBinding( AddFodderActivity target,  View source)
  {
    this.target = target;

    // `findRequiredViewAsType` throws if the id is missing from the layout or the view has another
    // type. The quoted field name is used in that error message.
    target.tbAddFodder = Utils.findRequiredViewAsType(source, R.id.tb_add_fodder, "field 'tbAddFodder'", TitleBar.class);
    target.tvFooderClass = Utils.findRequiredViewAsType(source, R.id.tv_fooder_class, "field 'tvFooderClass'", TextView.class);
    target.etFodderName = Utils.findRequiredViewAsType(source, R.id.et_fodder_name, "field 'etFodderName'", ClearEditText.class);
    target.etFodderProtein = Utils.findRequiredViewAsType(source, R.id.et_fodder_protein, "field 'etFodderProtein'", ClearEditText.class);
    target.etFodderEnergy = Utils.findRequiredViewAsType(source, R.id.et_fodder_energy, "field 'etFodderEnergy'", ClearEditText.class);
    target.etFodderCalcium = Utils.findRequiredViewAsType(source, R.id.et_fodder_calcium, "field 'etFodderCalcium'", ClearEditText.class);
    target.etFodderPhosphorus = Utils.findRequiredViewAsType(source, R.id.et_fodder_phosphorus, "field 'etFodderPhosphorus'", ClearEditText.class);
    target.etFodderSalt = Utils.findRequiredViewAsType(source, R.id.et_fodder_salt, "field 'etFodderSalt'", ClearEditText.class);
    target.etFodderWater = Utils.findRequiredViewAsType(source, R.id.et_fodder_water, "field 'etFodderWater'", ClearEditText.class);
    target.tvSumbit = Utils.findRequiredViewAsType(source, R.id.tv_sumbit, "field 'tvSumbit'", TextView.class);
    target.etFodderSodium = Utils.findRequiredViewAsType(source, R.id.et_fodder_sodium, "field 'etFodderSodium'", ClearEditText.class);
    target.etFodderChlorine = Utils.findRequiredViewAsType(source, R.id.et_fodder_chlorine, "field 'etFodderChlorine'", ClearEditText.class);
    // The id uses a capital P, so it must match the layout id exactly as written.
    target.etFodderPotassium = Utils.findRequiredViewAsType(source, R.id.et_fodder_Potassium, "field 'etFodderPotassium'", ClearEditText.class);
    target.etFodderSulfur = Utils.findRequiredViewAsType(source, R.id.et_fodder_sulfur, "field 'etFodderSulfur'", ClearEditText.class);
  }

  @Override
  public void unbind()
  {
    // The target is read into a local and cleared before the fields are nulled. A second call then
    // finds null and throws instead of nulling twice.
    AddFodderActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling each view releases the activity's references to the layout. Any use of a field after
    // unbind throws `NullPointerException`.
    target.tbAddFodder = null;
    target.tvFooderClass = null;
    target.etFodderName = null;
    target.etFodderProtein = null;
    target.etFodderEnergy = null;
    target.etFodderCalcium = null;
    target.etFodderPhosphorus = null;
    target.etFodderSalt = null;
    target.etFodderWater = null;
    target.tvSumbit = null;
    target.etFodderSodium = null;
    target.etFodderChlorine = null;
    target.etFodderPotassium = null;
    target.etFodderSulfur = null;
  }
}
