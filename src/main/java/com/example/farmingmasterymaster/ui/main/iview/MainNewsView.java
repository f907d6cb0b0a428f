/*
 * One pair: news arrives as a single MainNewsBean, or the failure as a BaseBean.
 */
package com.example.farmingmasterymaster.ui.main.iview;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.MainNewsBean;

public interface MainNewsView {
    void postNewsResultSuccess(MainNewsBean data);

    void postNewsResultError(BaseBean errorMsg);
}
