/*
 * Wraps the requests a form for posting a supply or purchase entry makes: loading the variety and
 * type lists and the full region list, uploading images or a single video, and posting the entry
 * itself. Each method hands its RequestApi call to doActivitySubscribe with an HttpSubscriber that
 * forwards success and failure to the supplied callback unchanged. postSupply fills a map the
 * caller has already started, adding the contact, file and cover fields before sending; the other
 * methods build their parameters themselves.
 */
package com.example.farmingmasterymaster.ui.mainnew.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.NULLBean;
import com.example.farmingmasterymaster.bean.RegionBean;
import com.example.farmingmasterymaster.bean.TitleBean;
import com.example.farmingmasterymaster.bean.UpdateImageBean;
import com.example.farmingmasterymaster.bean.UpdateResourceBean;
import com.example.farmingmasterymaster.bean.UpdateVideoBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.net.HttpClientApi;
import com.example.farmingmasterymaster.net.HttpSubscriber;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.utils.EmptyUtils;

import java.io.File;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PostSellOrBuyModel extends MvpModel {
    public PostSellOrBuyModel(MvpActivity activity) {
        super(activity);
    }

    public void getVarietyList(String token, OnRequestCallback onRequestCallback) {
        // Passes false as the HttpSubscriber flag, as getTypes does, while every other request in
        // this class passes true.
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getSupplyClass(token), new HttpSubscriber<List<TitleBean>, NULLBean>(mvpActivity, false) {
            @Override
            public void onSuccess(BaseBean<List<TitleBean>, NULLBean> t) {
                onRequestCallback.onSuccess(t);
            }

            @Override
            public void onError(BaseBean<List<TitleBean>, NULLBean> t) {
                onRequestCallback.onFailed(t);
            }
        });
    }

    /**
     * Needs no token; the success data is the whole list of RegionBean entries that
     * getAllAddressInfo returns.
     */
    public void getAddressList(OnRequestCallback onRequestCallback) {
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getAllAddressInfo(), new HttpSubscriber<List<RegionBean>, NULLBean>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<List<RegionBean>, NULLBean> t) {
                onRequestCallback.onSuccess(t);
            }

            @Override
            public void onError(BaseBean<List<RegionBean>, NULLBean> t) {
                onRequestCallback.onFailed(t);
            }
        });
    }

    public void getTypes(String token, OnRequestCallback onRequestCallback) {
        // Same shape as getVarietyList, including the false flag, but it calls getSupplyTypes
        // instead of getSupplyClass.
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getSupplyTypes(token), new HttpSubscriber<List<TitleBean>, NULLBean>(mvpActivity, false) {
            @Override
            public void onSuccess(BaseBean<List<TitleBean>, NULLBean> t) {
                onRequestCallback.onSuccess(t);
            }

            @Override
            public void onError(BaseBean<List<TitleBean>, NULLBean> t) {
                onRequestCallback.onFailed(t);
            }
        });
    }


    /**
     * Uploads only paths.get(0), as a part named image with its own file name; later entries are
     * ignored, and a null or empty list returns with no callback.
     */
    public void upVideo(List<UpdateResourceBean> paths, OnRequestCallback onRequestCallback) {
        Map<String, RequestBody> params = new HashMap<>();
        if (paths == null || paths.size() == 0) {
            return;
        }
        File file = new File(paths.get(0).getPath());
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part imgRequestBody = MultipartBody.Part.createFormData("image", file.getName(), requestBody);

        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).updateVideo(imgRequestBody), new HttpSubscriber<UpdateVideoBean, Object>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<UpdateVideoBean, Object> t) {
                onRequestCallback.onSuccess(t);
            }

            @Override
            public void onError(BaseBean<UpdateVideoBean, Object> t) {
                onRequestCallback.onFailed(t);
            }
        });
    }

    /**
     * Uploads all files in one request. Paths with the same file name produce equal keys, which
     * the identity map keeps apart, so all are sent. A null or empty list returns with no callback.
     */
    public void upImages(List<UpdateResourceBean> paths, OnRequestCallback onRequestCallback) {
        Map<String, RequestBody> params = new IdentityHashMap<>();
        if (paths == null || paths.size() == 0) {
            return;
        }
        for (int i = 0; i < paths.size(); i++) {
            File file = new File(paths.get(i).getPath());
            // Each body is typed image/png regardless of the file's real format.
            RequestBody reponsebody = RequestBody.create(MediaType.parse("image/png"), file);
            params.put("file[]\"; filename=\"" + file.getName(), reponsebody);
        }
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).updateImage(params), new HttpSubscriber<List<UpdateImageBean>, Object>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<List<UpdateImageBean>, Object> t) {
                onRequestCallback.onSuccess(t);
            }

            @Override
            public void onError(BaseBean<List<UpdateImageBean>, Object> t) {
                onRequestCallback.onFailed(t);
            }
        });
    }

    /**
     * Returns without a request or a callback when no token is stored or the map is empty, so the
     * caller is told nothing either way. Otherwise it writes nine keys into the caller's own map,
     * replacing any entry of the same name, so the map stays changed after the call.
     */
    public void postSupply(Map<String, Object> map, String f1, String f2, String f3, String contactPerson, String phone, String content, String fileUrl, String fileName, String coverPage, OnRequestCallback requestCallback) {
        if (EmptyUtils.isEmpty(SpUtils.getToken())) {
            return;
        }

        if (EmptyUtils.isEmpty(map)) {
            return;
        }
        map.put("f1", f1);
        map.put("f2", f2);
        map.put("f3", f3);
        map.put("name", contactPerson);
        map.put("phone", phone);
        map.put("bei", content);
        // fileUrl goes under file and fileName under fileimg, while coverPage is sent as pics.
        map.put("file", fileUrl);
        map.put("fileimg", fileName);
        map.put("pics", coverPage);
        // The token is read from SpUtils again here; it is the value checked as non-empty at the
        // top of the method.
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).postSupply(SpUtils.getToken(), map), new HttpSubscriber<Object, Object>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<Object, Object> t) {
                requestCallback.onSuccess(t);
            }

            @Override
            public void onError(BaseBean<Object, Object> t) {
                requestCallback.onFailed(t);
            }
        });
    }
}
