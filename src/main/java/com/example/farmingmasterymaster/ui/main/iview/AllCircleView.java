package com.example.farmingmasterymaster.ui.main.iview;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.CircleBean;

/**
 * Circle list callbacks. Like and share results arrive as a plain Object with the row position
 * beside it.
 */
public interface AllCircleView {
    void postCircleListSuccess(CircleBean data);

    void postCircleListError(BaseBean errorMsg);

    void postForumAttentionSuccess(int position);

    void postForumAttentionError(BaseBean errorMsg);

    void postCircleLikeSuccess(Object data, int position);

    void postCircleLikeError(BaseBean errorMsg);

    void postCircleShareSuccess(Object data, int position);

    void postCircleShareError(BaseBean errorMsg);
}
