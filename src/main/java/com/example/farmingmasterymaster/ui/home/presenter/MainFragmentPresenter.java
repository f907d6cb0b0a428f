/*
 * Drives the home fragment's network data through a fixed pattern. Each public method asks
 * MainFragmentModel for one resource through an MvpModel.OnRequestCallback. On success it casts
 * the payload from BaseBean.getData() to the type that request returns and hands it to the
 * matching MainFragmentView success method. On failure it forwards the whole BaseBean to the
 * view's error method. The model is built from the fragment passed to the constructor, and the
 * view reference is held for the presenter's lifetime, so callbacks report to that view whenever
 * they fire. The methods share no state beyond these two references and can be called in any
 * order.
 */
package com.example.farmingmasterymaster.ui.home.presenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.EnterOffInfoBean;
import com.example.farmingmasterymaster.bean.ForumBean;
import com.example.farmingmasterymaster.bean.NoticeMainBean;
import com.example.farmingmasterymaster.bean.UpDateAppBean;
import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.home.iview.MainFragmentView;
import com.example.farmingmasterymaster.ui.home.model.MainFragmentModel;

import java.util.List;

public class MainFragmentPresenter extends MvpPresenter {

    private MainFragmentView mainFragmentView;
    private MainFragmentModel mainFragmentModel;

    public MainFragmentPresenter(MainFragmentView mainFragmentView, MvpLazyFragment fragment) {
        this.mainFragmentView = mainFragmentView;
        this.mainFragmentModel = new MainFragmentModel(fragment);
    }

    /**
     * 获取轮播图
     */
    public void getBanner(String type) {
        mainFragmentModel.getBanner(type, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean result) {
                // The payload is cast without a type check, so this callback relies on the banner
                // request returning a List; any other non-null type throws ClassCastException here
                // instead of reaching the error path.
                List data = (List) result.getData();
                mainFragmentView.postBannerSuccess(data);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                mainFragmentView.MainBannerBeanError(baseBean);
            }
        });
    }

    /**
     * 获取公告信息
     */
    public void getNotices() {
        mainFragmentModel.getNotice(new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean result) {
                NoticeMainBean data = (NoticeMainBean) result.getData();
                mainFragmentView.postNoticeSuccess(data);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                mainFragmentView.postNoticeError(baseBean);
            }
        });
    }

    /**
     * 获取地区价格
     */
    public void getLocationPrice(String province, String city, String district) {
        mainFragmentModel.getLocationPrice(province, city, district, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean result) {
                List data = (List) result.getData();
                mainFragmentView.postPriceSuccess(data);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                mainFragmentView.postPriceError(baseBean);
            }
        });
    }

    /**
     * 获取论坛列表
     */
    public void getForumList(String districtId, final int page, String size) {
        // page is an int but the model takes strings, so it is converted with String.valueOf, e.g.
        // page 2 is sent as "2"; size is passed through unchanged.
        mainFragmentModel.getForumList(districtId, String.valueOf(page), size, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean result) {
                ForumBean data = (ForumBean) result.getData();
                mainFragmentView.postForumListSuccess(data);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                mainFragmentView.posForumListError(baseBean);
            }
        });
    }

    /**
     * 获取入驻获取优惠介绍
     */
    public void getEnterInfo(final int type, final int positon) {
        // type and positon are not sent to the model; the callback captures them and returns them
        // to getStoreInfoSuccess with the data. For example, a call with type 1 and positon 3
        // yields getStoreInfoSuccess(data, 1, 3), so the reply can be matched to the item that
        // triggered it.
        mainFragmentModel.getEnterInfo(new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean result) {
                EnterOffInfoBean data = (EnterOffInfoBean) result.getData();
                mainFragmentView.getStoreInfoSuccess(data, type, positon);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                mainFragmentView.getStoreInfoError(baseBean);
            }
        });
    }

    /**
     * 获取优惠卷列表
     */
    public void getCouponList() {
        mainFragmentModel.getCouponList(new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean result) {
                List data = (List) result.getData();
                mainFragmentView.getCouponListResultSuccess(data);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                mainFragmentView.getCouponListResultError(baseBean);
            }
        });
    }

    /**
     * 获取优惠卷
     */
    public void getCoupon(String id) {
        // The success path reads no response data; the view only learns that the request
        // succeeded.
        mainFragmentModel.getCoupon(id, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean result) {
                mainFragmentView.postGetCouponResultSuccess();
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                mainFragmentView.postGetCouponResultError(baseBean);
            }
        });
    }

    /**
     * 上传用户登录次数
     */
    public void getUserLoginNumber() {
        // Both callback bodies are empty, so the view is not told whether reporting the login
        // count succeeded or failed.
        mainFragmentModel.getUserLoginNumber(new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean result) {

            }

            @Override
            public void onFailed(BaseBean baseBean) {

            }
        });
    }

    /**
     * 更新app
     */
    public void getUpdateApp() {
        mainFragmentModel.getAppUpdateState(new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean result) {
                // The UpDateAppBean is passed on without inspection; this presenter makes no
                // update decision itself.
                UpDateAppBean data = (UpDateAppBean) result.getData();
                mainFragmentView.postUpdateAppResultSuccess(data);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                mainFragmentView.postUpdateAppResultError(baseBean);
            }
        });
    }
}
