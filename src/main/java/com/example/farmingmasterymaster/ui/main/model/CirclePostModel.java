/*
 * Activity-side model for creating a circle post. upImages uploads the picked photos as a
 * multipart file map, and postCircle sends the post text with an optional picture string and city.
 * The two calls share no state: postCircle takes pics as a ready-made string and does not read the
 * upload result itself.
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

public class CirclePostModel extends MvpModel {
    public CirclePostModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

    /**
     * 上传图片
     * @param selectList         LocalMedia
     */
    public void upImages(List<LocalMedia> selectList, MvpModel.OnRequestCallback onRequestCallback) {
        // The map is raw-typed and maps part-name strings to RequestBody values.
        Map map = new IdentityHashMap();
        // An empty selection returns before any upload, and the callback is not called.
        if (EmptyUtils.isEmpty(selectList)) return;
        for (int i = 0; i < selectList.size(); i++) {
            // The compressed file is used when the picker produced one; otherwise the path from
            // getRealPath is used.
            if (EmptyUtils.isNotEmpty(selectList.get(i).getCompressPath())) {
                File file = new File(selectList.get(i).getCompressPath());
                // Every part is labelled image/png, whatever the file's actual format.
                RequestBody photoRequestBody = RequestBody.create(MediaType.parse("image/png"), file);
                // The key closes the part name and adds a filename clause. For /x/a.jpg the key is
                // file[]"; filename="a.jpg. Two files with the same name give equal keys, but each
                // key is a separate string object, so the identity map keeps both.
                map.put("file[]\"; filename=\"" + file.getName(), photoRequestBody);
            } else {
                File file = new File(selectList.get(i).getRealPath());
                RequestBody photoRequestBody = RequestBody.create(MediaType.parse("image/png"), file);
                // This builds the same key form as the compressed branch, but from the original
                // file's name.
                map.put("file[]\"; filename=\"" + file.getName(), photoRequestBody);
            }
        }
        // All selected files go up in one request; the result is a list of UpdateImageBean.
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).updateImage(map), new HttpSubscriber<List<UpdateImageBean>, Object>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<List<UpdateImageBean>, Object> bean) {
                onRequestCallback.onSuccess(bean);
            }

            @Override
            public void onError(BaseBean<List<UpdateImageBean>, Object> o) {
                onRequestCallback.onFailed(o);
            }
        });
    }

    /**
     * 发帖
     * @param title    	帖子内容
     * @param pics  	帖子图片组
     * @param city  	发帖的位置
     */
    public void postCircle(String title, String pics, String city, MvpModel.OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        // Without a token the method returns without posting and without a callback.
        if (EmptyUtils.isEmpty(SpUtils.getToken())) return;
        map.put("title", title);
        // pics and city are sent only when non-empty, so a text-only post with no city sends just
        // {title}. title itself is not checked.
        if (EmptyUtils.isNotEmpty(pics)) {
            map.put("pics", pics);
        }
        if (EmptyUtils.isNotEmpty(city)) {
            map.put("city", city);
        }
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).CirclePost(SpUtils.getToken(), map), new HttpSubscriber<Object, Object>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<Object, Object> bean) {
                onRequestCallback.onSuccess(bean);
            }

            @Override
            public void onError(BaseBean<Object, Object> o) {
                onRequestCallback.onFailed(o);
            }
        });
    }

}
