package com.example.farmingmasterymaster.ui.mycenter.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.NULLBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.net.HttpClientApi;
import com.example.farmingmasterymaster.net.HttpSubscriber;

/**
 * Model that loads the reward rule text.
 */
public class WalletCoinRulesDescModel extends MvpModel {

    public WalletCoinRulesDescModel(MvpActivity activity) {
        super(activity);
    }

    /**
     * 获取奖励规则
     */
    public void getCoinRules(String token, final OnRequestCallback callback){
        // The token is the only thing sent, as the X-Token header. The String result is passed
        // on unchanged.
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class)
                .getCoinRule(token), new HttpSubscriber<String, NULLBean>(mvpActivity,true) {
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
