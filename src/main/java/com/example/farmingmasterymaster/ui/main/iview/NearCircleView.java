/*
 * Four callback pairs for the nearby circle list: loading it, following, liking and sharing.
 * Follow, like and share successes return the row position, and like and share data arrive as
 * plain Objects.
 */
package com.example.farmingmasterymaster.ui.main.iview;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.CircleNearBean;

public interface NearCircleView {
    void postCircleListOfNearResultSuccess(CircleNearBean data);

    void postCircleListOfNearResultError(BaseBean errorMsg);

    void postForumAttentionSuccess(int position);

    void postForumAttentionError(BaseBean errorMsg);

    void postCircleLikeSuccess(Object data, int position);

    void postCircleLikeError(BaseBean errorMsg);

    void postCircleShareSuccess(Object data, int position);

    void postCircleShareError(BaseBean errorMsg);
}
