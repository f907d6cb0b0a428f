/*
 * Fetches the offer rules as a String payload through getAddOfferRule and forwards the BaseBean to
 * OnRequestCallback, onSuccess on success and onFailed on failure.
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

public class AddOfferRuleModel extends MvpModel {

	public AddOfferRuleModel(MvpActivity activity) {
		super(activity);
	}

	public void getAddOfferRule(final OnRequestCallback requestCallback) {

		// The stored token is sent without an emptiness check, so the request goes out even when
		// no token is saved.
		doActivitySubscribe(HttpClientApi.getService(RequestApi.class)
				.getAddOfferRule(SpUtils.getToken()),
				new HttpSubscriber<String,NULLBean>( mvpActivity,true) {
					@Override
					public void onSuccess(BaseBean<String,NULLBean> result) {
						requestCallback.onSuccess(result);
					}

					@Override
					public void onError(BaseBean<String,NULLBean> error) {
						requestCallback.onFailed(error);
					}
				});
	}
}
