/*
 * Holds a view and a model created from the given activity, and declares no methods beyond its
 * constructor.
 */
package com.example.farmingmasterymaster.ui.mycenter.presenter;

import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.mycenter.iview.BindWechatView;
import com.example.farmingmasterymaster.ui.mycenter.model.BindWechatModel;

public class BindWechatPresenter extends MvpPresenter {

    private BindWechatView bindWechatView;
    private BindWechatModel bindWechatModel;

    public BindWechatPresenter(BindWechatView bindWechatView , MvpActivity mvpActivity) {
        this.bindWechatView = bindWechatView;
        // Each presenter gets a fresh model, and the view is not handed to it.
        bindWechatModel = new BindWechatModel(mvpActivity);
    }
}
