/*
 * Fetches one page of the news list through MainNewsModel for an MvpLazyFragment and passes the
 * MainNewsBean, or the failing BaseBean, to MainNewsView.
 */
package com.example.farmingmasterymaster.ui.main.presenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.MainNewsBean;
import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.main.iview.MainNewsView;
import com.example.farmingmasterymaster.ui.main.model.MainNewsModel;

public class MainNewsPresenter extends MvpPresenter {
    private MainNewsModel mainNewsModel;
    private MainNewsView mainNewsView;

    public MainNewsPresenter(MainNewsView mainNewsView, MvpLazyFragment mvpLazyFragment) {
        this.mainNewsView = mainNewsView;
        // Created once from the fragment and reused by every getNewsList call.
        mainNewsModel = new MainNewsModel(mvpLazyFragment);
    }

    /**
     * 获取RecyclerView列表的数据
     *
     * @param page 分页ID
     * @param num 分页数量
     */
    public void getNewsList(String token, int page, int num) {
        // page and num go out as decimal text, e.g. 2 and 10 become "2" and "10". token is passed
        // unchanged.
        mainNewsModel.getMainNewsList(token, String.valueOf(page), String.valueOf(num), new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // Null reaches the view as null; any type other than MainNewsBean throws
                // ClassCastException here.
                MainNewsBean bean = (MainNewsBean) baseBean.getData();
                mainNewsView.postNewsResultSuccess(bean);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                // The BaseBean goes over whole, so the error handler sees the same object the
                // model reported.
                mainNewsView.postNewsResultError(baseBean);
            }
        });
    }
}
