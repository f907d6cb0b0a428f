/*
 * Presenter for video selection that keeps the view callback and builds its own model from the
 * same activity; it defines no actions.
 */
package com.example.farmingmasterymaster.ui.videoselect;

import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;

public class VideoSelectPresenter extends MvpPresenter {

    private VideoSelectModel videoSelectModel;
    private VideoSelectView videoSelectView;

    public VideoSelectPresenter(VideoSelectView videoSelectView, MvpActivity mvpActivity) {
        this.videoSelectView = videoSelectView;
        videoSelectModel = new VideoSelectModel(mvpActivity);
    }
}
