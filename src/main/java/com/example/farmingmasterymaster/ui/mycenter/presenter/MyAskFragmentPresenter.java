/*
 * Serves a list screen inside a lazily loading fragment. It fetches two paged lists, typed as
 * MyQuestionBean and MyAnswerOrQuestionBean, and deletes single entries by id. Each request
 * reports to its own success and error methods on the view, and each delete hands back the
 * caller's list position so the view can drop that row. The model is built from the fragment
 * rather than from an activity.
 */
package com.example.farmingmasterymaster.ui.mycenter.presenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.MyAnswerOrQuestionBean;
import com.example.farmingmasterymaster.bean.MyQuestionBean;
import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.mycenter.iview.MyAskFragmentView;
import com.example.farmingmasterymaster.ui.mycenter.model.MyAskFragmentModel;

public class MyAskFragmentPresenter extends MvpPresenter {

    private MyAskFragmentView myAskFragmentView;
    private MyAskFragmentModel myAskFragmentModel;

    public MyAskFragmentPresenter(MyAskFragmentView myAskFragmentView , MvpLazyFragment mvpLazyFragment) {
        this.myAskFragmentView = myAskFragmentView;
        myAskFragmentModel = new MyAskFragmentModel(mvpLazyFragment);
    }

    /**
     * type and page are forwarded as given, as strings. No parsing or range check happens
     * here.
     */
    public void getDataList(String type , String page) {
        myAskFragmentModel.getMyList(type, page, new MvpModel.OnRequestCallback() {

            @Override
            public void onSuccess(BaseBean baseBean) {
                // The payload is cast to MyQuestionBean. Another type throws ClassCastException,
                // and null is passed to the view as null.
                MyQuestionBean data = (MyQuestionBean) baseBean.getData();
                myAskFragmentView.postListSuccess(data);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                myAskFragmentView.postListError(baseBean);
            }
        });
    }

    public void getAnswerList(String type , String page) {
        // type and page are forwarded just as in getDataList, but to a separate model call. Its
        // payload is a MyAnswerOrQuestionBean, and its results go to the answer-list methods.
        myAskFragmentModel.getMyAnswerList(type, page, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                MyAnswerOrQuestionBean data = (MyAnswerOrQuestionBean) baseBean.getData();
                myAskFragmentView.postAnswerListSuccess(data);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                myAskFragmentView.postAnswerListError(baseBean);
            }
        });
    }

    public void delMyAsk(String id,int position) {
        // The id goes to the model's delete request. position is never sent; the callback keeps it
        // and returns it on success.
        myAskFragmentModel.delMyAnswer(id, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                myAskFragmentView.postDelAnswerResultSuccess(position);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                myAskFragmentView.postDelAnswerResultError(baseBean);
            }
        });
    }

    public void delMyAnswer(String id,int position) {
        // As in delMyAsk, only id is sent, and position is echoed back unchecked.
        myAskFragmentModel.delMyAsk(id, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                myAskFragmentView.postDelAskResultSuccess(position);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                myAskFragmentView.postDelAskResultError(baseBean);
            }
        });
    }
}
