/*
 * Callbacks for a price-list request: a MainNewsPriceBean on success, a BaseBean on error.
 */
package com.example.farmingmasterymaster.ui.mainnew.iview;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.MainNewsPriceBean;

public interface NearOfferView {

    void postPriceListResultSuccess(MainNewsPriceBean mainNewsPriceBean);

    void postPriceListResultError(BaseBean baseBean);
}
