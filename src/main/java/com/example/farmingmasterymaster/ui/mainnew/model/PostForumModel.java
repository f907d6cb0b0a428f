/*
 * Backs a forum-post editor. It loads topic and side lists, uploads chosen images or a single
 * video, loads a saved draft and submits the post. Each method sends one request from
 * HttpClientApi.getService(RequestApi.class) through the inherited doActivitySubscribe and hands
 * the BaseBean straight to onRequestCallback. The model keeps no state between calls, so a value
 * returned by one call reaches another only through the caller.
 */
package com.example.farmingmasterymaster.ui.mainnew.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.ForumLeftBean;
import com.example.farmingmasterymaster.bean.ForumTopicBean;
import com.example.farmingmasterymaster.bean.MyDraftDetailBean;
import com.example.farmingmasterymaster.bean.NULLBean;
import com.example.farmingmasterymaster.bean.PostSubBean;
import com.example.farmingmasterymaster.bean.UpdateImageBean;
import com.example.farmingmasterymaster.bean.UpdateVideoBean;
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
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PostForumModel extends MvpModel {
    public PostForumModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

    /**
     * Sends only the stored token. The response data is a list of ForumTopicBean.
     */
    public void getForumTypes(final OnRequestCallback onRequestCallback){
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getForumAllTopic(SpUtils.getToken())
                , new HttpSubscriber<List<ForumTopicBean>, NULLBean>(mvpActivity,true) {
                    @Override
                    public void onSuccess(BaseBean<List<ForumTopicBean>, NULLBean> response) {
                        onRequestCallback.onSuccess(response);
                    }

                    @Override
                    public void onError(BaseBean<List<ForumTopicBean>, NULLBean> response) {
                        onRequestCallback.onFailed(response);
                    }
                });

    }



    /**
     * Unlike the other methods here, this one sends no token and builds its subscriber with false
     * rather than true as the second argument.
     */
    public void getLeftData(final OnRequestCallback onRequestCallback){
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getForumType()
                , new HttpSubscriber<List<ForumLeftBean>, NULLBean>(mvpActivity,false) {

                    @Override
                    public void onSuccess(BaseBean<List<ForumLeftBean>, NULLBean> response) {
                        onRequestCallback.onSuccess(response);
                    }

                    @Override
                    public void onError(BaseBean<List<ForumLeftBean>, NULLBean> response) {
                        onRequestCallback.onFailed(response);
                    }
                });

    }

    /**
     * IdentityHashMap compares keys by reference rather than by equals. Each loop pass builds a
     * new key String by concatenation, so two picked files with the same name still get separate
     * entries. With a HashMap, the second of two files named a.png would overwrite the first.
     */
    public void upImages(List<LocalMedia> selectList, final OnRequestCallback onRequestCallback) {
        Map<String, RequestBody> maps = new IdentityHashMap<>();
        // An empty list returns before any request and without calling either callback.
        if (EmptyUtils.isEmpty(selectList)){
            return;
        }

        for (int i = 0; i < selectList.size(); i++) {
            // The path comes from each LocalMedia's getRealPath. Building the File and the
            // RequestBody does not read the file, so a path with no file behind it is not caught
            // in this loop.
            File file = new File(selectList.get(i).getRealPath());
            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("image/png"), file);
            // The key closes the quoted part name and appends a filename attribute. For photo.jpg
            // the key is file[]"; filename="photo.jpg, so placed inside name="..." it reads
            // name="file[]"; filename="photo.jpg", and every image shares the field name file[].
            maps.put("file[]\"; filename=\"" + file.getName(), requestFile);
        }

        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).updateImage(maps)
                , new HttpSubscriber<List<UpdateImageBean>, Object>(mvpActivity,true) {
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
     * pics and fid are added only when EmptyUtils.isNotEmpty holds, so otherwise they are left out
     * rather than sent blank. title, content, type, status, path and tid are always put, even when
     * null or empty. The reply carries a String as data and a PostSubBean in its second slot.
     */
    public void postForum(String title,String content,String type,String pics,String status,String fid ,String path, String tid,final OnRequestCallback onRequestCallback){
        Map<String, Object> map = new HashMap<>();
        if (EmptyUtils.isNotEmpty(pics)){
            map.put("pics",pics);
        }
        if (EmptyUtils.isNotEmpty(fid)){
            map.put("fid",fid);
        }
        map.put("title",title);
        map.put("content",content);
        map.put("type",type);
        map.put("status",status);
        map.put("path",path);
        map.put("tid",tid);
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).postForum(SpUtils.getToken(),map)
                , new HttpSubscriber<String, PostSubBean>(mvpActivity,true) {
                    @Override
                    public void onSuccess(BaseBean<String, PostSubBean> response) {
                        onRequestCallback.onSuccess(response);
                    }

                    @Override
                    public void onError(BaseBean<String, PostSubBean> response) {
                        onRequestCallback.onFailed(response);
                    }
                });

    }

    public void upVideo(String mPath, final OnRequestCallback onRequestCallback) {
        Map<String, RequestBody> maps = new HashMap<>();
        File file = new File(mPath);
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("*/*"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("image", file.getName(), requestFile);
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).updateVideo(part)
                , new HttpSubscriber<UpdateVideoBean, Object>(mvpActivity,true) {
                    @Override
                    public void onSuccess(BaseBean<UpdateVideoBean, Object> response) {
                        onRequestCallback.onSuccess(response);
                    }

                    @Override
                    public void onError(BaseBean<UpdateVideoBean, Object> response) {
                        onRequestCallback.onFailed(response);
                    }
                });

    }
    /**
     * The draft id is sent under "fid", the same key postForum uses for its fid argument.
     */
    public void getDraftDetail(String id ,final OnRequestCallback onRequestCallback){
        Map<String, Object> map = new HashMap<>();
        map.put("fid",id);
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getMyDraftDetail(SpUtils.getToken(),map)
                , new HttpSubscriber<MyDraftDetailBean, NULLBean>(mvpActivity,true) {
                    @Override
                    public void onSuccess(BaseBean<MyDraftDetailBean, NULLBean> response) {
                        onRequestCallback.onSuccess(response);
                    }

                    @Override
                    public void onError(BaseBean<MyDraftDetailBean, NULLBean> response) {
                        onRequestCallback.onFailed(response);
                    }
                });
    }
}
