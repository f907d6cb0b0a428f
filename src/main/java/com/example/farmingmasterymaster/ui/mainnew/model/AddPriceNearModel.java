/*
 * Loads one page of the latest price list filtered by name, and relays the BaseBean carrying a
 * MainNewsPriceBean to the caller's OnRequestCallback. The token comes from the caller rather than
 * SpUtils, and the method checks neither it nor the paging strings.
 */
package com.example.farmingmasterymaster.ui.mainnew.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.MainNewsPriceBean;
import com.example.farmingmasterymaster.bean.NULLBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.net.HttpClientApi;
import com.example.farmingmasterymaster.net.HttpSubscriber;

import java.util.HashMap;
import java.util.Map;

public class AddPriceNearModel extends MvpModel {

	public AddPriceNearModel(MvpActivity activity) {
		super(activity);
	}

	/**
	 * 获取最新牛羊价格
	 * @param requestCallback
	 */
	public void getPriceList(String current_page, String page_size, String name, String token,
							 final OnRequestCallback requestCallback) {
		// Parameter names differ from the wire keys: current_page goes out as page and page_size as
		// num. All stay Strings.
		Map<String, Object> map = new HashMap<>();
		map.put("page", current_page);
		// name passes through unchanged, so a null or empty value goes out as given.
		map.put("name",name);
		map.put("num", page_size);
		// This subscriber is built with false, where the other models in this package pass true.
		doActivitySubscribe(HttpClientApi.getService(RequestApi.class)
				.getNewsMainNewsPrice(token,map),
				new HttpSubscriber<MainNewsPriceBean,NULLBean>(mvpActivity,false) {

					@Override
					public void onSuccess(BaseBean<MainNewsPriceBean,NULLBean> result) {
						requestCallback.onSuccess(result);
					}

					@Override
					public void onError(BaseBean<MainNewsPriceBean,NULLBean> error) {
						requestCallback.onFailed(error);
					}
				});
	}
}
