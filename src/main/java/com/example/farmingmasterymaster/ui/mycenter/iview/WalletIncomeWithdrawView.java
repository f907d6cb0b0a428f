/*
 * Callbacks for a withdrawal screen: one pair delivers a list of CashOutBean entries, and the
 * other reports a withdrawal outcome with no payload on success.
 */
package com.example.farmingmasterymaster.ui.mycenter.iview;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.CashOutBean;

import java.util.List;

public interface WalletIncomeWithdrawView {
    void postCashOutListResultSuccess(List<CashOutBean> info);

    void postCashOutListResultError(BaseBean errorInfo);

    void postIncomeWithdrawResultSuccess();

    void postIncomeWithdrwaResultError(BaseBean errorInfo);
}
