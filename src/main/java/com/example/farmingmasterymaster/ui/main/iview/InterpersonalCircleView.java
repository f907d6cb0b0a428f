/*
 * Six callback pairs combining the circle list, the followed list and the nearby list with
 * following, liking and sharing. Follow, like and share successes return the row position, and
 * like and share results arrive as plain Objects.
 */
package com.example.farmingmasterymaster.ui.main.iview;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.CircleBean;
import com.example.farmingmasterymaster.bean.CircleNearBean;

public interface InterpersonalCircleView {
    void postCircleListSuccess(CircleBean data);

    void postCircleListError(BaseBean errorMsg);

    void postMyAttentionListSuccess(CircleBean data);

    void postMyAttentionListError(BaseBean errorMsg);

    void postForumAttentionSuccess(int position);

    void postForumAttentionError(BaseBean errorMsg);

    void postCircleLikeSuccess(Object data, int position);

    void postCircleLikeError(BaseBean errorMsg);

    void postCircleShareSuccess(Object data, int position);

    void postCircleShareError(BaseBean errorMsg);

    void postCircleListOfNearResultSuccess(CircleNearBean data);

    void postCircleListOfNearResultError(BaseBean errorMsg);
}
