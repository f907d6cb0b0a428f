/*
 * Copies eight views out of a QAOtherFragment layout into that fragment's fields and later clears
 * them. The constructor looks up each id in the given root view and casts it to the field's type.
 * Unbind then drops the target, nulls every field and refuses a second call.
 */
package com.example.farmingmasterymaster.ui.mainnew.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class QAOtherFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment between binding and unbinding; null afterwards marks the bindings as
     * cleared.
     */
    private QAOtherFragment target;

    public QAOtherFragment_ViewBinding(QAOtherFragment target, View source) {
        this.target = target;

        // The quoted field name only labels the failure message when a required id is missing or
        // of the wrong type.
        target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
        target.rlvRank = Utils.findRequiredViewAsType(source, R.id.rlv_rank, "field 'rlvRank'", RecyclerView.class);
        target.ivMoreRank = Utils.findRequiredViewAsType(source, R.id.iv_more_rank, "field 'ivMoreRank'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
        target.ivSupplyDemandPost = Utils.findRequiredViewAsType(source, R.id.iv_supply_demand_post, "field 'ivSupplyDemandPost'", ImageView.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        target.rlRank = Utils.findRequiredViewAsType(source, R.id.rl_rank, "field 'rlRank'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        QAOtherFragment target = this.target;
        // Calling unbind twice throws here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields leaves the fragment with no references to this layout's views.
        target.tvTag = null;
        target.rlvRank = null;
        target.ivMoreRank = null;
        target.recyclerView = null;
        target.smartRefresh = null;
        target.ivSupplyDemandPost = null;
        target.llContent = null;
        target.rlRank = null;
    }
}
