/*
 * Loads the province list through LocationForProvinceModel and hands the list, or the failing
 * BaseBean, to LocationForProvinceView.
 */
package com.example.farmingmasterymaster.ui.main.presenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.main.iview.LocationForProvinceView;
import com.example.farmingmasterymaster.ui.main.model.LocationForProvinceModel;

import java.util.List;

public class LocationForProvincePresenter extends MvpPresenter {
    private LocationForProvinceModel locationForProvinceModel;
    private LocationForProvinceView locationForProvinceView;

    public LocationForProvincePresenter(LocationForProvinceView locationForProvinceView, MvpActivity mvpActivity) {
        this.locationForProvinceView = locationForProvinceView;
        locationForProvinceModel = new LocationForProvinceModel(mvpActivity);
    }

    /**
     * 省列表
     */
    public void getProviceInfo() {
        // The public getProviceInfo sends no arguments; only the callback goes to the model's
        // getRegionInfo.
        locationForProvinceModel.getRegionInfo(new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // Raw List cast: null passes on as null, and any non-List payload throws
                // ClassCastException before postRegionSuccess runs. The elements' types are not
                // checked here.
                List list = (List) baseBean.getData();
                locationForProvinceView.postRegionSuccess(list);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                locationForProvinceView.postRegionsError(baseBean);
            }
        });
    }
}
