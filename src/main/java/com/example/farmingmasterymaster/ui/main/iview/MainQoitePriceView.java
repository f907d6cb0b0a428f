/*
 * Two callback pairs: the price list arrives as one MainNewsPriceBean and the province list as
 * ShengBean entries. Each failure is a BaseBean.
 */
package com.example.farmingmasterymaster.ui.main.iview;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.MainNewsPriceBean;
import com.example.farmingmasterymaster.bean.ShengBean;

import java.util.List;

public interface MainQoitePriceView {
    void postPriceListResultSuccess(MainNewsPriceBean data);

    void postPriceListResultError(BaseBean errorMsg);

    void postProvinceListResultSuccess(List<ShengBean> data);

    void postProvinceListResultError(BaseBean errorMsg);
}
