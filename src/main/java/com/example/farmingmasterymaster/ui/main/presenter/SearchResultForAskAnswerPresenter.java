/*
 * Connects a search screen to its model for paged results typed as AskAndAnswerBean. The
 * constructor keeps the view and builds a model of its own from the activity. getSearchResult
 * hands the query and page to that model, and the callback sends the outcome back to the view: the
 * unpacked bean on success, or the raw failure response on error.
 */
package com.example.farmingmasterymaster.ui.main.presenter;

import com.example.farmingmasterymaster.bean.AskAndAnswerBean;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.main.iview.SearchResultForAskAnswerView;
import com.example.farmingmasterymaster.ui.main.model.SearchResultForAskAnswerModel;

public class SearchResultForAskAnswerPresenter extends MvpPresenter {
    private SearchResultForAskAnswerView searchResultForAskAnswerView;
    private SearchResultForAskAnswerModel searchResultForAskAnswerModel;

    public SearchResultForAskAnswerPresenter(SearchResultForAskAnswerView view,
                                             MvpActivity activity) {
        this.searchResultForAskAnswerView = view;
        this.searchResultForAskAnswerModel = new SearchResultForAskAnswerModel(activity);
    }

    /**
     * msg and page go to the model unchanged as strings. Nothing is parsed, trimmed or checked
     * here, so an empty query or a non-numeric page is passed straight through.
     */
    public void getSearchResult(String msg, String page) {
        searchResultForAskAnswerModel.getAskAnswerList(msg, page, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean response) {
                // The cast expects the success payload to be an AskAndAnswerBean. A non-null
                // payload of another type throws ClassCastException inside the callback, while a
                // null payload reaches the view as null.
                AskAndAnswerBean bean = (AskAndAnswerBean) response.getData();
                searchResultForAskAnswerView.postSearchResultSuccess(bean);
            }

            @Override
            public void onFailed(BaseBean response) {
                searchResultForAskAnswerView.postSearchResultError(response);
            }
        });
    }
}
