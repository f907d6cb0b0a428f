/*
 * Connects AnalysisAddressCityActivity's view fields to the views in its layout, and later clears
 * them. The constructor looks up six required views by id under a source view and stores them in
 * the activity's fields. unbind drops those references again and may run only once per binding.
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

public class AnalysisAddressCityActivity_ViewBinding implements Unbinder {
    private AnalysisAddressCityActivity target;

    public AnalysisAddressCityActivity_ViewBinding(AnalysisAddressCityActivity target) {
        // Searches from the window's decor view, so the activity's content must already be set
        // before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public AnalysisAddressCityActivity_ViewBinding(AnalysisAddressCityActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field when the id is missing or the view
        // has a different type.
        target.tbLocationOfProviceTitle = Utils.findRequiredViewAsType(source, R.id.tb_location_of_provice_title, "field 'tbLocationOfProviceTitle'", TitleBar.class);
        target.tvLocationForCityTag = Utils.findRequiredViewAsType(source, R.id.tv_location_for_city_tag, "field 'tvLocationForCityTag'", TextView.class);
        target.tvLocationCityRegion = Utils.findRequiredViewAsType(source, R.id.tv_location_city_region, "field 'tvLocationCityRegion'", TextView.class);
        target.tvLocationCitySure = Utils.findRequiredViewAsType(source, R.id.tv_location_city_sure, "field 'tvLocationCitySure'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        AnalysisAddressCityActivity target = this.target;
        // A second call throws instead of clearing twice. The target is detached from this binding
        // before its fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tbLocationOfProviceTitle = null;
        target.tvLocationForCityTag = null;
        target.tvLocationCityRegion = null;
        target.tvLocationCitySure = null;
        target.recyclerView = null;
        target.smartRefresh = null;
    }
}
