package com.example.farmingmasterymaster.ui.mycenter.iview;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.CashOutBean;

import java.util.List;

/**
 * The withdraw success carries no data, while the cash-out list arrives as a List of CashOutBean.
 */
public interface WalletIncomeWithdrawView {
    void postCashOutListResultSuccess(List<CashOutBean> sub);

    void postCashOutListResultError(BaseBean kind);

    void postIncomeWithdrawResultSuccess();

    void postIncomeWithdrwaResultError(BaseBean kind);
}
