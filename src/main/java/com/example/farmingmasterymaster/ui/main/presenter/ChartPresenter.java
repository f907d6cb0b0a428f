/*
 * Fetches price, chart, region, offer and address data for a chart screen and relays each result
 * to a ChartView. Every public method hands its arguments and an anonymous OnRequestCallback to
 * the ChartModel built in the constructor. On success the callback casts BaseBean.getData() to the
 * type the matching view method takes; on failure it passes the whole BaseBean on unchanged. No
 * method returns data, so results arrive only through the view. The presenter keeps no state
 * between calls beyond the two references it holds.
 */
package com.example.farmingmasterymaster.ui.main.presenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.ChartBean;
import com.example.farmingmasterymaster.bean.ChartCityBean;
import com.example.farmingmasterymaster.bean.ChartNationalBean;
import com.example.farmingmasterymaster.bean.NewestOfferBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.main.iview.ChartView;
import com.example.farmingmasterymaster.ui.main.model.ChartModel;

import java.util.List;

public class ChartPresenter extends MvpPresenter {
    /**
     * Receives every success and error callback; it is set once in the constructor and never
     * replaced.
     */
    private ChartView chartView;

    /**
     * Built from the activity in the constructor, so requests can be issued as soon as the
     * presenter exists.
     */
    private ChartModel chartModel;

    public ChartPresenter(ChartView chartView, MvpActivity activity) {
        this.chartView = chartView;

        chartModel = new ChartModel(activity);
    }

    public void getLocationPrice(String sheng, String city, String qu) {
        chartModel.getLocationPrice(sheng, city, qu, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // The data is taken as a raw List, so element types are not checked here. A null
                // payload passes through as null, and a non-List payload fails the cast with
                // ClassCastException before the view is called.
                List list = (List) baseBean.getData();
                chartView.postPriceSuccess(list);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                chartView.postPriceError(baseBean);
            }
        });
    }

    public void getChartData(String sheng, String type) {
        chartModel.getChartData(sheng, type, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                ChartBean bean = (ChartBean) baseBean.getData();
                chartView.postChartDataSuccess(bean);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                chartView.postChartDataError(baseBean);
            }
        });
    }

    public void getProviceInfo() {
        chartModel.getRegionInfo(new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                List list = (List) baseBean.getData();
                chartView.postRegionSuccess(list);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                chartView.postRegionsError(baseBean);
            }
        });
    }

    public void getoffer(String page, String type, String province, String city, String area) {
        chartModel.getOffer(page, type, province, city, area, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                NewestOfferBean bean = (NewestOfferBean) baseBean.getData();
                chartView.postOfferInfoSuccess(bean);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                chartView.postOfferInfoError(baseBean);
            }
        });
    }

    /**
     * isShow never reaches the model. The anonymous callback captures it and hands it back with
     * the list, so a caller that passes true gets true in postAddressResultSuccess.
     */
    public void getAddressList(boolean isShow) {
        chartModel.getAddressList(new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                List list = (List) baseBean.getData();
                chartView.postAddressResultSuccess(list, isShow);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                chartView.postAddressResultError(baseBean);
            }
        });
    }

    public void getNationalChart(int day) {
        // The day count is sent as text, so day 30 becomes "30". There is no range check here, so
        // zero or negative values reach the model as "0" or "-5".
        chartModel.getNationalChart(String.valueOf(day), new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                ChartNationalBean bean = (ChartNationalBean) baseBean.getData();
                chartView.postChartDataNationalResultSuccess(bean);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                chartView.postChartDataNationalResultError(baseBean);
            }
        });
    }

    public void getCityChart(int day, String cityId) {
        chartModel.getCityChart(String.valueOf(day), cityId, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                ChartCityBean bean = (ChartCityBean) baseBean.getData();
                chartView.postChartDataCityResultSuccess(bean);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                chartView.postChartDataCityResultError(baseBean);
            }
        });
    }
}
