/*
 * Drives the withdrawal screen: each public method starts one request on a single model built from
 * the activity, and routes the callback to a matching success or error method on the view. One
 * request covers both bank-card and Alipay withdrawals, and the bank-card id decides which pair of
 * view methods receives the result. Other methods cover WeChat withdrawal, reading personal info
 * and bound accounts, and binding or unbinding WeChat. Apart from the view and model fields, the
 * methods share no state.
 */
package com.example.farmingmasterymaster.ui.mycenter.presenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.BindAccountInfoBean;
import com.example.farmingmasterymaster.bean.PersonInfoBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.mycenter.iview.WithdrawCashesView;
import com.example.farmingmasterymaster.ui.mycenter.model.WithdrawCashesModel;
import com.example.farmingmasterymaster.utils.EmptyUtils;

public class WithdrawCashesPresenter extends MvpPresenter {
    private WithdrawCashesView withdrawCashesView;
    private WithdrawCashesModel withdrawCashesModel;

    public WithdrawCashesPresenter(WithdrawCashesView withdrawCashesView, MvpActivity mvpActivity) {
        this.withdrawCashesView = withdrawCashesView;
        withdrawCashesModel = new WithdrawCashesModel(mvpActivity);
    }

    /**
     * 银行卡提现
     *
     * @param bankCardId
     * @param money
     * @param alipayAccount
     */
    public void withdrawCashOfBank(String bankCardId, String money, String alipayAccount) {
        // All three values go to the model unchanged. The callbacks read the captured bankCardId,
        // so the channel is decided by the same value that was sent. For example, an id such as
        // "12" routes to postGetMoneySuccess or postGetMoneyError. An id that EmptyUtils treats as
        // empty routes to the Alipay pair.
        withdrawCashesModel.withdrawCashOfBank(bankCardId, money, alipayAccount, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (EmptyUtils.isNotEmpty(bankCardId)) {
                    withdrawCashesView.postGetMoneySuccess();
                } else {
                    withdrawCashesView.postGetMoneyOfAlipaySuccess();
                }
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                // The same test as in onSuccess, so the success and the failure of one request
                // always report on the same channel.
                if (EmptyUtils.isNotEmpty(bankCardId)) {
                    withdrawCashesView.postGetMoneyError(baseBean);
                } else {
                    withdrawCashesView.postGetMoneyOfAlipayError(baseBean);
                }
            }
        });
    }

    /**
     * 获取我的个人信息
     */
    public void getPersonInfo() {
        withdrawCashesModel.getPersonInfo(new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // The response data must be a PersonInfoBean, or the cast throws
                // ClassCastException.
                PersonInfoBean data = (PersonInfoBean) baseBean.getData();
                withdrawCashesView.postPersonInfoSuccess(data);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                withdrawCashesView.postPersonInfoError(baseBean);
            }
        });
    }

    /**
     * 微信提现
     *
     * @param money
     */
    public void getMoneyOfWechat(String money) {
        // No channel choice is needed here. On success the response body is not read; only the
        // event is passed on.
        withdrawCashesModel.withdrawCashOfWechat(money, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                withdrawCashesView.postGetMoneyOfWechatSuccess();
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                withdrawCashesView.postGetMoneyOfWechatError(baseBean);
            }
        });
    }

    /**
     * 获取绑定账号列表信息
     */
    public void getBindAccountInfo() {
        withdrawCashesModel.getBindAccountInfo(new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // The response data must be a BindAccountInfoBean, or the cast throws
                // ClassCastException.
                BindAccountInfoBean data = (BindAccountInfoBean) baseBean.getData();
                withdrawCashesView.postBindAccountInfoSuccess(data);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                withdrawCashesView.postBindAccountInfoError(baseBean);
            }
        });
    }

    /**
     * 绑定微信
     *
     * @param open_id
     * @param nick_name
     * @param image
     */
    public void bindWechatAccount(String open_id, String nick_name, String image) {
        // The WeChat open id, nickname and image go to the model unchanged. Success carries no
        // data to the view.
        withdrawCashesModel.bindWechatAccount(open_id, nick_name, image, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                withdrawCashesView.postBindWechatAccountSuccess();
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                withdrawCashesView.postBindWechatAccountError(baseBean);
            }
        });
    }

    /**
     * 解绑微信
     */
    public void unBindWechatAccount() {
        // Takes no arguments. On success the response body is ignored and only the event is
        // reported.
        withdrawCashesModel.unBindWeChat(new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                withdrawCashesView.postUnBindWechatAccountSuccess();
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                withdrawCashesView.postUnBindWechatAccountError(baseBean);
            }
        });
    }
}
