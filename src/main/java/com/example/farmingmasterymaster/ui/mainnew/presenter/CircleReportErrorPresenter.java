/*
 * Handles the circle error-report screen: it builds a CircleReportErrorModel from the activity,
 * sends the report through feedback and loads the user's PersonInfoBean through getPersonInfo,
 * each time turning the reply into a call on CircleReportErrorView. Neither method depends on the
 * other having run, and no state is kept between calls.
 */
package com.example.farmingmasterymaster.ui.mainnew.presenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.PersonInfoBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.mainnew.iview.CircleReportErrorView;
import com.example.farmingmasterymaster.ui.mainnew.model.CircleReportErrorModel;

public class CircleReportErrorPresenter extends MvpPresenter {

    private CircleReportErrorView circleReportErrorView;
    private CircleReportErrorModel circleReportErrorModel;

    public CircleReportErrorPresenter(CircleReportErrorView circleReportErrorView, MvpActivity mvpActivity) {
        this.circleReportErrorView = circleReportErrorView;
        circleReportErrorModel = new CircleReportErrorModel(mvpActivity);
    }

    /**
     * id, content and token reach the model unchanged and in the same order, and type goes through
     * String.valueOf. Success gives the view no data, while failure passes the whole bean.
     */
    public void feedback(String id, String content, String token, String type) {
        // Because type is already a String, String.valueOf returns it as is, and a null type is
        // sent as the text "null".
        circleReportErrorModel.feedback(id, content, token, String.valueOf(type), new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                circleReportErrorView.postReportErrorResultSuccess();
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                circleReportErrorView.postReportErrorResultError(baseBean);
            }
        });
    }

    public void getPersonInfo() {
        circleReportErrorModel.getPersonInfo(new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // The cast requires a PersonInfoBean as the reply data; on failure the view gets
                // the whole bean instead.
                PersonInfoBean bean = (PersonInfoBean) baseBean.getData();
                circleReportErrorView.postPersonInfoSuccess(bean);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                circleReportErrorView.postPersonInfoError(baseBean);
            }
        });
    }
}
