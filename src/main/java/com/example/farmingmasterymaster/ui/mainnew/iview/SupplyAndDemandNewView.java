/*
 * Callbacks for a supply-and-demand screen: types, varieties, a buying list, regions and the
 * user's own supply list each have a success method and a BaseBean error method.
 */
package com.example.farmingmasterymaster.ui.mainnew.iview;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.RegionBean;
import com.example.farmingmasterymaster.bean.SupplyAndDemandBean;
import com.example.farmingmasterymaster.bean.SupplyBuyingBean;
import com.example.farmingmasterymaster.bean.TitleBean;

import java.util.List;

public interface SupplyAndDemandNewView {
    /**
     * The types, variety and address successes carry an isCache flag beside the list; the
     * buying-list and supply-list results carry none.
     */
    void postTypesResultSuccess(List<TitleBean> data,boolean isCache);

    void postTypesResultError(BaseBean error);

    void postVarietyResultSuccess(List<TitleBean> data,boolean isCache);

    void postVarietyResultError(BaseBean error);

    void postBuyingListResultSuccess(SupplyBuyingBean data);

    void postBuyingListResultError(BaseBean error);

    void postAddressResultSuccess(List<RegionBean> data,boolean isCache);

    void postAddressResultError(BaseBean error);

   void postMySupplyList(SupplyAndDemandBean data);

   void postMySupplyListError(BaseBean error);
}
