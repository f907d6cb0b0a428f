/*
 * Callbacks for submitting a report and for loading person info, each with a BaseBean error.
 */
package com.example.farmingmasterymaster.ui.mainnew.iview;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.PersonInfoBean;

public interface NewsDetailErrorView {

    void postToReportSuccess();
    void postToReportError(BaseBean baseBean);

    void postPersonInfoSuccess(PersonInfoBean personInfoBean);
    void postPersonInfoError(BaseBean baseBean);
}
