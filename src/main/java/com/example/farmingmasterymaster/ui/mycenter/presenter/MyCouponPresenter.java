/*
 * Asks the model for the coupon list using the caller's token. On success the view gets a raw
 * List, and on error it gets the failed BaseBean.
 */
package com.example.farmingmasterymaster.ui.mycenter.presenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.mycenter.iview.MyCouponView;
import com.example.farmingmasterymaster.ui.mycenter.model.MyCouponModel;

import java.util.List;

/**
 * Presenter that loads the user's coupons.
 */
public class MyCouponPresenter extends MvpPresenter {

    private MyCouponView myCouponView;
    private MyCouponModel myCouponModel;

    public MyCouponPresenter(MyCouponView myCouponView , MvpActivity mvpActivity) {
        this.myCouponView = myCouponView;
        // The model is built from the activity, and the view is kept only for the callbacks below.
        myCouponModel = new MyCouponModel(mvpActivity);
    }

    /**
     * token is forwarded unchanged.
     */
    public void getMyCouponList(String token) {
        myCouponModel.getCoupons(token, new MvpModel.OnRequestCallback() {

            @Override
            public void onSuccess(BaseBean baseBean) {
                // This is an unchecked cast to a raw List, so the element type is not checked
                // here. A non-List payload throws ClassCastException, and null reaches the view as
                // null.
                List myCouponList = (List) baseBean.getData();
                myCouponView.postCouponsResultSuccess(myCouponList);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                myCouponView.postCouponsResultError(baseBean);
            }
        });
    }
}
