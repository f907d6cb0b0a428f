/*
 * Connects the encyclopedia detail screen's view to its model. Each public method makes one model
 * call and passes an anonymous MvpModel.OnRequestCallback. That callback sends the result to the
 * matching success or error method on the view. On success the payload is taken from
 * BaseBean.getData() and cast to the type the view expects. On failure the whole BaseBean goes to
 * the view unchanged. Apart from the view and model fields set in the constructor, the presenter
 * keeps no state, so the four calls need no set order.
 */
package com.example.farmingmasterymaster.ui.mainnew.presenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.EncyclopediaDetailBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.mainnew.iview.FarmingKnowledgeDetailView;
import com.example.farmingmasterymaster.ui.mainnew.model.FarmingKnowledgeDetailModel;

public class FarmingKnowledgeDetailPresenter extends MvpPresenter {
    /**
     * Receives every success and error result. It is assigned only in the constructor.
     */
    private FarmingKnowledgeDetailView farmingKnowledgeDetailView;
    private FarmingKnowledgeDetailModel farmingKnowledgeDetailModel;

    public FarmingKnowledgeDetailPresenter(FarmingKnowledgeDetailView farmingKnowledgeDetailView,MvpActivity mvpActivity){
        this.farmingKnowledgeDetailView=farmingKnowledgeDetailView;
        // The model is created from the activity passed in, so each presenter owns its own model
        // for its whole life.
        this.farmingKnowledgeDetailModel=new FarmingKnowledgeDetailModel(mvpActivity);
    }
    public void getEncyclopediaDetail(String id,String token){
        farmingKnowledgeDetailModel.getEncyclopediaDetail(id, token, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean t) {
                // The payload is cast directly. A payload of another type throws
                // ClassCastException inside the callback. A null payload reaches the view as null.
                EncyclopediaDetailBean encyclopediaDetailBean= (EncyclopediaDetailBean) t.getData();
                farmingKnowledgeDetailView.postDetailResultSuccess(encyclopediaDetailBean);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                farmingKnowledgeDetailView.postDetailResultError(baseBean);
            }
        });
    }
    public void getEncyclopediaShareUrl(String id,String token,boolean finish){
        farmingKnowledgeDetailModel.getEncyclopediaShareUrl(id, token, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean t) {
                String shareUrl= (String) t.getData();
                // The presenter never reads finish. It is captured when getEncyclopediaShareUrl is
                // called and handed back to the view unchanged, together with the URL.
                farmingKnowledgeDetailView.postShareResultSuccess(shareUrl,finish);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                farmingKnowledgeDetailView.postShareResultError(baseBean);
            }
        });
    }
    //点赞或取消点赞
    public void getLike(String id,String token){
        farmingKnowledgeDetailModel.getEncyclopediaLike(id, token, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean t) {
                // The BaseBean t is ignored, so the view learns only that the like toggle
                // succeeded and gets no new count or state.
                farmingKnowledgeDetailView.postLikeResultSuccess();
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                farmingKnowledgeDetailView.postLikeResultError(baseBean);
            }
        });
    }
    //收藏或取消收藏
    public void getCollection(String id,String token){
        farmingKnowledgeDetailModel.getEncyclopediaCollection(id, token, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean t) {
                // As with getLike, nothing from t reaches the view. Only the fact of success is
                // reported.
                farmingKnowledgeDetailView.postCollectionResultSuccess();
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                farmingKnowledgeDetailView.postCollectionResultError(baseBean);
            }
        });
    }

}
