/*
 * Covers a MyAttentionNesBean list load and a delete, each with a BaseBean error. Delete success
 * reports only the row position.
 */
package com.example.farmingmasterymaster.ui.mycenter.iview;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.MyAttentionNesBean;

public interface MyAttentionView {
    void postMyAttentionListSuccess(MyAttentionNesBean info);
    void postMyAttentionListError(BaseBean errorInfo);
    void postDelMyAttentionResultSuccess(int position);
    void postDelMyAttentionResultError(BaseBean errorInfo);
}
