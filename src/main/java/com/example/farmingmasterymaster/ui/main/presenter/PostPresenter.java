/*
 * Uploads post images, publishes a forum post, and loads forum types and a forum's detail through
 * PostModel, sending each outcome to PostView. Each method passes its arguments to the model with
 * an anonymous callback. onSuccess casts the BaseBean data to what the view expects, and onFailed
 * hands over the bean. updateImage and postForum are independent calls, and postForum takes pics
 * as a string and forwards it unchanged.
 */
package com.example.farmingmasterymaster.ui.main.presenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.ForumDetailBean;
import com.example.farmingmasterymaster.bean.PostImageBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.main.iview.PostView;
import com.example.farmingmasterymaster.ui.main.model.PostModel;

import java.util.List;

public class PostPresenter extends MvpPresenter {
    private PostView postView;
    private PostModel postModel;
    public PostPresenter(PostView postView, MvpActivity mvpActivity){
        this.postView = postView;
        postModel = new PostModel(mvpActivity);
    }
    /**
     * status is not sent with the upload. The callback keeps it and returns it to the view beside
     * the uploaded list.
     */
    public void updateImage(List<PostImageBean> postImageBeans, final String status){
        postModel.upImages(postImageBeans, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean bean) {
                // The raw List cast checks only the list type, not its elements.
                List imgList = (List) bean.getData();
                postView.postupdateImagesSuccess(imgList, status);
            }

            @Override
            public void onFailed(BaseBean bean) {
                postView.postUpdateImageError(bean);
            }
        });
    }
    public void postForum(String title, String content, String type, String pics, String status, String fid){
        postModel.postForum(title, content, type, pics, status, fid, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean bean) {
                // The new forum's id is the data; subjoin holds the points earned.
                String forumId = (String) bean.getData();
                // If data is not a String, the cast on the line above throws ClassCastException,
                // and null passes through as null.
                postView.postForumSuccess(forumId);
            }

            @Override
            public void onFailed(BaseBean bean) {
                postView.postForumError(bean);
            }
        });
    }
    public void getForumTyps(){
        postModel.getForumTypes(new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean bean) {
                // This uses the same raw List unwrap as the image upload, so the view gets the
                // elements exactly as the response built them.
                List forumTypeBeans = (List) bean.getData();
                postView.postForumTypesSuccess(forumTypeBeans);
            }

            @Override
            public void onFailed(BaseBean bean) {
                postView.postForumTypesError(bean);
            }
        });
    }
    public void getForumDetail(String forumId){
        postModel.getForumDetail(forumId, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean bean) {
                // The ForumDetailBean cast throws ClassCastException on any other data type.
                ForumDetailBean forumDetailBean = (ForumDetailBean) bean.getData();
                postView.postForumDetailSuccess(forumDetailBean);
            }

            @Override
            public void onFailed(BaseBean bean) {
                postView.postForumDetailError(bean);
            }
        });
    }
}
