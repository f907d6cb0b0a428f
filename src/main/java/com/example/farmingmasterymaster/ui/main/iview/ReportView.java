/*
 * Report submission outcome: a bare success call, or a BaseBean error.
 */
package com.example.farmingmasterymaster.ui.main.iview;

import com.example.farmingmasterymaster.bean.BaseBean;

//我的举报
public interface ReportView {
    void postReportSuccess();

    void postReportError(BaseBean errorBean);

}
