/*
 * Connects AnalysisAddressRegionActivity's @BindView fields to the views in its layout, and clears
 * them on unbind. The constructor resolves six required views by id under a source view. unbind
 * nulls the same six fields and may run only once per binding.
 */
package com.example.farmingmasterymaster.ui.mainnew.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AnalysisAddressRegionActivity_ViewBinding implements Unbinder {
    private AnalysisAddressRegionActivity target;

    public AnalysisAddressRegionActivity_ViewBinding(AnalysisAddressRegionActivity target) {
        // Searches from the window's decor view, so the activity's layout must already be inflated
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public AnalysisAddressRegionActivity_ViewBinding(AnalysisAddressRegionActivity target, View source) {
        this.target = target;

        // Each lookup throws with the field name in its message when the id is absent or the view
        // has another type.
        target.tbLocationOfCountyTitle = Utils.findRequiredViewAsType(source, R.id.tb_location_of_county_title, "field 'tbLocationOfCountyTitle'", TitleBar.class);
        target.tvLocationForCountyTag = Utils.findRequiredViewAsType(source, R.id.tv_location_for_county_tag, "field 'tvLocationForCountyTag'", TextView.class);
        target.tvLocationCountyRegion = Utils.findRequiredViewAsType(source, R.id.tv_location_county_region, "field 'tvLocationCountyRegion'", TextView.class);
        target.tvLocationCountySure = Utils.findRequiredViewAsType(source, R.id.tv_location_county_sure, "field 'tvLocationCountySure'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        AnalysisAddressRegionActivity target = this.target;
        // Repeated unbinding throws. The binding drops its target before nulling the activity's
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tbLocationOfCountyTitle = null;
        target.tvLocationForCountyTag = null;
        target.tvLocationCountyRegion = null;
        target.tvLocationCountySure = null;
        target.recyclerView = null;
        target.smartRefresh = null;
    }
}
