/*
 * Backs another forum list fragment with the same two operations: one page of posts for a given
 * status, page and tid, and the list of forum types. Results and failures go straight to the view.
 * The page number comes from the caller each time, because the presenter stores nothing between
 * calls. The model is created from the MvpLazyFragment given to the constructor.
 */
package com.example.farmingmasterymaster.ui.mainnew.presenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.ForumBean;
import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.mainnew.iview.ForumHotestView;
import com.example.farmingmasterymaster.ui.mainnew.model.ForumHotestModel;

import java.util.List;

//养殖圈
public class ForumHotestPresenter extends MvpPresenter {
    private ForumHotestView forumHotestView;
    private ForumHotestModel forumHotestModel;

    public ForumHotestPresenter(ForumHotestView forumHotestView, MvpLazyFragment mvpLazyFragment){
        this.forumHotestView=forumHotestView;
        // One model is made per presenter and kept for its whole life.
        this.forumHotestModel=new ForumHotestModel(mvpLazyFragment);
    }
    public void getForumList(int status,int page,String tid){
        // status and page are sent as decimal strings, so status 1 on page 2 goes as "1" and "2".
        // tid is passed on as given, null included.
        forumHotestModel.getForumList(String.valueOf(status), String.valueOf(page), tid, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean t) {
                // The page is cast to ForumBean. A payload of another type throws
                // ClassCastException here.
                ForumBean forumBean= (ForumBean) t.getData();
                forumHotestView.postForumListSuccess(forumBean);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                // The failing BaseBean is passed through whole.
                forumHotestView.posForumListError(baseBean);
            }
        });
    }
    public void getForumTyps(){
        forumHotestModel.getForumTypes(new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean t) {
                // This raw List cast leaves the element types unchecked.
                List list= (List) t.getData();
                forumHotestView.postForumTypesSuccess(list);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                forumHotestView.postForumTypesError(baseBean);
            }
        });
    }

}
