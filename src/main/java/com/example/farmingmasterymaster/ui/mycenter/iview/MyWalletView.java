/*
 * Success passes MyWalletBean and MyWalletSubBean together in one call, and failure passes a
 * BaseBean.
 */
package com.example.farmingmasterymaster.ui.mycenter.iview;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.MyWalletBean;
import com.example.farmingmasterymaster.bean.MyWalletSubBean;

public interface MyWalletView {
    void postSubMoneySuccess(MyWalletBean info, MyWalletSubBean subBean);
    void postSubMoneyError(BaseBean errorInfo);
}
