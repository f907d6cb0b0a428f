/*
 * Callbacks for a knowledge detail screen: loading the detail, getting a share URL, liking and
 * collecting. Each outcome has a success method and an error method that takes a BaseBean.
 */
package com.example.farmingmasterymaster.ui.mainnew.iview;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.EncyclopediaDetailBean;

public interface FarmingKnowledgeDetailView {

    void postDetailResultSuccess(EncyclopediaDetailBean encyclopediaDetailBean);
    void postDetailResultError(BaseBean baseBean);

    /**
     * The boolean is returned together with the URL, so the implementer can tell which share path
     * made the request.
     */
    void postShareResultSuccess(String url, boolean isForFOrm);
    void postShareResultError(BaseBean baseBean);

    void postLikeResultSuccess();
    void postLikeResultError(BaseBean baseBean);

    void postCollectionResultSuccess();
    void postCollectionResultError(BaseBean baseBean);
}
