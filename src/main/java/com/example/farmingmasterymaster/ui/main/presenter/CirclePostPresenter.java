/*
 * Uploads picked images and publishes a circle post, reporting each outcome to a CirclePostView
 * through callbacks passed to the CirclePostModel built in the constructor.
 */
package com.example.farmingmasterymaster.ui.main.presenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.main.iview.CirclePostView;
import com.example.farmingmasterymaster.ui.main.model.CirclePostModel;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class CirclePostPresenter extends MvpPresenter {
    private CirclePostView circlePostView;

    private CirclePostModel circlePostModel;

    public CirclePostPresenter(CirclePostView circlePostView, MvpActivity activity) {
        this.circlePostView = circlePostView;

        circlePostModel = new CirclePostModel(activity);
    }

    /**
     * postCircle takes pics as a single String and never reads this List, so this presenter does
     * no joining of uploaded image results; that falls to the caller.
     */
    public void updateImage(List<LocalMedia> list) {
        circlePostModel.upImages(list, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // A null payload reaches the view as null; a payload that is not a List fails the
                // cast with ClassCastException.
                List imageLists = (List) baseBean.getData();
                circlePostView.postupdateImagesSuccess(imageLists);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                circlePostView.postUpdateImageError(baseBean);
            }
        });
    }

    public void postCircle(String title, String pics, String city) {
        circlePostModel.postCircle(title, pics, city, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // Success carries no data; the response body is ignored.
                circlePostView.postCircleSuccess();
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                circlePostView.postCircleError(baseBean);
            }
        });
    }
}
