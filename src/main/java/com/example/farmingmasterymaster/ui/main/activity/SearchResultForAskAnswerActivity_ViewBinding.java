/*
 * Finds each view that SearchResultForAskAnswerActivity marks with @BindView under a root view and
 * stores it in the matching field. The same fields are cleared on unbind.
 */
package com.example.farmingmasterymaster.ui.main.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchResultForAskAnswerActivity_ViewBinding implements Unbinder {
  private SearchResultForAskAnswerActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content layout must already be set
   * for the lookups to find its views.
   */
  public SearchResultForAskAnswerActivity_ViewBinding(SearchResultForAskAnswerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchResultForAskAnswerActivity_ViewBinding(SearchResultForAskAnswerActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the found view is not of the requested type; the
    // quoted field name is used in that error message.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tbSearchTitle = Utils.findRequiredViewAsType(source, R.id.tb_search_title, "field 'tbSearchTitle'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchResultForAskAnswerActivity target = this.target;
    // A second unbind throws because target is nulled on the first call. The activity's view
    // fields become null afterwards, which its clearRefreshAndLoadMoreState checks before touching
    // smartRefresh.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tbSearchTitle = null;
    target.recyclerView = null;
    target.smartRefresh = null;
    target.llContent = null;
  }
}
