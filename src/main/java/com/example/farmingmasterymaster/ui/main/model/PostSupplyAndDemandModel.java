/*
 * Uploads chosen media files, submits a supply entry, and loads the variety list and the type list
 * from the server. Each method wraps one RequestApi call in doActivitySubscribe and forwards the
 * HttpSubscriber's onSuccess and onError to OnRequestCallback's onSuccess and onFailed. postSupply
 * writes into a map that the caller has already filled, so the caller and this model share that
 * map. The upload reuses the same multipart key scheme and updateImage endpoint as PostModel.
 */
package com.example.farmingmasterymaster.ui.main.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.NULLBean;
import com.example.farmingmasterymaster.bean.UpdateImageBean;
import com.example.farmingmasterymaster.bean.VarietyBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.net.HttpClientApi;
import com.example.farmingmasterymaster.net.HttpSubscriber;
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

public class PostSupplyAndDemandModel extends MvpModel {
    public PostSupplyAndDemandModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

    /**
     * A stored token and a non-empty map are both required, checked in that order, and either
     * failure returns silently with no callback. The seven named fields are then put into the
     * caller's own map, replacing any entries with the same keys, so the caller sees the change.
     * For example, a map that already holds price "5" ends up holding the price argument instead.
     */
    public void postSupply(Map<String,Object> map,String title, String price,String sum,String name,String phone,String bei, String weight, OnRequestCallback onRequestCallback){
        if(EmptyUtils.isEmpty(SpUtils.getToken()))return;
        if(EmptyUtils.isEmpty(map))return;
        map.put("price",price);
        map.put("sum",sum);
        map.put("name",name);
        map.put("phone",phone);
        map.put("bei",bei);
        map.put("title",title);
        map.put("weight",weight);
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).postSupply(SpUtils.getToken(),map), new HttpSubscriber<Object, Object>(mvpActivity,true) {
            @Override
            public void onSuccess(BaseBean<Object, Object> baseBean) {
                onRequestCallback.onSuccess(baseBean);
            }

            @Override
            public void onError(BaseBean<Object, Object> baseBean) {
                onRequestCallback.onFailed(baseBean);
            }
        });
    }

    /**
     * Unlike PostModel.upImages, this has no isNet filter: every LocalMedia path is read as a
     * local file. A null or empty list returns without a callback.
     */
    public void upImages(List<LocalMedia> list, OnRequestCallback onRequestCallback) {
        Map map = new IdentityHashMap<>();
        if(list==null||list.size()==0)return;
        for (int i = 0; i < list.size(); i++) {
                File file = new File(list.get(i).getPath());
                // Each part is typed image/png whatever the file's real format.
                RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
                // Same key scheme as PostModel.upImages: file[]"; filename="<name>. The identity
                // map keeps files with equal names as separate entries.
                map.put("file[]\"; filename=\"" + file.getName(), requestBody);
        }

        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).updateImage(map), new HttpSubscriber<List<UpdateImageBean>, Object>(mvpActivity,true) {
            @Override
            public void onSuccess(BaseBean<List<UpdateImageBean>, Object> baseBean) {
                onRequestCallback.onSuccess(baseBean);
            }

            @Override
            public void onError(BaseBean<List<UpdateImageBean>, Object> baseBean) {
                onRequestCallback.onFailed(baseBean);
            }
        });
    }

    public void getVarietyList(OnRequestCallback onRequestCallback){
        // Passes false as HttpSubscriber's second argument, where the upload and post calls in
        // this file pass true. No token or parameters are sent.
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getSupplyVariety(), new HttpSubscriber<List<VarietyBean>, NULLBean>(mvpActivity,false) {
            @Override
            public void onSuccess(BaseBean<List<VarietyBean>, NULLBean> baseBean) {
                onRequestCallback.onSuccess(baseBean);
            }

            @Override
            public void onError(BaseBean<List<VarietyBean>, NULLBean> baseBean) {
                onRequestCallback.onFailed(baseBean);
            }
        });
    }

    public void getTypesList(OnRequestCallback onRequestCallback) {
        // VarietyBean.DataBean is reused as the element type of the returned types list. Like
        // getVarietyList, this sends no token and passes false to HttpSubscriber.
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getSupplyAndAskTypes(), new HttpSubscriber<List<VarietyBean.DataBean>, NULLBean>(mvpActivity,false) {
            @Override
            public void onSuccess(BaseBean<List<VarietyBean.DataBean>, NULLBean> baseBean) {
                onRequestCallback.onSuccess(baseBean);
            }

            @Override
            public void onError(BaseBean<List<VarietyBean.DataBean>, NULLBean> baseBean) {
                onRequestCallback.onFailed(baseBean);
            }
        });
    }

}
