package com.example.farmingmasterymaster.ui.main.presenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.MainNewsPriceBean;
import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.main.iview.MainQoitePriceView;
import com.example.farmingmasterymaster.ui.main.model.MainQoitePriceModel;

import java.util.List;

/**
 * Serves the price screen with the price list and the province list. A province name is one of the
 * price-list arguments.
 */
public class MainQoitePricePresenter extends MvpPresenter {
    private MainQoitePriceModel mainQoitePriceModel;
    private MainQoitePriceView mainQoitePriceView;

    public MainQoitePricePresenter(MainQoitePriceView mainQoitePriceView, MvpLazyFragment mvpLazyFragment) {
        this.mainQoitePriceView = mainQoitePriceView;
        mainQoitePriceModel = new MainQoitePriceModel(mvpLazyFragment);
    }

    /**
     * 获取行情列表
     *
     * @param page
     */
    public void getMainPrice(final String page, final String num, String name, String token) {
        // page and num are already Strings, so String.valueOf leaves non-null values as they
        // are. A null becomes the text "null" instead of null. name and token pass as
        // given.
        mainQoitePriceModel.getPriceList(String.valueOf(page), String.valueOf(num), name, token, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                MainNewsPriceBean bean = (MainNewsPriceBean) baseBean.getData();
                mainQoitePriceView.postPriceListResultSuccess(bean);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                mainQoitePriceView.postPriceListResultError(baseBean);
            }
        });
    }


    /**
     * 获取省列表
     *
     * @param token
     */
    public void getProvinceList(String token) {
        mainQoitePriceModel.getProvincesList(token, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // Raw List cast. Element types are not checked here and matter only where the view
                // reads the items.
                List regionBeanList = (List) baseBean.getData();
                mainQoitePriceView.postProvinceListResultSuccess(regionBeanList);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                mainQoitePriceView.postProvinceListResultError(baseBean);
            }
        });
    }
}
