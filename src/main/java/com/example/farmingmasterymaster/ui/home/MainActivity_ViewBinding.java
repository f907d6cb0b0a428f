/*
 * Finds MainActivity's five bound views by id and stores them in its fields, and unbind sets those
 * fields back to null. The one-argument constructor searches the window's decor view.
 */
package com.example.farmingmasterymaster.ui.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // The lookup throws if the id is absent or the view is not of the given class, with the quoted
    // text naming the field in the error.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.rbtCollageMain = Utils.findRequiredViewAsType(source, R.id.rbt_collage_main, "field 'rbtCollageMain'", RadioButton.class);
    target.rbtCollageMsg = Utils.findRequiredViewAsType(source, R.id.rbt_collage_msg, "field 'rbtCollageMsg'", RadioButton.class);
    target.rbtCollageMycenter = Utils.findRequiredViewAsType(source, R.id.rbt_collage_mycenter, "field 'rbtCollageMycenter'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.rbtCollageMain = null;
    target.rbtCollageMsg = null;
    target.rbtCollageMycenter = null;
    target.radioGroup = null;
  }
}
