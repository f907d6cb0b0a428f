/*
 * Three callback pairs: the offer detail, the Belive result and a report. Detail success carries
 * two beans, the NewestOfferDetailBean and its NewestOfferDetailSubBean, so both arrive in one
 * call.
 */
package com.example.farmingmasterymaster.ui.main.iview;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.NewestOfferDetailBean;
import com.example.farmingmasterymaster.bean.NewestOfferDetailSubBean;

public interface NewestOfferDetailView {
    void postNewestOfferDetailSuccess(NewestOfferDetailBean data, NewestOfferDetailSubBean resultSub);

    void postNewestOfferDetailError(BaseBean errorMsg);

    void postBeliveResultSuccess(String data);

    void postBeliveResultError(BaseBean errorMsg);

    void postReportSuccess();

    void postReportError(BaseBean errorMsg);
}
