/*
 * Builds an AskAndQuestionNewModel from the given activity and stores it with the
 * AskAndQuestionNewView; apart from the constructor it has no methods, so nothing here issues a
 * request or updates the view.
 */
package com.example.farmingmasterymaster.ui.mainnew.presenter;

import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.mainnew.iview.AskAndQuestionNewView;
import com.example.farmingmasterymaster.ui.mainnew.model.AskAndQuestionNewModel;

public class AskAndQuestionNewPresenter extends MvpPresenter {

    private AskAndQuestionNewView askAndQuestionNewView;
    private AskAndQuestionNewModel askAndQuestionNewModel;

    public AskAndQuestionNewPresenter(AskAndQuestionNewView askAndQuestionNewView, MvpActivity mvpActivity) {
        this.askAndQuestionNewView = askAndQuestionNewView;
        askAndQuestionNewModel = new AskAndQuestionNewModel(mvpActivity);
    }

}
