/*
 * Fetches the whole service list in one request, with no paging arguments. The model is built on
 * the given activity. A successful reply's data goes to ServiceListView as a list, and a failure's
 * BaseBean goes to the view's error method.
 */
package com.example.farmingmasterymaster.ui.mycenternew.presenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.mycenternew.iview.ServiceListView;
import com.example.farmingmasterymaster.ui.mycenternew.model.ServiceListModel;

import java.util.List;

public class ServiceListPresenter extends MvpPresenter {
    private ServiceListModel serviceListModel;
    private ServiceListView serviceListView;

    public ServiceListPresenter(ServiceListView serviceListView, MvpActivity mvpActivity) {
        this.serviceListView = serviceListView;
        serviceListModel = new ServiceListModel(mvpActivity);
    }

    /**
     * No page or filter is passed, so each call asks the model for the complete list.
     */
    public void getServiceList() {
        serviceListModel.getServiceList(new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // The payload is cast to a raw List, so element types are not checked here, and
                // the view receives the list as it was returned.
                List serviceListBeanList = (List) baseBean.getData();
                serviceListView.postServiceListResultSuccess(serviceListBeanList);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                serviceListView.postServiceListResultError(baseBean);
            }
        });
    }
}
