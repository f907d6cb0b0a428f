/*
 * Keeps a view and a model created from the given activity, and offers no operations beyond
 * construction.
 */
package com.example.farmingmasterymaster.ui.mycenter.presenter;

import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.mycenter.iview.MyAnswerView;
import com.example.farmingmasterymaster.ui.mycenter.model.MyAnswerModel;

public class MyAnswerPresenter extends MvpPresenter {

    private MyAnswerView myAnswerView;
    private MyAnswerModel myAnswerModel;

    public MyAnswerPresenter(MyAnswerView myAnswerView , MvpActivity mvpActivity) {
        this.myAnswerView = myAnswerView;
        // Unlike the fragment-based presenter in this package, this one builds its model from an
        // activity.
        myAnswerModel = new MyAnswerModel(mvpActivity);
    }
}
