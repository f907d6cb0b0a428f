/*
 * Callbacks for a supply-and-demand detail screen in four success/error pairs: the detail bean,
 * its comments as a CommentBean, posting a comment, and forum attention. Only the two loads carry
 * data on success.
 */
package com.example.farmingmasterymaster.ui.main.iview;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.CommentBean;
import com.example.farmingmasterymaster.bean.SupplyAndDemandDetailBean;

public interface SupplyAndDemandDetailView {
    void postSupplyDetailSuccess(SupplyAndDemandDetailBean bean);

    void postSupplyDetailError(BaseBean errorBean);

    void postSupplyCommentListSuccess(CommentBean bean);

    void postSupplyCommentListError(BaseBean errorBean);

    void postCommentSuccess();

    void postCommentError(BaseBean errorBean);

    void postForumAttentionSuccess();
    void postForumAttentionError(BaseBean errorBean);

}
