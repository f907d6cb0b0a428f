/*
 * Covers withdrawing money and managing the WeChat and bank accounts it is paid to. Every method
 * reads the token from SpUtils first and returns when it is empty, with no request and no call to
 * the callback, so a caller must not wait for a reply in that case. Otherwise the method fills a
 * body map if needed, calls RequestApi through doActivitySubscribe with the token, and forwards
 * the BaseBean unchanged to onSuccess or onFailed. The token is read again for the request itself,
 * not reused from the check.
 */
package com.example.farmingmasterymaster.ui.mycenter.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.BindAccountInfoBean;
import com.example.farmingmasterymaster.bean.NULLBean;
import com.example.farmingmasterymaster.bean.PersonInfoBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.net.HttpClientApi;
import com.example.farmingmasterymaster.net.HttpSubscriber;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.utils.EmptyUtils;

import java.util.HashMap;
import java.util.Map;

public class WithdrawCashesModel extends MvpModel {

    public WithdrawCashesModel(MvpActivity activity) {
        super(activity);
    }

    /**
     * 提现到银行卡
     */
    public void withdrawCashOfBank(String bankCardId, String kmoney, String alipayAccount,  final OnRequestCallback callback) {
        // The map is created before the token check, so with an empty token it is simply dropped.
        Map<String, Object> params = new HashMap<>();
        if (EmptyUtils.isEmpty(SpUtils.getToken())) {
            return;
        }
        // kmoney is always sent as "price". yid and zfb are added only when non-empty, so an empty
        // bankCardId or alipayAccount leaves the key out instead of sending "".
        params.put("price", kmoney);
        // Example: bankCardId "12" with alipayAccount "" gives a body of price and yid; with both
        // empty, price is the only key.
        if (EmptyUtils.isNotEmpty(bankCardId)) {
            params.put("yid", bankCardId);
        }
        if (EmptyUtils.isNotEmpty(alipayAccount)) {
            params.put("zfb", alipayAccount);
        }

        doActivitySubscribe(HttpClientApi.getService(RequestApi.class)
                .getMoneyOfBank(SpUtils.getToken(), params), new HttpSubscriber<String, NULLBean>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<String, NULLBean> dataBaseBean) {
                callback.onSuccess(dataBaseBean);
            }

            @Override
            public void onError(BaseBean<String, NULLBean> resultMap) {
                callback.onFailed(resultMap);
            }
        });
    }

    /**
     * 获取用户个人信息
     */
    public void getPersonInfo(final OnRequestCallback callback) {
        if (EmptyUtils.isEmpty(SpUtils.getToken())) {
            return;
        }
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class)
                .getPersonInfo(SpUtils.getToken()), new HttpSubscriber<PersonInfoBean, Object>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<PersonInfoBean, Object> resultMap) {
                callback.onSuccess(resultMap);
            }

            @Override
            public void onError(BaseBean<PersonInfoBean, Object> resultMap) {
                callback.onFailed(resultMap);
            }
        });
    }

    /**
     * 提取到微信
     */
    public void withdrawCashOfWechat(String kmoney, final OnRequestCallback callback) {
        Map<String, Object> params = new HashMap<>();
        if (EmptyUtils.isEmpty(SpUtils.getToken())) {
            return;
        }
        // kmoney goes under "price", the same key the bank path uses, and nothing else goes into
        // the body.
        params.put("price", kmoney);
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class)
                .getMoneyOfWechat(SpUtils.getToken(), params), new HttpSubscriber<String, NULLBean>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<String, NULLBean> dataBaseBean) {
                callback.onSuccess(dataBaseBean);
            }

            @Override
            public void onError(BaseBean<String, NULLBean> resultMap) {
                callback.onFailed(resultMap);
            }
        });
    }

    /**
     * 绑定微信
     */
    public void bindWechatAccount(String wxNum, String nickName, String headUrl, final OnRequestCallback callback) {
        Map<String, Object> params = new HashMap<>();
        if (EmptyUtils.isEmpty(SpUtils.getToken())) {
            return;
        }
        // These three values are put in without empty checks, unlike the optional yid and zfb of
        // withdrawCashOfBank, so null or empty values still go into the map.
        params.put("wx", wxNum);
        params.put("wxname", nickName);
        params.put("wxpic",headUrl);
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class)
                .bindWechatAccount(SpUtils.getToken(), params), new HttpSubscriber<String, NULLBean>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<String, NULLBean> dataBaseBean) {
                callback.onSuccess(dataBaseBean);
            }

            @Override
            public void onError(BaseBean<String, NULLBean> resultMap) {
                callback.onFailed(resultMap);
            }
        });
    }

    /**
     * 获取用户银行信息和微信账号信息
     */
    public void getBindAccountInfo(final OnRequestCallback callback) {
        if (EmptyUtils.isEmpty(SpUtils.getToken())) {
            return;
        }
        // Only the token is sent, and the data is typed as BindAccountInfoBean.
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class)
                .getBindAccountInfo(SpUtils.getToken()), new HttpSubscriber<BindAccountInfoBean, NULLBean>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<BindAccountInfoBean, NULLBean> resultMap) {
                callback.onSuccess(resultMap);
            }

            @Override
            public void onError(BaseBean<BindAccountInfoBean, NULLBean> resultMap) {
                callback.onFailed(resultMap);
            }
        });
    }

    /**
     * 解绑微信
     * @param callback
     */
    public void unBindWeChat(final OnRequestCallback callback){
        if (EmptyUtils.isEmpty(SpUtils.getToken())) {
            return;
        }
        // Only the token is sent, with no body map, and the String result is passed on unchanged.
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class)
                .unbindWechatAccount(SpUtils.getToken()), new HttpSubscriber<String, NULLBean>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<String, NULLBean> dataBaseBean) {
                callback.onSuccess(dataBaseBean);
            }

            @Override
            public void onError(BaseBean<String, NULLBean> resultMap) {
                callback.onFailed(resultMap);
            }
        });
    }

}
