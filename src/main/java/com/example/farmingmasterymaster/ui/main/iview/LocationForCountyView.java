/*
 * One pair: county-level regions arrive as a LocationBean list, and postRegionsError carries the
 * failure as a BaseBean.
 */
package com.example.farmingmasterymaster.ui.main.iview;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.LocationBean;

import java.util.List;

public interface LocationForCountyView {
    void postRegionSuccess(List<LocationBean> data);

    void postRegionsError(BaseBean errorMsg);
}
