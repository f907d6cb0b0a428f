/*
 * The supply-list success is named postMySupplyList, with no Success suffix unlike its error and
 * delete callbacks, and its data arrives as SupplyAndDemandBean1.
 */
package com.example.farmingmasterymaster.ui.mycenter.iview;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.SupplyAndDemandBean1;

public interface MySupplyView {
    void postMySupplyList(SupplyAndDemandBean1 info);
    void postMySupplyListError(BaseBean errorInfo);
    void postDelMySupplyResultSuccess(int position);
    void postDelMySupplyResultError(BaseBean errorInfo);
}
