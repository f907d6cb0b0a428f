/*
 * Submits an answer and uploads local images. answerQuestion sends eid, title and cure, plus pics
 * only when a picture string is given, together with the stored token; upImages packs every picked
 * LocalMedia file into one multipart request. Both route the HttpSubscriber's success and error
 * straight to the OnRequestCallback.
 */
package com.example.farmingmasterymaster.ui.main.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.UpdateImageBean;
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

public class AnswerModel extends MvpModel {
    public AnswerModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

    /**
     * The token is read and sent without an emptiness check, so the request goes out even when
     * none is stored.
     */
    public void answerQuestion(String eid, String title, String cure, String picurl, OnRequestCallback callback) {
        final Map<String, Object> map = new HashMap<>();
        map.put("eid", eid);
        map.put("title", title);
        map.put("cure",cure);
        // An empty or null picurl leaves the pics key out entirely rather than sending an empty
        // value.
        if (EmptyUtils.isNotEmpty(picurl))
            map.put("pics", picurl);
        doActivitySubscribe(
                HttpClientApi.getService(RequestApi.class).AnswerQuestion(SpUtils.getToken(), map),
                new HttpSubscriber<Object, Object>(mvpActivity, true) {
                    @Override
                    public void onSuccess(BaseBean<Object, Object> bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    public void onError(BaseBean<Object, Object> bean) {
                        callback.onFailed(bean);
                    }
                });
    }

    public void upImages(List<LocalMedia> list, MvpModel.OnRequestCallback callback) {
        final Map map = new IdentityHashMap();
        // A null or empty list returns before any request, so the callback is never invoked.
        if (list == null || list.size() == 0)
            return;
        for (int i = 0; i < list.size(); i++) {
            // Each file is read from getRealPath(); its name becomes the filename in the part.
            final File file = new File(list.get(i).getRealPath());
            // Every part is labelled image/png whatever the picked file's real format.
            final RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
            // When the key is used as a multipart part name, its embedded quotes close the name
            // early, giving part "file[]" plus a filename field. Each key is a separate string
            // object, so the identity map keeps two images with the same file name apart.
            map.put("file[]\"; filename=\"" + file.getName(), requestBody);
        }
        // All images go in a single request; success returns a list of UpdateImageBean.
        doActivitySubscribe(
                HttpClientApi.getService(RequestApi.class).updateImage(map),
                new HttpSubscriber<List<UpdateImageBean>, Object>(mvpActivity, true) {

                    @Override
                    public void onSuccess(BaseBean<List<UpdateImageBean>, Object> bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    public void onError(BaseBean<List<UpdateImageBean>, Object> bean) {
                        callback.onFailed(bean);
                    }
                });
    }

}
