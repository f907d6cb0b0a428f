/*
 * Receives a CoinBean on success or a BaseBean on failure for a single request.
 */
package com.example.farmingmasterymaster.ui.mycenter.iview;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.CoinBean;

public interface MyCoinView {
    void postCoinResultSuccess(CoinBean info);
    void postCoinResultError(BaseBean errorInfo);
}
