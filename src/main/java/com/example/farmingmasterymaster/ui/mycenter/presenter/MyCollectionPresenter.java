/*
 * Loads a paged list of collected items and removes one item by id, returning the caller's list
 * position on success so the view can drop that row. Both requests share a single model built from
 * the activity.
 */
package com.example.farmingmasterymaster.ui.mycenter.presenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.MyCollectionBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.mycenter.iview.MyCollectionView;
import com.example.farmingmasterymaster.ui.mycenter.model.MyCollectionModel;

public class MyCollectionPresenter extends MvpPresenter {

    private MyCollectionView myCollectionView;
    private MyCollectionModel myCollectionModel;

    public MyCollectionPresenter(MyCollectionView myCollectionView , MvpActivity mvpActivity) {
        this.myCollectionView = myCollectionView;
        myCollectionModel = new MyCollectionModel(mvpActivity);
    }

    public void getMyCollectionList(String page) {
        // page is forwarded as a string, unparsed and unchecked.
        myCollectionModel.getMyCollectionList(page, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // The payload is cast to MyCollectionBean. Another type throws ClassCastException,
                // and null reaches the view as null.
                MyCollectionBean collectionBean = (MyCollectionBean) baseBean.getData();
                myCollectionView.postMyCollectionListSuccess(collectionBean);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                myCollectionView.postMyCollectionListError(baseBean);
            }
        });
    }

    public void cancleCollection(String id , int position) {
        // Only id is sent. position stays in the callback and is echoed back unchecked, so it must
        // still index the same row when the reply arrives.
        myCollectionModel.collectionOrCancleCollectionForum(id, new MvpModel.OnRequestCallback() {

            @Override
            public void onSuccess(BaseBean baseBean) {
                myCollectionView.postCancleCollectionSuccess(position);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                myCollectionView.postCancleCollectionError(baseBean);
            }
        });
    }
}
