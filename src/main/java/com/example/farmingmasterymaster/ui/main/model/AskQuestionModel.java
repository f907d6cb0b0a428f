/*
 * Sends the network calls for asking a question: posting the question with its full set of fields,
 * uploading picked images, requesting payment through two endpoints, and loading the disease type
 * list. Each method builds a parameter map or multipart map and gets its endpoint from RequestApi.
 * It subscribes through doActivitySubscribe with an HttpSubscriber on mvpActivity that forwards
 * the BaseBean to the caller's onSuccess or onFailed. The class keeps no fields of its own, so the
 * caller decides the order of these calls and carries results from one call to the next.
 */
package com.example.farmingmasterymaster.ui.main.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.NULLBean;
import com.example.farmingmasterymaster.bean.SearchBean;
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

public class AskQuestionModel extends MvpModel {
    public AskQuestionModel(MvpActivity activity) {
        super(activity);
    }

    /*提问*/
    public void postQuestion(String status, String type, String sum, String d, String title, String drugName, String price,String pics, String sheng, String city, String qu, final OnRequestCallback onRequestCallback) {
        // Unlike AskQuestionForOtherModel.postQuestion, this version sends separate "status" and
        // "type" keys and adds "sum" and "d". Only pics is optional. For example, with an empty
        // pics string ten keys are sent, and with pics set there are eleven.
        Map<String, Object> parms = new HashMap<>();
        parms.put("title", title);
        parms.put("status", status);
        parms.put("drug", drugName);
        parms.put("type", type);
        parms.put("sum", sum);
        parms.put("d", d);
        parms.put("sheng", sheng);
        parms.put("city", city);
        parms.put("qu", qu);
        // An empty or null pics value leaves the key absent rather than sending an empty value.
        if (EmptyUtils.isNotEmpty(pics)) {
            parms.put("pics", pics);
        }
        // price is put unconditionally, so a null or empty price is still sent under its key.
        parms.put("price", price);
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).postQuestion(SpUtils.getToken(),parms), new HttpSubscriber<String, Object>(mvpActivity, true) {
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
        if (listImages == null || listImages.size() == 0) {
            // A null or empty image list returns with no request made and no callback called.
            return;
        }
        for (int i = 0; i < listImages.size(); i++) {
            File file = new File(listImages.get(i).getPath());
            // Every part is labelled image/png and read directly from the picked file's path.
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
            // Files with the same name give equal keys, but each key is a separate string object,
            // so the identity map uploads them all.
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
     * Sends oid and the integer type 2 to payMoney, with no token. A successful result carries its
     * data as a String.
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
     * Sends the same parameters as payForAlipay to payMoneyOfWechat. The success body decodes into
     * a WxPayBean.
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

    /**
     * Takes no arguments and sends no token. A successful result is a list of SearchBean.
     */
    public void getDiseaseTypes(final OnRequestCallback onRequestCallback) {
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getDiseaseTypes(), new HttpSubscriber<List<SearchBean>, Object>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<List<SearchBean>, Object> bean) {
                onRequestCallback.onSuccess(bean);
            }

            @Override
            public void onError(BaseBean<List<SearchBean>, Object> bean) {
                onRequestCallback.onFailed(bean);
            }
        });
    }
}
