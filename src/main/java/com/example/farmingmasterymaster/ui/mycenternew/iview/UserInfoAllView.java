/*
 * Receives the full list of UserInfoAllBean entries on success, or a BaseBean describing the
 * failure.
 */
package com.example.farmingmasterymaster.ui.mycenternew.iview;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.UserInfoAllBean;

import java.util.List;

public interface UserInfoAllView {
    void postAllResultSuccess(List<UserInfoAllBean> list);

    void postAllResultError(BaseBean baseBean);
}
