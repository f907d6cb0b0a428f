/*
 * Loads a paged list of attention entries and cancels one entry by id. On a successful cancel, the
 * caller's list position is reported back so the view can remove that row without reloading.
 */
package com.example.farmingmasterymaster.ui.mycenter.presenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.MyAttentionNesBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.mycenter.iview.MyAttentionView;
import com.example.farmingmasterymaster.ui.mycenter.model.MyAttentionModel;

public class MyAttentionPresenter extends MvpPresenter {

    private MyAttentionView myAttentionView;
    private MyAttentionModel myAttentionModel;

    public MyAttentionPresenter(MyAttentionView myAttentionView , MvpActivity mvpActivity) {
        this.myAttentionView = myAttentionView;
        myAttentionModel = new MyAttentionModel(mvpActivity);
    }

    /**
     * page is a string forwarded unchanged, with no parsing or range check here.
     */
    public void getMyAttentionList(String page) {
        myAttentionModel.getMyAttentionList(page, new MvpModel.OnRequestCallback() {

            @Override
            public void onSuccess(BaseBean baseBean) {
                // The payload is cast to MyAttentionNesBean. A different type throws
                // ClassCastException, and null passes through.
                MyAttentionNesBean data = (MyAttentionNesBean) baseBean.getData();
                myAttentionView.postMyAttentionListSuccess(data);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                myAttentionView.postMyAttentionListError(baseBean);
            }
        });
    }

    public void cancleAttention(String id,int position) {
        myAttentionModel.cancleAttention(id, new MvpModel.OnRequestCallback() {

            @Override
            public void onSuccess(BaseBean baseBean) {
                // position never leaves the presenter and the server sees only id, so the caller
                // must keep the two in step.
                myAttentionView.postDelMyAttentionResultSuccess(position);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                // On failure the position is dropped and only the BaseBean is reported.
                myAttentionView.postDelMyAttentionResultError(baseBean);
            }
        });
    }
}
