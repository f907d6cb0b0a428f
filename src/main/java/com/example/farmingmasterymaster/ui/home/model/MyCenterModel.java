/*
 * Fetches the user's profile, a service string and an integer notice state. It also uploads picked
 * images in one multipart request and saves a background image id. Each method wraps a RequestApi
 * call from HttpClientApi in an HttpSubscriber and passes it to doFragmentSubscribe. The
 * subscriber forwards the BaseBean unchanged to the caller's onSuccess or onFailed. Two methods
 * can return without any request or callback at all: getPersonInfo when no token is stored, and
 * upImages when given a null or empty list.
 */
package com.example.farmingmasterymaster.ui.home.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.NULLBean;
import com.example.farmingmasterymaster.bean.PersonInfoBean;
import com.example.farmingmasterymaster.bean.UpdateImageBean;
import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.net.HttpClientApi;
import com.example.farmingmasterymaster.net.HttpSubscriber;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MyCenterModel extends MvpModel {

    public MyCenterModel(MvpLazyFragment mvpLazyFragment) {
        super(mvpLazyFragment);
    }

    public void getPersonInfo(OnRequestCallback onRequestCallback) {
        // With an empty stored token the method returns before any request, and neither callback
        // ever fires. Callers must not wait for a reply in that case.
        if (EmptyUtils.isEmpty(SpUtils.getToken())) return;
        doFragmentSubscribe(HttpClientApi.getService(RequestApi.class).getPersonInfo(SpUtils.getToken()), new HttpSubscriber<PersonInfoBean, Object>(mvpLazyFragment.getActivity(), true) {
            @Override
            public void onSuccess(BaseBean<PersonInfoBean, Object> response) {
                onRequestCallback.onSuccess(response);
            }

            @Override
            public void onError(BaseBean<PersonInfoBean, Object> response) {
                onRequestCallback.onFailed(response);
            }
        });
    }

    public void getServiceInfo(OnRequestCallback onRequestCallback) {
        // Unlike getPersonInfo, this goes ahead even without a token; the success body is a plain
        // String.
        doFragmentSubscribe(HttpClientApi.getService(RequestApi.class).getServiceInfo(SpUtils.getToken()), new HttpSubscriber<String, NULLBean>(mvpLazyFragment.getActivity(), true) {
            @Override
            public void onSuccess(BaseBean<String, NULLBean> response) {
                onRequestCallback.onSuccess(response);
            }

            @Override
            public void onError(BaseBean<String, NULLBean> response) {
                onRequestCallback.onFailed(response);
            }
        });
    }

    public void getNoticeState(OnRequestCallback onRequestCallback) {
        // Also sent without a token check; the success body is a single Integer.
        doFragmentSubscribe(HttpClientApi.getService(RequestApi.class).getNoticeState(SpUtils.getToken()), new HttpSubscriber<Integer, NULLBean>(mvpLazyFragment.getActivity(), true) {
            @Override
            public void onSuccess(BaseBean<Integer, NULLBean> response) {
                onRequestCallback.onSuccess(response);
            }

            @Override
            public void onError(BaseBean<Integer, NULLBean> response) {
                onRequestCallback.onFailed(response);
            }
        });
    }

    /**
     * Builds one RequestBody per picked file, read from its real path, and sends them all in a
     * single updateImage call that carries no token.
     */
    public void upImages(List<LocalMedia> localMedias, OnRequestCallback onRequestCallback) {
        Map<String, RequestBody> map = new HashMap<>();
        // A null or empty list ends the call quietly: no request is made and neither callback
        // runs.
        if(localMedias==null||localMedias.size()==0)return;
        // Map keys carry the file name. A name already in the map gets the list index as a prefix,
        // so files with the same name from different folders each keep their own entry.
        for (int i = 0; i < localMedias.size(); i++) {
            File file = new File(localMedias.get(i).getRealPath());
            // Every file is labelled image/png, whatever its actual format.
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
            // the part name also carries the file name for the multipart header
            String name = file.getName();
            while (map.containsKey("file[]\"; filename=\"" + name)) name = i + "_" + name;
            // Example: a.png at index 0, b.png at 1 and another a.png at 2 give keys ending in
            // a.png, b.png and 2_a.png. If 2_a.png were already taken, the loop would go on to
            // 2_2_a.png.
            map.put("file[]\"; filename=\"" + name, requestBody);
        }
        // On success the caller gets a List<UpdateImageBean> for the uploaded files.
        doFragmentSubscribe(HttpClientApi.getService(RequestApi.class).updateImage(map), new HttpSubscriber<List<UpdateImageBean>, Object>(mvpLazyFragment.getActivity(), true) {
            @Override
            public void onSuccess(BaseBean<List<UpdateImageBean>, Object> response) {
                onRequestCallback.onSuccess(response);
            }

            @Override
            public void onError(BaseBean<List<UpdateImageBean>, Object> response) {
                onRequestCallback.onFailed(response);
            }
        });
    }

    /**
     * Sends the token together with the image id and expects a String body on success.
     */
    public void editBackgroundImage(String imageId, OnRequestCallback onRequestCallback) {
        Map<String,Object> map = new HashMap<>();
        // imageId is sent as the "back" field.
        map.put("back",imageId);
        doFragmentSubscribe(HttpClientApi.getService(RequestApi.class).postEditBackground(SpUtils.getToken(),map), new HttpSubscriber<String, NULLBean>(mvpLazyFragment.getActivity(), true) {
            @Override
            public void onSuccess(BaseBean<String, NULLBean> response) {
                onRequestCallback.onSuccess(response);
            }

            @Override
            public void onError(BaseBean<String, NULLBean> response) {
                onRequestCallback.onFailed(response);
            }
        });
    }
}
