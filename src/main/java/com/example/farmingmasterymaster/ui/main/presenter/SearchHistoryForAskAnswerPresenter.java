/*
 * Loads a search history list and deletes single entries through SearchHistoryForAskAnswerModel,
 * passing results to SearchHistoryForAskAnswerView. Each method gives the model an anonymous
 * callback. Deletion sends only reid and keeps position, so that on success it can tell the view
 * which row to remove. The view and model are set once in the constructor.
 */
package com.example.farmingmasterymaster.ui.main.presenter;

import com.example.farmingmasterymaster.bean.SearchBean;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.main.iview.SearchHistoryForAskAnswerView;
import com.example.farmingmasterymaster.ui.main.model.SearchHistoryForAskAnswerModel;

import java.util.List;

public class SearchHistoryForAskAnswerPresenter extends MvpPresenter {
    private SearchHistoryForAskAnswerView searchHistoryForAskAnswerView;
    private SearchHistoryForAskAnswerModel searchHistoryForAskAnswerModel;

    public SearchHistoryForAskAnswerPresenter(SearchHistoryForAskAnswerView searchHistoryForAskAnswerView, MvpActivity mvpActivity){
        this.searchHistoryForAskAnswerView = searchHistoryForAskAnswerView;
        searchHistoryForAskAnswerModel = new SearchHistoryForAskAnswerModel(mvpActivity);
    }

    public void getSearchHistory(){
        searchHistoryForAskAnswerModel.getSearchHistory(new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean bean) {
                // The List<SearchBean> cast is unchecked: only the list type is tested at run
                // time. A wrong element type fails later, when the view reads that element.
                List<SearchBean> searchHistoryBeans = (List<SearchBean>) bean.getData();
                searchHistoryForAskAnswerView.postSearchHistoryResultSuccess(searchHistoryBeans);
            }

            @Override
            public void onFailed(BaseBean bean) {
                searchHistoryForAskAnswerView.postSearchHistoryResultError(bean);
            }
        });
    }

    public void delSearchHistory(String reid, final int position){
        searchHistoryForAskAnswerModel.delSearchHistory(reid, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean bean) {
                // position is returned exactly as the caller passed it, so it must still match the
                // view's row when the answer arrives.
                searchHistoryForAskAnswerView.postDeleteSearchHistoryResultSuccess(position);
            }

            @Override
            public void onFailed(BaseBean bean) {
                // Failure passes no bean and no position, so the view cannot tell which entry
                // failed or why.
                searchHistoryForAskAnswerView.postDeleteSearchHistoryResultError();
            }
        });
    }
}
