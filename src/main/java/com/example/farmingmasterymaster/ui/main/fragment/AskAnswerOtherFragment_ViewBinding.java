/*
 * Binds the three views that AskAnswerOtherFragment marks with @BindView: the constructor looks
 * each one up by id in source and stores it on the fragment, and unbind nulls them again.
 * findRequiredViewAsType fails with an error naming the field when an id is missing or of the
 * wrong type.
 */
package com.example.farmingmasterymaster.ui.main.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AskAnswerOtherFragment_ViewBinding implements Unbinder {
  private AskAnswerOtherFragment target;

  public AskAnswerOtherFragment_ViewBinding(AskAnswerOtherFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AskAnswerOtherFragment target = this.target;
    // unbind works only once; target is cleared, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefresh = null;
    target.llContent = null;
  }
}
