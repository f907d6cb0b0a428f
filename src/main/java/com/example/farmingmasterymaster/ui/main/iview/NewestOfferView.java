/*
 * Two callback pairs: offer info arrives as a NewestOfferBean and the top titles as a
 * MainPriceBean list. Each failure arrives as a BaseBean.
 */
package com.example.farmingmasterymaster.ui.main.iview;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.MainPriceBean;
import com.example.farmingmasterymaster.bean.NewestOfferBean;

import java.util.List;

public interface NewestOfferView {
    void postOfferInfoSuccess(NewestOfferBean data);

    void postOfferInfoError(BaseBean errorMsg);

    void postOfferTopTitleSuccess(List<MainPriceBean> data);

    void postOfferTopTitleError(BaseBean errorMsg);
}
