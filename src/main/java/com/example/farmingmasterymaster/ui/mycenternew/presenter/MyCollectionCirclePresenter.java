/*
 * Backs a list of collected circle posts. getListData requests one page and passes the
 * MyCollectionCircleBean payload to the view. postCollectionCircle sends a collect request for one
 * post id and reports success by list position. Both calls go through a model built on the lazy
 * fragment, and each ends in a success or error method on MyCollectionCircleView.
 */
package com.example.farmingmasterymaster.ui.mycenternew.presenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.MyCollectionCircleBean;
import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.mycenternew.iview.MyCollectionCircleView;
import com.example.farmingmasterymaster.ui.mycenternew.model.MyCollectionCircleModel;

public class MyCollectionCirclePresenter extends MvpPresenter {
    private MyCollectionCircleModel myCollectionCircleModel;
    private MyCollectionCircleView myCollectionCircleView;

    public MyCollectionCirclePresenter(MyCollectionCircleView myCollectionCircleView, MvpLazyFragment mvpLazyFragment) {
        this.myCollectionCircleView = myCollectionCircleView;
        myCollectionCircleModel = new MyCollectionCircleModel(mvpLazyFragment);
    }

    /**
     * page 2 with pageSize 20 reaches the model as "2" and "20". The payload is cast to
     * MyCollectionCircleBean before postListSuccess.
     */
    public void getListData(int page, int pageSize) {
        myCollectionCircleModel.getListData(String.valueOf(page), String.valueOf(pageSize), new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                MyCollectionCircleBean myCollectionCircleBean = (MyCollectionCircleBean) baseBean.getData();
                myCollectionCircleView.postListSuccess(myCollectionCircleBean);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                myCollectionCircleView.postListError(baseBean);
            }
        });
    }

    /**
     * Only id is sent. position is kept in the callback and returned on success, so the index must
     * still match its row when the reply lands.
     */
    public void postCollectionCircle(String id,int position) {
        myCollectionCircleModel.postCollectionCircle(id, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                myCollectionCircleView.postCircleCollectionResultSuccess(position);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                // The failure bean goes to the view as is, with no position attached.
                myCollectionCircleView.postCircleCollectionResultError(baseBean);
            }

        });
    }
}
