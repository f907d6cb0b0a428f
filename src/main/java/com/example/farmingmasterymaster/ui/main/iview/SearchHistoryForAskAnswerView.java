/*
 * Search-history callbacks for the question-and-answer area; delete success gives the list
 * position of the removed entry, while delete failure carries no error details.
 */
package com.example.farmingmasterymaster.ui.main.iview;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.SearchBean;

import java.util.List;

public interface SearchHistoryForAskAnswerView {
    void postSearchHistoryResultSuccess(List<SearchBean> beans);//请求成功
    void postSearchHistoryResultError(BaseBean errorBean);//请求错误
    void postDeleteSearchHistoryResultSuccess(int position);//删除成功
    void postDeleteSearchHistoryResultError();//删除失败
}
