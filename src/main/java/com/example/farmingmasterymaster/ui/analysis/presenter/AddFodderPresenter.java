/*
 * Takes the form values for a new fodder entry, passes them to the model that uploads them, and
 * translates the outcome into view callbacks.
 */
package com.example.farmingmasterymaster.ui.analysis.presenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.analysis.iview.AddFodderView;
import com.example.farmingmasterymaster.ui.analysis.model.AddFodderModel;

/**
 * 功能:饲料分析添加Presenter
 */


public class AddFodderPresenter extends MvpPresenter {

    private AddFodderView addFodderView;
    private AddFodderModel addFodderModel;

    public AddFodderPresenter(AddFodderView addFodderView, MvpActivity mvpActivity) {
        this.addFodderView = addFodderView;
        addFodderModel = new AddFodderModel(mvpActivity);
    }

    /**
     * Parameters are forwarded in the same order the model expects; on success the response bean
     * is dropped and the view is only told that the add worked, while on failure it gets the bean
     * to read the error from.
     */
    public void addFodder(String type, String name, String glair, String energy, String ca, String p, String salt, String water, String na, String cl, String k, String s) {
        addFodderModel.addFodder(type, name, glair, energy, ca, p, salt, water, na, cl, k,s, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                addFodderView.postAddFodderResultSuccess();
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                addFodderView.postAddFodderResultError(baseBean);
            }
        });

    }
}
