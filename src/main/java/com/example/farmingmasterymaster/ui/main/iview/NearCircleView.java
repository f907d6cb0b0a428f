package com.example.farmingmasterymaster.ui.main.iview;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.CircleNearBean;

/**
 * The nearby list uses CircleNearBean. The attention, like and share methods match the other
 * circle list views.
 */
public interface NearCircleView {
    void postCircleListOfNearResultSuccess(CircleNearBean data);

    void postCircleListOfNearResultError(BaseBean errorMsg);

    void postForumAttentionSuccess(int data);

    void postForumAttentionError(BaseBean errorMsg);

    void postCircleLikeSuccess(Object data, int type);

    void postCircleLikeError(BaseBean errorMsg);

    void postCircleShareSuccess(Object data, int type);

    void postCircleShareError(BaseBean errorMsg);
}
