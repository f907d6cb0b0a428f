/*
 * Callbacks for loading knowledge categories and a knowledge list, each paired with a BaseBean
 * error.
 */
package com.example.farmingmasterymaster.ui.mainnew.iview;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.KnowledgeBean;
import com.example.farmingmasterymaster.bean.TitleBean;

import java.util.List;

public interface QAFarmingKnowledgeView {

    void postCatesResultSuccess(List<TitleBean> classBeans);
    void postCatesResultError(BaseBean baseBean);

    /**
     * Two overloads share this name. One takes no data and the other takes a KnowledgeBean, so an
     * implementer must provide both.
     */
    void postListResultSuccess();
    void postListResultSuccess(KnowledgeBean beans);
    void postListResultError(BaseBean baseBean);
}
