/*
 * Connects a two-pane section screen to its model. The left request loads a category list, and the
 * right request loads one page of a ForumBean for a chosen type. Each callback unwraps
 * BaseBean.getData() and forwards it, or forwards the whole failed BaseBean so the view decides
 * what to show.
 */
package com.example.farmingmasterymaster.ui.mainnew.presenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.ForumBean;
import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.mainnew.iview.ForumSectionView;
import com.example.farmingmasterymaster.ui.mainnew.model.ForumSectionModel;

import java.util.List;

public class ForumSectionPresenter extends MvpPresenter {

    private ForumSectionView forumSectionView;
    /**
     * Created once from the fragment in the constructor and reused by both requests.
     */
    private ForumSectionModel forumSectionModel;

    public ForumSectionPresenter(ForumSectionView forumSectionView, MvpLazyFragment mvpLazyFragment) {
        this.forumSectionView = forumSectionView;
        forumSectionModel = new ForumSectionModel(mvpLazyFragment);
    }

    /**
     * 获得列表左侧数据
     */
    public void getLeftData() {
        forumSectionModel.getLeftData(new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // A raw List reaches the view with no element check, so the view decides what each
                // entry is.
                List data = (List) baseBean.getData();
                forumSectionView.postLeftDataResultSuccess(data);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                forumSectionView.postLeftDataResultError(baseBean);
            }
        });
    }

    /**
     * Loads one page of the right list for a section type. Both numbers are sent as decimal
     * strings, so page 1 of type 10 becomes "1" and "10".
     */
    public void getRightData(int page, int type) {
        forumSectionModel.getRightListData(String.valueOf(page), String.valueOf(type), new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // A payload that is not a ForumBean fails this cast with ClassCastException
                // instead of taking the error path.
                ForumBean forumBean = (ForumBean) baseBean.getData();
                forumSectionView.postRightDataResultSuccess(forumBean);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                forumSectionView.postRightDataResultError(baseBean);
            }
        });
    }
}
