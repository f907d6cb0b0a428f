/*
 * Looks up the form views of PostIllnessEventActivity by id, stores them in its fields, and nulls
 * those fields in unbind. Either constructor performs the binding at once, and unbind may run only
 * one time per instance.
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
 * Binds the form views of PostIllnessEventActivity to their ids and clears them in unbind.
 */
public class PostIllnessEventActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first in unbind; a null value marks the bindings as already
   * cleared.
   */
  private PostIllnessEventActivity target;

  @UiThread
  public PostIllnessEventActivity_ViewBinding(PostIllnessEventActivity target) {
    // Searches the activity's window decor view, so the content view must already be set or every
    // required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostIllnessEventActivity_ViewBinding(PostIllnessEventActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing under source or the view is not of the given
    // class; the quoted field name goes into that error message.
    target.tbIllnessEvent = Utils.findRequiredViewAsType(source, R.id.tb_illness_event, "field 'tbIllnessEvent'", TitleBar.class);
    target.tvTypes = Utils.findRequiredViewAsType(source, R.id.tv_types, "field 'tvTypes'", TextView.class);
    target.tvLocatin = Utils.findRequiredViewAsType(source, R.id.tv_locatin, "field 'tvLocatin'", TextView.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
    target.etIllnessNum = Utils.findRequiredViewAsType(source, R.id.et_illness_num, "field 'etIllnessNum'", ClearEditText.class);
    target.rlvImages = Utils.findRequiredViewAsType(source, R.id.rlv_images, "field 'rlvImages'", RecyclerView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", ClearEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostIllnessEventActivity target = this.target;
    // A second unbind throws here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbIllnessEvent = null;
    target.tvTypes = null;
    target.tvLocatin = null;
    target.etDesc = null;
    target.etIllnessNum = null;
    target.rlvImages = null;
    target.tvSubmit = null;
    target.etMoney = null;
  }
}
