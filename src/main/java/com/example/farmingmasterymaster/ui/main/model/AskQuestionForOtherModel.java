/*
 * Posts a new question with optional pictures and price, uploads picked images as multipart parts,
 * and requests payment through two payment endpoints. Each method builds its own request and
 * subscribes via doActivitySubscribe. The HttpSubscriber it uses is tied to mvpActivity and relays
 * the BaseBean to the caller's onSuccess or onFailed. The class keeps no state, so nothing links
 * one call to another. Any connection between an upload's result and the pics string later passed
 * to postQuestion is made by the caller.
 */
package com.example.farmingmasterymaster.ui.main.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.NULLBean;
import com.example.farmingmasterymaster.bean.UpdateImageBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.net.HttpClientApi;
import com.example.farmingmasterymaster.net.HttpSubscriber;
import com.example.farmingmasterymaster.pay.WxPayBean;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AskQuestionForOtherModel extends MvpModel {
    public AskQuestionForOtherModel(MvpActivity activity) {
        super(activity);
    }

    /*提问*/
    public void postQuestion(String type, String title, String drugName, String pics, String price, String sheng, String city, String qu, final OnRequestCallback onRequestCallback) {
        // type is sent under "status" and drugName under "drug". pics and price are added only
        // when non-empty, so an empty value leaves the key out entirely. sheng, city and qu are
        // always put, even when null. The token is read without an empty check.
        Map<String, Object> parms = new HashMap<>();
        parms.put("title", title);
        parms.put("status", type);
        parms.put("drug", drugName);
        if (EmptyUtils.isNotEmpty(pics)) {
            parms.put("pics", pics);
        }
        if (EmptyUtils.isNotEmpty(price)) {
            parms.put("price", price);
        }
        parms.put("sheng", sheng);
        parms.put("city", city);
        parms.put("qu", qu);
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).postQuestion(SpUtils.getToken(), parms), new HttpSubscriber<String, Object>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<String, Object> bean) {
                onRequestCallback.onSuccess(bean);
            }

            @Override
            public void onError(BaseBean<String, Object> bean) {
                onRequestCallback.onFailed(bean);
            }
        });
    }

    public void upImages(List<LocalMedia> listImages, final OnRequestCallback onRequestCallback) {
        Map map = new IdentityHashMap<>();
        // A null or empty list returns before any request is made, and the callback is never
        // called.
        if (listImages == null || listImages.size() == 0) {
            return;
        }
        for (int i = 0; i < listImages.size(); i++) {
            // Each part's body is read from the picked LocalMedia path. Every part is labelled
            // image/png, whatever the file's real format.
            File file = new File(listImages.get(i).getPath());
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
            // The key carries the file name with each part. Two files with the same name produce
            // equal keys, but each is a separate string object, so the identity map keeps both.
            map.put("file[]\"; filename=\"" + file.getName(), requestBody);
        }
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).updateImage(map), new HttpSubscriber<List<UpdateImageBean>, Object>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<List<UpdateImageBean>, Object> bean) {
                onRequestCallback.onSuccess(bean);
            }

            @Override
            public void onError(BaseBean<List<UpdateImageBean>, Object> bean) {
                onRequestCallback.onFailed(bean);
            }
        });
    }

    /**
     * The request carries oid set to the given id and type set to the integer 2, not a string. No
     * token is sent.
     */
    public void payForAlipay(String id, final OnRequestCallback onRequestCallback) {
        Map<String, Object> parms = new HashMap<>();
        parms.put("oid", id);
        parms.put("type", 2);
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).payMoney(parms), new HttpSubscriber<String, NULLBean>(mvpActivity, true) {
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

    /**
     * Sends the same two parameters as payForAlipay, but to payMoneyOfWechat. A successful
     * response decodes into a WxPayBean instead of a String.
     */
    public void payForWechat(String id, final OnRequestCallback onRequestCallback) {
        Map<String, Object> parms = new HashMap<>();
        parms.put("oid", id);
        parms.put("type", 2);
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).payMoneyOfWechat(parms), new HttpSubscriber<WxPayBean, NULLBean>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<WxPayBean, NULLBean> bean) {
                onRequestCallback.onSuccess(bean);
            }

            @Override
            public void onError(BaseBean<WxPayBean, NULLBean> bean) {
                onRequestCallback.onFailed(bean);
            }
        });
    }
}
