/*
 * Drives a fodder list screen through its model: it loads a list filtered by type and status and
 * deletes single records by id, reporting each outcome to the view through a single model created
 * in the constructor.
 */
package com.example.farmingmasterymaster.ui.analysis.presenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.analysis.iview.FodderListView;
import com.example.farmingmasterymaster.ui.analysis.model.FodderListModel;

import java.util.List;

/**
 * 功能:饲料列表Presenter
 */


public class FodderListPresenter extends MvpPresenter {

    private FodderListView fodderListView;
    private FodderListModel fodderListModel;

    public FodderListPresenter(FodderListView fodderListView, MvpActivity mvpActivity) {
        this.fodderListView = fodderListView;
        fodderListModel = new FodderListModel(mvpActivity);
    }

    public void getFooderList(String type, String status) {
        fodderListModel.getFooderList(type, status, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // The raw List cast matches the model's subscriber, which is typed for a list of
                // fodder beans; the view receives the list as returned, null included.
                List data = (List) baseBean.getData();
                fodderListView.postFooderListSuccess(data);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                fodderListView.postFooderListError(baseBean);
            }
        });
    }

    /**
     * The position is never sent to the server; it is captured by the callback and handed back on
     * success so the view can tell which item the deletion refers to.
     */
    public void delFodder(String fid, int position) {
        fodderListModel.delFodder(fid, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                fodderListView.postDelFodderResultSuccess(position);

            }

            @Override
            public void onFailed(BaseBean baseBean) {
                fodderListView.postDelFodderResultError(baseBean);
            }
        });
    }
}
