/*
 * Callbacks a presenter uses to report how two coin requests ended: a BalanceBean on success, a
 * BaseBean on failure.
 */
package com.example.farmingmasterymaster.ui.mycenternew.iview;

import com.example.farmingmasterymaster.bean.BalanceBean;
import com.example.farmingmasterymaster.bean.BaseBean;

public interface MyBalanceView {
    void postCoinResultSuccess(BalanceBean bean);

    void postCoinResultError(BaseBean baseBean);

    void postCoinOutResultSuccess(BalanceBean balanceBean);

    void postCoinOutResultError(BaseBean baseBean);
}
