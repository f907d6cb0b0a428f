/*
 * One pair: the store description arrives as a String, and the failure as a BaseBean.
 */
package com.example.farmingmasterymaster.ui.main.iview;

import com.example.farmingmasterymaster.bean.BaseBean;

public interface IntroductionToIntegralView {
    void postStoreDescSuccess(String data);

    void postStoreDescError(BaseBean errorMsg);
}
