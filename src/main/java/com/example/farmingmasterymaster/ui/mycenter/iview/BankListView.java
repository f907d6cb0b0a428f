/*
 * Delivers either a list of BankBean entries or a BaseBean error to the implementing view.
 */
package com.example.farmingmasterymaster.ui.mycenter.iview;

import com.example.farmingmasterymaster.bean.BankBean;
import com.example.farmingmasterymaster.bean.BaseBean;

import java.util.List;

public interface BankListView {
    void postBankListSuccess(List<BankBean> info);
    void postBankListError(BaseBean errorInfo);
}
