/*
 * One pair: postNoitceDetailSuccess receives a NoticeDetailBean, and postNoticeDetailError
 * receives the failure as a BaseBean.
 */
package com.example.farmingmasterymaster.ui.main.iview;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.NoticeDetailBean;

public interface NoticeDetailView {
    void postNoitceDetailSuccess(NoticeDetailBean data);

    void postNoticeDetailError(BaseBean errorMsg);
}
