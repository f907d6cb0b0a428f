/*
 * Binds the fragment's view fields. The constructor finds each view in source by id, checks its
 * type and stores it in the matching field of target; unbind later sets those fields back to null.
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

public class QAAllFragment_ViewBinding implements Unbinder {
	private QAAllFragment target;

	public QAAllFragment_ViewBinding(QAAllFragment target, View source) {
		this.target = target;

		// findRequiredViewAsType throws if the id is not found in source or the view is not of the
		// given class, and the text names the field in that error.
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
		QAAllFragment target = this.target;
		// unbind can run only once per binding; a second call finds target null and throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulling the fields releases the views, which is why code such as clearRefrshAndLoadMore
		// checks smartRefresh for null.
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
