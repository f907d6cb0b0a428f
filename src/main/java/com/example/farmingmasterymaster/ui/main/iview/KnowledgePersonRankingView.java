/*
 * One pair: the personal store ranking arrives as a RankBean list, or the failure as a BaseBean.
 */
package com.example.farmingmasterymaster.ui.main.iview;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.RankBean;

import java.util.List;

public interface KnowledgePersonRankingView {
    void postPersonStoreRankSuccess(List<RankBean> data);

    void postPersonStoreRankError(BaseBean errorMsg);
}
