/*
 * Drives a list of collected questions. getListData fetches one page and hands the
 * MyCollectionEassyBean payload to the view. getQACollection sends a collect request for one
 * question id and reports back by list position. The model is built on the lazy fragment given to
 * the constructor, and each result or failure goes to a MyCollectionAskQuestionView callback.
 */
package com.example.farmingmasterymaster.ui.mycenternew.presenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.MyCollectionEassyBean;
import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.mycenternew.iview.MyCollectionAskQuestionView;
import com.example.farmingmasterymaster.ui.mycenternew.model.MyCollectionAskQuestionModel;

public class MyCollectionAskQuestionPresenter extends MvpPresenter {
    private MyCollectionAskQuestionModel myCollectionAskQuestionModel;
    private MyCollectionAskQuestionView myCollectionAskQuestionView;

    public MyCollectionAskQuestionPresenter(MyCollectionAskQuestionView myCollectionAskQuestionView, MvpLazyFragment mvpLazyFragment) {
        this.myCollectionAskQuestionView = myCollectionAskQuestionView;
        myCollectionAskQuestionModel = new MyCollectionAskQuestionModel(mvpLazyFragment);
    }

    /**
     * page and pageSize are sent as decimal strings, so page 1 with size 10 becomes "1" and "10".
     * A failure bean reaches postListError unchanged.
     */
    public void getListData(int page, int pageSize) {
        myCollectionAskQuestionModel.getListData(String.valueOf(page), String.valueOf(pageSize), new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                MyCollectionEassyBean myCollectionEassyBean = (MyCollectionEassyBean) baseBean.getData();
                myCollectionAskQuestionView.postListSuccess(myCollectionEassyBean);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                myCollectionAskQuestionView.postListError(baseBean);
            }
        });
    }

    /**
     * Only qid goes to the server. position stays in the callback and is echoed to
     * postCollcetionResultsuccess, so the view must map it to the same row when the reply arrives.
     */
    public void getQACollection(String qid,int position) {
        myCollectionAskQuestionModel.getAskAnswerCollection(qid, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // The success payload is not read; the view is told only which row the request was
                // for.
                myCollectionAskQuestionView.postCollcetionResultsuccess(position);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                myCollectionAskQuestionView.postCollectionResultError(baseBean);
            }
        });
    }
}
