/*
 * Callbacks for submitting an ask error report and loading person info, each with a BaseBean
 * error.
 */
package com.example.farmingmasterymaster.ui.mainnew.iview;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.PersonInfoBean;

public interface AskErrorView {

    void postAskErrorResultSuccess();

    void postAskErrorResultError(BaseBean baseBean);

    void postPersonInfoSuccess(PersonInfoBean personInfoBean);

    void postPersonInfoError(BaseBean baseBean);
}
