/*
 * Butter Knife binding for ForumHotestFragment: the constructor looks up each view by id in the
 * given root and stores it in the matching fragment field, and unbind sets those fields back to
 * null. findRequiredViewAsType throws an exception naming the field when an id is missing or has
 * the wrong type, so the layout must contain all eight views.
 */
package com.example.farmingmasterymaster.ui.mainnew.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ForumHotestFragment_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind; null marks the bindings as cleared.
     */
    private ForumHotestFragment target;

    public ForumHotestFragment_ViewBinding(ForumHotestFragment target, View source) {
        this.target = target;
        target.rlvTitle = Utils.findRequiredViewAsType(source, R.id.rlv_title, "field 'rlvTitle'", RecyclerView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
        target.ivSupplyDemandPost = Utils.findRequiredViewAsType(source, R.id.iv_supply_demand_post, "field 'ivSupplyDemandPost'", ImageView.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivForumTopic = Utils.findRequiredViewAsType(source, R.id.iv_forum_topic, "field 'ivForumTopic'", ImageView.class);
        target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ForumHotestFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any second unbind call fail the check above.
        this.target = null;

        target.rlvTitle = null;
        target.recyclerView = null;
        target.smartRefresh = null;
        target.ivSupplyDemandPost = null;
        target.llContent = null;
        target.tvTitle = null;
        target.ivForumTopic = null;
        target.llAll = null;
    }
}
