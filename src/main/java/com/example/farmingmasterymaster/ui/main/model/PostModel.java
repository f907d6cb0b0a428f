/*
 * Sends forum posting requests: uploading local images as multipart parts, submitting a post,
 * loading the forum tag list, and loading one post's detail. Every method builds its parameters,
 * passes the RequestApi call to doActivitySubscribe, and forwards the HttpSubscriber's onSuccess
 * and onError to the caller's OnRequestCallback as onSuccess and onFailed. The token-based calls
 * read the token from SpUtils and return early, with no callback, when it is empty. upImages and
 * postForum are separate calls, and the pics string that postForum sends is supplied by the
 * caller.
 */
package com.example.farmingmasterymaster.ui.main.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.ForumDetailBean;
import com.example.farmingmasterymaster.bean.ForumTagBean;
import com.example.farmingmasterymaster.bean.NULLBean;
import com.example.farmingmasterymaster.bean.PostImageBean;
import com.example.farmingmasterymaster.bean.PostSubBean;
import com.example.farmingmasterymaster.bean.UpdateImageBean;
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
import okhttp3.RequestBody;

public class PostModel extends MvpModel {
    public PostModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

    /**
     * Only items whose isNet() is false are read from disk and added as parts, and the others are
     * skipped. A null or empty list returns at once without calling onRequestCallback. If every
     * item is a network image, the request is still sent, with an empty map.
     */
    public void upImages(List<PostImageBean> list,OnRequestCallback onRequestCallback) {
        Map map = new IdentityHashMap<>();
        if(list == null || list.isEmpty())return;
        for (int i = 0; i < list.size(); i++) {
            if(!list.get(i).isNet()) {
                File file = new File(list.get(i).getImage());
                // getImage() is used as a local file path. Every part is labelled image/png
                // whatever the file's real format.
                RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
                // The key closes the part name after file[] and adds a filename attribute. For
                // example, a.jpg gives the key file[]"; filename="a.jpg. Each key is a separate
                // string object, so the identity map keeps two files that share a name.
                map.put("file[]\"; filename=\"" + file.getName(), requestBody);
            }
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

    /**
     * Returns without any callback when no token is stored. pics and fid are added only when
     * EmptyUtils says they are non-empty, so blank values are left out of the request rather than
     * sent. title, content, type and status are always put in the map as given.
     */
    public void postForum(String title, String content, String type, String pics, String status,String fid,OnRequestCallback onRequestCallback){
        Map<String, Object> map = new HashMap<>();
        if(EmptyUtils.isEmpty(SpUtils.getToken()))return;
        if(EmptyUtils.isNotEmpty(pics))map.put("pics",pics);
        if(EmptyUtils.isNotEmpty(fid))map.put("fid",fid);
        map.put("title",title);
        map.put("content",content);
        map.put("type",type);
        map.put("status",status);
        // The token is read from SpUtils a second time and passed as the first argument. The reply
        // is typed as String, with PostSubBean as the second type parameter.
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).postForum(SpUtils.getToken(),map), new HttpSubscriber<String, PostSubBean>(mvpActivity,true) {
            @Override
            public void onSuccess(BaseBean<String, PostSubBean> baseBean) {
                onRequestCallback.onSuccess(baseBean);
            }

            @Override
            public void onError(BaseBean<String, PostSubBean> baseBean) {
                onRequestCallback.onFailed(baseBean);
            }
        });
    }

    /**
     * Needs no token or parameters. The tag list arrives as List<ForumTagBean> inside the BaseBean
     * passed to the callback.
     */
    public void getForumTypes(OnRequestCallback onRequestCallback){
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getForumTypes(), new HttpSubscriber<List<ForumTagBean>, Object>(mvpActivity,true) {
            @Override
            public void onSuccess(BaseBean<List<ForumTagBean>, Object> baseBean) {
                onRequestCallback.onSuccess(baseBean);
            }

            @Override
            public void onError(BaseBean<List<ForumTagBean>, Object> baseBean) {
                onRequestCallback.onFailed(baseBean);
            }
        });
    }

    /**
     * Returns with no callback when no token is stored. Otherwise fid is the only parameter, sent
     * together with the token.
     */
    public void getForumDetail(String fid,OnRequestCallback onRequestCallback){
        Map<String,Object>map = new HashMap<>();
        if(EmptyUtils.isEmpty(SpUtils.getToken()))return;
        map.put("fid",fid);
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getForumDetail(SpUtils.getToken(),map), new HttpSubscriber<ForumDetailBean, NULLBean>(mvpActivity,true) {
            @Override
            public void onSuccess(BaseBean<ForumDetailBean, NULLBean> baseBean) {
                onRequestCallback.onSuccess(baseBean);
            }

            @Override
            public void onError(BaseBean<ForumDetailBean, NULLBean> baseBean) {
                onRequestCallback.onFailed(baseBean);
            }
        });
    }

}
