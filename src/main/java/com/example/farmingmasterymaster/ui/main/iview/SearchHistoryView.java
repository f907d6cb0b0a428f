/*
 * Loads and deletes search history: loading yields SearchBean items or a BaseBean error, and
 * deleting reports the item's position or fails without details.
 */
package com.example.farmingmasterymaster.ui.main.iview;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.SearchBean;

import java.util.List;

public interface SearchHistoryView {
    void postSearchHistoryResultSuccess(List<SearchBean> beans);
    void postSearchHistoryResultError(BaseBean errorBean);
    void postDeleteSearchHistoryResultSuccess(int position);
    void postDeleteSearchHistoryResultError();
}
