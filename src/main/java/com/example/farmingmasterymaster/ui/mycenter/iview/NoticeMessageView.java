/*
 * Loads a NoticeMessageBean list and handles a look request for one message. That request's
 * success returns the NoticeMessageBean.DataBean entity it concerns.
 */
package com.example.farmingmasterymaster.ui.mycenter.iview;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.NoticeMessageBean;

public interface NoticeMessageView {
    void postMessageNoticeListSuccess(NoticeMessageBean info);
    void postMessageNoticeListError(BaseBean errorInfo);
    void postMessageLookResultSuccess(NoticeMessageBean.DataBean entity);
    void postMessageLookResultError(BaseBean errorInfo);
}
