/*
 * Loads the city list through LocationForCityModel and hands the list, or the failing BaseBean, to
 * LocationForCityView.
 */
package com.example.farmingmasterymaster.ui.main.presenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.main.iview.LocationForCityView;
import com.example.farmingmasterymaster.ui.main.model.LocationForCityModel;

import java.util.List;

public class LocationForCityPresenter extends MvpPresenter {
    private LocationForCityModel locationForCityModel;
    private LocationForCityView locationForCityView;

    public LocationForCityPresenter(LocationForCityView locationForCityView, MvpActivity mvpActivity) {
        this.locationForCityView = locationForCityView;
        locationForCityModel = new LocationForCityModel(mvpActivity);
    }

    /**
     * 市列表
     */
    public void getCityInfo() {
        // No region argument is sent from here. The public getCityInfo calls the model's
        // getRegionInfo with only a callback.
        locationForCityModel.getRegionInfo(new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // Raw List cast. A non-List payload throws ClassCastException and null passes on
                // as null. Element types are not checked until the view uses them.
                List list = (List) baseBean.getData();
                locationForCityView.postRegionSuccess(list);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                locationForCityView.postRegionsError(baseBean);
            }
        });
    }
}
