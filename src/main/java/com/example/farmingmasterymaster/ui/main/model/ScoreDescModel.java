/*
 * Holds only the MvpModel constructor and adds no requests of its own.
 */
package com.example.farmingmasterymaster.ui.main.model;

import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;

public class ScoreDescModel extends MvpModel {
    public ScoreDescModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }


}
