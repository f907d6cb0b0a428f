/*
 * Drives the screen for posting a new market offer: it builds its own AddOfferNewsModel from the
 * activity and, for each request, casts the reply data to the type the view expects and calls the
 * matching success or error method of AddOfferNewsView. Besides the region list and notices, it
 * sends three kinds of offer, beef, sheep and feed, each with a province, city and district and
 * its own price fields. Integer type codes are turned into text before they reach the model, and
 * some methods hand their flag or type back to the view with the result.
 */
package com.example.farmingmasterymaster.ui.mainnew.presenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.NoticeBean;
import com.example.farmingmasterymaster.bean.RegionBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.mainnew.iview.AddOfferNewsView;
import com.example.farmingmasterymaster.ui.mainnew.model.AddOfferNewsModel;

import java.util.List;

public class AddOfferNewsPresenter extends MvpPresenter {

    private AddOfferNewsView addOfferNewsView;
    private AddOfferNewsModel addOfferNewsModel;

    public AddOfferNewsPresenter(AddOfferNewsView addOfferNewsView, MvpActivity mvpActivity) {
        this.addOfferNewsView = addOfferNewsView;
        addOfferNewsModel = new AddOfferNewsModel(mvpActivity);
    }

    /**
     * isLoadData is not sent with the request; it is handed back unchanged to the view together
     * with the region list.
     */
    public void getAddressList(boolean isLoadData) {
        addOfferNewsModel.getAddressList(new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                List<RegionBean> regionBeans = (List<RegionBean>) baseBean.getData();
                addOfferNewsView.postAddressResultSuccess(regionBeans, isLoadData);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                addOfferNewsView.postAddressResultError(baseBean);
            }
        });
    }

    public void getNotice() {
        addOfferNewsModel.getNotice(new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                String data = (String) baseBean.getData();
                addOfferNewsView.postAddOfferNoticeResultSuccess(data);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                addOfferNewsView.postAddOfferNoticeResultError(baseBean);
            }
        });
    }


    /**
     * newType goes to the model as text, so type 2 is sent as "2", and the same int comes back to
     * the view with the notice text.
     */
    public void getAddOfferNotice(int newType) {
        addOfferNewsModel.getAddOfferLimitNotice(String.valueOf(newType), new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                String data = (String) baseBean.getData();
                addOfferNewsView.postAddOfferLimitNoticeSuccess(data, newType);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                addOfferNewsView.postAddOfferLimitNoticeError(baseBean);
            }
        });
    }

    /**
     * Only meatType is converted, so 1 becomes "1"; the location, the three price strings, content
     * and token reach the model as given and in the same order, and success gives the view no
     * data.
     */
    public void addNewOfferOfBeef(int meatType, String sheng, String city, String qu, String ybeef, String pbeef, String calf, String content, String token) {
        addOfferNewsModel.addNewOfferOfBeef(String.valueOf(meatType), sheng, city, qu, ybeef, pbeef, calf, content, token, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                addOfferNewsView.postAddNewOfferBeefResultSuccess();
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                addOfferNewsView.postAddNewOfferBeefResultError(baseBean);
            }
        });
    }

    /**
     * meatType is sent as text; success gives the view no data, and failure gives it the whole
     * bean.
     */
    public void addNewOfferOfSheep(int meatType, String sheng, String city, String qu, String ymutton, String pmutton, String lambs, String content, String token) {
        addOfferNewsModel.addNewOfferOfSheep(String.valueOf(meatType), sheng, city, qu, ymutton, lambs, pmutton, content, token, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                addOfferNewsView.postAddNewOfferSheepResultSuccess();
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                addOfferNewsView.postAddNewOfferSheepResultError(baseBean);
            }
        });
    }

    /**
     * Unlike beef and sheep offers, feed offers take two prices, not three.
     */
    public void addNewOfferOfFeed(int meatType, String sheng, String city, String qu, String maize, String pulp, String content, String token) {
        // meatType is converted to text and the other arguments keep their order; the view's feed
        // success method takes no data.
        addOfferNewsModel.addNewOfferOfFeed(String.valueOf(meatType), sheng, city, qu, maize, pulp, content, token, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                addOfferNewsView.postAddOfferFeedResultSuccess();
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                addOfferNewsView.postAddOfferFeedResultError(baseBean);
            }
        });
    }

    /**
     * Differs from getAddOfferNotice: it calls getAddOfferLimit and casts the data to NoticeBean,
     * not String; as there, newType goes out as text and comes back to the view unchanged.
     */
    public void getLimiteNotice(int newType) {
        addOfferNewsModel.getAddOfferLimit(String.valueOf(newType), new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                NoticeBean bean = (NoticeBean) baseBean.getData();
                addOfferNewsView.postNoticeInfoSuccess(bean, newType);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                addOfferNewsView.postNoticeInfoError(baseBean);
            }
        });
    }
}
