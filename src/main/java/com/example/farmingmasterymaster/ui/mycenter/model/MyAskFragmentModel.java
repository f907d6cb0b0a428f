/*
 * Four token-based requests for a fragment's question and answer lists: a paged question list, a
 * paged answer list, deletion of a question by id and deletion of an answer by eid. This model is
 * built from an MvpLazyFragment and subscribes through doFragmentSubscribe, giving each
 * HttpSubscriber the fragment's activity. Every method returns early without any callback when the
 * stored token is empty. Otherwise each forwards the raw BaseBean to onSuccess or onFailed.
 */
package com.example.farmingmasterymaster.ui.mycenter.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.MyAnswerOrQuestionBean;
import com.example.farmingmasterymaster.bean.MyQuestionBean;
import com.example.farmingmasterymaster.bean.NULLBean;
import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.net.HttpClientApi;
import com.example.farmingmasterymaster.net.HttpSubscriber;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.utils.EmptyUtils;

import java.util.HashMap;
import java.util.Map;

public class MyAskFragmentModel extends MvpModel {
    /**
     * The fragment is kept as mvpLazyFragment. Its getActivity() is read each time a request
     * starts, not when the model is built.
     */
    public MyAskFragmentModel(MvpLazyFragment mvpLazyFragment) {
        super(mvpLazyFragment);
    }

    /**
     * @我的提问列表
     *
     * @param onRequestCallback
     */
    public void getMyList(String type, String page, final MvpModel.OnRequestCallback onRequestCallback) {
        Map<String, Object> params = new HashMap<>();
        if (EmptyUtils.isEmpty(SpUtils.getToken())) {
            return;
        }
        // type and page are both Strings sent as given; neither is checked for emptiness.
        params.put("type", type);
        params.put("page", page);
        // Results arrive as a MyQuestionBean inside the BaseBean.
        doFragmentSubscribe(HttpClientApi.getService(RequestApi.class).getMyQuestionList(SpUtils.getToken(),params), new HttpSubscriber<MyQuestionBean, NULLBean>(mvpLazyFragment.getActivity(), true) {
            @Override
            public void onSuccess(BaseBean<MyQuestionBean, NULLBean> result) {
                onRequestCallback.onSuccess(result);
            }

            @Override
            public void onError(BaseBean<MyQuestionBean, NULLBean> result) {
                onRequestCallback.onFailed(result);
            }
        });
    }

    /**
     * @我的回答列表
     *
     * @param onRequestCallback
     */
    public void getMyAnswerList(String type, String page, final MvpModel.OnRequestCallback onRequestCallback) {
        Map<String, Object> params = new HashMap<>();
        if (EmptyUtils.isEmpty(SpUtils.getToken())) {
            return;
        }
        // Uses the same type and page params as getMyList, but sends them to a different endpoint
        // whose result is a MyAnswerOrQuestionBean.
        params.put("type", type);
        params.put("page", page);
        doFragmentSubscribe(HttpClientApi.getService(RequestApi.class).getMyAnswerOrQuestionList(SpUtils.getToken(),params), new HttpSubscriber<MyAnswerOrQuestionBean, NULLBean>(mvpLazyFragment.getActivity(), true) {
            @Override
            public void onSuccess(BaseBean<MyAnswerOrQuestionBean, NULLBean> result) {
                onRequestCallback.onSuccess(result);
            }

            @Override
            public void onError(BaseBean<MyAnswerOrQuestionBean, NULLBean> result) {
                onRequestCallback.onFailed(result);
            }
        });
    }

    /**
     * @删除提问
     *
     * @param onRequestCallback
     */
    public void delMyAsk(String id, final MvpModel.OnRequestCallback onRequestCallback) {
        Map<String, Object> params = new HashMap<>();
        if (EmptyUtils.isEmpty(SpUtils.getToken())) {
            return;
        }
        // A question is deleted under the key "id", while delMyAnswer below uses "eid"; each
        // endpoint gets its own key.
        params.put("id", id);
        doFragmentSubscribe(HttpClientApi.getService(RequestApi.class).delAskRecords(SpUtils.getToken(),params), new HttpSubscriber<String, NULLBean>(mvpLazyFragment.getActivity(), true) {
            @Override
            public void onSuccess(BaseBean<String, NULLBean> result) {
                onRequestCallback.onSuccess(result);
            }

            @Override
            public void onError(BaseBean<String, NULLBean> result) {
                onRequestCallback.onFailed(result);
            }
        });
    }

    /**
     * @删除回答
     *
     * @param onRequestCallback
     */
    public void delMyAnswer(String eid, final MvpModel.OnRequestCallback onRequestCallback) {
        Map<String, Object> params = new HashMap<>();
        if (EmptyUtils.isEmpty(SpUtils.getToken())) {
            return;
        }
        params.put("eid", eid);
        // The delete returns a String payload that is forwarded inside the BaseBean without being
        // read.
        doFragmentSubscribe(HttpClientApi.getService(RequestApi.class).delAnswerRecords(SpUtils.getToken(),params), new HttpSubscriber<String, NULLBean>(mvpLazyFragment.getActivity(), true) {
            @Override
            public void onSuccess(BaseBean<String, NULLBean> result) {
                onRequestCallback.onSuccess(result);
            }

            @Override
            public void onError(BaseBean<String, NULLBean> result) {
                onRequestCallback.onFailed(result);
            }
        });
    }
}
