/*
 * Loads the search history and deletes single entries through SearchHistoryModel, reporting each
 * outcome to SearchHistoryView. Both methods hand the model an anonymous callback. Loading unwraps
 * the history list from the BaseBean data, and deleting returns only the caller's position on
 * success. The view and model are fixed in the constructor, and the model is built from the given
 * activity.
 */
package com.example.farmingmasterymaster.ui.main.presenter;

import com.example.farmingmasterymaster.bean.SearchBean;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.main.iview.SearchHistoryView;
import com.example.farmingmasterymaster.ui.main.model.SearchHistoryModel;

import java.util.List;

public class SearchHistoryPresenter extends MvpPresenter {
    private SearchHistoryView searchHistoryView;
    private SearchHistoryModel searchHistoryModel;

    public SearchHistoryPresenter(SearchHistoryView searchHistoryView, MvpActivity mvpActivity){
        this.searchHistoryView = searchHistoryView;
        searchHistoryModel = new SearchHistoryModel(mvpActivity);
    }

    public void getSearchHistory(){
        searchHistoryModel.getSearchHistory(new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean bean) {
                // This generic cast is unchecked: only List is tested at run time, not the
                // SearchBean elements.
                List<SearchBean> searchHistoryBeans = (List<SearchBean>) bean.getData();
                searchHistoryView.postSearchHistoryResultSuccess(searchHistoryBeans);
            }

            @Override
            public void onFailed(BaseBean bean) {
                // Failure forwards the bean unchanged, so the view can read its error.
                searchHistoryView.postSearchHistoryResultError(bean);
            }
        });
    }

    /**
     * Only reid reaches the server. position returns unchanged on success, so the view can drop
     * that entry.
     */
    public void delSearchHistory(String reid, final int position){
        searchHistoryModel.delSearchHistory(reid, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean bean) {
                searchHistoryView.postDeleteSearchHistoryResultSuccess(position);
            }

            @Override
            public void onFailed(BaseBean bean) {
                // Unlike loading, a failed delete gives the view neither the bean nor position.
                searchHistoryView.postDeleteSearchHistoryResultError();
            }
        });
    }
}
