/*
 * Loads the county list through LocationForCountyModel and hands the list, or the failing
 * BaseBean, to LocationForCountyView.
 */
package com.example.farmingmasterymaster.ui.main.presenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.main.iview.LocationForCountyView;
import com.example.farmingmasterymaster.ui.main.model.LocationForCountyModel;

import java.util.List;

public class LocationForCountyPresenter extends MvpPresenter {
    private LocationForCountyModel locationForCountyModel;
    private LocationForCountyView locationForCountyView;

    public LocationForCountyPresenter(LocationForCountyView locationForCountyView, MvpActivity mvpActivity) {
        this.locationForCountyView = locationForCountyView;
        locationForCountyModel = new LocationForCountyModel(mvpActivity);
    }

    /**
     * 县列表
     */
    public void getCountyInfo() {
        // The public getCountyInfo sends no arguments; only the callback goes to the model's
        // getRegionInfo.
        locationForCountyModel.getRegionInfo(new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                List list = (List) baseBean.getData();
                // Raw List cast: null is forwarded as null, and a non-List payload throws
                // ClassCastException. The elements' types are checked only when the view reads
                // them.
                locationForCountyView.postRegionSuccess(list);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                // The error method is postRegionsError while the success method is
                // postRegionSuccess. The whole BaseBean goes over unchanged.
                locationForCountyView.postRegionsError(baseBean);
            }
        });
    }
}
