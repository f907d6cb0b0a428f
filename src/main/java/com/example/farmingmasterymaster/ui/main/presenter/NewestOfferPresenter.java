/*
 * Loads offer listings and the top titles for a region through NewestOfferModel and passes each
 * result or failure to NewestOfferView. Both methods hand the model an anonymous callback. On
 * success it unwraps the BaseBean data for the view, and on failure it passes the bean as is. The
 * view and model are fixed in the constructor.
 */
package com.example.farmingmasterymaster.ui.main.presenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.NewestOfferBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.main.iview.NewestOfferView;
import com.example.farmingmasterymaster.ui.main.model.NewestOfferModel;

import java.util.List;

public class NewestOfferPresenter extends MvpPresenter {
    private NewestOfferView newestOfferView;
    private NewestOfferModel newestOfferModel;

    public NewestOfferPresenter(NewestOfferView newestOfferView, MvpActivity mvpActivity){
        this.newestOfferView = newestOfferView;
        newestOfferModel = new NewestOfferModel(mvpActivity);
    }

    public void getoffer(String keyword, String varietyId, String type, String sheng, String city, String qu) {
        // All six arguments are forwarded in the same order, with none checked or changed here.
        newestOfferModel.getOffer(keyword, varietyId, type, sheng, city, qu, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean bean) {
                NewestOfferBean data = (NewestOfferBean) bean.getData();
                newestOfferView.postOfferInfoSuccess(data);
            }

            @Override
            public void onFailed(BaseBean bean) {
                newestOfferView.postOfferInfoError(bean);
            }
        });
    }

    /**
     * qu is forwarded as given. The size of the returned list depends only on the response.
     */
    public void getTopTitle(String sheng, String city, String qu) {
        newestOfferModel.getTopTitles(sheng, city, qu, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean bean) {
                // The raw List cast only checks that data is a List. Its elements are not checked,
                // so a wrong element type shows up only when the view reads it.
                List data = (List) bean.getData();
                newestOfferView.postOfferTopTitleSuccess(data);
            }

            @Override
            public void onFailed(BaseBean bean) {
                newestOfferView.postOfferTopTitleError(bean);
            }
        });
    }
}
