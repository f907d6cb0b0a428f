/*
 * Gets a MyTeamBean when the request succeeds or a BaseBean describing the failure.
 */
package com.example.farmingmasterymaster.ui.mycenter.iview;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.MyTeamBean;

public interface MyTeamView {
    void postMyTeamResultSuccess(MyTeamBean info);
    void postMyTeamResultError(BaseBean errorInfo);

}
