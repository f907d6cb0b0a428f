/*
 * Turns offer-form input into price-posting requests and notice lookups, and reports each outcome
 * to AddOfferView. The constructor creates an AddOfferModel bound to the given activity. Every
 * public method passes an anonymous OnRequestCallback that converts the BaseBean into a view call.
 * The four price posts tell the view which form succeeded by a number: postCowPrice sends 1,
 * postLittlePrice 2, postSheepPrice 3 and postLambPrice 4.
 */
package com.example.farmingmasterymaster.ui.main.presenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.NoticeBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.main.iview.AddOfferView;
import com.example.farmingmasterymaster.ui.main.model.AddOfferModel;

import java.util.List;

public class AddOfferPresenter extends MvpPresenter {
    private AddOfferView addOfferView;
    private AddOfferModel addOfferModel;

    public AddOfferPresenter(AddOfferView addOfferView, MvpActivity mvpActivity) {
        this.addOfferView = addOfferView;
        this.addOfferModel = new AddOfferModel(mvpActivity);
    }

    /**
     * Every argument is forwarded in the order received to the model's eight-argument
     * postCowPrice; success reports the code 1, which lets the view tell this post apart from
     * postLittlePrice, since the two share the same callbacks.
     */
    public void postCowPrice(String sheng, String city, String qu, String ybeef, String pbeef, String maize, String pulp, String phone) {
        addOfferModel.postCowPrice(sheng, city, qu, ybeef, pbeef, maize, pulp, phone, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                addOfferView.postCowPriceSuccess(1);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                addOfferView.postCowPriceError(baseBean);
            }
        });
    }

    public void postLittlePrice(String sheng, String city, String qu, String calf, String maize, String pulp, String phone) {
        // Uses the seven-argument postCowPrice, with one calf price in place of ybeef and pbeef,
        // yet still reports to the cow success and error callbacks.
        addOfferModel.postCowPrice(sheng, city, qu, calf, maize, pulp, phone, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                addOfferView.postCowPriceSuccess(2);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                addOfferView.postCowPriceError(baseBean);
            }
        });
    }

    /**
     * Sheep and lamb posts go through the model's postLampPrice overloads and report to the lamb
     * callbacks, with code 3 here and 4 in postLambPrice.
     */
    public void postSheepPrice(String sheng, String city, String qu, String ymutton, String pmutton, String maize, String pulp, String phone) {
        addOfferModel.postLampPrice(sheng, city, qu, ymutton, pmutton, maize, pulp, phone, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                addOfferView.postLambPriceSuccess(3);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                addOfferView.postLambPriceError(baseBean);
            }
        });
    }

    public void postLambPrice(String sheng, String city, String qu, String lambs, String maize, String pulp, String phone) {
        addOfferModel.postLampPrice(sheng, city, qu, lambs, maize, pulp, phone, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                addOfferView.postLambPriceSuccess(4);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                addOfferView.postLambPriceError(baseBean);
            }
        });
    }

    /**
     * isActivity is not used by the request; it is only handed back with the list so the view
     * knows which caller asked. The data is cast to a raw List, so element types are not checked
     * here.
     */
    public void getAddressList(boolean isActivity) {
        addOfferModel.getAddressList(new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                List regionBeans = (List) baseBean.getData();
                addOfferView.postAddressResultSuccess(regionBeans, isActivity);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                addOfferView.postAddressResultError(baseBean);
            }
        });
    }

    public void getNotice() {
        addOfferModel.getNotice(new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // The cast assumes the notice payload is a String; any other payload type throws
                // ClassCastException inside the callback.
                String notice = (String) baseBean.getData();
                addOfferView.postAddOfferNoticeResultSuccess(notice);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                addOfferView.postAddOfferNoticeResultError(baseBean);
            }
        });
    }

    public void getAddOfferNotice(int type) {
        // The int type is sent as its decimal string, so 2 becomes "2". The original int is passed
        // back with the NoticeBean so the view can match the notice to its request.
        addOfferModel.getAddOfferLimitNotice(String.valueOf(type), new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                NoticeBean noticeBean = (NoticeBean) baseBean.getData();
                addOfferView.postAddOfferLimitNoticeSuccess(noticeBean, type);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                addOfferView.postAddOfferLimitNoticeError(baseBean);
            }
        });
    }

}
