package com.example.farmingmasterymaster.ui.main.iview;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.CircleBean;

/**
 * Circle list callbacks. Like and share results arrive as a plain Object with a type int beside
 * it.
 */
public interface AllCircleView {
    void postCircleListSuccess(CircleBean data);

    void postCircleListError(BaseBean errorMsg);

    void postForumAttentionSuccess(int data);

    void postForumAttentionError(BaseBean errorMsg);

    void postCircleLikeSuccess(Object data, int type);

    void postCircleLikeError(BaseBean errorMsg);

    void postCircleShareSuccess(Object data, int type);

    void postCircleShareError(BaseBean errorMsg);
}
