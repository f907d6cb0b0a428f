/*
 * Callbacks for a forum-posting screen. Image upload, posting, the tag list and the post detail
 * each have a success method and an error method taking a BaseBean; upload success also passes a
 * status string, and posting success a fid.
 */
package com.example.farmingmasterymaster.ui.main.iview;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.ForumDetailBean;
import com.example.farmingmasterymaster.bean.ForumTagBean;
import com.example.farmingmasterymaster.bean.UpdateImageBean;

import java.util.List;

public interface PostView {
    void postUpdateImageError(BaseBean errorBean);

    void postupdateImagesSuccess(List<UpdateImageBean> list, String status);

    void postForumSuccess(String fid);

    void postForumError(BaseBean errorBean);

    void postForumTypesSuccess(List<ForumTagBean> list);

    void postForumTypesError(BaseBean errorBean);

    void postForumDetailSuccess(ForumDetailBean bean);

    void postForumDetailError(BaseBean errorBean);

}
