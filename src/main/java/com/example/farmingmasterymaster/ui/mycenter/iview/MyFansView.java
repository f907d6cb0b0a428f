/*
 * Loads a MyFanBean list and deletes fan entries by position. Both error callbacks receive a
 * BaseBean.
 */
package com.example.farmingmasterymaster.ui.mycenter.iview;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.MyFanBean;

public interface MyFansView {

    void postMyFansListSuccess(MyFanBean info);
    void postMyFansListError(BaseBean errorInfo);
    void postDelFansResultSuccess(int position);
    void postDelFansResultError(BaseBean errorInfo);
}
