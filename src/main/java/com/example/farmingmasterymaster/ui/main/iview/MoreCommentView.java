/*
 * One pair: the comment list arrives as a CommentBean, and the failure as a BaseBean.
 */
package com.example.farmingmasterymaster.ui.main.iview;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.CommentBean;

public interface MoreCommentView {
    void postCommentListSuccess(CommentBean data);

    void postCommentListError(BaseBean errorMsg);
}
