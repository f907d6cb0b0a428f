/*
 * Fetches the wiki rules for an activity: getWikiRules reads the saved token from SpUtils, runs
 * the getWikiRule call through doActivitySubscribe, and hands the reply bean, whose data is a
 * String, unchanged to the callback's onSuccess or onFailed.
 */
package com.example.farmingmasterymaster.ui.mainnew.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.NULLBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.net.HttpClientApi;
import com.example.farmingmasterymaster.net.HttpSubscriber;
import com.example.farmingmasterymaster.sp.SpUtils;

public class WikiRulesModel extends MvpModel {

    public WikiRulesModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

    public void getWikiRules(OnRequestCallback onRequestCallback) {
        // Uses the activity path of MvpModel, so this model needs the MvpActivity given to its
        // constructor rather than a fragment.
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class)
                .getWikiRule(SpUtils.getToken()), new HttpSubscriber<String, NULLBean>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<String, NULLBean> bean) {
                onRequestCallback.onSuccess(bean);
            }

            @Override
            public void onError(BaseBean<String, NULLBean> bean) {
                onRequestCallback.onFailed(bean);
            }
        });
    }
}
