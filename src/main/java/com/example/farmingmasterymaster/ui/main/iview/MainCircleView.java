/*
 * Three callback pairs: the circle list, following and liking. Follow and like successes return
 * the row position, and like data arrives as a plain Object.
 */
package com.example.farmingmasterymaster.ui.main.iview;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.CircleBean;

public interface MainCircleView {
    void postCircleListSuccess(CircleBean data);

    void postCircleListError(BaseBean errorMsg);

    void postForumAttentionSuccess(int position);

    void postForumAttentionError(BaseBean errorMsg);

    void postCircleLikeSuccess(Object data, int position);

    void postCircleLikeError(BaseBean errorMsg);
}
