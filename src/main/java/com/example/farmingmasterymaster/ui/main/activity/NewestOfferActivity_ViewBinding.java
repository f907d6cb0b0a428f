/*
 * Binds the activity's annotated view fields for ButterKnife. The constructor looks up each view
 * by id in the source view and casts it to the field's type, and unbind sets those fields back to
 * null. The one-argument constructor searches the window's decor view, so it must run after the
 * content view is set.
 */
package com.example.farmingmasterymaster.ui.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewestOfferActivity_ViewBinding implements Unbinder {
    /**
     * Set back to null by unbind, which also marks the bindings as cleared.
     */
    private NewestOfferActivity target;

    public NewestOfferActivity_ViewBinding(NewestOfferActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NewestOfferActivity_ViewBinding(NewestOfferActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException naming the field if the id is
        // missing from the layout or its view has a different type.
        target.tbNewestOfferTitle = Utils.findRequiredViewAsType(source, R.id.tb_newest_offer_title, "field 'tbNewestOfferTitle'", TitleBar.class);
        target.rlvMainOfferTitle = Utils.findRequiredViewAsType(source, R.id.rlv_main_offer_title, "field 'rlvMainOfferTitle'", RecyclerView.class);
        target.tvMainItemOfferTime = Utils.findRequiredViewAsType(source, R.id.tv_main_item_offer_time, "field 'tvMainItemOfferTime'", TextView.class);
        target.tvMainItemOfferRegion = Utils.findRequiredViewAsType(source, R.id.tv_main_item_offer_region, "field 'tvMainItemOfferRegion'", TextView.class);
        target.tvMainItemOfferPrice = Utils.findRequiredViewAsType(source, R.id.tv_main_item_offer_price, "field 'tvMainItemOfferPrice'", TextView.class);
        target.ivMainItemTagOfficial = Utils.findRequiredViewAsType(source, R.id.iv_main_item_tag_official, "field 'ivMainItemTagOfficial'", ImageView.class);
        target.tvMainItemOfferName = Utils.findRequiredViewAsType(source, R.id.tv_main_item_offer_name, "field 'tvMainItemOfferName'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        NewestOfferActivity target = this.target;
        // A second call to unbind throws here instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to every bound view.
        target.tbNewestOfferTitle = null;
        target.rlvMainOfferTitle = null;
        target.tvMainItemOfferTime = null;
        target.tvMainItemOfferRegion = null;
        target.tvMainItemOfferPrice = null;
        target.ivMainItemTagOfficial = null;
        target.tvMainItemOfferName = null;
        target.recyclerView = null;
        target.smartRefresh = null;
        target.llContent = null;
    }
}
