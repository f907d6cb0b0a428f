/*
 * Callbacks delivering the type, variety and region lists and a supply list as one
 * SupplyAndDemandBean, each paired with an error method taking a BaseBean. The variety and region
 * success methods also pass a boolean named shicai.
 */
package com.example.farmingmasterymaster.ui.main.iview;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.RegionBean;
import com.example.farmingmasterymaster.bean.SupplyAndDemandBean;
import com.example.farmingmasterymaster.bean.TypesBean;
import com.example.farmingmasterymaster.bean.VarietyBean;

import java.util.List;

//供需广场
public interface SupplyAndDemandView {

    void postTypesResultSuccess(List<TypesBean> list);

    void postTypesResultError(BaseBean errorBean);

    void postVarietyResultSuccess(List<VarietyBean> list, boolean shicai);

    void postVarietyResultError(BaseBean errorBean);

    void postAddressResultSuccess(List<RegionBean> list, boolean shicai);

    void postAddressResultError(BaseBean errorBean);

    void postMySupplyList(SupplyAndDemandBean bean);

    void postMySupplyListError(BaseBean errorBean);

}
