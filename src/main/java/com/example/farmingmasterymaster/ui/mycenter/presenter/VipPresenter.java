/*
 * Backs the VIP screen: listing plans, creating an order, paying it and refreshing the user's
 * profile. bugVip creates an order from a plan id and trade number and returns the order id along
 * with the caller's untouched int type. The view then passes that id to payForAlipay or
 * payForWechat. checkPsw, getVertifyPayPsw and buyingVipOfBalance are separate single requests.
 * The presenter stores no order or password, so the view has to carry ids between calls.
 */
package com.example.farmingmasterymaster.ui.mycenter.presenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.PersonInfoBean;
import com.example.farmingmasterymaster.bean.VipBean;
import com.example.farmingmasterymaster.bean.VipSubBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.pay.WxPayBean;
import com.example.farmingmasterymaster.ui.mycenter.iview.VipView;
import com.example.farmingmasterymaster.ui.mycenter.model.VipModel;

public class VipPresenter extends MvpPresenter {
    private VipView vipView;
    private VipModel vipModel;

    public VipPresenter(VipView vipView, MvpActivity activity) {
        this.vipView = vipView;
        vipModel = new VipModel(activity);
    }


    public void getVipList() {
        vipModel.getVipList(new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean t) {
                VipBean vipBean = (VipBean) t.getData();
                // The plan list arrives in two parts: getData holds the VipBean and getSubjoin
                // holds the VipSubBean. Both are cast and delivered together in one view call.
                VipSubBean vipSubBean = (VipSubBean) t.getSubjoin();
                vipView.postVipListSuccess(vipBean, vipSubBean);
            }

            @Override
            public void onFailed(BaseBean t) {
                vipView.postVipListError(t);
            }
        });
    }

    /**
     * type is not sent with the order. It rides in the callback and comes back with the order id,
     * so a call with type 2 ends in postBugVipResultSuccess(orderID, 2).
     */
    public void bugVip(String id, String outTradeNum, int type) {

        vipModel.bugVip(id, outTradeNum, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean t) {
                String orderID = (String) t.getData();
                vipView.postBugVipResultSuccess(orderID, type);
            }

            @Override
            public void onFailed(BaseBean t) {
                vipView.postBugVipResultError(t);
            }
        });
    }

    public void payForAlipay(String orderID) {

        vipModel.payForAlipay(orderID, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean t) {
                // The data is cast to String and passed to the view as is, with no parsing here.
                String payResult = (String) t.getData();
                vipView.postAlipayResultSuccess(payResult);
            }

            @Override
            public void onFailed(BaseBean t) {
                vipView.postAlipayResultError(t);
            }
        });
    }

    public void payForWechat(String orderID) {
        vipModel.payForWechat(orderID, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean t) {
                // Unlike the Alipay route, this reply is cast to WxPayBean rather than String.
                WxPayBean payResult = (WxPayBean) t.getData();
                vipView.postWechatResultSuccess(payResult);
            }

            @Override
            public void onFailed(BaseBean t) {
                vipView.postWechatResultError(t);
            }
        });
    }

    public void checkPsw() {
        vipModel.checkPsw(new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean t) {
                // The String reply is passed on unread, and null data reaches the view as null.
                String payResult = (String) t.getData();
                vipView.postCheckPswResultSuccess(payResult);
            }

            @Override
            public void onFailed(BaseBean t) {
                vipView.postCheckPswResultError(t);
            }
        });
    }

    public void buyingVipOfBalance(String id, String password) {
        vipModel.buyingVipOfBalance(id, password, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean t) {
                vipView.postBuyingVipOfBalanceResultSuccess();
            }

            @Override
            public void onFailed(BaseBean t) {
                vipView.postBuyingVipOfBalanceResultError(t);
            }
        });
    }

    /**
     * Only password is sent to the model. orderid stays in the callback and is returned to the
     * view on success, so the view gets back the order it was checking.
     */
    public void getVertifyPayPsw(String password, String orderid) {
        vipModel.getVertifyPsw(password, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean t) {
                vipView.postRewardVertifyPayPasswrodResultSuccess(orderid);
            }

            @Override
            public void onFailed(BaseBean t) {
                vipView.postRewardVertifyPayPasswordResultError(t);
            }
        });
    }

    public void choiceAnalysis(int type) {
        // The int type is sent as its decimal text, so 3 becomes "3".
        vipModel.postChoiceAnalysisTypes(String.valueOf(type), new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean t) {
                vipView.postChoiceAnalysisTypesResultSuccess();
            }

            @Override
            public void onFailed(BaseBean t) {
                vipView.postCHoiceAnalysisTypesResultError(t);
            }
        });
    }


    /**
     * Same profile lookup as SettingPresenter.getPersonInfo, but it goes through VipModel and
     * reports to VipView.
     */
    public void getPersonInfo() {
        vipModel.getPersonInfo(new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean t) {
                PersonInfoBean personInfoBean = (PersonInfoBean) t.getData();
                vipView.postPersonInfoSuccess(personInfoBean);
            }

            @Override
            public void onFailed(BaseBean t) {
                vipView.postPersonInfoError(t);
            }
        });
    }
}
