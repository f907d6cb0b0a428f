/*
 * Drives the knowledge-entry creation screen. It loads category and class lists, submits a new
 * entry, and uploads two separate groups of images. Each of these is one model call whose callback
 * passes the outcome to the matching view method. Calls that need a token read it from
 * SpUtils.getToken() at call time instead of taking it from the caller. The two upload methods
 * call the same model method, upImages. They differ only in which pair of view callbacks receives
 * the result, and that is what keeps the two image groups apart for the view. No state is held
 * beyond the view and model fields.
 */
package com.example.farmingmasterymaster.ui.mainnew.presenter;

import com.example.farmingmasterymaster.bean.UpdateImageBean;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.ui.mainnew.iview.FarmingKnowledgeInfoCreateView;
import com.example.farmingmasterymaster.ui.mainnew.model.FarmingKnowledgeInfoCreateModel;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class FarmingKnowledgeInfoCreatePresenter extends MvpPresenter {
    private FarmingKnowledgeInfoCreateView farmingKnowledgeInfoCreateView;
    private FarmingKnowledgeInfoCreateModel farmingKnowledgeInfoCreateModel;

    public FarmingKnowledgeInfoCreatePresenter(FarmingKnowledgeInfoCreateView farmingKnowledgeInfoCreateView, MvpActivity mvpActivity){
        this.farmingKnowledgeInfoCreateView=farmingKnowledgeInfoCreateView;
        this.farmingKnowledgeInfoCreateModel=new FarmingKnowledgeInfoCreateModel(mvpActivity);
    }
    /**
     * The request does not use clickCate. It is captured and returned to the view with the list.
     */
    public void getCates(boolean clickCate){
        farmingKnowledgeInfoCreateModel.getCates(SpUtils.getToken(), new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean t) {
                // This is a raw List cast, so the element type is not checked here. A mismatch
                // shows up only when the view reads an element.
                List sourceBeans= (List) t.getData();
                farmingKnowledgeInfoCreateView.postCatesResultSuccess(sourceBeans,clickCate);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                farmingKnowledgeInfoCreateView.postCatesResultError(baseBean);
            }
        });
    }
    /**
     * id is passed to the model ahead of the stored token. clickClass is only echoed back to the
     * view with the result.
     */
    public void getClasss(boolean clickClass,String id){
        farmingKnowledgeInfoCreateModel.getClass(id, SpUtils.getToken(), new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean t) {
                List classBeans= (List) t.getData();
                farmingKnowledgeInfoCreateView.postClassResultSuccss(classBeans,clickClass);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                farmingKnowledgeInfoCreateView.postClassResultError(baseBean);
            }
        });
    }
    //the token argument is not used; the stored token is sent instead
    public void addWikipedia(String title,String name,String etiology,String cid,String cids,String lurk,String pathway,String infect,String stage,String clinic,String clinics,String pathology,String pathologys,String cause,String season,String definite,String cure,String synthesize,String notice,String token,String immune){
        // All 21 values are passed by position. The model's parameter order must match this one
        // exactly, because swapping two adjacent String arguments still compiles.
        farmingKnowledgeInfoCreateModel.addWikipedia(title,name,etiology,cid,cids,lurk,pathway,infect,stage,clinic,clinics,pathology,pathologys,cause,season,definite,cure,synthesize,notice, SpUtils.getToken(),immune, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean t) {
                // The response payload is not forwarded. The view is told only that the submission
                // succeeded.
                farmingKnowledgeInfoCreateView.postWikipediaResultSuccess();
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                farmingKnowledgeInfoCreateView.postwikipediaResultError(baseBean);
            }
        });
    }
    /**
     * Results go to postupdateImagesSuccess and postUpdateImageError. uploadImagesOfDown uses the
     * same upload but reports through the callbacks with the 1 suffix.
     */
    public void uploadImagesOfUp(List<LocalMedia> imgs){
        farmingKnowledgeInfoCreateModel.upImages(imgs, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean t) {
                // This imgs is the uploaded result. Inside this callback it shadows the LocalMedia
                // parameter.
                List<UpdateImageBean> imgs= (List<UpdateImageBean>) t.getData();
                farmingKnowledgeInfoCreateView.postupdateImagesSuccess(imgs);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                farmingKnowledgeInfoCreateView.postUpdateImageError(baseBean);
            }
        });
    }
    public void uploadImagesOfDown(List<LocalMedia> imgs){
        farmingKnowledgeInfoCreateModel.upImages(imgs, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean t) {
                // This cast is unchecked. A list whose elements are not UpdateImageBean passes
                // here and fails only when the view reads an element.
                List<UpdateImageBean> imgs= (List<UpdateImageBean>) t.getData();
                // The 1-suffixed callbacks are the only thing that separates this upload's result
                // from uploadImagesOfUp's.
                farmingKnowledgeInfoCreateView.postupdateImages1Success(imgs);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                farmingKnowledgeInfoCreateView.postUpdateImage1Error(baseBean);
            }
        });
    }
}
