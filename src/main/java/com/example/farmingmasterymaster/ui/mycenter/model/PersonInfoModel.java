/*
 * Loads the user's profile and changes the avatar. getPersonInfo fetches the profile with the
 * stored token and returns a PersonInfoBean. getUpdateImage uploads one local image file as a
 * multipart part and returns an ImageBean, with no token. changeAvaral saves a picture string
 * under "pic" for the account. The two token-based calls return silently when no token is stored,
 * without calling back.
 */
package com.example.farmingmasterymaster.ui.mycenter.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.ImageBean;
import com.example.farmingmasterymaster.bean.NULLBean;
import com.example.farmingmasterymaster.bean.PersonInfoBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.net.HttpClientApi;
import com.example.farmingmasterymaster.net.HttpSubscriber;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.utils.EmptyUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PersonInfoModel extends MvpModel {
    public PersonInfoModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

    //获取个人信息
    public void getPersonInfo(OnRequestCallback onRequestCallback) {
        // Without a stored token the fetch is skipped and neither callback method runs.
        if (EmptyUtils.isEmpty(SpUtils.getToken())) {
            return;
        }
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getPersonInfo(SpUtils.getToken()), new HttpSubscriber<PersonInfoBean, Object>(mvpActivity, true) {

            @Override
            public void onSuccess(BaseBean<PersonInfoBean, Object> baseBean) {
                onRequestCallback.onSuccess(baseBean);
            }

            @Override
            public void onError(BaseBean<PersonInfoBean, Object> baseBean) {
                onRequestCallback.onFailed(baseBean);
            }
        });
    }

//上传图片
public void getUpdateImage(String path, MvpModel.OnRequestCallback onRequestCallback){
    Map<String, RequestBody> map = new HashMap<>();
    File file = new File(path);
    // The part is always labelled image/png whatever the file's real format. RequestBody.create
    // reads the file's bytes when the request is written, so the path must still exist at that
    // point.
    RequestBody photo = RequestBody.create(MediaType.parse("image/png"), file);

    // The key carries a closing quote and a filename attribute. Placed inside a form-data
    // name="..." header, it yields name="image" plus a filename. For photo.png the key reads
    // image"; filename="photo.png.
    map.put("image\"; filename=\"" + file.getName(),photo);
    doActivitySubscribe(HttpClientApi.getService(RequestApi.class).updateSingleImage(map), new HttpSubscriber<ImageBean, Object>(mvpActivity, true) {

        @Override
        public void onSuccess(BaseBean<ImageBean, Object> baseBean) {
            onRequestCallback.onSuccess(baseBean);
        }

        @Override
        public void onError(BaseBean<ImageBean, Object> baseBean) {
            onRequestCallback.onFailed(baseBean);
        }
    });
}
    public void changeAvaral(String
                                 avatar, OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        if (EmptyUtils.isEmpty(SpUtils.getToken())) {
            return;
        }
        // The server field for the new picture is "pic", holding whatever string the caller
        // passes, sent with the stored token.
        map.put("pic", avatar);
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).changeAvaral(SpUtils.getToken(), map), new HttpSubscriber<Object, NULLBean>(mvpActivity, true) {

            @Override
            public void onSuccess(BaseBean<Object, NULLBean> baseBean) {
                onRequestCallback.onSuccess(baseBean);
            }

            @Override
            public void onError(BaseBean<Object, NULLBean> baseBean) {
                onRequestCallback.onFailed(baseBean);
            }
        });
    }
}
