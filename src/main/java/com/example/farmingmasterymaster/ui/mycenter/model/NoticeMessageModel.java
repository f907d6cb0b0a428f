/*
 * Loads the user's notice messages by page and reports one message as viewed by its id. Both calls
 * use the token stored in SpUtils. Each passes the request and an HttpSubscriber to
 * doActivitySubscribe, and results go to the caller's OnRequestCallback without changes.
 */
package com.example.farmingmasterymaster.ui.mycenter.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.NULLBean;
import com.example.farmingmasterymaster.bean.NoticeMessageBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.net.HttpClientApi;
import com.example.farmingmasterymaster.net.HttpSubscriber;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.utils.EmptyUtils;

import java.util.HashMap;
import java.util.Map;

public class NoticeMessageModel extends MvpModel {
    public NoticeMessageModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

    /**
     * page is sent under "page". An empty token returns before the request, and no callback runs.
     */
    public void getNoticeMessage(String page, final OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        if (EmptyUtils.isEmpty(SpUtils.getToken())) {
            return;
        }
        map.put("page", page);
        // The response is typed BaseBean<NoticeMessageBean, NULLBean>, and onSuccess and onError
        // forward it as is.
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getMessageNoticeList(SpUtils.getToken(), map), new HttpSubscriber<NoticeMessageBean, NULLBean>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<NoticeMessageBean, NULLBean> response) {
                onRequestCallback.onSuccess(response);
            }

            @Override
            public void onError(BaseBean<NoticeMessageBean, NULLBean> response) {
                onRequestCallback.onFailed(response);
            }
        });

    }


    /**
     * Sends a viewed report for one message through postMessageLook. Success carries only NULLBean
     * payloads, so callers learn just whether it worked.
     */
    public void postMessageLook(String mid, final OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        // The id goes under "mid". This call has no empty-token guard, unlike getNoticeMessage, so
        // it is sent even without a stored token.
        map.put("mid", mid);
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).postMessageLook(SpUtils.getToken(), map), new HttpSubscriber<NULLBean, NULLBean>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<NULLBean, NULLBean> response) {
                onRequestCallback.onSuccess(response);
            }

            @Override
            public void onError(BaseBean<NULLBean, NULLBean> response) {
                onRequestCallback.onFailed(response);
            }
        });
    }
}
