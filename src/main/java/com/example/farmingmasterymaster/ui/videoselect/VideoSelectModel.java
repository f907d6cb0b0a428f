/*
 * Model for video selection that adds nothing to what MvpModel takes from the activity.
 */
package com.example.farmingmasterymaster.ui.videoselect;

import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;

public class VideoSelectModel extends MvpModel {
    public VideoSelectModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }
}
