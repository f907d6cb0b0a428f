/*
 * Seven callback pairs: chart data in three forms (ChartBean, ChartNationalBean, ChartCityBean),
 * regions, newest offers, prices and addresses. Regions arrive as LocationBean lists and addresses
 * as RegionBean lists, and each error arrives as a BaseBean.
 */
package com.example.farmingmasterymaster.ui.main.iview;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.ChartBean;
import com.example.farmingmasterymaster.bean.ChartCityBean;
import com.example.farmingmasterymaster.bean.ChartNationalBean;
import com.example.farmingmasterymaster.bean.LocationBean;
import com.example.farmingmasterymaster.bean.MainPriceBean;
import com.example.farmingmasterymaster.bean.NewestOfferBean;
import com.example.farmingmasterymaster.bean.RegionBean;

import java.util.List;

//行情、需求、供应
public interface ChartView {
    void postChartDataSuccess(ChartBean data);

    void postChartDataError(BaseBean errorMsg);

    void postChartDataNationalResultSuccess(ChartNationalBean data);

    void postChartDataNationalResultError(BaseBean errorMsg);

    void postChartDataCityResultSuccess(ChartCityBean data);

    void postChartDataCityResultError(BaseBean errorMsg);

    void postRegionSuccess(List<LocationBean> data);

    /**
     * postRegionsError is the failure half paired with postRegionSuccess.
     */
    void postRegionsError(BaseBean errorMsg);

    void postOfferInfoSuccess(NewestOfferBean data);

    void postOfferInfoError(BaseBean errorMsg);

    void postPriceSuccess(List<MainPriceBean> data);

    void postPriceError(BaseBean errorMsg);

    /**
     * isAdd comes back beside the RegionBean list so the receiver can branch on it without keeping
     * that flag itself.
     */
    void postAddressResultSuccess(List<RegionBean> data, boolean isAdd);

    void postAddressResultError(BaseBean errorMsg);
}
