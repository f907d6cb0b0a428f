/*
 * Callbacks for loading a price list and a province list, each with a success and a BaseBean
 * error.
 */
package com.example.farmingmasterymaster.ui.mainnew.iview;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.MainNewsPriceBean;
import com.example.farmingmasterymaster.bean.ShengBean;

import java.util.List;

public interface ForumQuotedPriceView {

    void postPriceListResultSuccess(MainNewsPriceBean mainNewsPriceBean);

    void postPriceListResultError(BaseBean baseBean);

    void postProvinceListResultSuccess(List<ShengBean> beans);

    void postProvinceListResultError(BaseBean baseBean);
}
