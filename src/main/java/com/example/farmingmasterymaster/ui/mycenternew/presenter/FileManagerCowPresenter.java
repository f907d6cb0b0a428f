/*
 * Pairs a FileManagerCowView with a FileManagerCowModel built on the given activity, and holds
 * both references for the presenter's lifetime.
 */
package com.example.farmingmasterymaster.ui.mycenternew.presenter;

import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.mycenternew.iview.FileManagerCowView;
import com.example.farmingmasterymaster.ui.mycenternew.model.FileManagerCowModel;

public class FileManagerCowPresenter extends MvpPresenter {

    private FileManagerCowModel fileManagerCowModel;
    private FileManagerCowView fileManagerCowView;

    public FileManagerCowPresenter(FileManagerCowView fileManagerCowView, MvpActivity mvpActivity) {
        this.fileManagerCowView = fileManagerCowView;
        // One model is created per presenter. It is bound to the activity passed in, not to the
        // view.
        fileManagerCowModel = new FileManagerCowModel(mvpActivity);
    }

}
