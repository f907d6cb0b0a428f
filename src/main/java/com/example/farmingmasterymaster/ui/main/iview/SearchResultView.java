/*
 * Delivers a forum search result as one MainForumBean, or a BaseBean error on failure.
 */
package com.example.farmingmasterymaster.ui.main.iview;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.MainForumBean;

public interface SearchResultView {
    void postSearchResultSuccess(MainForumBean beans);
    void postSearchResultError(BaseBean errorBean);
}
