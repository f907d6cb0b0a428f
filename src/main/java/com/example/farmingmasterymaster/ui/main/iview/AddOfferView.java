/*
 * Five success/error callback pairs for adding an offer: notice limits, notice results, addresses,
 * and cow and lamb prices. Each success gets its payload, and each error gets a BaseBean.
 */
package com.example.farmingmasterymaster.ui.main.iview;

import com.example.farmingmasterymaster.bean.AreaBean;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.NoticeBean;

import java.util.List;

public interface AddOfferView {
    void postAddOfferLimitNoticeSuccess(NoticeBean data, int type);

    void postAddOfferLimitNoticeError(BaseBean errorMsg);

    void postAddOfferNoticeResultSuccess(String data);

    void postAddOfferNoticeResultError(BaseBean errorMsg);

    /**
     * isAdd is handed back beside the list, so the receiver can branch on it without storing it
     * itself.
     */
    void postAddressResultSuccess(List<AreaBean> data, boolean isAdd);

    void postAddressResultError(BaseBean errorMsg);

    void postCowPriceSuccess(int data);

    void postCowPriceError(BaseBean errorMsg);

    void postLambPriceSuccess(int data);

    void postLambPriceError(BaseBean errorMsg);
}
