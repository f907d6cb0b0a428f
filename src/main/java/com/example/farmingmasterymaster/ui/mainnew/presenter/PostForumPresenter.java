/*
 * Runs the create-post flow through one activity-bound model. It loads post types and categories,
 * uploads images or a video, submits the post, and loads a draft. Values the caller passes, such
 * as isOpen, status and id, are not sent with most requests. The callbacks hold them and return
 * them beside the result, so the view can continue the step it started. Each failure forwards the
 * BaseBean to the error method for that step.
 */
package com.example.farmingmasterymaster.ui.mainnew.presenter;

import android.util.Log;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.MyDraftDetailBean;
import com.example.farmingmasterymaster.bean.PostSubBean;
import com.example.farmingmasterymaster.bean.UpdateVideoBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.mainnew.iview.PostForumView;
import com.example.farmingmasterymaster.ui.mainnew.model.PostForumModel;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class PostForumPresenter extends MvpPresenter {

    private PostForumView postForumView;
    private PostForumModel postForumModel;

    public PostForumPresenter(PostForumView postForumView, MvpActivity mvpActivity){
        this.postForumView = postForumView;
        postForumModel = new PostForumModel(mvpActivity);
    }

    /**
     * 获得所有的帖子类型
     */
    public void getForumTyps(boolean isOpen) {
        // isOpen is not sent with the request. It is returned with the result so the view knows
        // which picker asked.
        postForumModel.getForumTypes(new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // The types arrive as a raw List with no element check.
                List data = (List) baseBean.getData();
                postForumView.postForumTypesSuccess(data,isOpen);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                postForumView.postForumTypesError(baseBean);
            }
        });
    }

    /**
     * 获得最左边的品类
     */
    public void getLeftData(boolean isOpen) {
        // As with the types request, isOpen only travels back to the view with the result.
        postForumModel.getLeftData(new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                List data = (List) baseBean.getData();
                postForumView.postLeftDataResultSuccess(data,isOpen);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                postForumView.postLeftDataResultError(baseBean);
            }
        });
    }

    /**
     * 上传图片
     * @param files 图片文件列表
     * @param status 发布还是保存
     */
    public void updateImage(List<LocalMedia> files, String status, String id) {
        postForumModel.upImages(files,new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // The payload is taken as a List of uploaded image ids. status and id are not sent
                // with the upload but come back unchanged beside the list.
                List imagesId = (List) baseBean.getData();
                postForumView.postupdateImagesSuccess(imagesId,status,id);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                postForumView.postUpdateImageError(baseBean);
            }
        });
    }

    /**
     * 发表帖子
     * @param title 标题
     * @param content 内容
     * @param type 类别id
     * @param pics 图片列表
     * @param status 发布状态
     * @param fid
     * @param path
     * @param tid
     */
    public void postForum(String title, String content, String type, String pics, String status, String fid, String path, String tid) {
        // All eight Strings go to the model in the order they arrive. Swapping two still compiles
        // but sends them as the wrong fields.
        postForumModel.postForum(title, content, type, pics, status, fid, path, tid, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // The result is read from getSubjoin(), not getData(), and cast to PostSubBean.
                // status is handed back so the view knows which status the post was sent with.
                PostSubBean data = (PostSubBean) baseBean.getSubjoin();
                postForumView.postForumSuccess(data, status);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                postForumView.postForumError(baseBean);
            }
        });

    }

    /**
     * 上传视频
     * @param videoPath 视频地址
     * @param status 视频保存为草稿
     */
    public void updateVideo(String videoPath, String status) {
        // Only the video path goes to the model. status stays in the callback and comes back on
        // success.
        postForumModel.upVideo(videoPath,new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // The payload must be an UpdateVideoBean. Its image value is written to the
                // error-level log before the data and status go to the view.
                UpdateVideoBean data = (UpdateVideoBean) baseBean.getData();
                Log.e("tag","image:"+data.getImage());
                postForumView.postupdateVideoSuccess(data,status);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                postForumView.postUpdateVideoError(baseBean);
            }
        });

    }

    /**
     * 获得草稿详情
     * @param draftId draftId
     */
    public void getMyDraftDetail(String draftId) {
        postForumModel.getDraftDetail(draftId, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // A payload of another type fails this cast with ClassCastException.
                MyDraftDetailBean myDraftDetailBean = (MyDraftDetailBean) baseBean.getData();
                postForumView.postMyDraftDetailResultSuccess(myDraftDetailBean);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                postForumView.postMyDraftDetailResultError(baseBean);
            }
        });
    }
}
