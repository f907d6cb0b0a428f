/*
 * Sends two requests through the RequestApi service for an activity-bound screen: loading the
 * user's profile, and submitting an error report about an item. Both subscribe through
 * doActivitySubscribe. Each hands the raw BaseBean to the caller's OnRequestCallback, onSuccess on
 * success and onFailed on failure, without reading the payload.
 */
package com.example.farmingmasterymaster.ui.mainnew.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.BaseBean;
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

public class AddOfferErrorModel extends MvpModel {

	public AddOfferErrorModel(MvpActivity activity) {
		super(activity);
	}
	
	/**
	 * 获取用户资料
	 * @param requestCallback
	 */
	public void getPersonInfo(final OnRequestCallback requestCallback) {
		// With no stored token the method returns at once and neither callback runs, so a caller
		// must not wait for a reply in that case.
		if (EmptyUtils.isEmpty(SpUtils.getToken())) {
			return;
		}
		doActivitySubscribe(HttpClientApi.getService(RequestApi.class)
				.getPersonInfo(SpUtils.getToken()),
				new HttpSubscriber<PersonInfoBean, Object>(mvpActivity,true) {

					@Override
					public void onSuccess(BaseBean<PersonInfoBean, Object> result) {
						requestCallback.onSuccess(result);
					}

					@Override
					public void onError(BaseBean<PersonInfoBean, Object> error) {
						requestCallback.onFailed(error);
					}
				});
	}

	/***
	 * 提交后台错误消息给管理员
	 * @param content
	 */
	public void postErrorForBackground(String id, String type, String content, final OnRequestCallback requestCallback) {
		// The id argument goes out under the key oid; type and content keep their own names.
		Map<String, Object> map = new HashMap<>();
		map.put("oid", id);
		map.put("type", type);
		map.put("content", content);

		// Unlike getPersonInfo, this method makes no token check, so the request is sent with
		// whatever SpUtils.getToken() returns.
		doActivitySubscribe(HttpClientApi.getService(RequestApi.class)
				.postAddOfferError(SpUtils.getToken(), map),
				new HttpSubscriber<NULLBean, NULLBean>(mvpActivity,true) {

					@Override
					public void onSuccess(BaseBean<NULLBean, NULLBean> result) {
						requestCallback.onSuccess(result);
					}

					@Override
					public void onError(BaseBean<NULLBean, NULLBean> error) {
						requestCallback.onFailed(error);
					}
				});
	}
}
