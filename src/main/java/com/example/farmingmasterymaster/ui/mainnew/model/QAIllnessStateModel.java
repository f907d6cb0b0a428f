/*
 * Loads data for a question list tab hosted in an MvpLazyFragment: one page of the question list
 * filtered by status, and the ranking from getStoreRankOfMainPage. Both requests go through the
 * inherited doFragmentSubscribe. Their subscribers are built from the fragment's host activity and
 * hand each BaseBean on unchanged to the callback.
 */
package com.example.farmingmasterymaster.ui.mainnew.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.AskAndAnswerBean;
import com.example.farmingmasterymaster.bean.AskAndAnswerStoreRankBean;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.NULLBean;
import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.net.HttpClientApi;
import com.example.farmingmasterymaster.net.HttpSubscriber;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.utils.EmptyUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Built on an MvpLazyFragment instead of an activity. Each subscriber takes
 * mvpLazyFragment.getActivity(), so the fragment must be attached when a request starts.
 */
public class QAIllnessStateModel extends MvpModel {
    public QAIllnessStateModel(MvpLazyFragment mvpLazyFragment) {
        super(mvpLazyFragment);
    }
    /**
     * Sends status and page as strings along with the token. When no token is stored, the method
     * returns at once and no callback is ever called.
     */
    public void getAskAnswerList(String status,String page,OnRequestCallback onRequestCallback){
        Map<String, Object> params = new HashMap<>();
        if (EmptyUtils.isEmpty(SpUtils.getToken()))return;
        params.put("status",status);
        params.put("page",page);
        doFragmentSubscribe(HttpClientApi.getService(RequestApi.class).getAskAndAnswerList(SpUtils.getToken(),params),new HttpSubscriber<AskAndAnswerBean,NULLBean>(mvpLazyFragment.getActivity(),true){

            @Override
            public void onSuccess(BaseBean<AskAndAnswerBean, NULLBean> response) {

                onRequestCallback.onSuccess(response);
            }

            @Override
            public void onError(BaseBean<AskAndAnswerBean, NULLBean> response) {
                onRequestCallback.onFailed(response);

            }
        });
    }

    /**
     * Needs no token and sends no parameters. The reply is typed as a List of
     * AskAndAnswerStoreRankBean.
     */
    public void getAskAndAnswerStroeRank (OnRequestCallback onRequestCallback){
        doFragmentSubscribe(HttpClientApi.getService(RequestApi.class).getStoreRankOfMainPage(), new HttpSubscriber<List<AskAndAnswerStoreRankBean>, NULLBean>(mvpLazyFragment.getActivity(),true) {
            @Override
            public void onSuccess(BaseBean<List<AskAndAnswerStoreRankBean>, NULLBean> response) {
                onRequestCallback.onSuccess(response);
            }

            @Override
            public void onError(BaseBean<List<AskAndAnswerStoreRankBean>, NULLBean> response) {
                onRequestCallback.onFailed(response);
            }
        });

    }



}
