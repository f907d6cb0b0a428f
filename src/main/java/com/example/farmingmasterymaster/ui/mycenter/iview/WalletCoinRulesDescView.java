/*
 * One callback pair: the success side receives its content as a plain String and the error side a
 * BaseBean.
 */
package com.example.farmingmasterymaster.ui.mycenter.iview;

import com.example.farmingmasterymaster.bean.BaseBean;

public interface WalletCoinRulesDescView {
    void postHistoryResultSuccess(String info);
    void postHistoryResultError(BaseBean errorInfo);
}
