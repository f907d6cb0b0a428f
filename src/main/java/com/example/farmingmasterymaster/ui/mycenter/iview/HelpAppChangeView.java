/*
 * Reports the feedback outcome: success carries no data, and failure carries a BaseBean.
 */
package com.example.farmingmasterymaster.ui.mycenter.iview;

import com.example.farmingmasterymaster.bean.BaseBean;

public interface HelpAppChangeView {
    void postFeedBackSuccess();
    void postFeedBackError(BaseBean errorInfo);
}
