/*
 * Holds a CircleView and a CircleModel built from the activity; with only a constructor, it sends
 * no requests and never calls the view.
 */
package com.example.farmingmasterymaster.ui.mainnew.presenter;

import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.mainnew.iview.CircleView;
import com.example.farmingmasterymaster.ui.mainnew.model.CircleModel;

public class CirclePresenter extends MvpPresenter {

    private CircleView circleView;
    private CircleModel circleModel;

    public CirclePresenter(CircleView circleView, MvpActivity mvpActivity) {
        this.circleView = circleView;
        circleModel = new CircleModel(mvpActivity);
    }
}
