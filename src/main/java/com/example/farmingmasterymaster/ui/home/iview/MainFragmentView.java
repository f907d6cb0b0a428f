/*
 * Callbacks a presenter uses to hand results back to its view. Each request (banners, notices,
 * forum list, prices, coupon list, store info, getting a coupon and app update) has a success
 * method carrying the parsed data and an error method carrying a BaseBean.
 */
package com.example.farmingmasterymaster.ui.home.iview;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.CouponBean;
import com.example.farmingmasterymaster.bean.EnterOffInfoBean;
import com.example.farmingmasterymaster.bean.ForumBean;
import com.example.farmingmasterymaster.bean.MainBannerBean;
import com.example.farmingmasterymaster.bean.MainPriceBean;
import com.example.farmingmasterymaster.bean.NoticeMainBean;
import com.example.farmingmasterymaster.bean.UpDateAppBean;

import java.util.List;

public interface MainFragmentView {

    /**
     * Error side of the banner request, paired with postBannerSuccess below.
     */
    void MainBannerBeanError(BaseBean baseBean);

    void postBannerSuccess(List<MainBannerBean> list);
    void postNoticeSuccess(NoticeMainBean bean);

    void postNoticeError(BaseBean baseBean);
    void posForumListError(BaseBean baseBean);

    void postForumListSuccess(ForumBean bean);


    void postPriceError(BaseBean baseBean);

    void postPriceSuccess(List<MainPriceBean> list);


    void getCouponListResultError(BaseBean baseBean);

    void getCouponListResultSuccess(List<CouponBean> list);
    /**
     * Besides the bean, this passes type and position as separate ints, so
     * implementers get them without reading the bean.
     */
    void getStoreInfoSuccess(EnterOffInfoBean bean,int type,int position);

    void getStoreInfoError(BaseBean baseBean);
    /**
     * Success carries no data, so the implementer learns only that the call completed.
     */
    void postGetCouponResultSuccess();

    void postGetCouponResultError(BaseBean baseBean);


    void postUpdateAppResultSuccess(UpDateAppBean bean);

    void postUpdateAppResultError(BaseBean baseBean);
}
