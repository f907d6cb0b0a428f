/*
 * Builds and sends price reports, price inquiries, and region and notice lookups for the offer
 * screens. Each method fills a HashMap of form fields and calls one RequestApi endpoint through
 * doActivitySubscribe. It then passes the BaseBean result unchanged to OnRequestCallback.onSuccess
 * or onFailed. The four price reports share postPriceInfo and differ only by an integer type code
 * from 1 to 4 and their livestock-specific keys. The three inquiry methods share addNewOffer with
 * a caller-supplied type string. Price reports read the token from SpUtils and stop when it is
 * empty, while inquiries take the token as an argument.
 */
package com.example.farmingmasterymaster.ui.mainnew.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.NULLBean;
import com.example.farmingmasterymaster.bean.NoticeBean;
import com.example.farmingmasterymaster.bean.RegionBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.net.HttpClientApi;
import com.example.farmingmasterymaster.net.HttpSubscriber;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.utils.EmptyUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddOfferNewsModel extends MvpModel {

	public AddOfferNewsModel(MvpActivity activity) {
		super(activity);
	}
	
	/**
	 * 提牛报价
	 * @param sheng
	 * @param city
	 * @param qu
	 */
	public void postCowPrice(String sheng, String city, String qu, String breed, String weight,
							 String porprice, String yumi, String shuipai, final OnRequestCallback requestCallback) {
		// The map is created before the token check, so an empty token simply drops it: nothing is
		// sent and neither callback is invoked.
		Map<String, Object> map = new HashMap<>();
		if (EmptyUtils.isEmpty(SpUtils.getToken())) {
			return;
		}

		// Parameter names do not match the wire keys: breed goes out as ybeef, weight as pbeef,
		// porprice as maize, yumi as pulp and shuipai as phone. For example, a call with breed
		// "12.5" and yumi "1.1" sends ybeef=12.5 and pulp=1.1.
		map.put("sheng", sheng);
		map.put("city", city);
		map.put("qu", qu);
		// Integer code 1 marks this report on postPriceInfo; the other three report methods use 2,
		// 3 and 4.
		map.put("type", 1);
		map.put("phone", shuipai);
		map.put("ybeef", breed);
		map.put("pbeef", weight);
		map.put("maize", porprice);
		map.put("pulp", yumi);

		doActivitySubscribe(HttpClientApi.getService(RequestApi.class)
				.postPriceInfo(SpUtils.getToken(), map),
				new HttpSubscriber<Object, Object>(mvpActivity,true) {

					// Both handlers pass the BaseBean on as is; any reading of the payload is left
					// to the callback.
					@Override
					public void onSuccess(BaseBean<Object, Object> result) {
						requestCallback.onSuccess(result);
					}

					@Override
					public void onError(BaseBean<Object, Object> error) {
						requestCallback.onFailed(error);
					}
				});
	}
	/**
	 * 提牛小牛犊报价
	 * @param sheng
	 * @param city
	 * @param qu
	 */
	public void postCowPrice(String sheng, String city, String qu, String price, String porprice, String yumi, String shuipai, final OnRequestCallback requestCallback) {
		Map<String, Object> map = new HashMap<>();
		if (EmptyUtils.isEmpty(SpUtils.getToken())) {
			return;
		}

		map.put("sheng", sheng);
		map.put("city", city);
		map.put("qu", qu);
		// In this type 2 report, price goes out as calf, with no ybeef or pbeef keys. Java picks
		// this overload by argument count: seven strings before the callback, against eight for
		// the type 1 version.
		map.put("type", 2);
		map.put("phone", shuipai);
		map.put("calf", price);
		map.put("maize", porprice);
		map.put("pulp", yumi);

		doActivitySubscribe(HttpClientApi.getService(RequestApi.class)
				.postPriceInfo(SpUtils.getToken(), map),
				new HttpSubscriber<Object, Object>(mvpActivity,true) {

					@Override
					public void onSuccess(BaseBean<Object, Object> result) {
						requestCallback.onSuccess(result);
					}

					@Override
					public void onError(BaseBean<Object, Object> error) {
						requestCallback.onFailed(error);
					}
				});
	}
	/**
	 * 提羊（成年）报价
	 * @param sheng
	 * @param city
	 * @param qu
	 */
	public void postLampPrice(String sheng, String city, String qu, String breed, String weight,
							  String pmimolesprice, String yumi, String shuipai, final OnRequestCallback requestCallback) {
		Map<String, Object> map = new HashMap<>();
		if (EmptyUtils.isEmpty(SpUtils.getToken())) {
			return;
		}

		map.put("sheng", sheng);
		map.put("city", city);
		map.put("qu", qu);
		// In the type 3 report, breed maps to ymutton, weight to pmutton and pmimolesprice to
		// maize, so the sheep keys replace the cattle ones.
		map.put("type", 3);
		map.put("phone", shuipai);
		map.put("ymutton", breed);
		map.put("pmutton", weight);
		map.put("maize", pmimolesprice);
		map.put("pulp", yumi);

		doActivitySubscribe(HttpClientApi.getService(RequestApi.class)
				.postPriceInfo(SpUtils.getToken(), map),
				new HttpSubscriber<Object, Object>(mvpActivity,true) {

					@Override
					public void onSuccess(BaseBean<Object, Object> result) {
						requestCallback.onSuccess(result);
					}

					@Override
					public void onError(BaseBean<Object, Object> error) {
						requestCallback.onFailed(error);
					}
				});
	}
	/**
	 * 提羊（羔羊）报价
	 * @param sheng
	 * @param city
	 * @param qu
	 */
	public void postLampPrice(String sheng, String city, String qu, String price, String porprice, String yumi,
							  String shuipai, final OnRequestCallback requestCallback) {
		Map<String, Object> map = new HashMap<>();
		if (EmptyUtils.isEmpty(SpUtils.getToken())) {
			return;
		}

		map.put("sheng", sheng);
		map.put("city", city);
		map.put("qu", qu);
		// The type 4 report sends price as lambs. As with the type 2 overload, Java tells it apart
		// from the type 3 version only by its one fewer string argument.
		map.put("type", 4);
		map.put("phone", shuipai);
		map.put("lambs", price);
		map.put("maize", porprice);
		map.put("pulp", yumi);

		doActivitySubscribe(HttpClientApi.getService(RequestApi.class)
				.postPriceInfo(SpUtils.getToken(), map),
				new HttpSubscriber<Object, Object>(mvpActivity,true) {

					@Override
					public void onSuccess(BaseBean<Object, Object> result) {
						requestCallback.onSuccess(result);
					}

					@Override
					public void onError(BaseBean<Object, Object> error) {
						requestCallback.onFailed(error);
					}
				});
	}

	/**
	 * 获取地址信息
	 * @param requestCallback
	 */
	public void getAddressList(final OnRequestCallback requestCallback) {

		// Takes no token and no parameters, so it runs whatever token is stored; the payload is a
		// list of RegionBean.
		doActivitySubscribe(HttpClientApi.getService(RequestApi.class)
				.getAllAddressInfo(),
				new HttpSubscriber<List<RegionBean>,NULLBean>( mvpActivity,true) {
					@Override
					public void onSuccess(BaseBean<List<RegionBean>,NULLBean> result) {
						requestCallback.onSuccess(result);
					}

					@Override
					public void onError(BaseBean<List<RegionBean>,NULLBean> error) {
						requestCallback.onFailed(error);
					}
				});
	}

	/**
	 * 获取推送公告
	 * @param requestCallback
	 */
	public void getNotice(final OnRequestCallback requestCallback) {

		// The notice arrives as a String payload inside the BaseBean.
		doActivitySubscribe(HttpClientApi.getService(RequestApi.class)
				.postPriceNotice(),
				new HttpSubscriber<String, Object>( mvpActivity,true) {
					@Override
					public void onSuccess(BaseBean<String, Object> result) {
						requestCallback.onSuccess(result);
					}

					@Override
					public void onError(BaseBean<String, Object> error) {
						requestCallback.onFailed(error);
					}
				});
	}
	/**
	 * 提价-获取提价次数、
	 * @param requestCallback
	 */
	public void getAddOfferLimitNotice(String type, final OnRequestCallback requestCallback) {

		// Sends only the type argument, as a String, and the result payload is a NoticeBean.
		Map<String, Object> map = new HashMap<>();
		map.put("type", type);

		doActivitySubscribe(HttpClientApi.getService(RequestApi.class)
				.getAddPriceLimitNotice(map),
				new HttpSubscriber<NoticeBean, NULLBean>( mvpActivity,true) {
					@Override
					public void onSuccess(BaseBean<NoticeBean, NULLBean> result) {
						requestCallback.onSuccess(result);
					}

					@Override
					public void onError(BaseBean<NoticeBean, NULLBean> error) {
						requestCallback.onFailed(error);
					}
				});
	}

	/**
	 * 首页发起询价
	 */
	public void addNewOfferOfBeef(String type, String sheng, String city, String qu, String ybeef,
								  String pbeef, String calf, String content,
								  String token, final OnRequestCallback requestCallback) {
		// The token comes from the caller and is not checked, so an empty one is still sent.
		// Unlike the price reports, this request has no phone field.
		Map<String, Object> map = new HashMap<>();


		map.put("sheng", sheng);
		map.put("city", city);
		map.put("qu", qu);
		map.put("type", type);
		map.put("ybeef", ybeef);
		map.put("pbeef", pbeef);
		map.put("content", content);
		// ybeef, pbeef and calf are all sent on every call, whatever the type argument is.
		map.put("calf", calf);

		doActivitySubscribe(HttpClientApi.getService(RequestApi.class)
				.addNewOffer(token, map),
				new HttpSubscriber<NULLBean, NULLBean>( mvpActivity,true) {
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

	/**
	 * 首页发起询价
	 */
	public void addNewOfferOfSheep(String type, String sheng, String city, String qu, String ymutton,
								   String lambs, String pmutton, String content, String token, final OnRequestCallback requestCallback) {
		// Parameters arrive in the order ymutton, lambs, pmutton, and each is stored under its own
		// name, so swapped arguments at a call site would swap the values sent.
		Map<String, Object> map = new HashMap<>();


		map.put("sheng", sheng);
		map.put("city", city);
		map.put("qu", qu);
		map.put("type", type);
		map.put("ymutton", ymutton);
		map.put("pmutton", pmutton);
		map.put("lambs", lambs);
		map.put("content", content);

		doActivitySubscribe(HttpClientApi.getService(RequestApi.class)
				.addNewOffer(token, map),
				new HttpSubscriber<NULLBean, NULLBean>( mvpActivity,true) {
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

	/**
	 * 首页发起询价
	 */
	public void addNewOfferOfFeed(String type, String sheng, String city, String qu, String maize,
								  String pulp, String content, String token, final OnRequestCallback requestCallback) {
		// The feed inquiry sends only maize and pulp as item fields, beside the shared location,
		// type and content keys.
		Map<String, Object> map = new HashMap<>();

		map.put("sheng", sheng);
		map.put("city", city);
		map.put("qu", qu);
		map.put("type", type);
		map.put("maize", maize);
		map.put("pulp", pulp);
		map.put("content", content);

		doActivitySubscribe(HttpClientApi.getService(RequestApi.class)
				.addNewOffer(token, map),
				new HttpSubscriber<NULLBean, NULLBean>( mvpActivity,true) {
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

	/**
	 * 首页 价格询问 获取提示
	 */
	public void getAddOfferLimit(String type, final OnRequestCallback requestCallback) {

		// Has the same request shape as getAddOfferLimitNotice, a single type field and a
		// NoticeBean payload, but calls getPostNewOfferNotice instead of getAddPriceLimitNotice.
		Map<String, Object> map = new HashMap<>();
		map.put("type", type);
		doActivitySubscribe(HttpClientApi.getService(RequestApi.class)
				.getPostNewOfferNotice(map),
				new HttpSubscriber<NoticeBean, NULLBean>( mvpActivity,true) {
					@Override
					public void onSuccess(BaseBean<NoticeBean, NULLBean> result) {
						requestCallback.onSuccess(result);
					}

					@Override
					public void onError(BaseBean<NoticeBean, NULLBean> error) {
						requestCallback.onFailed(error);
					}
				});
	}
}
