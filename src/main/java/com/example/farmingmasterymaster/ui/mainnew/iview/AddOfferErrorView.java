/*
 * Callbacks for submitting an offer error report and for loading person info, each with a success
 * and a BaseBean error.
 */
package com.example.farmingmasterymaster.ui.mainnew.iview;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.PersonInfoBean;

public interface AddOfferErrorView {

    void postAddOfferErrorResultSuccess();

    void postAddOfferErrorResultError(BaseBean baseBean);

    void postPersonInfoSuccess(PersonInfoBean personInfoBean);

    void postPersonInfoError(BaseBean baseBean);
}
