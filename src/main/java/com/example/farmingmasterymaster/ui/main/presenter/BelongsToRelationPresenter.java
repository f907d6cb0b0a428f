/*
 * Pairs a BelongsToRelationView with a BelongsToRelationModel that the constructor builds from the
 * given MvpActivity. The class defines no request methods of its own, so everything it offers
 * comes from the constructor and MvpPresenter.
 */
package com.example.farmingmasterymaster.ui.main.presenter;

import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.main.iview.BelongsToRelationView;
import com.example.farmingmasterymaster.ui.main.model.BelongsToRelationModel;

public class BelongsToRelationPresenter extends MvpPresenter {
    private BelongsToRelationView belongsToRelationView;
    private BelongsToRelationModel belongsToRelationModel;

    public BelongsToRelationPresenter(BelongsToRelationView belongsToRelationView, MvpActivity mvpActivity) {
        this.belongsToRelationView = belongsToRelationView;
        this.belongsToRelationModel = new BelongsToRelationModel(mvpActivity);
    }
}
