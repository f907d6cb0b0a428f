/*
 * Submits an error report for an item and fetches the current user's profile. Each is done with
 * one model call whose callback passes success, or the failing BaseBean, to the view. The two
 * methods are independent. They share only the view and model fields set in the constructor, so
 * they can be called in either order.
 */
package com.example.farmingmasterymaster.ui.mainnew.presenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.PersonInfoBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.mainnew.iview.FarmingKnowledgeReportErrorView;
import com.example.farmingmasterymaster.ui.mainnew.model.FarmingKnowledgeReportErrorModel;

//投诉图鉴报错
public class FarmingKnowledgeReportErrorPresenter extends MvpPresenter {
    private FarmingKnowledgeReportErrorView farmingKnowledgeReportErrorView;
    private FarmingKnowledgeReportErrorModel farmingKnowledgeReportErrorModel;

    /**
     * The model is created from the activity passed in and kept for the presenter's whole life.
     */
    public FarmingKnowledgeReportErrorPresenter(FarmingKnowledgeReportErrorView farmingKnowledgeReportErrorView, MvpActivity mvpActivity){
        this.farmingKnowledgeReportErrorView=farmingKnowledgeReportErrorView;
        this.farmingKnowledgeReportErrorModel=new FarmingKnowledgeReportErrorModel(mvpActivity);
    }
    //投诉图鉴报错
    public void feedback(String id,String content,String token,int type){
        // type is sent as its decimal string, so 3 becomes "3". Its range is not checked here.
        farmingKnowledgeReportErrorModel.feedback(id, content, token, String.valueOf(type), new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean t) {
                // The success payload is dropped. The view receives only the notice that the
                // report was accepted.
                farmingKnowledgeReportErrorView.postReportErrorResultSuccess();
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                farmingKnowledgeReportErrorView.postReportErrorResultError(baseBean);
            }
        });
    }
    //获取个人信息
    public void getPersonInfo(){
        // Unlike feedback, this call passes no id or token, only the callback.
        farmingKnowledgeReportErrorModel.getPersonInfo( new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean t) {
                // A payload that is not a PersonInfoBean throws ClassCastException here. A null
                // payload reaches the view as null.
                PersonInfoBean personInfoBean= (PersonInfoBean) t.getData();
                farmingKnowledgeReportErrorView.postPersonInfoSuccess(personInfoBean);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                farmingKnowledgeReportErrorView.postPersonInfoError(baseBean);
            }
        });
    }
}
