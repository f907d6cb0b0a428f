/*
 * Backs the reward payment steps of the question screens. It checks whether the user has a trade
 * password and verifies one, and it requests payment data for Alipay, WeChat or a balance payment.
 * Each method makes a single model call and reports the outcome to the view. The presenter holds
 * no order or payment state, so the sequencing of these steps is up to the view.
 */
package com.example.farmingmasterymaster.ui.mainnew.presenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.pay.WxPayBean;
import com.example.farmingmasterymaster.ui.mainnew.iview.RewardView;
import com.example.farmingmasterymaster.ui.mainnew.model.RewardModel;

public class RewardPresenter extends MvpPresenter {

    /**
     * Built from the activity in the constructor; every payment request goes through it.
     */
    private RewardModel rewardModel ;
    private RewardView rewardView ;

    public RewardPresenter(RewardView rewardView,MvpActivity mvpActivity) {
        this.rewardView = rewardView ;
        rewardModel = new RewardModel(mvpActivity) ;
    }

    /**
     * 检查当前用户是否有交易密码
     */
    public void getPswVertify() {
        rewardModel.getPswVertify(new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // The answer arrives as a String and reaches the view unparsed, so its meaning is
                // decided there. A non-String payload throws ClassCastException.
                String hasPsw = (String) baseBean.getData() ;
                rewardView.postHasPswResultSuccess(hasPsw);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                rewardView.postHasPswResultError(baseBean);
            }
        });
    }

    /**
     * 问答页面   获取支付宝支付正常的数据
     * @param orderid
     */
    public void getRewardOfAlipay(String orderid, String paycode, String cash_amount){
        // The order id, pay code and cash amount are passed on as given.
        rewardModel.getRewardOfAlipay(orderid, paycode,cash_amount, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // The success payload is forwarded as one opaque String without being inspected.
                String payDatas = (String) baseBean.getData() ;
                rewardView.postRewardOfAlipayResultSuccess(payDatas);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                rewardView.postRewardOfWechatResultError(baseBean);
            }
        });
    }

    /**
     * 问答页面 微信正常支付的数据
     * @param orderid
     */
    public void getRewardOfWechat(String orderid, String paycode,String attach){
        // attach is passed through to the model unchanged, and no amount is sent on this path.
        rewardModel.getRewardOfWechat(orderid, paycode, attach, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // A payload that is not a WxPayBean throws ClassCastException here; null reaches
                // the view as null.
                WxPayBean wxPayBean = (WxPayBean) baseBean.getData() ;
                rewardView.postRewardOfWechatResultSuccess(wxPayBean);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                rewardView.postRewardOfWechatResultError(baseBean);
            }
        });
    }

    /**
     * 问答页面  用余额全付支付成功的返回数据
     * @param orderId
     */
    public void getRewardOfBanlance(String orderId, String paycode,String attach){
        rewardModel.getRewardOfBanlance(paycode, orderId,attach, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
               // The response body is not read; the view only learns that the balance payment went
               // through.
               rewardView.postRewardOfBannlanceResultSuccsss();
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                rewardView.postRewardOfBannlanceResultError(baseBean);
            }
        });
    }

    /**
     * 在问答里面获取验证密码正常返回
     * @param paycode
     */
    public void getVertifyPayPsw(String paycode,String moeny) {
        // Only paycode is sent. moeny never reaches the model: it is captured and handed back to
        // the view on success, and dropped on failure.
        rewardModel.getVertifyPsw(paycode, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                rewardView.postRewardVertifyPayPasswrodResultSuccess(moeny);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
               rewardView.postRewardVertifyPayPasswordResultError(baseBean);
            }
        });
    }
}
