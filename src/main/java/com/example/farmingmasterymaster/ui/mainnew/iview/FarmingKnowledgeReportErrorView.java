/*
 * Callbacks for submitting a knowledge error report and for loading person info, each with a
 * BaseBean error.
 */
package com.example.farmingmasterymaster.ui.mainnew.iview;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.PersonInfoBean;

public interface FarmingKnowledgeReportErrorView {

    void postReportErrorResultSuccess();

    void postReportErrorResultError(BaseBean baseBean);

    void postPersonInfoSuccess(PersonInfoBean personInfoBean);

    void postPersonInfoError(BaseBean baseBean);
}
