/*
 * Loads a paged price list for a nearby-offers screen. getMainPrice asks the activity-bound model
 * for a page, and the callback forwards either the MainNewsPriceBean payload or the failed
 * BaseBean to the view. It follows the same request and callback path as the forum price
 * presenter, but it is bound to an activity rather than a lazy fragment.
 */
package com.example.farmingmasterymaster.ui.mainnew.presenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.MainNewsPriceBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.mainnew.iview.NearOfferView;
import com.example.farmingmasterymaster.ui.mainnew.model.NearOfferModel;

public class NearOfferPresenter extends MvpPresenter {

    private NearOfferView nearOfferView;
    private NearOfferModel nearOfferModel;

    public NearOfferPresenter(NearOfferView nearOfferView, MvpActivity mvpActivity){
        this.nearOfferView = nearOfferView;
        nearOfferModel = new NearOfferModel(mvpActivity);
    }

    /**
     * Page and size go out as decimal strings, so 3 and 15 become "3" and "15". province and
     * token are forwarded unchanged.
     */
    public void getMainPrice(int currentPage, int pagerSize, String province, String token) {
        nearOfferModel.getPriceList(String.valueOf(currentPage),String.valueOf(pagerSize),
                province, token,new MvpModel.OnRequestCallback() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        // Casting getData() means a payload of the wrong type throws here. The
                        // error callback is reached only when the model reports a failure.
                        MainNewsPriceBean mainNewsPriceBean = (MainNewsPriceBean) baseBean.getData();
                        nearOfferView.postPriceListResultSuccess(mainNewsPriceBean);
                    }

                    @Override
                    public void onFailed(BaseBean baseBean) {
                        nearOfferView.postPriceListResultError(baseBean);
                    }
                });
    }
}
