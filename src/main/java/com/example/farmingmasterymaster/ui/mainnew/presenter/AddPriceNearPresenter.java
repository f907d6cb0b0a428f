/*
 * Loads a page of nearby prices: getMainPrice asks an AddPriceNearModel built from the activity
 * and gives the view either the MainNewsPriceBean from the reply or, on failure, the whole reply
 * bean. The presenter keeps no paging state; the caller tracks the current page and passes it on
 * each call.
 */
package com.example.farmingmasterymaster.ui.mainnew.presenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.MainNewsPriceBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.mainnew.iview.AddPriceNearView;
import com.example.farmingmasterymaster.ui.mainnew.model.AddPriceNearModel;

public class AddPriceNearPresenter extends MvpPresenter {

    private AddPriceNearView addPriceNearView;
    private AddPriceNearModel addPriceNearModel;

    public AddPriceNearPresenter(AddPriceNearView addPriceNearView, MvpActivity mvpActivity) {
        this.addPriceNearView = addPriceNearView;
        addPriceNearModel = new AddPriceNearModel(mvpActivity);
    }

    /**
     * The paging numbers go out as text: page 2 with size 20 becomes "2" and "20". province and
     * token pass through as given. The data is cast to MainNewsPriceBean.
     */
    public void getMainPrice(int currentPage, int pageSize, String province, String token) {
        addPriceNearModel.getPriceList(String.valueOf(currentPage), String.valueOf(pageSize), province, token, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // Only this page's bean goes to the view; the presenter does not merge it with
                // earlier pages.
                MainNewsPriceBean priceBean = (MainNewsPriceBean) baseBean.getData();
                addPriceNearView.postPriceListResultSuccess(priceBean);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                addPriceNearView.postPriceListResultError(baseBean);
            }
        });
    }
}
