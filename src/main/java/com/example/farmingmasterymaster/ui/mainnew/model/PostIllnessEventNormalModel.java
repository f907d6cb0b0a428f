/*
 * Wraps the requests a screen bound to an MvpActivity makes: uploading images or a single video,
 * posting a question, paying an order three ways, and checking or verifying a pay password. Every
 * method builds its parameters, asks HttpClientApi for the RequestApi service, and passes the
 * resulting call to doActivitySubscribe. The HttpSubscriber given there forwards success to
 * onRequestCallback.onSuccess and failure to onFailed, passing the BaseBean on unchanged. The
 * class keeps no state of its own beyond the activity handed to the superclass, and no method here
 * calls another.
 */
package com.example.farmingmasterymaster.ui.mainnew.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.NULLBean;
import com.example.farmingmasterymaster.bean.UpdateImageBean;
import com.example.farmingmasterymaster.bean.UpdateResourceBean;
import com.example.farmingmasterymaster.bean.UpdateVideoBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.net.HttpClientApi;
import com.example.farmingmasterymaster.net.HttpSubscriber;
import com.example.farmingmasterymaster.pay.WxPayBean;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.encrypt.SDMD5Util;

import java.io.File;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PostIllnessEventNormalModel extends MvpModel {
    public PostIllnessEventNormalModel(MvpActivity activity) {
        super(activity);
    }

    /**
     * Sends every path in one multipart request under the field name file[], so n paths become n
     * parts of a single upload rather than n requests.
     */
    public void upImages(List<UpdateResourceBean> paths, OnRequestCallback onRequestCallback) {
        Map<String, RequestBody> params = new IdentityHashMap<>();
        // A null or empty list returns before any request is built, so neither callback fires and
        // the caller gets no answer at all.
        if (paths == null || paths.size() == 0) {
            return;
        }
        for (int i = 0; i < paths.size(); i++) {
            File file = new File(paths.get(i).getPath());
            // The content type is fixed to image/png for every file, whatever format it really
            // has.
            RequestBody reponsebody = RequestBody.create(MediaType.parse("image/png"), file);
            // The key holds the field name followed by a filename clause, so each part carries its
            // own file name. a/1.png and b/1.png produce equal keys, but each is a separate string
            // object, so the identity map sends both.
            params.put("file[]\"; filename=\"" + file.getName(), reponsebody);
        }
        // The callback receives the whole BaseBean, whose data is typed as a list of
        // UpdateImageBean; reading the results out of it is left to the caller.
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
     * Pays order id through the payMoney endpoint with a fixed type of 2, and the success data is
     * typed as a String. payForWechat builds the same map, so only the endpoint and the result
     * type differ.
     */
    public void payForAlipay(String id, OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("oid", id);
        map.put("type", 2);
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).payMoney(map), new HttpSubscriber<String, NULLBean>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<String, NULLBean> t) {
                onRequestCallback.onSuccess(t);
            }

            @Override
            public void onError(BaseBean<String, NULLBean> t) {
                onRequestCallback.onFailed(t);
            }
        });
    }

    public void payForWechat(String id, OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("oid", id);
        map.put("type", 2);
        // Same parameters as payForAlipay, but the success data is typed as WxPayBean.
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).payMoneyOfWechat(map), new HttpSubscriber<WxPayBean, NULLBean>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<WxPayBean, NULLBean> t) {
                onRequestCallback.onSuccess(t);
            }

            @Override
            public void onError(BaseBean<WxPayBean, NULLBean> t) {
                onRequestCallback.onFailed(t);
            }
        });
    }

    /**
     * The argument names do not match the keys they fill: type is sent as status, title as type,
     * content as sum and money as drug, while price, province, city and areapos go under price,
     * sheng, city and qu. The token is passed to the service apart from the map.
     */
    public void postAskAnswer(String type, String title, String content, String money, String price, String photo, String path, String province, String city, String areapos, String token, OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("status", type);
        map.put("type", title);
        map.put("sum", content);
        map.put("drug", money);
        // pics and path are left out of the map entirely when EmptyUtils reports them empty, so
        // the request carries no such field instead of an empty one.
        if (EmptyUtils.isNotEmpty(photo)) {
            map.put("pics", photo);
        }
        if (EmptyUtils.isNotEmpty(path)) {
            map.put("path", path);
        }
        map.put("price", price);
        map.put("sheng", province);
        map.put("city", city);
        map.put("qu", areapos);
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).postAskAnswer(token, map), new HttpSubscriber<String, Object>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<String, Object> t) {
                onRequestCallback.onSuccess(t);
            }

            @Override
            public void onError(BaseBean<String, Object> t) {
                onRequestCallback.onFailed(t);
            }
        });
    }

    /**
     * Only the first element of paths is uploaded and any further entries are ignored. The file
     * goes as a single part named image with its own file name. A null or empty list returns with
     * no callback.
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
     * Takes no token argument: it is read from SpUtils when the call is made, so it reflects
     * whatever is stored at that moment.
     */
    public void checkPsw(OnRequestCallback onRequestCallback) {
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getCheckPsw(SpUtils.getToken()), new HttpSubscriber<String, NULLBean>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<String, NULLBean> t) {
                onRequestCallback.onSuccess(t);
            }

            @Override
            public void onError(BaseBean<String, NULLBean> t) {
                onRequestCallback.onFailed(t);
            }
        });
    }

    /**
     * Pays order id from the account balance. Unlike the two gateway methods it sends no type key,
     * and it passes the stored token to the service separately.
     */
    public void payForAccountMoney(String id, OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("oid", id);
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).payForMoneyAccount(SpUtils.getToken(), map), new HttpSubscriber<NULLBean, NULLBean>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<NULLBean, NULLBean> t) {
                onRequestCallback.onSuccess(t);
            }

            @Override
            public void onError(BaseBean<NULLBean, NULLBean> t) {
                onRequestCallback.onFailed(t);
            }
        });
    }

    public void getVertifyPsw(String psw, OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        // The password itself is never put in the map; the key pass carries the value
        // SDMD5Util.getMd5Value returns for psw.
        map.put("pass", SDMD5Util.getMd5Value(psw));
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).postVertifyPayPassword(SpUtils.getToken(), map), new HttpSubscriber<NULLBean, NULLBean>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<NULLBean, NULLBean> t) {
                onRequestCallback.onSuccess(t);
            }

            @Override
            public void onError(BaseBean<NULLBean, NULLBean> t) {
                onRequestCallback.onFailed(t);
            }
        });
    }
}
