/*
 * Fetches one page of supply-and-demand posts through MainSupplyModel for an MvpLazyFragment. It
 * reports the MainNewsSupplyBean, or the failing BaseBean, to MainSupplyView.
 */
package com.example.farmingmasterymaster.ui.main.presenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.MainNewsSupplyBean;
import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.main.iview.MainSupplyView;
import com.example.farmingmasterymaster.ui.main.model.MainSupplyModel;

public class MainSupplyPresenter extends MvpPresenter {
    /**
     * Built in the constructor from the fragment; it is the only model this presenter calls.
     */
    private MainSupplyModel mainSupplyModel;
    private MainSupplyView mainSupplyView;

    public MainSupplyPresenter(MainSupplyView mainSupplyView,MvpLazyFragment mvpLazyFragment) {
        this.mainSupplyView = mainSupplyView;
        // The view is stored before the model is built, and neither field is replaced later.
        mainSupplyModel = new MainSupplyModel(mvpLazyFragment);
    }

    /**
     * 供求信息列表
     * @param currentPage 当前页
     * @param num 分页数量
     * @param token 用户token
     */
    public void getSupplyList(int currentPage,int num,String token) {
        // currentPage and num go out as decimal text, e.g. 1 and 20 become "1" and "20".
        // token passes unchanged.
        mainSupplyModel.getSupplyList(String.valueOf(currentPage), String.valueOf(num), token, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // A payload that is not a MainNewsSupplyBean throws ClassCastException before the
                // view is told anything; null passes as null.
                MainNewsSupplyBean bean = (MainNewsSupplyBean) baseBean.getData();
                mainSupplyView.postSupplyResultSuccess(bean);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                // Errors go over as the full BaseBean, without any cast.
                mainSupplyView.postSupplyResultError(baseBean);
            }
        });
    }
}
