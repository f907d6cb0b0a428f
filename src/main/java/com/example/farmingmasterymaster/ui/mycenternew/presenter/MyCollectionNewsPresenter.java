/*
 * Pairs a MyCollectionNewsView with a MyCollectionNewsModel created from the given activity, and
 * keeps both for the presenter's lifetime.
 */
package com.example.farmingmasterymaster.ui.mycenternew.presenter;

import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.mycenternew.iview.MyCollectionNewsView;
import com.example.farmingmasterymaster.ui.mycenternew.model.MyCollectionNewsModel;

public class MyCollectionNewsPresenter extends MvpPresenter {
    private MyCollectionNewsModel myCollectionNewsModel;
    private MyCollectionNewsView myCollectionNewsView;

    public MyCollectionNewsPresenter(MyCollectionNewsView myCollectionNewsView, MvpActivity mvpActivity) {
        this.myCollectionNewsView = myCollectionNewsView;
        // The model is bound to the activity passed in, not to the view or to a fragment.
        myCollectionNewsModel = new MyCollectionNewsModel(mvpActivity);
    }
}
