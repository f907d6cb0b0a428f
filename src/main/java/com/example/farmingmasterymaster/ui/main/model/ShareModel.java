/*
 * Issues two read requests for the signed-in user's invitation data, each carrying the token
 * stored in SpUtils, and hands the wrapped response to the caller's callback. Both methods follow
 * one path: RequestApi builds the call through HttpClientApi, and doActivitySubscribe runs it
 * against the MvpActivity passed to the constructor. The anonymous HttpSubscriber maps its success
 * and error hooks onto OnRequestCallback.onSuccess and onFailed. No state is held beyond the
 * activity kept by MvpModel.
 */
package com.example.farmingmasterymaster.ui.main.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.InviteFriendBean;
import com.example.farmingmasterymaster.bean.InviteFriendNoticeBean;
import com.example.farmingmasterymaster.bean.NULLBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.net.HttpClientApi;
import com.example.farmingmasterymaster.net.HttpSubscriber;
import com.example.farmingmasterymaster.sp.SpUtils;

import java.util.List;

public class ShareModel extends MvpModel {
    public ShareModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

    /**
     * The token is read at call time, so a token changed between calls is picked up; the BaseBean
     * handed on carries an InviteFriendBean payload.
     */
    public void getInvitationInfo(OnRequestCallback onRequestCallback) {
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).postInviteFriendInfo(SpUtils.getToken()), new HttpSubscriber<InviteFriendBean, NULLBean>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<InviteFriendBean, NULLBean> baseBean) {
                onRequestCallback.onSuccess(baseBean);
            }

            @Override
            public void onError(BaseBean<InviteFriendBean, NULLBean> baseBean) {
                onRequestCallback.onFailed(baseBean);
            }
        });
    }

    /**
     * 获取通知
     *
     * @param onRequestCallback
     */
    public void getVipsPersonInfo(OnRequestCallback onRequestCallback) {
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getInviteFriendNotice(SpUtils.getToken()), new HttpSubscriber<List<InviteFriendNoticeBean>, NULLBean>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<List<InviteFriendNoticeBean>, NULLBean> baseBean) {
                onRequestCallback.onSuccess(baseBean);
            }

            @Override
            public void onError(BaseBean<List<InviteFriendNoticeBean>, NULLBean> baseBean) {
                onRequestCallback.onFailed(baseBean);
            }
        });
    }
}
