/*
 * Wraps the VIP purchase and payment endpoints of RequestApi for an MvpActivity. Each public
 * method builds a body map where the endpoint needs one, gets the RequestApi service from
 * HttpClientApi.getService, and passes the call and an HttpSubscriber to doActivitySubscribe. The
 * subscriber forwards the whole BaseBean unchanged to the caller's OnRequestCallback, so the
 * caller does all reading of the result. The subscribers differ only in their generic types, which
 * fix the data type of each endpoint. No state is kept between calls: the token is read from
 * SpUtils on each call that sends it, and payForAlipay and payForWechat send none.
 */
package com.example.farmingmasterymaster.ui.mycenter.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.NULLBean;
import com.example.farmingmasterymaster.bean.PersonInfoBean;
import com.example.farmingmasterymaster.bean.VipBean;
import com.example.farmingmasterymaster.bean.VipSubBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.net.HttpClientApi;
import com.example.farmingmasterymaster.net.HttpSubscriber;
import com.example.farmingmasterymaster.pay.WxPayBean;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.encrypt.SDMD5Util;

import java.util.HashMap;
import java.util.Map;

/**
 * Declares no fields of its own; every subscriber below is built with the mvpActivity it inherits
 * from MvpModel.
 */
public class VipModel extends MvpModel {

    /**
     * The activity handed to MvpModel here is the one every HttpSubscriber in this class is
     * created with.
     */
    public VipModel(MvpActivity activity) {
        super(activity);
    }

