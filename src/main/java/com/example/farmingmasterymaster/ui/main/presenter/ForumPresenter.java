/*
 * Ties a ForumView to a ForumModel built from the activity and stores both. It declares no methods
 * beyond its constructor and starts no requests of its own.
 */
package com.example.farmingmasterymaster.ui.main.presenter;

import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.main.iview.ForumView;
import com.example.farmingmasterymaster.ui.main.model.ForumModel;

public class ForumPresenter extends MvpPresenter {
    private ForumView forumView;

    private ForumModel forumModel;

    public ForumPresenter(ForumView forumView, MvpActivity activity) {
        this.forumView = forumView;

        forumModel = new ForumModel(activity);
    }
}
