/*
 * Posts an answer and uploads images picked as LocalMedia. answerQuestion sends eid, title, cure
 * and, only when given, pics with the stored token; upImages turns each picked item into a file
 * part and sends them together. Each call runs through doActivitySubscribe, and the subscriber
 * forwards success and error unchanged to the OnRequestCallback.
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

public class AnswerQuestionModel extends MvpModel {
    public AnswerQuestionModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

    /**
     * No token check is made here: SpUtils.getToken() is passed as it is, so a missing token still
     * sends the request.
     */
    public void answerQuestion(String eid, String title, String cure, String picurl, OnRequestCallback callback) {
        final Map<String, Object> map = new HashMap<>();
        map.put("eid", eid);
        map.put("title", title);
        map.put("cure",cure);
        // pics is added only for a non-empty picurl; otherwise the key is absent from the form.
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
        // Nothing is sent for a null or empty list, and neither callback method runs.
        if (list == null || list.size() == 0)
            return;
        for (int i = 0; i < list.size(); i++) {
            // Files come from getPath() of each LocalMedia; the file name is reused as the part's
            // filename.
            final File file = new File(list.get(i).getPath());
            // The media type is always image/png, regardless of the file's actual format.
            final RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
            // As a multipart part name, the embedded quotes end the name early, yielding part
            // "file[]" with a filename field. Each key is a separate string object, so the identity
            // map keeps same-named files apart and all are uploaded.
            map.put("file[]\"; filename=\"" + file.getName(), requestBody);
        }
        // One multipart request carries every part; the success data is a List<UpdateImageBean>.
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
