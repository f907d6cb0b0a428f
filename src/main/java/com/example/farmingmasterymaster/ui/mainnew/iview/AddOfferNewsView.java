/*
 * Callbacks for a new-offer screen: loading addresses, three separate add-offer submissions, and
 * limit, notice and notice-info requests. Each success has a matching error that takes a BaseBean.
 */
package com.example.farmingmasterymaster.ui.mainnew.iview;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.NoticeBean;
import com.example.farmingmasterymaster.bean.RegionBean;

import java.util.List;

public interface AddOfferNewsView {

    /**
     * The boolean flag is handed back with the region list for the implementer to act on.
     */
    void postAddressResultSuccess(List<RegionBean> regionBeans, boolean isFottBttom);

    void postAddressResultError(BaseBean baseBean);

    void postAddNewOfferSheepResultSuccess();

    void postAddNewOfferSheepResultError(BaseBean baseBean);

    void postAddNewOfferBeefResultSuccess();

    void postAddNewOfferBeefResultError(BaseBean baseBean);

    void postAddOfferFeedResultSuccess();

    void postAddOfferFeedResultError(BaseBean baseBean);

    /**
     * Delivers both a message and an integer count in one call.
     */
    void postAddOfferLimitNoticeSuccess(String msg, int count);

    void postAddOfferLimitNoticeError(BaseBean baseBean);

    void postAddOfferNoticeResultSuccess(String msg);

    void postAddOfferNoticeResultError(BaseBean baseBean);

    /**
     * The int type is passed back with the notice so one callback can serve several notice kinds.
     */
    void postNoticeInfoSuccess(NoticeBean noticeBean, int type);

    void postNoticeInfoError(BaseBean baseBean);
}
