/*
 * Loads one page of the combined list for an MvpLazyFragment. Page, page size and token go to
 * MainAllModel. The MainForumNewBean, or the failing BaseBean, goes back to MainAllView.
 */
package com.example.farmingmasterymaster.ui.main.presenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.MainForumNewBean;
import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.main.iview.MainAllView;
import com.example.farmingmasterymaster.ui.main.model.MainAllModel;

public class MainAllPresenter extends MvpPresenter {
    private MainAllModel mainAllModel;
    private MainAllView mainAllView;

    public MainAllPresenter(MainAllView mainAllView, MvpLazyFragment mvpLazyFragment) {
        this.mainAllView = mainAllView;
        // The model takes the fragment rather than an activity. It is created once and reused by
        // every getAllData call.
        mainAllModel = new MainAllModel(mvpLazyFragment);
    }

    /**
     * 获取所有列表数据
     *
     * @param page
     * @param num
     * @param token
     */
    public void getAllData(int page, int num, String token) {
        // page and num go out as decimal text, e.g. page 0 and num 10 become "0" and
        // "10". token is already a String and passes unchanged.
        mainAllModel.getAllDatas(String.valueOf(page), String.valueOf(num), token, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // A null payload reaches the view as null. Any type other than MainForumNewBean
                // throws ClassCastException before the view is called.
                MainForumNewBean mainForumNewBean = (MainForumNewBean) baseBean.getData();
                mainAllView.postAllListResultSuccess(mainForumNewBean);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                // The failure path skips any cast and forwards the BaseBean as the model reported
                // it.
                mainAllView.postAllListResultError(baseBean);
            }
        });

    }
}
