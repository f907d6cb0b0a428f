/*
 * Backs a third forum list fragment. It fetches one page of posts for a status, page and tid, and
 * it fetches the forum type list, forwarding each outcome to the view. The caller supplies the
 * page on every call. The presenter keeps only its view and a model built from the
 * MvpLazyFragment.
 */
package com.example.farmingmasterymaster.ui.mainnew.presenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.ForumBean;
import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.mainnew.iview.ForumNewestView;
import com.example.farmingmasterymaster.ui.mainnew.model.ForumNewestModel;

import java.util.List;

//养殖圈
public class ForumNewestPresenter extends MvpPresenter {
    private ForumNewestView forumNewestView;
    private ForumNewestModel forumNewestModel;

    public ForumNewestPresenter(ForumNewestView forumNewestView, MvpLazyFragment mvpLazyFragment){
        this.forumNewestView=forumNewestView;
        // The model is created once here and kept for the presenter's whole life.
        this.forumNewestModel=new ForumNewestModel(mvpLazyFragment);
    }
    public void getForumList(int status,int page,String tid){
        // status and page are sent as decimal strings, so status 1 on page 2 goes as "1" and "2".
        // They are not range-checked here.
        forumNewestModel.getForumList(String.valueOf(status), String.valueOf(page), tid, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean t) {
                // The page must be a ForumBean, or the cast throws ClassCastException inside the
                // callback.
                ForumBean forumBean= (ForumBean) t.getData();
                forumNewestView.postForumListSuccess(forumBean);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                // The whole failing BaseBean is passed to the view.
                forumNewestView.posForumListError(baseBean);
            }
        });
    }
    public void getForumTyps(){
        forumNewestModel.getForumTypes(new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean t) {
                // The types come back as a raw List, and their elements are not type-checked here.
                List list= (List) t.getData();
                forumNewestView.postForumTypesSuccess(list);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                forumNewestView.postForumTypesError(baseBean);
            }
        });
    }

}
