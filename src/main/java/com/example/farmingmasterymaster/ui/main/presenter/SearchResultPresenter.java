/*
 * Runs a paged search for results typed as MainForumBean. It sends the query to a model it owns
 * and hands the single success or failure outcome back to the view.
 */
package com.example.farmingmasterymaster.ui.main.presenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.MainForumBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.main.iview.SearchResultView;
import com.example.farmingmasterymaster.ui.main.model.SearchResultModel;

public class SearchResultPresenter extends MvpPresenter {
    private SearchResultView searchResultView;
    private SearchResultModel searchResultModel;

    public SearchResultPresenter(SearchResultView view,
                                 MvpActivity activity) {
        this.searchResultView = view;
        // The model is built from the activity here, so each presenter owns a separate model
        // instance.
        this.searchResultModel = new SearchResultModel(activity);
    }

    /**
     * Each call starts its own model request with a fresh callback. Repeated calls are not
     * deduplicated, so the view may receive results in whatever order the requests finish.
     */
    public void getSearchData(String message, String page) {
        searchResultModel.getSearchData(message, page, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean response) {
                // Only the data part of the response goes to the view on success, and it must be a
                // MainForumBean for the cast to succeed.
                MainForumBean bean = (MainForumBean) response.getData();
                searchResultView.postSearchResultSuccess(bean);
            }

            @Override
            public void onFailed(BaseBean response) {
                searchResultView.postSearchResultError(response);
            }
        });
    }
}
