/*
 * Stores a view and a model built from the given activity, and has no members besides these two
 * fields and the constructor.
 */
package com.example.farmingmasterymaster.ui.mycenter.presenter;

import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.mycenter.iview.FileManagerDetailView;
import com.example.farmingmasterymaster.ui.mycenter.model.FileManagerDetailModel;

public class FileManagerDetailPresenter extends MvpPresenter {

    private FileManagerDetailView fileManagerDetailView;
    private FileManagerDetailModel fileManagerDetailModel;

    public FileManagerDetailPresenter(FileManagerDetailView fileManagerDetailView , MvpActivity mvpActivity) {
        this.fileManagerDetailView = fileManagerDetailView;
        // The view is not given to the model, so any result would have to come back through this
        // presenter.
        fileManagerDetailModel = new FileManagerDetailModel(mvpActivity);
    }
}
