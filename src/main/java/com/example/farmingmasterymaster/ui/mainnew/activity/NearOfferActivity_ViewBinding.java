/*
 * Binds the four views NearOfferActivity uses, a title bar, a list, a pull-to-refresh container
 * and a content layout, by id from a source view, and clears them again on unbind. The binding
 * holds the activity until unbind. unbind drops its own reference first and then nulls each field,
 * so a second call finds nothing and throws.
 */
package com.example.farmingmasterymaster.ui.mainnew.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NearOfferActivity_ViewBinding implements Unbinder {
  private NearOfferActivity target;

  /**
   * Searches the window's decor view, so it must run after the activity's content view is set, or
   * the required lookups fail.
   */
  public NearOfferActivity_ViewBinding(NearOfferActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NearOfferActivity_ViewBinding(NearOfferActivity target, View source) {
    this.target = target;

    target.tbOfferPrice = Utils.findRequiredViewAsType(source, R.id.tb_offer_price, "field 'tbOfferPrice'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  /**
   * Clearing the target before the fields is what makes a repeated unbind detectable rather than
   * silently nulling twice.
   */
  @Override
  public void unbind() {
    NearOfferActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbOfferPrice = null;
    target.recyclerView = null;
    target.smartRefresh = null;
    target.llContent = null;
  }
}
