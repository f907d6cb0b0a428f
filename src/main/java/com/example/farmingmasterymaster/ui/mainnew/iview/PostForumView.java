/*
 * Callbacks for composing a forum post. They cover loading left data and topic types, uploading
 * images and video, submitting the post, and loading a saved draft. Each success has an error
 * method that takes a BaseBean.
 */
package com.example.farmingmasterymaster.ui.mainnew.iview;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.ForumLeftBean;
import com.example.farmingmasterymaster.bean.ForumTopicBean;
import com.example.farmingmasterymaster.bean.MyDraftDetailBean;
import com.example.farmingmasterymaster.bean.PostSubBean;
import com.example.farmingmasterymaster.bean.UpdateImageBean;
import com.example.farmingmasterymaster.bean.UpdateVideoBean;

import java.util.List;

public interface PostForumView {

    /**
     * The footer flag comes back with the list for the implementer to act on.
     */
    void postLeftDataResultSuccess(List<ForumLeftBean> forumLeftBeans, boolean isFootBottom);
    void postLeftDataResultError(BaseBean baseBean);

    void postForumTypesSuccess(List<ForumTopicBean> topicBeans, boolean isFootBottom);
    void postForumTypesError(BaseBean baseBean);

    /**
     * Both the PostSubBean result and a message reach the implementer in one call.
     */
    void postForumSuccess(PostSubBean subBean, String message);
    void postForumError(BaseBean baseBean);

    /**
     * The path and content are handed back with the uploaded URLs, so the implementer can keep
     * going with the same post data.
     */
    void postupdateImagesSuccess(List<UpdateImageBean> urls, String path, String content);
    void postUpdateImageError(BaseBean baseBean);

    /**
     * The content string returns with the video result so the post can be built from it.
     */
    void postupdateVideoSuccess(UpdateVideoBean bean, String content);
    void postUpdateVideoError(BaseBean baseBean);

    /**
     * Delivers a saved draft so the form can be refilled.
     */
    void postMyDraftDetailResultSuccess(MyDraftDetailBean myDraftDetailBean);
    void postMyDraftDetailResultError(BaseBean baseBean);
}
