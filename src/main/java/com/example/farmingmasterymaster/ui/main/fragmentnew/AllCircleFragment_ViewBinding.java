/*
 * Finds the fragment's recycler, refresh layout and content container by id in the inflated view
 * and stores them in its fields. unbind sets those fields back to null, so the fragment no longer
 * holds its views.
 */
package com.example.farmingmasterymaster.ui.main.fragmentnew;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AllCircleFragment_ViewBinding implements Unbinder {
	private AllCircleFragment target;

	public AllCircleFragment_ViewBinding(AllCircleFragment target, View source) {
		this.target = target;

		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
		target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
		target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
	}

	@Override
	public void unbind() {
		AllCircleFragment target = this.target;
		// target is already null after the first unbind, so a second call throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.recyclerView = null;
		target.smartRefresh = null;
		target.llContent = null;
	}
}
