/*
 * Loads the province list through one parameterless RequestApi.getProvinceInfo call. The
 * List<LocationBean> response goes unchanged to the caller's OnRequestCallback.
 */
package com.example.farmingmasterymaster.ui.main.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.LocationBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.net.HttpClientApi;
import com.example.farmingmasterymaster.net.HttpSubscriber;

import java.util.List;

public class LocationForProvinceModel extends MvpModel {
    public LocationForProvinceModel(MvpActivity activity) {
        super(activity);
    }

    public void getRegionInfo(OnRequestCallback onRequestCallback) {
      // Differs from the city and county models only in the endpoint called. None of the three
      // sends a token or an argument, and all three forward the bean as received.
      doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getProvinceInfo(), new HttpSubscriber<List<LocationBean>, Object>(mvpActivity, true) {
          @Override
          public void onSuccess(BaseBean<List<LocationBean>, Object> bean) {
              onRequestCallback.onSuccess(bean);
          }

          @Override
          public void onError(BaseBean<List<LocationBean>, Object> bean) {
              onRequestCallback.onFailed(bean);
          }
      });
    }
}
