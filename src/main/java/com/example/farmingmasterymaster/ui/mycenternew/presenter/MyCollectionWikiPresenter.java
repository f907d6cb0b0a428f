/*
 * Backs a list of collected wiki entries. getListData requests one page of MyCollectionWikiBean
 * data. getCollection sends a collect request for one encyclopedia entry, with the caller
 * supplying the token. Both go through the model built on the lazy fragment and end in a success
 * or error method on MyCollectionWikiView, with failures forwarded as the raw BaseBean.
 */
package com.example.farmingmasterymaster.ui.mycenternew.presenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.MyCollectionWikiBean;
import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.mycenternew.iview.MyCollectionWikiView;
import com.example.farmingmasterymaster.ui.mycenternew.model.MyCollectionWikiModel;

public class MyCollectionWikiPresenter extends MvpPresenter {
    private MyCollectionWikiModel myCollectionWikiModel;
    private MyCollectionWikiView myCollectionWikiView;

    public MyCollectionWikiPresenter(MyCollectionWikiView myCollectionWikiView, MvpLazyFragment mvpLazyFragment) {
        this.myCollectionWikiView = myCollectionWikiView;
        myCollectionWikiModel = new MyCollectionWikiModel(mvpLazyFragment);
    }

    /**
     * page 2 with pageSize 20 reaches the model as "2" and "20". The payload is cast to
     * MyCollectionWikiBean before it is handed to postListSuccess.
     */
    public void getListData(int page, int pageSize) {
        myCollectionWikiModel.getListData(String.valueOf(page), String.valueOf(pageSize), new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                MyCollectionWikiBean myCollectionWikiBean = (MyCollectionWikiBean) baseBean.getData();
                myCollectionWikiView.postListSuccess(myCollectionWikiBean);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                myCollectionWikiView.postListError(baseBean);
            }
        });
    }

    /**
     * id and token are passed through unchanged. On success only position returns to the view, so
     * that index must still refer to the same entry when the reply lands.
     */
    public void getCollection(String id, String token,int position) {
        myCollectionWikiModel.getEncyclopediaCollection(id, token, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                myCollectionWikiView.postCollectionResultSuccess(position);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                // The failure bean goes to the view unchanged and carries no position, so this
                // call alone does not tell the view which row failed.
                myCollectionWikiView.postCollectionResultError(baseBean);
            }
        });
    }
}
