/*
 * Posts an error report on an encyclopedia entry and loads the signed-in user's profile. Each
 * hands a RequestApi call and an anonymous HttpSubscriber to doActivitySubscribe. That subscriber
 * forwards the BaseBean to the caller's OnRequestCallback. The report takes its token from the
 * caller, while the profile call reads the stored one from SpUtils.
 */
package com.example.farmingmasterymaster.ui.mainnew.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.NULLBean;
import com.example.farmingmasterymaster.bean.PersonInfoBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.net.HttpClientApi;
import com.example.farmingmasterymaster.net.HttpSubscriber;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

public class FarmingKnowledgeReportErrorModel extends MvpModel {
    public FarmingKnowledgeReportErrorModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

    public void feedback(String id, String content, String token, String type, OnRequestCallback onRequestCallback) {

        // Builds the same cyid, content and type map and calls the same endpoint as
        // FarmingKnowledgeFeedbackModel.feedback, so the two requests differ only in the values
        // passed in.
        Map<String, Object> params = new HashMap<>();
        // put params
        params.put("cyid", id);
        params.put("content", content);
        params.put("type", type);

        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getEncyclopediaFeedbackAndReportError(token, params),
                new HttpSubscriber<NULLBean, NULLBean>(mvpActivity, true) {
                    @Override
                    public void onSuccess(BaseBean<NULLBean, NULLBean> bean) {
                        // Only this success path logs before forwarding; the error path forwards
                        // without logging.
                        LogUtils.e("反馈成功");
                        onRequestCallback.onSuccess(bean);
                    }

                    @Override
                    public void onError(BaseBean<NULLBean, NULLBean> bean) {
                        onRequestCallback.onFailed(bean);
                    }
                });

    }

    /**
     * 获取个人信息
     */
    public void getPersonInfo(OnRequestCallback onRequestCallback) {

        // No stored token means an early return, with no request sent and no callback fired.
        if (EmptyUtils.isEmpty(SpUtils.getToken())) {
            return;
        }

        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getPersonInfo(SpUtils.getToken()),
                new HttpSubscriber<PersonInfoBean, Object>(mvpActivity, true) {
                    @Override
                    public void onSuccess(BaseBean<PersonInfoBean, Object> bean) {
                        onRequestCallback.onSuccess(bean);
                    }

                    @Override
                    public void onError(BaseBean<PersonInfoBean, Object> bean) {
                        onRequestCallback.onFailed(bean);
                    }
                });
    }
}
