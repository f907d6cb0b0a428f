/*
 * Looks up the ask-and-answer history activity's search field, title bar, history list and content
 * layout by id and stores them in its fields. unbind resets those fields to null. Binding is
 * one-shot: after unbind the object cannot be reused.
 */
package com.example.farmingmasterymaster.ui.main.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.hjq.bar.TitleBar;

public class SearchHistoryForAskAnswerActivity_ViewBinding implements Unbinder {
  private SearchHistoryForAskAnswerActivity target;

  @UiThread
  public SearchHistoryForAskAnswerActivity_ViewBinding(SearchHistoryForAskAnswerActivity target) {
    // The window's decor view serves as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchHistoryForAskAnswerActivity_ViewBinding(SearchHistoryForAskAnswerActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // message names the field.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tbSearchHistoryTitle = Utils.findRequiredViewAsType(source, R.id.tb_search_history_title, "field 'tbSearchHistoryTitle'", TitleBar.class);
    target.rlvHistory = Utils.findRequiredViewAsType(source, R.id.rlv_history, "field 'rlvHistory'", RecyclerView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchHistoryForAskAnswerActivity target = this.target;
    // target is nulled on the first call, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tbSearchHistoryTitle = null;
    target.rlvHistory = null;
    target.llContent = null;
  }
}
