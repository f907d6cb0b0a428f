/*
 * Binds the main screen's view to a MainModel created from the activity; construction stores both
 * references, and the class exposes no request methods of its own.
 */
package com.example.farmingmasterymaster.ui.home.presenter;

import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.home.iview.MainView;
import com.example.farmingmasterymaster.ui.home.model.MainModel;

public class MainPresenter extends MvpPresenter {
    private MainView mainView;
    private MainModel mainModel;

    public MainPresenter(MainView mainView, MvpActivity activity) {
        this.mainView = mainView;
        this.mainModel = new MainModel(activity);
    }
}
