/*
 * Loads the add-offer rules text: getAddOfferRule asks an AddOfferRuleModel built from the
 * activity, casts the reply data to String and passes it to AddOfferRuleView, or passes the whole
 * bean to the view's error method on failure.
 */
package com.example.farmingmasterymaster.ui.mainnew.presenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.mainnew.iview.AddOfferRuleView;
import com.example.farmingmasterymaster.ui.mainnew.model.AddOfferRuleModel;

public class AddOfferRulePresenter extends MvpPresenter {

    private AddOfferRuleView addOfferRuleView;
    private AddOfferRuleModel addOfferRuleModel;

    public AddOfferRulePresenter(AddOfferRuleView addOfferRuleView, MvpActivity mvpActivity) {
        this.addOfferRuleView = addOfferRuleView;
        addOfferRuleModel = new AddOfferRuleModel(mvpActivity);
    }

    public void getAddOfferRule() {
        addOfferRuleModel.getAddOfferRule(new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // The cast needs the model's reply data to be a String; the text goes to the view
                // as is.
                String data = (String) baseBean.getData();
                addOfferRuleView.postAddOfferRuleResultSuccess(data);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                addOfferRuleView.postAddOfferRuleResultError(baseBean);
            }
        });
    }
}
