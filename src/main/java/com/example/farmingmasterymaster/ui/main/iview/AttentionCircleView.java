package com.example.farmingmasterymaster.ui.main.iview;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.CircleBean;

/**
 * Followed circle list. The attention, like and share methods have the same signatures as in
 * AllCircleView.
 */
public interface AttentionCircleView {
    void postMyAttentionListSuccess(CircleBean data);

    void postMyAttentionListError(BaseBean errorMsg);

    void postForumAttentionSuccess(int data);

    void postForumAttentionError(BaseBean errorMsg);

    void postCircleLikeSuccess(Object data, int type);

    void postCircleLikeError(BaseBean errorMsg);

    void postCircleShareSuccess(Object data, int type);

    void postCircleShareError(BaseBean errorMsg);
}
