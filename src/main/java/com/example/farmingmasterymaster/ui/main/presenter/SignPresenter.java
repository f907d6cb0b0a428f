/*
 * Handles two requests keyed by a token: sign and getSignInfo. Each passes the token to the model
 * it owns and reports to the view through its own pair of success and error methods. The two calls
 * share no state besides the view and model, and they do not trigger each other.
 */
package com.example.farmingmasterymaster.ui.main.presenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.SignInfoBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.main.iview.SignView;
import com.example.farmingmasterymaster.ui.main.model.SignModel;

public class SignPresenter extends MvpPresenter {
    private SignView signView;
    private SignModel signModel;

    public SignPresenter(SignView view,
                         MvpActivity activity) {
        this.signView = view;
        this.signModel = new SignModel(activity);
    }

    /**
     * The token goes to the model as given, with no null or empty check.
     */
    public void sign(String token) {
        signModel.sign(token, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean response) {
                // The success response body is ignored here. The view only learns that the sign
                // request succeeded and gets no data from it.
                signView.postSignSuccess();
            }

            @Override
            public void onFailed(BaseBean response) {
                signView.postSignError(response);
            }
        });
    }

    /**
     * token goes unchanged to the model's getSingInfo.
     */
    public void getSignInfo(String token) {
        signModel.getSingInfo(token, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean response) {
                // The info payload must be a SignInfoBean. A null payload reaches
                // postSignInfoSuccess as null rather than being routed to the error method.
                SignInfoBean bean = (SignInfoBean) response.getData();
                signView.postSignInfoSuccess(bean);
            }

            @Override
            public void onFailed(BaseBean response) {
                signView.postSignInfoError(response);
            }
        });
    }
}
