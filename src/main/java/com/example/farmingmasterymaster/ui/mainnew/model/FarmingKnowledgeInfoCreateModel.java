/*
 * Supports creating an encyclopedia entry: it loads categories and their sub-classes, uploads
 * local images, and posts the finished entry. Each method hands a RequestApi call to
 * doActivitySubscribe with an anonymous HttpSubscriber. That subscriber forwards the BaseBean to
 * the caller's OnRequestCallback. upImages is the only method that takes no token; the other three
 * receive it from the caller. The class keeps no state between calls.
 */
package com.example.farmingmasterymaster.ui.mainnew.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.NULLBean;
import com.example.farmingmasterymaster.bean.TitleBean;
import com.example.farmingmasterymaster.bean.UpdateImageBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.net.HttpClientApi;
import com.example.farmingmasterymaster.net.HttpSubscriber;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.LogUtils;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class FarmingKnowledgeInfoCreateModel extends MvpModel {
    public FarmingKnowledgeInfoCreateModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

    /**
     * The token is the only input, and the success data is a List of TitleBean.
     */
    public void getCates(String token, OnRequestCallback onRequestCallback) {
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getEncyclopediaCates(token),
                new HttpSubscriber<List<TitleBean>, NULLBean>(mvpActivity, true) {
                    @Override
                    public void onSuccess(BaseBean<List<TitleBean>, NULLBean> bean) {
                        onRequestCallback.onSuccess(bean);
                    }

                    @Override
                    public void onError(BaseBean<List<TitleBean>, NULLBean> bean) {
                        onRequestCallback.onFailed(bean);
                    }
                });

    }

    /**
     * pid is the only map entry. The reply is again a List of TitleBean, the same shape getCates
     * returns.
     */
    public void getClass(String pid, String token, OnRequestCallback onRequestCallback) {

        Map<String, Object> params = new HashMap<>();
        // put params
        params.put("pid", pid);

        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getEncyclopediaClass(token,params),
                new HttpSubscriber<List<TitleBean>, NULLBean>(mvpActivity, true) {
                    @Override
                    public void onSuccess(BaseBean<List<TitleBean>, NULLBean> bean) {
                        onRequestCallback.onSuccess(bean);
                    }

                    @Override
                    public void onError(BaseBean<List<TitleBean>, NULLBean> bean) {
                        onRequestCallback.onFailed(bean);
                    }
                });

    }

    /**
     * Every field arrives as a String and is copied one-to-one into the map under its own
     * parameter name. token is the only argument kept out of the map; it goes to
     * getEncyclopediaCreate separately.
     */
    public void addWikipedia(String title, String name, String etiology, String cid, String cids,
                             String lurk, String pathway, String infect, String stage, String clinic,
                             String clinics, String pathology, String pathologys, String cause, String season,
                             String definite, String cure, String synthesize, String notice, String token,String immune,
                             OnRequestCallback onRequestCallback) {
        // Logs clinics and pathologys before the request. The log text labels them as the upper
        // and lower images.
        LogUtils.e("上部的图片"+clinics+"下部的图片"+pathologys);
        // Twenty keys go in, one for each argument except token and the callback. A HashMap keeps
        // no order, so nothing depends on the order of these puts.
        Map<String, Object> params = new HashMap<>();
        // put params
        params.put("title", title);
        params.put("name", name);
        params.put("etiology", etiology);
        params.put("cid", cid);
        params.put("cids", cids);
        params.put("lurk", lurk);
        params.put("pathway", pathway);
        params.put("infect", infect);
        params.put("stage",stage);
        params.put("clinic", clinic);
        params.put("clinics", clinics);
        params.put("pathology", pathology);
        params.put("pathologys", pathologys);
        params.put("cause", cause);
        params.put("season", season);
        params.put("definite", definite);
        params.put("cure", cure);
        params.put("synthesize", synthesize);
        params.put("notice", notice);
        params.put("immune", immune);

        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getEncyclopediaCreate(token,params),
                new HttpSubscriber<String, NULLBean>(mvpActivity, true) {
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
     * 上传圖片并获取图片地址
     */
    public void upImages(List<LocalMedia> imgPaths, OnRequestCallback onRequestCallback) {
        // The map is keyed by multipart part name, with one RequestBody per file. After the loop
        // it is sent as a whole to updateImage.
        Map<String, RequestBody> map = new HashMap<>();

        // An empty list returns before any request is made, and no callback fires.
        if (EmptyUtils.isEmpty(imgPaths)) {
            return;
        }

        for (int i = 0; i < imgPaths.size(); i++) {
            // getRealPath on each LocalMedia gives the file on disk. Every part is created with
            // the image/png media type.
            File file = new File(imgPaths.get(i).getRealPath());
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
            // The quotes in the key make a filename field part of the part name. For /sdcard/a.jpg
            // the key is file[]"; filename="a.jpg. A name already in the map gets the list index as
            // a prefix, so two files with the same name are both sent.
            String name = file.getName();
            while (map.containsKey("file[]\"; filename=\"" + name)) name = i + "_" + name;
            // The prefix is added again while a clash remains. For example, if a.jpg and 2_a.jpg
            // are both already present, index 2 gives 2_2_a.jpg.
            map.put("file[]\"; filename=\"" + name, requestBody);
        }

        // The success data is typed as a List of UpdateImageBean.
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).updateImage(map),
                new HttpSubscriber<List<UpdateImageBean>, Object>(mvpActivity, true) {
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
}
