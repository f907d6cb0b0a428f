/*
 * Receives the loaded list of ServiceBean entries on success, or a BaseBean describing the
 * failure.
 */
package com.example.farmingmasterymaster.ui.mycenternew.iview;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.ServiceBean;

import java.util.List;

public interface ServiceListView {
    void postServiceListResultSuccess(List<ServiceBean> list);

    void postServiceListResultError(BaseBean baseBean);
}
