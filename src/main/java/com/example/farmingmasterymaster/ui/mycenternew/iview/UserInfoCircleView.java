/*
 * Reports a user's circle list as a CircleBean, or a BaseBean on failure.
 */
package com.example.farmingmasterymaster.ui.mycenternew.iview;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.CircleBean;

public interface UserInfoCircleView {
    void postCircleListSuccess(CircleBean bean);

    void postCircleListError(BaseBean baseBean);
}
