/*
 * Binds CirclePostActivity's title bar, submit button, image grid and text field to their layout
 * views, and nulls them on unbind. Each lookup checks both the id and the view class and throws,
 * naming the field, if either does not match. CirclePostActivity's listeners use these fields, so
 * they must be set before initView runs.
 */
package com.example.farmingmasterymaster.ui.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.hjq.bar.TitleBar;

public class CirclePostActivity_ViewBinding implements Unbinder {
  private CirclePostActivity target;

  public CirclePostActivity_ViewBinding(CirclePostActivity target) {
    // Searches the whole window's decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public CirclePostActivity_ViewBinding(CirclePostActivity target, View source) {
    this.target = target;

    target.tbCirclePostTitle = Utils.findRequiredViewAsType(source, R.id.tb_circle_post_title, "field 'tbCirclePostTitle'", TitleBar.class);
    target.btnSumbit = Utils.findRequiredViewAsType(source, R.id.btn_sumbit, "field 'btnSumbit'", Button.class);
    target.rlvImage = Utils.findRequiredViewAsType(source, R.id.rlv_image, "field 'rlvImage'", RecyclerView.class);
    target.etCirclePost = Utils.findRequiredViewAsType(source, R.id.et_circle_post, "field 'etCirclePost'", EditText.class);
  }

  @Override
  public void unbind() {
    CirclePostActivity target = this.target;
    // Only the first unbind succeeds; later calls throw because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbCirclePostTitle = null;
    target.btnSumbit = null;
    target.rlvImage = null;
    target.etCirclePost = null;
  }
}
