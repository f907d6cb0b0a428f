/*
 * Loads a question-and-answer list page by page, plus a ranking list, for a lazily loaded
 * fragment. Each method passes its model an anonymous callback that sends getData() to a view
 * success method, or the failure bean to a view error method. The model is built from the fragment
 * in the constructor.
 */
package com.example.farmingmasterymaster.ui.mainnew.presenter;

import com.example.farmingmasterymaster.bean.AskAndAnswerBean;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.mainnew.iview.QAAllView;
import com.example.farmingmasterymaster.ui.mainnew.model.QAAllModel;

import java.util.List;

public class QAAllPresenter extends MvpPresenter {
    private QAAllView qaAllView;
    private QAAllModel qaAllModel;

    public QAAllPresenter(QAAllView qaAllView, MvpLazyFragment mvpLazyFragment) {
        this.qaAllView = qaAllView;
        this.qaAllModel = new QAAllModel(mvpLazyFragment);
    }

    /**
     * status and page are sent as decimal strings: status 4 and page 2 become "4" and "2". There is
     * no range check here, so zero or negative values go out as given.
     */
    public void getAskAnswerList(int status, int page) {
        qaAllModel.getAskAnswerList(String.valueOf(status), String.valueOf(page),new MvpModel.OnRequestCallback<BaseBean<AskAndAnswerBean, ?>>() {
            @Override
            public void onSuccess(BaseBean<AskAndAnswerBean, ?> response) {
                // The whole AskAndAnswerBean is forwarded without checks, so a null result reaches
                // the view as null.
                AskAndAnswerBean data = response.getData();
                qaAllView.postAskAnswerListSuccess(data);
            }

            @Override
            public void onFailed(BaseBean failedBean) {
                qaAllView.postAskAnswerListError(failedBean);
            }
        });
    }

    public void getStoreRank() {
        // No parameters are sent for the ranking request.
        qaAllModel.getAskAndAnswerStroeRank(new MvpModel.OnRequestCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {
                // The raw cast assumes the ranking data is a List. Null passes through, and any
                // other type throws ClassCastException.
                List data = (List) response.getData();
                qaAllView.postStoreRankSuccess(data);
            }

            @Override
            public void onFailed(BaseBean failedBean) {
                qaAllView.postStoreRankError(failedBean);
            }
        });
    }
}
