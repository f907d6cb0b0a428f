/*
 * Callbacks for a feedback submission: no payload on success, a BaseBean on error.
 */
package com.example.farmingmasterymaster.ui.mainnew.iview;

import com.example.farmingmasterymaster.bean.BaseBean;

public interface FarmingKnowledgeFeedbackView {

    void postFeedbackResultSuccess();
    void postFeedbackResultError(BaseBean baseBean);
}
