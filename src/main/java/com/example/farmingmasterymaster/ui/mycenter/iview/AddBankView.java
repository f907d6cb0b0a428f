/*
 * Reports the outcome of adding a bank card: a bare success, or an error carrying a BaseBean.
 */
package com.example.farmingmasterymaster.ui.mycenter.iview;

import com.example.farmingmasterymaster.bean.BaseBean;

public interface AddBankView {
    void postAddBankCardSuccess();
    void postAddBankcardError(BaseBean errorInfo);
}
