/*
 * Prepares real-name verification. getUpdateImage uploads one local image and returns an
 * ImageBean, with no token. vertifyRealName sends the person's details and document fields under
 * the stored token. It adds extra fields chosen by a numeric type. Replies of both calls go
 * unchanged to the caller's callback.
 */
package com.example.farmingmasterymaster.ui.mycenter.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.ImageBean;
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

public class RealNameAuthenticationModel extends MvpModel {
    public RealNameAuthenticationModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

    public void getUpdateImage(String path, MvpModel.OnRequestCallback onRequestCallback) {
        Map<String, RequestBody> map = new HashMap<>();
        File file = new File(path);
        RequestBody photo = RequestBody.create(MediaType.parse("image/png"), file);
        // This uses the same multipart key form as the profile upload. For photo.png the key reads
        // image"; filename="photo.png, which in a form-data header gives name="image" followed by
        // a filename.
        map.put("image\"; filename=\"" + file.getName(), photo);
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

    public void vertifyRealName(String name, String organizationname, String
            telphone, String idCardNo, String idCardFront, String idCardBack, String doctorLicense, String businessLicense, String organizationadress, int type, OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        if (EmptyUtils.isEmpty(SpUtils.getToken())) {
            return;
        }
        // The type check runs after the token check. If EmptyUtils.isEmpty reports the type as
        // empty, the call also ends here with no request and no callback.
        if (EmptyUtils.isEmpty(type)) {
            return;
        }
        // These base fields go out for every type: the name, the phone, idCardNo under "car", and
        // idCardFront and idCardBack under "card" and "cards".
        map.put("name", name);
        map.put("phone", telphone);
        map.put("car", idCardNo);
        map.put("card", idCardFront);
        map.put("cards", idCardBack);
        // extra fields depend on the verification type
        switch (type) {
            // Type 1 adds only the address. The licence and organization name arguments are
            // dropped.
            case 1:
                map.put("address", organizationadress);
                map.put("type", 1);
                break;
            // Type 2 sends doctorLicense as "permit" and businessLicense as "permit2", but no
            // address.
            case 2:
                map.put("permit", doctorLicense);
                map.put("permit2", businessLicense);
                map.put("type", 2);
                break;
            // Type 3 sends organizationname as "qname", businessLicense as "permit2" and the
            // address. Any other type value matches no case, so the map holds only the base fields
            // and no "type" key, yet the request is still sent.
            case 3:
                map.put("qname", organizationname);
                map.put("permit2", businessLicense);
                map.put("address", organizationadress);
                map.put("type", 3);
                break;
        }


        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).realNameVertify(SpUtils.getToken(), map), new HttpSubscriber<Object, Object>(mvpActivity, true) {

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
}
