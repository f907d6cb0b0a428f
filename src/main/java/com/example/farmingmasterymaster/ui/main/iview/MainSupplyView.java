/*
 * One pair: the supply result arrives as a MainNewsSupplyBean, or the failure as a BaseBean.
 */
package com.example.farmingmasterymaster.ui.main.iview;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.MainNewsSupplyBean;

public interface MainSupplyView {
    void postSupplyResultSuccess(MainNewsSupplyBean data);

    void postSupplyResultError(BaseBean errorMsg);
}
