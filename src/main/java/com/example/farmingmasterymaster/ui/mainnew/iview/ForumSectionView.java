/*
 * Callbacks for loading left-side data as a ForumLeftBean list and right-side data as a ForumBean,
 * each with a BaseBean error.
 */
package com.example.farmingmasterymaster.ui.mainnew.iview;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.ForumBean;
import com.example.farmingmasterymaster.bean.ForumLeftBean;

import java.util.List;

public interface ForumSectionView {

    void postLeftDataResultSuccess(List<ForumLeftBean> topicBeans);

    void postLeftDataResultError(BaseBean baseBean);

    void postRightDataResultSuccess(ForumBean forumBean);

    void postRightDataResultError(BaseBean baseBean);
}
