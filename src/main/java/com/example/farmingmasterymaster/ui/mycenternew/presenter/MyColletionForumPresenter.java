/*
 * Backs a list of collected forum posts. getListData loads one page of MyCollectionForumBean data.
 * The other two methods each send a collect request for one id and report success by list
 * position: one uses the model's forum request and the other its offer request. All calls go
 * through a model built on the lazy fragment and end in MyColletionForumView callbacks.
 */
package com.example.farmingmasterymaster.ui.mycenternew.presenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.MyCollectionForumBean;
import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.mycenternew.iview.MyColletionForumView;
import com.example.farmingmasterymaster.ui.mycenternew.model.MyColletionForumModel;

public class MyColletionForumPresenter extends MvpPresenter {
    private MyColletionForumModel myColletionForumModel;
    private MyColletionForumView myColletionForumView;

    public MyColletionForumPresenter(MyColletionForumView myColletionForumView, MvpLazyFragment mvpLazyFragment) {
        this.myColletionForumView = myColletionForumView;
        myColletionForumModel = new MyColletionForumModel(mvpLazyFragment);
    }

    /**
     * page and pageSize are sent as decimal strings, so 3 and 15 become "3" and "15". The payload
     * is cast to MyCollectionForumBean.
     */
    public void getListData(int page, int pageSize) {
        myColletionForumModel.getListData(String.valueOf(page), String.valueOf(pageSize), new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                MyCollectionForumBean myCollectionForumBean = (MyCollectionForumBean) baseBean.getData();
                myColletionForumView.postListSuccess(myCollectionForumBean);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                myColletionForumView.postListError(baseBean);
            }
        });
    }

    /**
     * Only id is sent. position rides in the callback to postForumCollectionSuccess, so it must
     * still point at the same row when the reply comes back.
     */
    public void collectionOrCancleCollectionForum(String id, int position) {
        myColletionForumModel.collectionOrCancleCollectionForum(id, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                myColletionForumView.postForumCollectionSuccess(position);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                myColletionForumView.postForumCollectionError(baseBean);
            }
        });
    }

    /**
     * Calls the model's offer-collection request rather than the forum one, and reports success by
     * position through postColletionResultSuccess.
     */
    public void getOfferCollection(String id,int position) {
        myColletionForumModel.postOfferCollection(id, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                myColletionForumView.postColletionResultSuccess(position);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                // Unlike the other failure paths here, the BaseBean is dropped and
                // postCollectionResultError takes no arguments, so the error details do not reach
                // the view.
                myColletionForumView.postCollectionResultError();
            }
        });
    }
}
