/*
 * Finds each @BindView view of QAIllnessStateFragment in the given root and assigns it to the
 * matching field. findRequiredViewAsType throws if an id is absent or the view has the wrong type.
 * unbind later nulls the same eight fields, so the constructor must run before the fragment
 * touches any bound view.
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

public class QAIllnessStateFragment_ViewBinding implements Unbinder {
    private QAIllnessStateFragment target;

    /**
     * Each string argument names the field in the error raised when its view is missing.
     */
    public QAIllnessStateFragment_ViewBinding(QAIllnessStateFragment target, View source) {
        this.target = target;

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
        QAIllnessStateFragment target = this.target;
        // A second unbind throws, because the first one set target to null. Clearing target first
        // also drops the binding's hold on the fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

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
