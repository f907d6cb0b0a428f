/*
 * Binds five views of PostIllnessEventNormalActivity to its fields by id and releases them in
 * unbind, which may run only once.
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
 * Binds the form views of PostIllnessEventNormalActivity to their ids and clears them in unbind.
 */
public class PostIllnessEventNormalActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind relies on this to detect a repeat call.
   */
  private PostIllnessEventNormalActivity target;

  @UiThread
  public PostIllnessEventNormalActivity_ViewBinding(PostIllnessEventNormalActivity target) {
    // Uses the window's decor view as the search root, so call it only after the activity's
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostIllnessEventNormalActivity_ViewBinding(PostIllnessEventNormalActivity target,
      View source) {
    this.target = target;

    target.tbIllnessEventNormal = Utils.findRequiredViewAsType(source, R.id.tb_illness_event_normal, "field 'tbIllnessEventNormal'", TitleBar.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.rlvImages = Utils.findRequiredViewAsType(source, R.id.rlv_images, "field 'rlvImages'", RecyclerView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    // The view with id et_money must be a ClearEditText; a plain EditText with this id would fail
    // the type check.
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", ClearEditText.class);
  }

  /**
   * Marked CallSuper: a subclass that overrides unbind must call this version so the fields still
   * get cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    PostIllnessEventNormalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call reaches the exception above.
    this.target = null;

    target.tbIllnessEventNormal = null;
    target.etContent = null;
    target.rlvImages = null;
    target.tvSubmit = null;
    target.etMoney = null;
  }
}
