/*
 * Backs a screen that posts an ask-answer entry with region fields. It loads the region list and
 * types, uploads images and a video, submits the entry through postAskAnswer, and settles an order
 * through payMoney, payMoneyOfWechat or payForMoneyAccount, with pay-password calls alongside.
 * Each method sends one request built from HttpClientApi.getService(RequestApi.class) through the
 * inherited doActivitySubscribe and passes the BaseBean unchanged to onRequestCallback.onSuccess
 * or onFailed. The model keeps no state, so the caller supplies the order id the payment methods
 * need.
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

public class PostIllnessEventModel extends MvpModel {

    public PostIllnessEventModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

    /**
     * Fetches the full region list, sending no token and no parameters.
     */
    public void getAddressList(final OnRequestCallback onRequestCallback){

        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getAllAddressInfo()
                , new HttpSubscriber<List<RegionBean>, NULLBean>(mvpActivity,true) {
                    @Override
                    public void onSuccess(BaseBean<List<RegionBean>, NULLBean> response) {
                        onRequestCallback.onSuccess(response);
                    }

                    @Override
                    public void onError(BaseBean<List<RegionBean>, NULLBean> response) {
                        onRequestCallback.onFailed(response);
                    }
                });

    }


    /**
     * cid is passed straight to getIllTypes rather than in a map, and no token is sent.
     */
    public void getTypes(String cid ,final OnRequestCallback onRequestCallback){

        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getIllTypes(cid)
                , new HttpSubscriber<List<TitleBean>, NULLBean>(mvpActivity,true) {
                    @Override
                    public void onSuccess(BaseBean<List<TitleBean>, NULLBean> response) {
                        onRequestCallback.onSuccess(response);
                    }

                    @Override
                    public void onError(BaseBean<List<TitleBean>, NULLBean> response) {
                        onRequestCallback.onFailed(response);
                    }
                });
    }


    /**
     * 上传图片
     * @param selectList
     * @param onRequestCallback
     */
    public void upImages(List<UpdateResourceBean> selectList, final OnRequestCallback onRequestCallback) {
        // Each concatenated key is a distinct String object, so the IdentityHashMap keeps one
        // entry per file even when names repeat. Paths come from UpdateResourceBean.getPath.
        Map<String, RequestBody> maps = new IdentityHashMap<>();
        // An empty list returns with no request and no callback.
        if (EmptyUtils.isEmpty(selectList)){
            return;
        }

        for (int i = 0; i < selectList.size(); i++) {
            File file = new File(selectList.get(i).getPath());
            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("image/png"), file);
            // For a file named leaf.png the key is file[]"; filename="leaf.png. Set inside a
            // quoted name attribute, it adds the filename and gives every part the field name
            // file[]. Each file is declared image/png regardless of its format.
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
     * 支付宝支付
     */
    public void payForAlipay(String orderId, final OnRequestCallback onRequestCallback){
        // Sends the caller's order id as "oid" and the integer 2 under "type", with no token. The
        // reply data is a String.
        Map<String, Object> map = new HashMap<>();
        map.put("oid",orderId);
        map.put("type",2);
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).payMoney(map)
                , new HttpSubscriber<String, NULLBean>(mvpActivity,true) {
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
    /**
     * Builds the same oid and type map as payForAlipay but calls payMoneyOfWechat, and the reply
     * data is a WxPayBean instead of a String.
     */
    public void payForWechat(String orderId, final OnRequestCallback onRequestCallback){
        Map<String, Object> map = new HashMap<>();
        map.put("oid",orderId);
        map.put("type",2);
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).payMoneyOfWechat(map)
                , new HttpSubscriber<WxPayBean, NULLBean>(mvpActivity,true) {
                    @Override
                    public void onSuccess(BaseBean<WxPayBean, NULLBean> response) {
                        onRequestCallback.onSuccess(response);
                    }

                    @Override
                    public void onError(BaseBean<WxPayBean, NULLBean> response) {
                        onRequestCallback.onFailed(response);
                    }
                });
    }


    /**
     * Uses the token passed in rather than SpUtils.getToken(), so the caller decides which token
     * goes out. pics, path and price are added only when EmptyUtils.isNotEmpty holds. status,
     * type, sum, drug and the region fields sheng, city and qu are always put, even when null.
     */
    public void postAskAnswer(String status, String type,String sum,String drug,String price,String pics,String path
            ,String sheng ,String city,String qu,String token,final OnRequestCallback onRequestCallback){
        Map<String, Object> map = new HashMap<>();
        map.put("status",status);
        map.put("type",type);
        map.put("sum",sum);
        map.put("drug",drug);
        if (EmptyUtils.isNotEmpty(pics)){
            map.put("pics",pics);
        }
        if (EmptyUtils.isNotEmpty(path)){
            map.put("path",path);
        }
        if (EmptyUtils.isNotEmpty(price)){
            map.put("price",price);
        }
        map.put("sheng",sheng);
        map.put("city",city);
        map.put("qu",qu);
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).postAskAnswer(token,map)
                , new HttpSubscriber<String, Object>(mvpActivity,true) {
                    @Override
                    public void onSuccess(BaseBean<String, Object> response) {
                        onRequestCallback.onSuccess(response);
                    }

                    @Override
                    public void onError(BaseBean<String, Object> response) {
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
     * Sends only the stored token, with no token check first, and returns a String as data.
     */
    public void checkPsw(final OnRequestCallback onRequestCallback){
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getCheckPsw(SpUtils.getToken())
                , new HttpSubscriber<String, NULLBean>(mvpActivity,true) {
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

    /**
     * Sends the order id as "oid" with the stored token. The other two payment methods send no
     * token and add a "type" field instead.
     */
    public void payForAccountMoney(String orderId, final OnRequestCallback onRequestCallback){
        Map<String, Object> map = new HashMap<>();
        map.put("oid",orderId);
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).payForMoneyAccount(SpUtils.getToken(),map)
                , new HttpSubscriber<NULLBean, NULLBean>(mvpActivity,true) {
                    @Override
                    public void onSuccess(BaseBean<NULLBean, NULLBean> response) {
                        onRequestCallback.onSuccess(response);
                    }

                    @Override
                    public void onError(BaseBean<NULLBean, NULLBean> response) {
                        onRequestCallback.onFailed(response);
                    }
                });
    }

    /**
     * The password goes through SDMD5Util.getMd5Value before it enters the map, so only that
     * result is sent under "pass" and the plain text is never put in the map.
     */
    public void getVertifyPsw(String payPsw, final OnRequestCallback onRequestCallback){
        Map<String, Object> map = new HashMap<>();
        map.put("pass", SDMD5Util.getMd5Value(payPsw));

        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).postVertifyPayPassword(SpUtils.getToken(),map)
                , new HttpSubscriber<NULLBean, NULLBean>(mvpActivity,true) {
                    @Override
                    public void onSuccess(BaseBean<NULLBean, NULLBean> response) {
                        onRequestCallback.onSuccess(response);
                    }

                    @Override
                    public void onError(BaseBean<NULLBean, NULLBean> response) {
                        onRequestCallback.onFailed(response);
                    }
                });
    }
}
