/*
 * Receives a RealNameVertifyInfoBean on success or a BaseBean error for a single result query.
 */
package com.example.farmingmasterymaster.ui.mycenter.iview;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.RealNameVertifyInfoBean;

public interface RealNameAuthenticationResultView {
    void postVertifyResultInfoSuccess(RealNameVertifyInfoBean info);
    void postVertifyResultInfoError(BaseBean errorInfo);
}
