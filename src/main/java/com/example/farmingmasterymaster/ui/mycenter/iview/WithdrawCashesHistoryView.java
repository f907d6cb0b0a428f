/*
 * One callback pair for withdrawal history. Success hands over two beans together, a MyWalletBean1
 * and a MyWalletSubBean, and failure hands over a BaseBean.
 */
package com.example.farmingmasterymaster.ui.mycenter.iview;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.MyWalletBean1;
import com.example.farmingmasterymaster.bean.MyWalletSubBean;

public interface WithdrawCashesHistoryView {

    void postWithdrwaCashesHistorySuccess(MyWalletBean1 myWalletBean1, MyWalletSubBean myWalletSubBean);
    void postWithdrwaCashesHistoryError(BaseBean errorInfo);
}
