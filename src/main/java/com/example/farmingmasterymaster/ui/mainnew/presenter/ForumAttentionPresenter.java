/*
 * Backs a forum list fragment. It fetches one page of posts filtered by status and tid, and it
 * fetches the list of forum types. Each result or failure is forwarded to the view. The model is
 * built from the MvpLazyFragment passed in. No paging state is kept, so the caller must supply the
 * page number on every call.
 */
package com.example.farmingmasterymaster.ui.mainnew.presenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.ForumBean;
import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.mainnew.iview.ForumAttentionView;
import com.example.farmingmasterymaster.ui.mainnew.model.ForumAttentionModel;

import java.util.List;

//养殖圈
public class ForumAttentionPresenter extends MvpPresenter {
    private ForumAttentionView forumAttentionView;
    private ForumAttentionModel forumAttentionModel;

    public ForumAttentionPresenter(ForumAttentionView forumAttentionView, MvpLazyFragment mvpLazyFragment){
        this.forumAttentionView=forumAttentionView;
        // The model takes the fragment, not an activity, unlike the detail presenters.
        this.forumAttentionModel=new ForumAttentionModel(mvpLazyFragment);
    }
    public void getForumList(int status,int page,String tid){
        // status and page are sent as decimal strings, so status 1 on page 2 goes as "1" and "2".
        // Neither is checked for zero or negative values.
        forumAttentionModel.getForumList(String.valueOf(status), String.valueOf(page), tid, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean t) {
                // The whole page arrives as one ForumBean. Any other payload type throws
                // ClassCastException inside the callback.
                ForumBean forumBean= (ForumBean) t.getData();
                forumAttentionView.postForumListSuccess(forumBean);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                // The full BaseBean is handed to posForumListError, so the view can read the
                // failure details.
                forumAttentionView.posForumListError(baseBean);
            }
        });
    }
    public void getForumTyps(){
        forumAttentionModel.getForumTypes(new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean t) {
                // The types arrive as a raw List. Element types are not checked here.
                List list= (List) t.getData();
                forumAttentionView.postForumTypesSuccess(list);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                forumAttentionView.postForumTypesError(baseBean);
            }
        });
    }

}
