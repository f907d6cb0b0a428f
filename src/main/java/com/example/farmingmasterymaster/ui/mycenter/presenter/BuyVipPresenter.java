/*
 * Holds a view and a model built from the given activity, and declares nothing beyond the
 * constructor that sets them.
 */
package com.example.farmingmasterymaster.ui.mycenter.presenter;

import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.mycenter.iview.BuyVipView;
import com.example.farmingmasterymaster.ui.mycenter.model.BuyVipModel;

public class BuyVipPresenter extends MvpPresenter {

    private BuyVipView buyVipView;
    private BuyVipModel buyVipModel;

    public BuyVipPresenter(BuyVipView buyVipView , MvpActivity mvpActivity) {
        this.buyVipView = buyVipView;
        // Each presenter creates its own model instance rather than sharing one.
        buyVipModel = new BuyVipModel(mvpActivity);
    }
}
