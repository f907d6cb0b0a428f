/*
 * Success and BaseBean error callbacks for submitting a forum report.
 */
package com.example.farmingmasterymaster.ui.main.iview;

import com.example.farmingmasterymaster.bean.BaseBean;

public interface ReportForumView {
    void postForumReportSuccess();

    void postForumReportError(BaseBean errorBean);

}
