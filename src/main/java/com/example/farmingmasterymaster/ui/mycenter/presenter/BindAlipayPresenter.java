/*
 * Runs two independent requests through one model: binding an Alipay account with a real name, and
 * reading the current bound-account info. Each request reports to its own pair of success and
 * error methods on the view. Neither call depends on the other having run first.
 */
package com.example.farmingmasterymaster.ui.mycenter.presenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.BindAccountInfoBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.mycenter.iview.BindAlipayView;
import com.example.farmingmasterymaster.ui.mycenter.model.BindAlipayModel;

public class BindAlipayPresenter extends MvpPresenter {

    private BindAlipayView bindAlipayView;
    private BindAlipayModel bindAlipayModel;

    public BindAlipayPresenter(BindAlipayView bindAlipayView , MvpActivity mvpActivity) {
        this.bindAlipayView = bindAlipayView;
        bindAlipayModel = new BindAlipayModel(mvpActivity);
    }

    public void bindAlipayAccount(String realName, String aliPayAccount) {
        // realName and aliPayAccount are forwarded unchecked, so an empty string or null reaches
        // the model as given.
        bindAlipayModel.bindAlipayAccount(realName, aliPayAccount, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // Success passes no data back. The bound account can be read afterwards through
                // getBindAccountInfo.
                bindAlipayView.postBindAlipayAccountSuccess();
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                bindAlipayView.postBindAlipayAccountError(baseBean);
            }
        });
    }

    public void getBindAccountInfo() {
        bindAlipayModel.getBindAccountInfo(new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // A payload that is not a BindAccountInfoBean throws ClassCastException inside
                // this callback, and null is handed on as null.
                BindAccountInfoBean bindAccountInfo = (BindAccountInfoBean) baseBean.getData();
                bindAlipayView.postBindAccountInfoSuccess(bindAccountInfo);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                bindAlipayView.postBindAccountInfoError(baseBean);
            }
        });
    }
}
