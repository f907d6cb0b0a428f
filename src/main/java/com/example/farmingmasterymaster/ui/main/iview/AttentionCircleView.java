/*
 * Four callback pairs for the followed-circle list: loading it, following, liking and sharing.
 * Follow, like and share successes return the row position so the receiver can locate the affected
 * row.
 */
package com.example.farmingmasterymaster.ui.main.iview;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.CircleBean;

public interface AttentionCircleView {
    void postMyAttentionListSuccess(CircleBean data);

    void postMyAttentionListError(BaseBean errorMsg);

    void postForumAttentionSuccess(int position);

    void postForumAttentionError(BaseBean errorMsg);

    void postCircleLikeSuccess(Object data, int position);

    void postCircleLikeError(BaseBean errorMsg);

    void postCircleShareSuccess(Object data, int position);

    void postCircleShareError(BaseBean errorMsg);
}
