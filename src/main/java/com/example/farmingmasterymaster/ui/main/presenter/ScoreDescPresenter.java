/*
 * Stores a ScoreDescView and a ScoreDescModel built from the given activity. It defines no request
 * method of its own, so it sends nothing to the view.
 */
package com.example.farmingmasterymaster.ui.main.presenter;

import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.main.iview.ScoreDescView;
import com.example.farmingmasterymaster.ui.main.model.ScoreDescModel;

public class ScoreDescPresenter extends MvpPresenter {

    private ScoreDescView scoreDescView;
    private ScoreDescModel scoreDescModel;
    public ScoreDescPresenter(ScoreDescView scoreDescView, MvpActivity mvpActivity){
        this.scoreDescView = scoreDescView;
        scoreDescModel = new ScoreDescModel(mvpActivity);
    }

}
