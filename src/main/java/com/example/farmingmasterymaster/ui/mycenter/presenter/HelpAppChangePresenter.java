/*
 * Submits free-text feedback through the model and tells the view whether it was accepted. Success
 * carries no data, and failure carries the returned BaseBean.
 */
package com.example.farmingmasterymaster.ui.mycenter.presenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.mycenter.iview.HelpAppChangeView;
import com.example.farmingmasterymaster.ui.mycenter.model.HelpAppChangeModel;

public class HelpAppChangePresenter extends MvpPresenter {

    private HelpAppChangeView helpAppChangeView;
    private HelpAppChangeModel helpAppChangeModel;

    public HelpAppChangePresenter(HelpAppChangeView helpAppChangeView , MvpActivity mvpActivity) {
        this.helpAppChangeView = helpAppChangeView;
        helpAppChangeModel = new HelpAppChangeModel(mvpActivity);
    }

    /**
     * info is passed unchanged to the model's feedbackQuestion, so empty or null text is not
     * rejected here; any such check lies with the caller or the model.
     */
    public void feedback(String info) {
        helpAppChangeModel.feedbackQuestion(info, new MvpModel.OnRequestCallback() {

            @Override
            public void onSuccess(BaseBean baseBean) {
                // Nothing from the response is read on success.
                helpAppChangeView.postFeedBackSuccess();
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                helpAppChangeView.postFeedBackError(baseBean);
            }
        });
    }
}