    /**
     * 获取VIP列表
     * @param callback
     */
    public void getVipList(final OnRequestCallback callback){
        // Only the stored token is sent. The data is typed as VipBean, with VipSubBean as
        // BaseBean's second type argument, which is unusual in this class.
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class)
                .getVipList(SpUtils.getToken()), new HttpSubscriber<VipBean, VipSubBean>(mvpActivity,true) {
            @Override
            public void onSuccess(BaseBean<VipBean, VipSubBean> resultMap) {
                // callback is first used inside the subscriber, so a null callback fails only when
                // a response reaches it, not at the call site.
                callback.onSuccess(resultMap);
            }

            @Override
            public void onError(BaseBean<VipBean, VipSubBean> resultMap) {
                callback.onFailed(resultMap);
            }
        });
    }

    /**
     * 购买vip，生成订单号
     * @param vid
     * @param tid
     * @param callback
     */
    public void bugVip(String vid,String tid, final OnRequestCallback callback){
        Map<String,Object> params = new HashMap<>();
        // vid and tid go into the map as given, with no empty or null check.
        params.put("vid",vid);
        params.put("tid",tid);
        // The data is typed as a plain String, which the caller gets unchanged in the BaseBean.
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class)
                .buyVip(SpUtils.getToken(),params), new HttpSubscriber<String, NULLBean>(mvpActivity,true) {
            @Override
            public void onSuccess(BaseBean<String, NULLBean> resultMap) {
                callback.onSuccess(resultMap);
            }

            @Override
            public void onError(BaseBean<String, NULLBean> resultMap) {
                callback.onFailed(resultMap);
            }
        });
    }

    /**
     * 欲缴费-》支付宝支付
     * @param oid
     * @param callback
     */
    public void payForAlipay(String oid,  final OnRequestCallback callback){
        Map<String,Object> params = new HashMap<>();
        params.put("oid",oid);
        // type is the fixed value 1, the same value payForWechat sends.
        params.put("type",1);
        // payMoney receives only the map, so no stored token is sent with this request.
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class)
                .payMoney(params), new HttpSubscriber<String, NULLBean>(mvpActivity,true) {
            @Override
            public void onSuccess(BaseBean<String, NULLBean> resultMap) {
                callback.onSuccess(resultMap);
            }

            @Override
            public void onError(BaseBean<String, NULLBean> resultMap) {
                callback.onFailed(resultMap);
            }
        });
    }

    /**
     * 欲缴费-》微信支付
     * @param oid
     * @param callback
     */
    public void payForWechat(String oid,  final OnRequestCallback callback){
        Map<String,Object> params = new HashMap<>();
        params.put("oid",oid);
        params.put("type",1);
        // Same body as payForAlipay. The result is typed as WxPayBean instead of String, so the
        // callback gets the WeChat payment object, and again no token is sent.
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).payMoneyOfWechat(params), new HttpSubscriber<WxPayBean, NULLBean>(mvpActivity,true) {
            @Override
            public void onSuccess(BaseBean<WxPayBean, NULLBean> resultMap) {
                callback.onSuccess(resultMap);
            }

            @Override
            public void onError(BaseBean<WxPayBean, NULLBean> resultMap) {
                callback.onFailed(resultMap);
            }
        });
    }

    /**
     * 验证是否已经设置支付密码
     * @param callback
     */
    public void checkPsw(final OnRequestCallback callback){
        // Only the stored token is sent; the String data is left to the caller to interpret.
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class)
                .getCheckPsw(SpUtils.getToken()), new HttpSubscriber<String, NULLBean>(mvpActivity,true) {
            @Override
            public void onSuccess(BaseBean<String, NULLBean> resultMap) {
                callback.onSuccess(resultMap);
            }

            @Override
            public void onError(BaseBean<String, NULLBean> resultMap) {
                callback.onFailed(resultMap);
            }
        });
    }

    /**
     * 欲缴费-》余额支付
     * @param oid
     * @param callback
     */
    public void buyingVipOfBalance(String oid, String tid, final OnRequestCallback callback){
        Map<String,Object> params = new HashMap<>();
        // oid and tid are both sent here, while the Alipay and WeChat calls send oid with a fixed
        // type.
        params.put("oid",oid);
        params.put("tid",tid);
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class)
                .buyingVipOfBalance(SpUtils.getToken(),params), new HttpSubscriber<NULLBean, NULLBean>(mvpActivity,true) {
            @Override
            public void onSuccess(BaseBean<NULLBean, NULLBean> resultMap) {
                callback.onSuccess(resultMap);
            }

            @Override
            public void onError(BaseBean<NULLBean, NULLBean> resultMap) {
                callback.onFailed(resultMap);
            }
        });
    }

    /**
     *  验证支付密码
     * @param password
     * @param callback
     */
    public void getVertifyPsw(String password, final OnRequestCallback callback){
        Map<String,Object> params = new HashMap<>();
        // The password is hashed with SDMD5Util.getMd5Value before it goes into the map, so only
        // the digest is sent under "pass" and the text the caller passed never is.
        params.put("pass", SDMD5Util.getMd5Value(password));
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class)
                .postVertifyPayPassword(SpUtils.getToken(),params), new HttpSubscriber<NULLBean, NULLBean>(mvpActivity,true) {
            @Override
            public void onSuccess(BaseBean<NULLBean, NULLBean> resultMap) {
                callback.onSuccess(resultMap);
            }
            @Override
            public void onError(BaseBean<NULLBean, NULLBean> resultMap) {
                callback.onFailed(resultMap);
            }
        });
    }

    /**
     *  根据分类获取分析师
     * @param type
     * @param callback
     */
    public void postChoiceAnalysisTypes(String type, final OnRequestCallback callback){
        Map<String,Object> params = new HashMap<>();
        // type is sent unchecked, together with the stored token, and the String result goes
        // straight to the callback.
        params.put("type", type);
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class)
                .postChoiceAnalysisTypes(SpUtils.getToken(),params), new HttpSubscriber<String, NULLBean>(mvpActivity,true) {
            @Override
            public void onSuccess(BaseBean<String, NULLBean> resultMap) {
                callback.onSuccess(resultMap);
            }
            @Override
            public void onError(BaseBean<String, NULLBean> resultMap) {
                callback.onFailed(resultMap);
            }
        });
    }

    /**
     * 获取用户个人信息
     * @param callback
     */
    public void getPersonInfo(final OnRequestCallback callback){
        // With no stored token the method returns before any request and never calls callback, so
        // a caller waiting on it gets neither onSuccess nor onFailed.
        if(EmptyUtils.isEmpty(SpUtils.getToken())){
            return;
        }
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class)
                .getPersonInfo(SpUtils.getToken()), new HttpSubscriber<PersonInfoBean, Object>(mvpActivity,true) {
            @Override
            public void onSuccess(BaseBean<PersonInfoBean, Object> resultMap) {
                callback.onSuccess(resultMap);
            }

            @Override
            public void onError(BaseBean<PersonInfoBean, Object> resultMap) {
                callback.onFailed(resultMap);
            }
        });
    }
}
