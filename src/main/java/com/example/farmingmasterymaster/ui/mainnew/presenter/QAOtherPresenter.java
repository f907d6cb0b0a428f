/*
 * Loads one page of questions for a given status and the store ranking for a fragment, using a
 * model built from that fragment. Each success casts the response data and forwards it to the
 * view, and each failure forwards the whole BaseBean. The presenter keeps no paging or result
 * state of its own.
 */
package com.example.farmingmasterymaster.ui.mainnew.presenter;

import com.example.farmingmasterymaster.bean.AskAndAnswerBean;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.mainnew.iview.QAOtherView;
import com.example.farmingmasterymaster.ui.mainnew.model.QAOtherModel;

import java.util.List;

public class QAOtherPresenter extends MvpPresenter {

    /**
     * Created in the constructor from the fragment; the presenter's only route to the requests.
     */
    private QAOtherModel qaOtherModel ;
    private QAOtherView qaOtherView ;

    public QAOtherPresenter(QAOtherView qaOtherView , MvpLazyFragment mvpLazyFragment) {
        this.qaOtherView = qaOtherView ;
        qaOtherModel = new QAOtherModel(mvpLazyFragment) ;
    }

    /**
     * 获取问答列表
     * @param status
     * @param page
     */
    public void getAskAnswerList(String status, String page) {
        // status and page are passed through as strings untouched; the caller decides which page
        // comes next.
        qaOtherModel.getAskAnswerList(status, page, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // A null payload reaches the view as null; any other type than AskAndAnswerBean
                // throws ClassCastException here.
                AskAndAnswerBean askAndAnswerBean = (AskAndAnswerBean)baseBean.getData() ;
                qaOtherView.postAskAnswerListSuccess(askAndAnswerBean);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                qaOtherView.postAskAnswerListError(baseBean);
            }
        });
    }

    /**
     * 获取问答店铺排行
     */
    public void getStoreRank(){
        qaOtherModel.getAskAndAnswerStroeRank(new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // Only the List type is checked by this cast; the element types are trusted to the
                // view.
                List storeRanks = (List) baseBean.getData();
                qaOtherView.postStoreRankSuccess(storeRanks);

            }

            @Override
            public void onFailed(BaseBean baseBean) {
                qaOtherView.postStoreRankError(baseBean);
            }
        });
    }
}
